/*
 * Builds the subscription-page binding: a static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor passes those slots, in the superclass's
 * parameter order, up to MineActivitySubscribeMsgBinding. The root LinearLayout is kept separately
 * in mboundView0. The page title and the activity can be set by variable id or by setter, but both
 * setters only store the value, and executeBindings writes no view; a rebind just clears
 * mDirtyFlags.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.zhangtu.largeFontWeather.R;

public class MineActivitySubscribeMsgBindingImpl extends MineActivitySubscribeMsgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 29 are assigned here and slot 0 is left for the root view, which is why
        // mapBindings is asked for 30 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.mine_scroll, 2);
        sViewsWithIds.put(R.id.switchLauncherFloatLayout, 3);
        sViewsWithIds.put(R.id.MasterLayout, 4);
        sViewsWithIds.put(R.id.master_name, 5);
        sViewsWithIds.put(R.id.master_switch, 6);
        sViewsWithIds.put(R.id.rain_Layout, 7);
        sViewsWithIds.put(R.id.rain_snow_name, 8);
        sViewsWithIds.put(R.id.rain_snow_switch, 9);
        sViewsWithIds.put(R.id.change_temp_layout, 10);
        sViewsWithIds.put(R.id.change_temp_tv, 11);
        sViewsWithIds.put(R.id.change_temp_switch, 12);
        sViewsWithIds.put(R.id.hight_temp_layout, 13);
        sViewsWithIds.put(R.id.hight_low_temp_tv, 14);
        sViewsWithIds.put(R.id.hight_low_temp_switch, 15);
        sViewsWithIds.put(R.id.wind_layout, 16);
        sViewsWithIds.put(R.id.wind__tv, 17);
        sViewsWithIds.put(R.id.switch_wind_temp, 18);
        sViewsWithIds.put(R.id.alarm_layout, 19);
        sViewsWithIds.put(R.id.alarm_tv, 20);
        sViewsWithIds.put(R.id.alarm_switch, 21);
        sViewsWithIds.put(R.id.airLayout, 22);
        sViewsWithIds.put(R.id.air_name, 23);
        sViewsWithIds.put(R.id.air_switch_container, 24);
        sViewsWithIds.put(R.id.air_switch, 25);
        sViewsWithIds.put(R.id.jieriLayout, 26);
        sViewsWithIds.put(R.id.jieri_jieqi_name, 27);
        sViewsWithIds.put(R.id.jieri_jieqi_switch_container, 28);
        sViewsWithIds.put(R.id.jieri_jieqi_switch, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public MineActivitySubscribeMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private MineActivitySubscribeMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast picks its slot by index: the first
        // parameter, MasterLayout, is slot 4, and back is slot 1. Adding a view needs a new table
        // entry, a larger count for mapBindings and a parameter in the matching position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root, held only here because the superclass has no field for it; its tag
        // is cleared before setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4; any non-zero value keeps hasPendingBindings true until
                // executeBindings runs.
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
        // 11 and 23 are the variable ids this binding accepts, for the page title and the
        // activity. A value of the wrong type fails the cast with a ClassCastException, and any
        // other id changes nothing and returns false.
        if (11 == variableId) {
            setPageTitle((String) variable);
        }
        else if (23 == variableId) {
            setActivity((com.smart.app.jijia.weather.mine.SubscribeMsgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the title: it sets no dirty bit and calls neither notifyPropertyChanged nor
     * requestRebind, so no view is refreshed.
     */
    public void setPageTitle(@Nullable String PageTitle) {
        this.mPageTitle = PageTitle;
    }
    public void setActivity(@Nullable com.smart.app.jijia.weather.mine.SubscribeMsgActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit under the same lock that invalidateAll uses; no view is written
            // here.
            mDirtyFlags = 0;
        }
    }

}
