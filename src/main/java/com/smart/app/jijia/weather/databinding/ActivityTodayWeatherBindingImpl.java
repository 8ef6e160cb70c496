/*
 * Concrete binding for the today weather layout. It puts the region's name into the title and its
 * alert flag into the alert icon's visibility, and sends back-button clicks to the bound activity.
 * Setters record which variable changed in a bit mask and request a rebind. executeBindings later
 * takes a copy of that mask and clears it under the lock, then updates only the views that depend
 * on the dirty bits. Clicks go through a ClickDispatcher built once in the constructor with this
 * binding as its handler and source id 1.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import callback.ClickDispatcher;

public class ActivityTodayWeatherBindingImpl extends ActivityTodayWeatherBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_child, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final ImageView alertIcon;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityTodayWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTodayWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        // Clears the layout tags of the tagged views now that each one is held in a field.
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.alertIcon = (ImageView) bindings[3];
        this.alertIcon.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        // Built once and reused; executeBindings attaches it to the back button only when the
        // full-invalidate bit is set.
        mCallback1 = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which executeBindings treats as covering everything: 0x4 alone
                // attaches the listener, and because it is part of mask 0x5 it also refreshes the
                // region views.
                mDirtyFlags = 0x4L;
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
        // 27 is the id setRegion notifies with and 23 the one setActivity notifies with; any other
        // id returns false.
        if (27 == variableId) {
            setRegion((AddedRegion) variable);
        }
        else if (23 == variableId) {
            setActivity((TodayWeatherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegion(@Nullable AddedRegion Region) {
        // Bit 0x1 marks the region dirty; the property-change notice and the rebind request
        // follow, so observers and views both update.
        this.region = Region;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable TodayWeatherActivity Activity) {
        // Bit 0x2 marks the activity dirty, but executeBindings updates no view from it; the
        // activity is only read when a click arrives.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // method sets its bit again and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddedRegion region = this.region;
        String regionName = null;
        int regionAlertTextViewVISIBLEGONE = 0;
        boolean regionHasAlert = false;

        // Mask 0x5 means the region changed or everything was invalidated. Example: after
        // setRegion alone, dirtyFlags is 0x1 and 0x1 & 0x5 is nonzero, so the title and icon
        // update, while 0x1 & 0x4 is zero and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null region the name stays null and the alert flag false, so the title is
                // set from a null name and the icon is hidden.
                if (region != null) {
                    regionName = region.getName();
                    regionHasAlert = region.hasAlert();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(regionHasAlert) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Uses GONE rather than INVISIBLE, so a hidden icon takes no layout space.
                regionAlertTextViewVISIBLEGONE = ((regionHasAlert) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a full invalidate attaches the listener; the same mCallback1 is always used, so
        // attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, regionName);
            this.alertIcon.setVisibility(regionAlertTextViewVISIBLEGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Reads the activity into a local at click time, so a later setActivity takes effect
        // without a rebind. With no activity the click is ignored, and sourceId is not checked
        // because only one callback exists.
        final TodayWeatherActivity activity = this.activity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.finishPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
