/*
 * Binds the experience activity layout and routes its two clicks to the activity variable. The
 * constructor locates the views, creates dispatchers with source ids 1 and 2, and calls
 * invalidateAll. The first executeBindings then sees bit 0x2 and attaches the dispatchers to the
 * back image and the button. setActivity stores the activity and sets bit 0x1, and onClick reads
 * the current activity at click time, so replacing or clearing the activity needs no listener
 * change. mDirtyFlags is shared by these methods and is only touched under the object's lock.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangtu.largeFontWeather.R;

import callback.ClickDispatcher;

public class ExperienceActivityExperienceBindingImpl extends ExperienceActivityExperienceBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 7. Slot 0 (root), slot 1 (back image) and slot 2 (button) come
        // from the layout's own binding tags, which is why those three get setTag(null) below.
        sViewsWithIds.put(R.id.experience_rl_title_bar, 3);
        sViewsWithIds.put(R.id.experience_cl_title_bar, 4);
        sViewsWithIds.put(R.id.experience_ll_city_name, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.experience_vp_fragment_container, 7);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ExperienceActivityExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ExperienceActivityExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. Slot 4 is the title
        // ConstraintLayout, 1 the back image, 5 the city-name row, 3 the title RelativeLayout, 7
        // the ViewPager, 0 the root and 6 the location text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.smart.system.uikit.widget.MarqueeTextView) bindings[6]
            );
        this.backImage.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickDispatcher(this, 1);
        mCallback2 = new callback.ClickDispatcher(this, 2);
        // This runs last, so both dispatchers exist before the first executeBindings can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (23 == variableId) {
            setActivity((com.smart.app.jijia.weather.experience.mode.ExperienceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.smart.app.jijia.weather.experience.mode.ExperienceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Worked case: after construction the flags are 0x2, and setActivity makes them 0x3,
            // so the next pass attaches the listeners. A later setActivity makes them 0x1, and
            // that pass attaches nothing because bit 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // Schedules executeBindings after observers of property 23 have been told.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter on another thread during the
        // pass therefore sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They reach the activity through mActivity
        // when clicked, so they never need replacing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // activity
                com.smart.app.jijia.weather.experience.mode.ExperienceActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // With a null activity the back click does nothing instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onBackClick();
                }
                break;
            }
            case 2: {
                // activity
                com.smart.app.jijia.weather.experience.mode.ExperienceActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // Same null guard for the button click, which calls onButtonClick.
                if (activityJavaLangObjectNull) {




                    activity.onButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
