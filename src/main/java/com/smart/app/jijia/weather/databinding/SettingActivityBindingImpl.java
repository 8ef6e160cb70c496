/*
 * Connects the settings screen layout to its host activity: the public constructor collects the
 * layout's views into a 46-slot array, hands them to the superclass and creates two click
 * listeners. Slot 0 is the root, slots 1 and 2 are not in the ID table, and slots 3 to 45 come
 * from that table. Construction ends by marking the binding dirty, so the first executeBindings
 * pass attaches both listeners to firstView and secondView. A click then reaches onClick through
 * ClickDispatcher with source 1 or 2, which calls into whatever activity is set at that moment.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import callback.ClickDispatcher;

public class SettingActivityBindingImpl extends SettingActivityBinding implements ClickDispatcher.ClickHandler {

    /**
     * Null means the layout has no included sub-bindings for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; the constructor casts each slot to
        // a fixed widget type, so a slot that holds a different kind of view fails with
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.mine_scroll, 4);
        sViewsWithIds.put(R.id.notification_layout, 5);
        sViewsWithIds.put(R.id.mine_ll_notification_forbidden, 6);
        sViewsWithIds.put(R.id.mine_sc_launch_notification_settings_layout, 7);
        sViewsWithIds.put(R.id.mine_tv_notification_launch_name, 8);
        sViewsWithIds.put(R.id.mine_tv_notification_launch_description, 9);
        sViewsWithIds.put(R.id.mine_sc_launch_notification_settings, 10);
        sViewsWithIds.put(R.id.notification_settings_line, 11);
        sViewsWithIds.put(R.id.mine_sc_push_notification_settings_layout, 12);
        sViewsWithIds.put(R.id.mine_tv_notification_push_name, 13);
        sViewsWithIds.put(R.id.mine_tv_notification_push_description, 14);
        sViewsWithIds.put(R.id.mine_sc_push_notification_settings, 15);
        sViewsWithIds.put(R.id.subscribe_ll, 16);
        sViewsWithIds.put(R.id.subscribe_name, 17);
        sViewsWithIds.put(R.id.subscribe_description, 18);
        sViewsWithIds.put(R.id.subscribe_open_description, 19);
        sViewsWithIds.put(R.id.subscribe_end, 20);
        sViewsWithIds.put(R.id.mine_rcfl_ad_container, 21);
        sViewsWithIds.put(R.id.switchLauncherFloatLayout, 22);
        sViewsWithIds.put(R.id.launcherFloatLayout, 23);
        sViewsWithIds.put(R.id.mine_tv_launcherfloat_name, 24);
        sViewsWithIds.put(R.id.switchLauncherFloat, 25);
        sViewsWithIds.put(R.id.launcherFloatLayoutLine, 26);
        sViewsWithIds.put(R.id.wallPaperLayout, 27);
        sViewsWithIds.put(R.id.wallpaper_name, 28);
        sViewsWithIds.put(R.id.switchWallpaperContainer, 29);
        sViewsWithIds.put(R.id.switchWallpaper, 30);
        sViewsWithIds.put(R.id.wallPaperLayout_checkBox_layout, 31);
        sViewsWithIds.put(R.id.wallpaper_checkbox_name, 32);
        sViewsWithIds.put(R.id.checkbox_weather_sunny, 33);
        sViewsWithIds.put(R.id.checkbox_nosun, 34);
        sViewsWithIds.put(R.id.checkbox_weather_cloud, 35);
        sViewsWithIds.put(R.id.checkbox_weather_rain, 36);
        sViewsWithIds.put(R.id.checkbox_weather_snow, 37);
        sViewsWithIds.put(R.id.checkbox_weather_mai, 38);
        sViewsWithIds.put(R.id.wallpaper_line, 39);
        sViewsWithIds.put(R.id.locate_layout, 40);
        sViewsWithIds.put(R.id.locate_tv, 41);
        sViewsWithIds.put(R.id.switchLocate, 42);
        sViewsWithIds.put(R.id.switchAutoPlayWeatherLayout, 43);
        sViewsWithIds.put(R.id.switchAutoPlayWeather, 44);
        sViewsWithIds.put(R.id.switchAutoPlayNews, 45);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Both listeners are created once in the constructor and attached in executeBindings; each
     * forwards clicks to onClick with its own source id.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Bit 0x10 means the listeners still have to be attached, and bit 0x1 is set when the activity
     * changes; -1 keeps every bit dirty until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public SettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count, one more than 45, the highest slot used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never has a change to
        // report.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[3]
              , (android.widget.CheckBox) bindings[34]
              , (android.widget.CheckBox) bindings[35]
              , (android.widget.CheckBox) bindings[38]
              , (android.widget.CheckBox) bindings[36]
              , (android.widget.CheckBox) bindings[37]
              , (android.widget.CheckBox) bindings[33]
              , (android.widget.RelativeLayout) bindings[23]
              , (android.view.View) bindings[26]
              , (android.widget.RelativeLayout) bindings[40]
              , (android.widget.TextView) bindings[41]
              , (android.widget.LinearLayout) bindings[6]
              , (com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout) bindings[21]
              , (androidx.appcompat.widget.SwitchCompat) bindings[10]
              , (android.widget.RelativeLayout) bindings[7]
              , (androidx.appcompat.widget.SwitchCompat) bindings[15]
              , (android.widget.RelativeLayout) bindings[12]
              , (android.widget.ScrollView) bindings[4]
              , (android.widget.TextView) bindings[24]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[14]
              , (android.widget.TextView) bindings[13]
              , (android.widget.RelativeLayout) bindings[2]
              , (android.widget.LinearLayout) bindings[5]
              , (android.view.View) bindings[11]
              , (android.widget.TextView) bindings[18]
              , (android.widget.ImageView) bindings[20]
              , (android.widget.RelativeLayout) bindings[16]
              , (android.widget.TextView) bindings[17]
              , (android.widget.TextView) bindings[19]
              , (androidx.appcompat.widget.SwitchCompat) bindings[45]
              , (androidx.appcompat.widget.SwitchCompat) bindings[44]
              , (android.widget.LinearLayout) bindings[43]
              , (androidx.appcompat.widget.SwitchCompat) bindings[25]
              , (android.widget.LinearLayout) bindings[22]
              , (androidx.appcompat.widget.SwitchCompat) bindings[42]
              , (androidx.appcompat.widget.SwitchCompat) bindings[30]
              , (android.widget.RelativeLayout) bindings[29]
              , (android.widget.RelativeLayout) bindings[27]
              , (android.widget.RelativeLayout) bindings[31]
              , (android.widget.TextView) bindings[32]
              , (android.view.View) bindings[39]
              , (android.widget.TextView) bindings[28]
              );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the two clickable views are cleared once mapBindings has
        // located them.
        this.rootLayout.setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        firstClickListener = new ClickDispatcher(this,1);
        secondClickListener = new ClickDispatcher(this,2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit; the pass only needs 0x10,
                // because the listeners read the activity at click time.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1, so it stays true from
            // construction until the first pass clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable IDs leave the result false, so callers can tell the variable is not
        // part of this layout; for example 23 routes to setActivity and 99 returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setActivity((SettingAcitivity) variable);
        }
        else
        if (32 == variableId) {
            setTitle((String) variable);
        }
        else
        if (26 == variableId) {
            setSubtitle((String) variable);
        }
        else
        if (29 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SettingAcitivity Activity) {
        // executeBindings does not act on the 0x1 bit, so this rebind changes no view; the bit
        // only keeps hasPendingBindings true, and observers of property 23 are notified.
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Title, subtitle and checked are only stored: nothing is marked dirty, no rebind is
        // requested and executeBindings never reads them.
        this.title = Title;
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set by another thread after
        // the swap is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x10 triggers work, so a pass that follows only setActivity does nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstView.setOnClickListener(firstClickListener);
            this.secondView.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNotNull = false;
        // activity
        SettingAcitivity activity = null;
        switch(sourceId) {
            case 1: {
                // activity
                activity = this.activity;

                // The field is read once into a local, so the null check and the call use the same
                // reference even if setActivity runs on another thread; with no activity set the
                // click does nothing.
                activityJavaLangObjectNotNull = (activity) != (null);
                if (activityJavaLangObjectNotNull) {


                    activity.requestNotificationPermission();
                }
                break;
            }
            case 2: {
                // activity
                activity = this.activity;

                // Source 2 follows the same null guard as source 1 but opens the app settings
                // page.
                activityJavaLangObjectNotNull = (activity) != (null);
                if (activityJavaLangObjectNotNull) {


                    activity.openAppSettingsPage();
                }
                break;
            }
        }
    }
}
