/*
 * Concrete binding for the smart voice broadcast layout. The constructor maps the inflated
 * hierarchy into a five-slot array and casts the slots into the base class fields. It then records
 * this binding on the root and schedules a first rebind. There is one settable variable, the click
 * listener, but executeBindings applies nothing and only clears the dirty flags.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView;
import com.ssui.appupgrade.sdk.R;

public class ActivitySmartVoiceBroadcastBindingImpl extends ActivitySmartVoiceBroadcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btnBroadcast, 3);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.viewPager2, 4);
    }

    public ActivitySmartVoiceBroadcastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySmartVoiceBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched; slot 0 holds the root,
        // which becomes rootLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ViewPager2BannerView) bindings[4]
            );
        // Clears the tag on the root once it is captured. setRootTag then records this binding on
        // the root view so it can be fetched from the view later.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used in this class, so marking everything dirty sets just that
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false so the caller knows this
        // layout ignores it.
        if (23 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.clickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a rebind only marks the state clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
