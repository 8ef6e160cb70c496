/*
 * Binds the mine-screen layout to four inputs (a MineFragment, two strings and a boolean) and
 * routes seven view clicks back to that fragment. Each setter stores its value, sets one dirty bit
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose mask overlaps them. Click listeners are attached only on a full
 * pass (bit 0x10), and each carries a source id that _internalCallbackOnClick turns into a
 * fragment call. Clicks read mFragment when they happen, so a later setFragment takes effect
 * without attaching the listeners again.
 */
package com.smart.app.jijia.weather.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.homeweather.WeatherSurfaceView;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;

import callback.ClickDispatcher;

/**
 * Implements ClickDispatcher.Listener so the seven dispatchers built in the constructor can report
 * their source id back to _internalCallbackOnClick on this same object.
 */
public class MineFragmentMineBindingImpl extends MineFragmentMineBinding implements ClickDispatcher.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; the static block fills it once with slots
     * 11 to 69.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root. The mboundView fields hold slots 0, 2 and 4 to 10, which are views this
     * class updates or wires clicks to but the base class does not keep.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    /**
     * Receives qqGroupText, the mine_qq_group string formatted with avatarUrl.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Shares its visibility with mboundView5, so the two always show or hide together.
     */
    @NonNull
    private final View mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * Seven dispatchers, created once in the constructor. Each pairs a field with a source id:
     * 12→5, 13→1, 14→6, 15→2, 16→3, 17→7, 18→4. That id selects the case in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Pending-change bits: 0x1 fragment, 0x2 nickname, 0x4 avatarUrl, 0x8 vipEnabled, 0x10 full
     * rebind. The start value -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x10. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views looked up by id take slots 11 to 69; the size 70 passed to mapBindings covers
        // slots 0 to 69.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.weather_view, 11);
        sViewsWithIds.put(com.smart.system.infostream.R.id.setting, 12);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_scroll, 13);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.widget_layout, 14);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.recyclerview_widget, 15);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.indicator, 16);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btnSelect, 17);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.notification_layout, 18);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_ll_notification_forbidden, 19);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_sc_launch_notification_settings_layout, 20);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_tv_notification_launch_name, 21);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_tv_notification_launch_description, 22);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_sc_launch_notification_settings, 23);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.notification_settings_line, 24);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_sc_push_notification_settings_layout, 25);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_tv_notification_push_name, 26);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_tv_notification_push_description, 27);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_sc_push_notification_settings, 28);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_ll_line, 29);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_ll, 30);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_name, 31);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_description, 32);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_open_description, 33);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.subscribe_end, 34);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_ll, 35);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_name, 36);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.red_dot, 37);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_description, 38);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_open_description, 39);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_end, 40);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_rcfl_ad_container, 41);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchLauncherFloatLayout, 42);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.launcherFloatLayout, 43);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_tv_launcherfloat_name, 44);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchLauncherFloat, 45);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.launcherFloatLayoutLine, 46);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wallPaperLayout, 47);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wallpaper_name, 48);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchWallpaperContainer, 49);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchWallpaper, 50);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wallPaperLayout_checkBox_layout, 51);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wallpaper_checkbox_name, 52);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_weather_sunny, 53);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_nosun, 54);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_weather_cloud, 55);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_weather_rain, 56);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_weather_snow, 57);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.checkbox_weather_mai, 58);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wallpaper_line, 59);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.locate_layout, 60);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.locate_tv, 61);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchLocate, 62);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchAutoPlayWeatherLayout, 63);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchAutoPlayWeather, 64);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.switchAutoPlayNews, 65);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_iv_enter_qq_group, 66);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wx_customer, 67);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.wx_customer_divider, 68);
        sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.mine_iv_check_new_version, 69);
    }

    /**
     * mapBindings walks the root view and fills the 70-slot array, which the private constructor
     * then unpacks into typed fields.
     */
    public MineFragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, sViewsWithIds));
    }
    private MineFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views to the base class in the order its constructor declares them. The 0 is the
        // number of observable local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[17]
            , (CheckBox) bindings[54]
            , (CheckBox) bindings[55]
            , (CheckBox) bindings[58]
            , (CheckBox) bindings[56]
            , (CheckBox) bindings[57]
            , (CheckBox) bindings[53]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[43]
            , (View) bindings[46]
            , (RelativeLayout) bindings[60]
            , (TextView) bindings[61]
            , (ImageView) bindings[69]
            , (ImageView) bindings[66]
            , (LinearLayout) bindings[19]
            , (RoundedCornerFrameLayout) bindings[41]
            , (SwitchCompat) bindings[23]
            , (RelativeLayout) bindings[20]
            , (SwitchCompat) bindings[28]
            , (RelativeLayout) bindings[25]
            , (ScrollView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[44]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[38]
            , (ImageView) bindings[40]
            , (LinearLayout) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[18]
            , (View) bindings[24]
            , (RecyclerView) bindings[15]
            , (View) bindings[37]
            , (ImageView) bindings[12]
            , (TextView) bindings[32]
            , (ImageView) bindings[34]
            , (RelativeLayout) bindings[30]
            , (View) bindings[29]
            , (TextView) bindings[31]
            , (TextView) bindings[33]
            , (SwitchCompat) bindings[65]
            , (SwitchCompat) bindings[64]
            , (LinearLayout) bindings[63]
            , (SwitchCompat) bindings[45]
            , (LinearLayout) bindings[42]
            , (SwitchCompat) bindings[62]
            , (SwitchCompat) bindings[50]
            , (RelativeLayout) bindings[49]
            , (RelativeLayout) bindings[47]
            , (RelativeLayout) bindings[51]
            , (TextView) bindings[52]
            , (View) bindings[59]
            , (TextView) bindings[48]
            , (WeatherSurfaceView) bindings[11]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[67]
            , (View) bindings[68]
            );
        // Binding tags are cleared once each view has been captured into a field.
        this.clickableTextView.setTag(null);
        this.clickableLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root view so this binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickDispatcher(this, 5);
        mCallback13 = new ClickDispatcher(this, 1);
        mCallback14 = new ClickDispatcher(this, 6);
        mCallback15 = new ClickDispatcher(this, 2);
        mCallback16 = new ClickDispatcher(this, 3);
        mCallback17 = new ClickDispatcher(this, 7);
        mCallback18 = new ClickDispatcher(this, 4);
        // Triggers the first executeBindings, which attaches every listener and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is part of every mask that executeBindings tests,
                // so it alone forces a full pass and any finer bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes 0x1 from setFragment, even though no
            // view step in executeBindings depends on that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Numeric variable ids: fragment 23, avatarUrl 26, nickname 32, vipEnabled 29. Any other
        // id returns false so the caller can tell it was not applied.
        if (23 == variableId) {
            setFragment((MineFragment) variable);
        }
        else if (26 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (32 == variableId) {
            setNickname((String) variable);
        }
        else if (29 == variableId) {
            // The cast unboxes the value, so passing null for id 29 throws NullPointerException
            // instead of returning false.
            setVipEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MineFragment Fragment) {
        // The field is written before the dirty bit is set, so the new value is already in place
        // when a rebind or a click reads it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches for this property.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            // Bit 0x4 drives both the formatted text of mboundView6 and the shared visibility of
            // mboundView5 and mboundView7.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable String nickname) {
        this.mNickname = nickname;
        synchronized(this) {
            // Bit 0x2 affects only the text of mboundView10.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setVipEnabled(boolean vipEnabled) {
        this.mVipEnabled = vipEnabled;
        synchronized(this) {
            // Bit 0x8 affects only the visibility of mboundView4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports a change through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs after this
            // point sets a fresh bit and triggers its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 从锁相关的字段的缓存
        String nickname = mNickname;
        String avatarUrl = mAvatarUrl;
        boolean vipEnabled = mVipEnabled;
        // Defaults of null and 0 are used only when the matching mask misses, and in that case the
        // view steps that would read them are skipped too.
        String qqGroupText = null;
        int qqGroupVisibility = 0;
        int vipEntryVisibility = 0;

        // Example: after setNickname alone dirtyFlags is 0x2, so the 0x14 and 0x18 steps are
        // skipped and only mboundView10's text changes. After invalidateAll it is 0x10, and every
        // step runs.
        if ((dirtyFlags & 0x14L) != 0) {
            // The string is formatted even when avatarUrl is null or empty, so mboundView6 always
            // gets text; only the visibility depends on emptiness.
            qqGroupText = mboundView6.getResources().getString(com.smart.app.zhangtu.largeFontWeather.R.string.mine_qq_group, avatarUrl);
            // TextUtils.isEmpty treats null and "" the same, so either gives GONE, while a value
            // such as "5" gives VISIBLE.
            boolean avatarUrlEmpty = TextUtils.isEmpty(avatarUrl);
            if (avatarUrlEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // the row and its divider are hidden while there is no value to show
            qqGroupVisibility = avatarUrlEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (vipEnabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // The mapping is inverted: vipEnabled true hides mboundView4, the view whose click
            // reaches onNoAdClick, and false shows it.
            vipEntryVisibility = vipEnabled ? View.GONE : View.VISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
                // Listeners are attached only on a full pass and never swapped afterwards, because
                // each dispatcher reaches the fragment through mFragment at click time.
                this.mboundView2.setOnClickListener(mCallback15);
                this.mboundView4.setOnClickListener(mCallback18);
                this.mboundView5.setOnClickListener(mCallback12);
                this.mboundView8.setOnClickListener(mCallback14);
                this.mboundView9.setOnClickListener(mCallback17);
                this.clickableTextView.setOnClickListener(mCallback13);
                this.clickableLayout.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setVisibility(vipEntryVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, which avoids needless relayout.
            TextViewBindingAdapter.setText(this.mboundView10, nickname);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One computed value sets both the row and its divider, so they cannot end up out of
            // step.
            this.mboundView5.setVisibility(qqGroupVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, qqGroupText);
            this.mboundView7.setVisibility(qqGroupVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mFragment into a local and checks it for null first, so a click that
        // arrives before setFragment, or after the fragment is set to null, does nothing.
        switch(sourceId) {
            // Source 1 is mCallback13, attached to clickableTextView.
            case 1: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showNotificationPermissionPrompt();
                }
                break;
            }
            // Source 2 is mCallback15, attached to mboundView2.
            case 2: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.openFeedback();
                }
                break;
            }
            // Source 3 is mCallback16, attached to clickableLayout.
            case 3: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.openPrivacy();
                }
                break;
            }
            // Source 4 is mCallback18, attached to mboundView4, whose visibility follows
            // vipEnabled.
            case 4: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onNoAdClick();
                }
                break;
            }
            // Source 5 is mCallback12, attached to mboundView5, which is hidden while avatarUrl is
            // empty.
            case 5: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.showQqDialog();
                }
                break;
            }
            // Source 6 is mCallback14, attached to mboundView8.
            case 6: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.checkUpgrade();
                }
                break;
            }
            // Source 7 is mCallback17, attached to mboundView9.
            case 7: {
                MineFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.openAboutUs();
                }
                break;
            }
            // The constructor assigns only ids 1 to 7, so any other id simply falls through here.
            default:
                break;
        }
    }
}
