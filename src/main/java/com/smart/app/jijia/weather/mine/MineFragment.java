/*
 * Drives the settings tab of the weather app. It holds switches for notifications, voice
 * auto-play, the desktop floating window, live-wallpaper weather filters and background location,
 * along with a paged widget picker, a feed ad, customer-service and upgrade entries. onViewCreated
 * inflates nothing itself; initViews reads each saved preference into its switch and attaches
 * listeners, and MineViewModel region LiveData drives notification and push registration. Each
 * onResume re-syncs the views with preferences, permissions and ad state, and finishes any round
 * trip to system settings recorded in the pending flags. The full section layout is computed only
 * while the static firstResume flag is set. Replies from overlay settings (request 9) and the
 * live-wallpaper chooser (request 10) arrive in onActivityResult.
 */
package com.smart.app.jijia.weather.mine;

import frequency.AdFrequencyManager;
import analytics.EventTracker;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.CustomPrefs;
import app.auth.MainTabConfig;
import app.dialog.NoAdRenewDialog;
import app.config.ConfigManager;
import config.AppConfigHelper;
import notice.NoticeSetupHelper;
import notice.NoticeScheduler;
import app.notify.NotificationChannels;
import app.dialog.popup.AutoPlayCloseDialog;
import dialog.DialogCallback;
import dialog.PermissionRationaleDialog2;
import guide.WidgetGuideState;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBinding;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.AvatarUtils;
import com.smart.app.jijia.weather.utils.DeviceInfo;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.jijia.weather.utils.permission.BackgroundLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.StoragePermissionHelper;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_4;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_4Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.data.DataManager;
import com.ssui.appupgrade.impl.MyUpgrade;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;

/**
 * Settings page fragment; its view binding is created in onCreateView and must exist before
 * onViewCreated, onResume and every listener, all of which touch binding fields directly.
 */
public class MineFragment extends BaseFragment {

    /**
     * Generated binding for the page layout; also receives this fragment and the avatar URL and
     * nickname as data-binding variables in onViewCreated.
     */
    private MineFragmentMineBinding binding;

    /**
     * Scoped to this fragment via ViewModelProvider; its two region LiveData streams feed
     * onFirstRegionLoaded (push) and onSecondRegionLoaded (launch notification).
     */
    private MineViewModel viewModel;

    /**
     * Page dots for the widget picker; created by addIndicator only on some device paths, so it
     * stays null when vivoOs12 is set and AppConfig.isRefreshing() is false.
     */
    private OvalIndicator indicator;
    /**
     * Both hold the configured group values, or both hold "" after loadQqInfo when either one is
     * missing.
     */
    private String qqGroupKey;
    private String qqGroupName;

    private AdLoader adLoader;

    /**
     * Set when the user is sent to enable system notifications; read and cleared once by
     * handleSystemNoticeReturn on the next onResume.
     */
    private boolean pendingSystemNotice = false;
    /**
     * Set when the launch-notification switch was turned on without notification permission;
     * consumed by checkLaunchPermissionOnReturn on the next onResume.
     */
    private boolean pendingLaunchCheck = false;
    /**
     * Consumed by handleSubscribeReturn; no shown code sets it to true.
     */
    private boolean pendingSubscribeCheck = false;

    /**
     * Turns the background-location switch on when the local "locate_bg_granted" broadcast
     * arrives; it only receives between onStart and onStop and does not itself write the
     * SWITCH_LOCATE_BACKGROUD preference.
     */
    private BroadcastReceiver grantReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.locationSwitch.setChecked(true);
        }
    };

    private AppLaunchNotificationHelper notificationHelper;

    private NotificationChannels notificationChannels;
    private WidgetSelectAdapter widgetAdapter;

    /**
     * In-memory copies of the six wallpaper weather filters; every checkbox listener passes all
     * six to applyWallpaperFlags, so each must mirror its checkbox before any listener fires.
     */
    private boolean sunnyChecked;
    private boolean noSunnyChecked;
    private boolean rainChecked;
    private boolean cloudChecked;
    private boolean snowChecked;
    private boolean maiChecked;

    /**
     * Both permission helpers are created lazily on the first matching click and then reused by
     * later clicks.
     */
    private StoragePermissionHelper storagePermissionHelper;
    private BackgroundLocationPermissionHelper backgroundLocationHelper;

    /**
     * Widget class of the last pin request on the vivoOs14 path; the delayed check posted after
     * that request reads this field when it runs, so it sees the latest selection.
     */
    Class<?> currentWidgetClass = NowWeatherWidgetVivo.class;
    /**
     * Static, so it is shared by every instance for the whole process: the heavy layout pass at
     * the end of onResume runs once, and again only after the settings button sets it back to
     * true.
     */
    public static boolean firstResume = true;
    /**
     * Cleared when the app details settings dialog sends the user to the system settings, so the
     * permission dialog is not offered again on return.
     */
    public static boolean needShowPermissionDialog = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad loader is created once per fragment and reused for every feed-ad load into
        // bannerFrame.
        adLoader = new AdLoader();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MineFragmentMineBinding.inflate(inflater, container, false);
        // With a two-tab main screen the scroll view gets a 60 dp bottom margin; the cast assumes
        // contentScroll sits in a LinearLayout, otherwise it throws ClassCastException.
        if (MainTabConfig.maxTabs == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.contentScroll.getLayoutParams();
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 60);// 转换为像素
            binding.contentScroll.setLayoutParams(layoutParams);
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the delayed widget check on the vivoOs14 path skips its system request once
        // the page is no longer in the foreground.
        resumed = false;
    }

    /**
     * 根据是否关闭广告 处理UI显示
     */
    @Override
    public void onResume() {
        DebugLogUtil.debug("MineFragment", "onResume");
        // Set before the rest of onResume so runnables posted below already see the page as
        // resumed.
        resumed = true;
        super.onResume();
        // adRequested makes this first ad load happen once per fragment instance; the view post
        // defers the load until after the current layout pass.
        if (!AdFrequencyManager.getInstance().isNoAdActive() && !adRequested) {
            adRequested = true;
            binding.getRoot().post(this::loadFeedAd);
        }

        if (AppConfig.isRefreshing()) {
            // When refreshing is off the weather surface is hidden both here and in onViewCreated,
            // so either path alone leaves it gone.
            AppConfig.applySurfaceStyle(binding.weatherSurface);
        } else {
            binding.weatherSurface.setVisibility(View.GONE);
        }

        // 各通知开关的状态
        boolean isOpenAppLaunchNotify = AppPrefs.getBoolean2("notification_launch_is_on", AppConfig.isNotificationEnabled());
        // Push defaults to on and subscription reminders to off when nothing has been saved; the
        // launch default comes from AppConfig, so the three switches can start differently on a
        // fresh install.
        boolean isOpenPushNotify = AppPrefs.getBoolean2("notification_push_is_on", Boolean.TRUE);
        boolean isOpenSubscribeNotify = AppPrefs.getBoolean2("notification_msg_remind_is_on", Boolean.FALSE);
        // The subscription row, and its "on"/"off" label, appears only when SettingAcitivity
        // reports message support; otherwise the row and its divider are hidden.
        if (SettingAcitivity.isNotificationMsgSupported()) {
            binding.settingLayout.setVisibility(View.VISIBLE);
            binding.text0.setText(isOpenSubscribeNotify ? "已开启" : "未开启");
        } else {
            binding.settingLayout.setVisibility(View.GONE);
            binding.settingDivider.setVisibility(View.GONE);
        }


        //动态壁纸服务处于活动中
        boolean wallpaperEnable = WallpagerService.isWallpaperRunning(getActivity()) && WallpagerService.isWallpaperEnabled(getActivity());
        // The live wallpaper counts as enabled only when the service is running and its enabled
        // flag is set; only then is the filter panel shown and refilled from preferences, each
        // defaulting to true.
        if (wallpaperEnable) {
            binding.updateSwitch.setChecked(true);
            binding.aboutLayout.setVisibility(View.VISIBLE);  //天气信息
            rainChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_RAIN", Boolean.TRUE);
            // setChecked fires the checkbox listener whenever the state changes, so this can call
            // applyWallpaperFlags while the fields for filters restored later in this block still
            // hold their previous values.
            binding.vibrateCheck.setChecked(rainChecked);

            sunnyChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_SUNNY", Boolean.TRUE);
            binding.nightCheck.setChecked(sunnyChecked);// 晴天

            cloudChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_CLOUD", Boolean.TRUE);
            binding.notifyCheck.setChecked(cloudChecked); // 多云

            noSunnyChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_NOSUNNY", Boolean.TRUE);
            binding.autoSignCheck.setChecked(noSunnyChecked);   // 阴天

            snowChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_SNOW", Boolean.TRUE);
            binding.shakeCheck.setChecked(snowChecked);  // 下雪

            maiChecked = AppPrefs.getBoolean2("SWITCH_WEATHER_MAI", Boolean.TRUE);
            binding.soundCheck.setChecked(maiChecked);  // 霾
        } else {
            binding.updateSwitch.setChecked(false);
            binding.aboutLayout.setVisibility(View.GONE);
        }

//        普通广告处理
        if (AdFrequencyManager.getInstance().isNoAdActive()) {
            // While no-ad mode is active the banner is hidden and pendingAdRefresh remembers that
            // an ad must be reloaded once the mode ends; the next resume without no-ad mode then
            // posts loadFeedAd and clears the flag.
            pendingAdRefresh = true;
            binding.bannerFrame.setVisibility(View.GONE);
        } else {
            if (pendingAdRefresh) {
                pendingAdRefresh = false;
                binding.getRoot().post(this::loadFeedAd);
            }
        }

        // 关闭广告宣传条
        if (AdFrequencyManager.getInstance().isNoAdActive()) {
            // The no-ad promo row shows "on" or "off" depending on the same no-ad state that
            // controls the banner.
            binding.cacheText.setText("已开启");
        } else {
            binding.cacheText.setText("未开启");
        }

//        关闭广告入口的显示
        if (NoAdRenewDialog.isRewardRedDot()) {
            // The no-ad entry row is visible only while NoAdRenewDialog's red dot is set;
            // onNoAdClick clears the dot and hides the row.
            binding.feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            binding.feedbackLayout.setVisibility(View.GONE);
        }

//        分享按钮的处理
        if (AppConfigHelper.shouldShowSplash()) {
            // The share row follows AppConfigHelper.shouldShowSplash() on every resume.
            binding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            binding.shareLayout.setVisibility(View.GONE);
        }

        // 检查同步发生事件
        handleSystemNoticeReturn();
        // Each helper runs only if its pending flag was set before leaving;
        // handleSystemNoticeReturn goes first, so the banner is refreshed before the launch switch
        // is re-synced.
        checkLaunchPermissionOnReturn();
        handleSubscribeReturn();

        // When the auto-play close dialog was dismissed, the scroll is posted so it runs after
        // layout, once pushLayout has a real top. Example: top 1200 px, viewport 1600 px gives
        // scrollY 400, which puts the row in the middle of the screen.
        if (AutoPlayCloseDialog.closed) {
            AutoPlayCloseDialog.closed = false;
            // post to next ui rendering
            binding.soundSwitch.post(new Runnable() {

                @Override
                public void run() {
                    int scrollY = binding.pushLayout.getTop() - binding.contentScroll.getHeight() / 2;
                    binding.contentScroll.smoothScrollTo(0, scrollY);
                }
            });
        }

        // Same centring scroll as above, aimed at privacyLayout after the widget guide was shown;
        // the flag is reset so the scroll happens once per guide display.
        if (WidgetGuideState.guideShown) {
            WidgetGuideState.guideShown = false;
            // post to next ui rendering
            binding.privacyLayout.post(new Runnable() {

                @Override
                public void run() {
                    int scrollY = binding.privacyLayout.getTop() - binding.contentScroll.getHeight() / 2;
                    binding.contentScroll.smoothScrollTo(0, scrollY);
                }
            });
        }

        // The customer-service row and its divider appear only when both the chat URL and the corp
        // id are configured; see isCustomerServiceHidden.
        if (isCustomerServiceHidden()) {
            binding.bannerLayout.setVisibility(View.GONE);
            binding.bannerDivider.setVisibility(View.GONE);
        } else {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            binding.bannerDivider.setVisibility(View.VISIBLE);
        }
//        桌面悬浮窗 开关
        boolean isSwitchLauncherFloatOn = AppPrefs.getBoolean2("switch_launcher_float", Boolean.FALSE);
        // The floating-window switch is refreshed on each resume because the overlay permission
        // flow in onActivityResult can change the preference while the page is away.
        binding.vibrateSwitch.setChecked(isSwitchLauncherFloatOn);

        // The news row is shown when there is no config, when infoStreamType is empty, or when it
        // equals "news" ignoring case; any other value hides it.
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        if (config != null && "news".equalsIgnoreCase(config.infoStreamType)) {
            binding.sunLayout.setVisibility(View.VISIBLE);
        } else if (config == null) {
            binding.sunLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(config.infoStreamType)) {
            binding.sunLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sunLayout.setVisibility(View.GONE);
        }


        // If the system now grants background location but a permanent denial was recorded
        // earlier, the denial flag is cleared and the switch turned on, so the next click is not
        // sent to the app-details dialog.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE)) {
//            如果已经授权，则将用户的选择设置为允许
            AppPrefs.putBooleanAsync("deny_backgroud_location_permission_forever", false);
            binding.locationSwitch.setChecked(true);
        }

        // Everything below runs once per process, until the settings button sets firstResume back
        // to true.
        if (!firstResume) {
            return;
        }
        firstResume = false;

//        通知相关模块的显示
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {  // 系统通知权限开启
            // Notifications allowed: the permission banner is hidden and the four combinations of
            // the launch and push preferences pick which notification rows and dividers show.
            // Setting cityNotifySwitch or rainNotifySwitch here fires their listeners when the
            // state actually changes.
            binding.menuLayout.setVisibility(View.GONE);

            if (isOpenAppLaunchNotify && !isOpenPushNotify) {
                binding.adLayout.setVisibility(View.VISIBLE);

                if (!isWallpaperOrWidgetShown()) {
                    binding.cityLayout.setVisibility(View.GONE);
                    binding.adDivider.setVisibility(View.GONE);
                }

                if (SettingAcitivity.isNotificationMsgSupported()) {
                    binding.settingDivider.setVisibility(View.VISIBLE);
                    binding.settingLayout.setVisibility(View.VISIBLE);
                    binding.rainLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.rainLayout.setVisibility(View.VISIBLE);
                }

                binding.cityNotifySwitch.setChecked(true);
                binding.rainNotifySwitch.setChecked(false);
            }

            if (!isOpenAppLaunchNotify && isOpenPushNotify) {
                binding.adLayout.setVisibility(View.VISIBLE);
                binding.cityLayout.setVisibility(View.VISIBLE);
                if (SettingAcitivity.isNotificationMsgSupported()) {
                    binding.settingDivider.setVisibility(View.VISIBLE);
                    binding.settingLayout.setVisibility(View.VISIBLE);
                }
                if (!isWallpaperOrWidgetShown()) {
                    binding.rainLayout.setVisibility(View.GONE);
                    binding.adDivider.setVisibility(View.GONE);
                }
                binding.cityNotifySwitch.setChecked(false);
                binding.rainNotifySwitch.setChecked(true);
            }

            if (isOpenAppLaunchNotify && isOpenPushNotify) {
                if (!isWallpaperOrWidgetShown()) {
                    binding.adLayout.setVisibility(View.GONE);
                }
                if (SettingAcitivity.isNotificationMsgSupported()) {
                    binding.adLayout.setVisibility(View.VISIBLE);
                    binding.settingLayout.setVisibility(View.VISIBLE);

                    binding.cityLayout.setVisibility(View.GONE);
                    binding.adDivider.setVisibility(View.GONE);
                    binding.rainLayout.setVisibility(View.GONE);
                    binding.adDivider.setVisibility(View.GONE);
                }
                // 永久通知，每日推送栏隐藏
            }

            if (!isOpenAppLaunchNotify && !isOpenPushNotify) {
                binding.adLayout.setVisibility(View.VISIBLE);
                binding.cityLayout.setVisibility(View.VISIBLE);
                binding.cityNotifySwitch.setChecked(false);
                binding.rainNotifySwitch.setChecked(false);

                binding.adDivider.setVisibility(View.VISIBLE);
                if (SettingAcitivity.isNotificationMsgSupported()) {
                    binding.settingDivider.setVisibility(View.VISIBLE);
                    binding.settingLayout.setVisibility(View.VISIBLE);
                }
                binding.rainLayout.setVisibility(View.VISIBLE);
            }
        } else {  // 系统通知权限关闭
            // Notifications blocked: the permission banner and every notification row are shown,
            // whatever the two preferences hold.
            binding.menuLayout.setVisibility(View.VISIBLE);
            binding.cityLayout.setVisibility(View.VISIBLE);
            binding.adDivider.setVisibility(View.VISIBLE);

            if (SettingAcitivity.isNotificationMsgSupported()) {
                binding.settingDivider.setVisibility(View.VISIBLE);
                binding.settingLayout.setVisibility(View.VISIBLE);
            }

            binding.rainLayout.setVisibility(View.VISIBLE);
        }

        //  vip权限布局
        int userView = 0;
        // userView counts visible rows in the user block (vip, help, location) so the dividers can
        // be trimmed below. isWallpaperOrWidgetShown() yields false on every path, so the else
        // branches decide: vip is hidden only when the floating window is on.
        if (isWallpaperOrWidgetShown()) {
            binding.vipLayout.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
            userView++;
        } else {
            if (isSwitchLauncherFloatOn) {
                binding.vipLayout.setVisibility(View.GONE);
                binding.dividerView.setVisibility(View.GONE);
            } else {
                binding.vipLayout.setVisibility(View.VISIBLE);
                binding.dividerView.setVisibility(View.VISIBLE);
                userView++;
            }
        }

        // The help row is hidden while the live wallpaper is enabled, together with the filter
        // panel; otherwise help is shown and counted.
        if (isWallpaperOrWidgetShown()) {
            userView++;
            binding.helpLayout.setVisibility(View.VISIBLE);
            binding.helpDivider.setVisibility(View.VISIBLE);
        } else {
            if (wallpaperEnable) {
                binding.helpLayout.setVisibility(View.GONE);
                binding.helpDivider.setVisibility(View.GONE);
                binding.aboutLayout.setVisibility(View.GONE);
            } else {
                userView++;
                binding.helpLayout.setVisibility(View.VISIBLE);
                binding.helpDivider.setVisibility(View.VISIBLE);
                binding.aboutLayout.setVisibility(View.GONE);
            }
        }

//        定位权限的布局
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android 10 there is no separate background-location permission, so the
            // location row is not evaluated and only the help divider is removed.
            binding.helpDivider.setVisibility(View.GONE);
        } else {
            //如果单独一开启精确定位的话
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The row is shown switched off when fine location is granted but background
                // location is not, or when background location is granted but the user has not
                // turned the in-app switch on; any other state hides it.
                userView++;
                binding.locationLayout.setVisibility(View.VISIBLE);
                binding.locationSwitch.setChecked(false);
            } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && !AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE)) {
                userView++;
                binding.locationLayout.setVisibility(View.VISIBLE);
                binding.locationSwitch.setChecked(false);
            } else if (isWallpaperOrWidgetShown()) {
                userView++;
                binding.locationLayout.setVisibility(View.VISIBLE);
                binding.locationSwitch.setChecked(true);
            } else {
                binding.locationLayout.setVisibility(View.GONE);
            }
        }

//        分割线的显示影藏
        if (userView == 1) {
            // With only one visible row both dividers go; with none only the help divider is
            // removed. Example: vip shown, help hidden (wallpaper on), location hidden gives
            // userView 1, so both dividers are hidden.
            binding.helpDivider.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
        } else if (userView == 0) {
            binding.helpDivider.setVisibility(View.GONE);
        }

        // Hides the bottom section and the settings icon; the icon uses INVISIBLE so it keeps its
        // space in the header.
        if (isWallpaperOrWidgetShown()) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.toolIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver touches binding only while
        // the fragment is started.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(grantReceiver, new IntentFilter("locate_bg_granted"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // overlayRequested is set when the overlay settings screen is opened; that screen stops
        // this fragment, and the floating-window guide activity is started then, once per request.
        if (overlayRequested) {
            overlayRequested = false;
            //            浮窗授权
            LauncherFloatGuidActivity.start(getActivity());
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(grantReceiver);
    }

    /**
     * Set only by openOverlaySettings and cleared in onStop after launching the guide.
     */
    boolean overlayRequested = false;

    /**
     * True while an ad reload is owed because no-ad mode hid the banner; see the ad block in
     * onResume.
     */
    boolean pendingAdRefresh = false;

    /**
     * Mirrors onResume/onPause; read by the delayed widget check so a system pin request is not
     * issued from a background page.
     */
    boolean resumed = false;

    /**
     * Guards the first feed-ad load in onResume; it is never cleared, so later loads come only
     * through pendingAdRefresh.
     */
    boolean adRequested = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews sets every switch before its listener is attached, so restoring saved state
        // here fires no handlers; loadQqInfo must run before setNickname so the nickname is the
        // group name or "".
        initViews();
        loadQqInfo();

        setupNoticeText();

        binding.setFragment(this);
        binding.setAvatarUrl(AvatarUtils.getAvatarUrl(getContext()));
        binding.setNickname(qqGroupName);

        // notificationHelper and viewModel are created after initViews; the switch handlers that
        // use them fire only on later user or onResume changes.
        notificationHelper = new AppLaunchNotificationHelper(getContext());

        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        observeRegions();

        if (AppConfig.isRefreshing()) {
            AppConfig.applySurfaceStyle(binding.weatherSurface);
        } else {
            binding.weatherSurface.setVisibility(View.GONE);
        }
    }

    private boolean isBelowApi27() {
        // True below Android 8.1 (API 27); the result is bound to the layout as the vip-enabled
        // flag.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }

    private MainActivity getMainActivity() {
        // Cast without a check, so this fragment assumes it is hosted by MainActivity; the
        // permission helpers and settings calls depend on that.
        return (MainActivity) getActivity();
    }

    private void observeRegions() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and do not fire into a stale binding.
        viewModel.getRegionLiveData().observe(getViewLifecycleOwner(), this::onFirstRegionLoaded);
        viewModel.getSecondRegionLiveData().observe(getViewLifecycleOwner(), this::onSecondRegionLoaded);
    }

    private void onSecondRegionLoaded(AddedRegion region) {
        // The launch notification is shown for the loaded region; a null region, meaning nothing
        // was loaded, leaves the notification untouched.
        if (region == null) {
            return;
        }
        notificationHelper.showNotification(region);
    }

    /**
     * Shows the permission banner when system notifications are off and returns whether they are
     * on; returns false without touching views when the fragment has no context.
     */
    private boolean refreshNotificationBanner() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (enabled) {
            binding.menuLayout.setVisibility(View.GONE);
            return true;
        }
        binding.menuLayout.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Wires every control on the page: the notification and push switches, voice auto-play, the
     * floating window, the six wallpaper filters, background location, the live-wallpaper entry,
     * the widget picker and its add button, settings and customer service.
     */
    private void initViews() {
        notificationChannels = new NotificationChannels();

        refreshNotificationBanner();

        initNotificationSwitch();
        initPushSwitch();

        // vip enabled follows isBelowApi27(), so it is true only below Android 8.1.
        binding.setVipEnabled(isBelowApi27());

        // Without remote config the weather voice default is the inverse of dark mode and the news
        // voice default is off; a saved preference always overrides both defaults.
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        //自动播放天气
        boolean isAutoPlayVoiceWeather = AppPrefs.getBoolean2("switch_auto_play_weather", config == null ? !AppConfig.isDarkMode() : config.isWeatherAutoVoice());
        binding.soundSwitch.setChecked(isAutoPlayVoiceWeather);
        // Static method references: these handlers only write preferences and analytics and never
        // touch the fragment instance.
        binding.soundSwitch.setOnCheckedChangeListener(MineFragment::onAutoVoiceWeatherChanged);

        //自动播放资讯
        boolean isAutoPlayVoiceNews = AppPrefs.getBoolean2("switch_auto_play_news", config == null ? false : config.isNewsAutoVoice());
        binding.pushSwitch.setChecked(isAutoPlayVoiceNews);
        binding.pushSwitch.setOnCheckedChangeListener(MineFragment::onAutoVoiceNewsChanged);

        //桌面悬浮窗
        boolean isSwitchLauncherFloatOn = AppPrefs.getBoolean2("switch_launcher_float", Boolean.FALSE);
        binding.vibrateSwitch.setChecked(isSwitchLauncherFloatOn);
        // A click listener rather than a check-change listener, so the programmatic setChecked
        // calls in onResume and onActivityResult do not start or stop the widget service.
        binding.vibrateSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查悬浮窗权限
                boolean canDrawOverlays = canDrawOverlays(getActivity());
                // Without overlay permission the switch is forced off and saved off before the
                // settings screen opens; the final state is decided in onActivityResult for
                // request 9.
                if (!canDrawOverlays) {
                    binding.vibrateSwitch.setChecked(false);
                    AppPrefs.putBooleanAsync("switch_launcher_float", false);
                    openOverlaySettings(isSwitchLauncherFloatOn);
                } else {
                    DebugLogUtil.debug("MineFragment", "binding.switchLauncherFloat.isChecked():" + binding.vibrateSwitch.isChecked());
                    boolean checked = binding.vibrateSwitch.isChecked();
                    // With permission the switch's new state is saved and tracked; turning it on
                    // starts WidgetService, turning it off stops it only if no widgets need it.
                    AppPrefs.putBooleanAsync("switch_launcher_float", checked);
                    EventTracker.track("deskwarning", checked);
                    if (checked) {
                        WidgetService.startService(getActivity(), true);
                    } else {
                        WidgetService.stopServiceIfNoWidgets(getActivity(), Boolean.FALSE);
                    }
                }
            }
        });
//        有无晴天
        binding.nightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each filter listener writes its own preference, updates its field and pushes all
                // six current flags to the wallpaper service, so the service always gets a
                // complete set.
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_SUNNY", b);
                sunnyChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

        binding.autoSignCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_NOSUNNY", b);
                noSunnyChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

        binding.notifyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_CLOUD", b);
                cloudChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

        binding.vibrateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_RAIN", b);
                rainChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

        binding.shakeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_SNOW", b);
                snowChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

        binding.soundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                AppPrefs.putBooleanAsync("SWITCH_WEATHER_MAI", b);
                maiChecked = b;
                applyWallpaperFlags(sunnyChecked, noSunnyChecked, cloudChecked, rainChecked, snowChecked, maiChecked);
            }
        });

//开后台定位信息
        boolean isSwitchLocateBackgroud = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
        // Initial state comes from the saved preference alone; onResume later corrects it from the
        // actual permission state.
        binding.locationSwitch.setChecked(isSwitchLocateBackgroud);

        binding.locationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read at click time rather than from the switch, because the
                // switch has already toggled itself by the time onClick runs.
                boolean isSwitchLocate = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE));
                // Granted permission with the preference off turns the feature on without any
                // dialog.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && !isSwitchLocate) {
                    binding.locationSwitch.setChecked(true);
                    AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                } else {
                    // If the feature was on, the click turns it off whatever the permission state,
                    // and the permission is left in place.
                    if (isSwitchLocate == true) {
                        binding.locationSwitch.setChecked(false);
                        AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                    } else {
                        // After a permanent denial only the app-details settings dialog is offered
                        // and the switch stays off; otherwise the rationale dialog leads to the
                        // runtime request.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED && AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE)) {
                            new StartApplicationDetailsSettingsDialog(getActivity(), "后台位置信息权限被禁止访问，将要跳转到设置开启定位权限才可正常使用。").show();
                            binding.locationSwitch.setChecked(false);
                        } else {
                            PermissionRationaleDialog2 dialog2 = new PermissionRationaleDialog2(getActivity(), "建议您在定位服务中选择始终允许，便于我们实时更新小组件以及常驻通知中的位置，提供精准天气。", new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity(), "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息");
                                    // The helper is built once and reused; its callbacks show the
                                    // second rationale dialog while the system prompt is up and
                                    // set the switch and preference from the outcome.
                                    if (backgroundLocationHelper == null) {
                                        backgroundLocationHelper = new BackgroundLocationPermissionHelper(getMainActivity(), new FineLocationPermissionHelper.PermissionCallback() {
                                            @Override
                                            public void onPermissionDeniedForever() {
                                                DebugLogUtil.debug("changwy", "locationBackgroudPermissionUtil onPermissionDeniedForever");
                                                binding.locationSwitch.setChecked(false);
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onPermissionRequired() {
                                                dialog.show();
                                                backgroundLocationHelper.requestPermission();
                                            }

                                            @Override
                                            public void onPermissionDenied() {
                                                DebugLogUtil.debug("changwy", "locationBackgroudPermissionUtil onPermissionDenied");
                                                dialog.dismiss();
                                                binding.locationSwitch.setChecked(false);
                                            }

                                            @Override
                                            public void onPermissionGranted() {
                                                EventTracker.track("current_location", true);
                                                binding.locationSwitch.setChecked(true);
                                                AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                    DebugLogUtil.debug("changwy", ("locationBackgroudPermissionUtil check"));
                                    // check() decides among the callbacks above: granted, required
                                    // (which shows the dialog and requests), denied, or denied
                                    // forever.
                                    backgroundLocationHelper.check();
                                }

                                @Override
                                public void onCancel() {
                                    binding.locationSwitch.setChecked(false);
                                }
                            });
                            dialog2.show();
                        }
                    }
                }
            }
        });

//        开启动态壁纸：
        binding.cacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the live wallpaper is already running, this row only flips its enabled flag,
                // stored in both the service and the switch_open_wallpaper preference, and shows
                // or hides the filter panel, without reopening the chooser.
                if (WallpagerService.isWallpaperRunning(getActivity())) {
                    if (WallpagerService.isWallpaperEnabled(getActivity())) {
                        WallpagerService.toggleWallpaper(getActivity(), false);
                        EventTracker.track("switchWallpaper", false);
                        AppPrefs.putBoolean2("switch_open_wallpaper", false);
                        binding.updateSwitch.setChecked(false);
                        binding.aboutLayout.setVisibility(View.GONE);
                        ToastUtil.show(getActivity(), "已关闭动态壁纸", Toast.LENGTH_SHORT);
                    } else {
                        EventTracker.track("switchWallpaper", true);
                        WallpagerService.toggleWallpaper(getActivity(), true);
                        AppPrefs.putBoolean2("switch_open_wallpaper", true);
                        binding.updateSwitch.setChecked(true);
                        binding.aboutLayout.setVisibility(View.VISIBLE);
                        ToastUtil.show(getActivity(), "已开启动态壁纸", Toast.LENGTH_SHORT);
                    }
                    return;
                }
                // When DeviceBrandUtils.isXiaomi() is true, an extra app-op is read through
                // reflection on checkOpNoThrow; any value other than MODE_ALLOWED sends the user
                // to app settings and stops here.
                if (DeviceBrandUtils.isXiaomi()) { // 小米手机判断
                    try {
                        AppOpsManager ops = (AppOpsManager) getContext().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                        String opPackageName = getContext().getApplicationContext().getApplicationContext().getPackageName();
                        int uid = getContext().getApplicationContext().getApplicationInfo().uid;
                        Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
                        Method checkOpMethod = appOpsClazz.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                        // 通过反射检查小米的自定义权限 10045
                        Object invokeResult = checkOpMethod.invoke(ops, 10045, uid, opPackageName);
                        if (((int) invokeResult) != AppOpsManager.MODE_ALLOWED) {
                            ToastUtil.show(getActivity(), "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
                            getMainActivity().openAppSettings(true, 11);
                            return;
                        }
                    } catch (Exception e) {
                        // A reflection failure is only logged and the flow goes on to the storage
                        // permission check, so the chooser can still open.
                        DebugLogUtil.error("MineFragment", e.getMessage());
                    }
                }
                // The rationale dialog is shown while the storage request is pending and dismissed
                // by whichever callback follows.
                PermissionRationaleDialog dialog = new PermissionRationaleDialog(getActivity(), true);
                if (storagePermissionHelper == null) {
                    storagePermissionHelper = new StoragePermissionHelper(getMainActivity(), new FineLocationPermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionDeniedForever() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // All three permission outcomes open the system live-wallpaper chooser
                            // preset to WallpagerService with request code 10, so the wallpaper
                            // can be picked even without storage access; only a plain denial also
                            // logs a failure event.
                            Intent intent = new Intent(
                                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            intent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onPermissionRequired() {
                            dialog.show();
                            storagePermissionHelper.requestPermission();
                        }

                        @Override
                        public void onPermissionDenied() {
                            EventTracker.onEvent("deskwallpaper_setting_result", new DataMap().put("from", "setting").put("result", "fail").put("errorMessage", "refusePermission"));
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(
                                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            intent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onPermissionGranted() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent intent = new Intent(
                                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            intent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    new ComponentName(getActivity().getPackageName(), WallpagerService.class.getCanonicalName()));
                            startActivityForResult(intent, 10);
                        }
                    });
                }
                DebugLogUtil.debug("changwy", ("readStoragePermissionUtil check"));
                // check() either grants at once, reports denial, or calls onPermissionRequired,
                // which shows the dialog and requests the permission.
                storagePermissionHelper.check();

            }
        });

//        选择小组件样式的横向滚动列表
        RecyclerView toolList = binding.toolList;
        // Horizontal list plus PagerSnapHelper lets one widget preview settle per page; the item
        // animator is removed so updates redraw without animation.
        toolList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        toolList.setAdapter(widgetAdapter = new WidgetSelectAdapter(getContext()));
        toolList.setItemAnimator(null);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(toolList);

        // The dot count must match the pages of WidgetSelectAdapter: 5 previews on the general
        // path, matching cases 0 to 4 below, and 4 on the vivoOs12 path with refreshing on,
        // matching cases 0 to 3.
        if (!WeatherApplication.vivoOs12) {
            addIndicator(getContext());
            indicator.setTotalIndex(5);
            indicator.setCurrentIndex(0);
        } else {
            if (AppConfig.isRefreshing()) {
                addIndicator(getContext());
                indicator.setTotalIndex(4);
                indicator.setCurrentIndex(0);
            }
        }

        toolList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The dot is updated only when scrolling stops, after the snap has settled, using
                // the first visible position as the current page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (indicator != null) {
                            indicator.setCurrentIndex(firstVisibleItemPosition);
                        }
                    }
                }
            }
        });

//        打开设置
        binding.toolIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting firstResume makes the full layout pass in onResume run again when the
                // user returns from settings.
                firstResume = true;
                Intent intent = new Intent(getContext(), SettingAcitivity.class);
                startActivity(intent);
            }
        });
//        添加小组件
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the request as coming from this page; the analytics calls below then
                // report "setting" rather than "popup".
                NowWeatherWidgetVivo.fromSetting = true;
                DebugLogUtil.debug("changwyadaf", "WeatherApplication.supportVivoWidget：" + WeatherApplication.vivoOs12);
                DebugLogUtil.debug("changwyadaf", "WeatherApplication.supportVivoWidgetJump：" + WeatherApplication.vivoOs14);
                // vivoOs12 without vivoOs14 always goes to the guidance page and is recorded as
                // "phone_notsupport"; with vivoOs14 the selected preview is pinned directly.
                if (WeatherApplication.vivoOs12) {
                    if (!WeatherApplication.vivoOs14) {
                        EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                                .put("result", "systmDialog")
                                .put("situation", "yuanziComponents4*2")
                                .put("sence", "yuanzi"));

                        EventTracker.onEvent("desktop_setting_result", DataMap.create().put("result", "introducePage")
                                .put("from", NowWeatherWidgetVivo.fromSetting ? "setting" : "popup")
                                .put("systemVersion", DeviceInfo.getSystemVersion()));

                        startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
                        recordWidgetPinResult("phone_notsupport");
                    } else {
                        DebugLogUtil.debug("changwyadaf", "addDesktopWidget");
                        // With refreshing on, the current dot (0 to 3) chooses among four vivo
                        // widgets; otherwise the single base vivo widget is pinned.
                        if (AppConfig.isRefreshing()) {
                            switch (indicator.getCurrentIndex()) {
                                case 0:
                                    MineFragment.this.requestWidgetPin(NowWeatherWidgetVivo.class, NowWeatherWidgetVivo.logTag);
                                    currentWidgetClass = NowWeatherWidgetVivo.class;
                                    break;
                                case 1:
                                    MineFragment.this.requestWidgetPin(NowWeatherWidgetChange2_2Vivo.class, NowWeatherWidgetChange2_2Vivo.logTag);
                                    currentWidgetClass = NowWeatherWidgetChange2_2Vivo.class;
                                    break;
                                case 2:
                                    MineFragment.this.requestWidgetPin(NowWeatherWidgetChange4_2Vivo.class, NowWeatherWidgetChange4_2Vivo.widgetTag);
                                    currentWidgetClass = NowWeatherWidgetChange4_2Vivo.class;
                                    break;
                                case 3:
                                    MineFragment.this.requestWidgetPin(NowWeatherWidgetChange4_4Vivo.class, "NowWeatherWidgetChange4_4Vivo");
                                    currentWidgetClass = NowWeatherWidgetChange4_4Vivo.class;
                                    break;
                            }
                        } else {
                            MineFragment.this.requestWidgetPin(NowWeatherWidgetVivo.class, NowWeatherWidgetVivo.logTag);
                            currentWidgetClass = NowWeatherWidgetVivo.class;
                        }
//                        延迟检查小组件是否已添加，未添加则请求添加
                        binding.logoutButton.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // One second later, if the chosen widget is still not pinned and
                                // the page is in the foreground, the vivo-specific system request
                                // is tried as a fallback.
                                DesktopWidgetPinHelper widgetPinHelper = new DesktopWidgetPinHelper(getContext());
                                boolean notAdded = widgetPinHelper.isWidgetNotPinned(currentWidgetClass);
                                if (notAdded) {
                                    if (resumed) {
                                        NowWeatherWidget.requestVivoDesktopWidget(getMainActivity());
                                    }
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // General path: the dot index 0 to 4 picks one of five widget providers; an
                    // index outside that range pins nothing.
                    switch (indicator.getCurrentIndex()) {
                        case 0:
                            MineFragment.this.requestWidgetPin(NowWeatherWidgetChange4_2.class, NowWeatherWidgetChange4_2.TAG);
                            break;
                        case 1:
                            MineFragment.this.requestWidgetPin(NowWeatherWidget.class, NowWeatherWidget.TAG);
                            break;
                        case 2:
                            MineFragment.this.requestWidgetPin(NowWeatherWidget4_3.class, "NowWeatherWidget4_3");
                            break;
                        case 3:
                            MineFragment.this.requestWidgetPin(NowWeatherWidget4_4.class, "NowWeatherWidget4_4");
                            break;
                        case 4:
                            MineFragment.this.requestWidgetPin(NowWeatherWidget4_1.class, "NowWeatherWidget4_1");
                            break;
                    }
                }
            }
        });

//        联系客服
        binding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat only when the installed client is new enough; see
                // openWeChatService.
                openWeChatService();
            }
        });
    }

    public void openAboutUs() {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        startActivity(intent);
    }

    public void openFeedback() {
        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * 获取qq 群 key 和 name
     */
    private void loadQqInfo() {
        // Both values are taken from the config when present; if either is empty both are reset to
        // "", so the pair never ends up half set.
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        if (config != null) {
            qqGroupKey = config.qqGroupKey;
            qqGroupName = config.qqGroup;
        }

        if (TextUtils.isEmpty(qqGroupKey) || TextUtils.isEmpty(qqGroupName)) {
            qqGroupKey = "";
            qqGroupName = "";
        }
    }

    /**
     * The switch reflects the saved launch-notification preference; the listener is attached after
     * setChecked so the initial value triggers nothing.
     */
    private void initNotificationSwitch() {
        //启动推送通知  主动权限
        boolean isOpenAppLaunchNotify = AppPrefs.getBoolean2("notification_launch_is_on", AppConfig.isNotificationEnabled());
        binding.cityNotifySwitch.setChecked(isOpenAppLaunchNotify);
        binding.cityNotifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNotificationSwitchChanged(buttonView, isChecked));
    }

    private void onNotificationSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        onNotificationLaunchToggled(isChecked);
    }

    /**
     * Turning on requires system notification permission: with it, the scheduler starts, the
     * preference is saved and the second region is loaded to show the notification. Without it,
     * the switch is reverted, the permission setup opens and both pending flags make onResume
     * re-check on return.
     */
    private void onNotificationLaunchToggled(boolean isChecked) {
        EventTracker.track("permanent_notice", isChecked);
        if (isChecked) {
            if (notificationChannels.isNotificationEnabled(getContext())) {
                NoticeScheduler.schedule(getContext());
                binding.cityNotifySwitch.setChecked(true);
                AppPrefs.putBooleanAsync("notification_launch_is_on", true);
                viewModel.loadSecondRegionData();
            } else {
                binding.cityNotifySwitch.setChecked(false);
                showNotificationPermissionPrompt();
                pendingLaunchCheck = true;
                pendingSystemNotice = true;
            }
        } else {
            // Turning off saves the preference, cancels the scheduler and asks the helper to
            // refresh the notification it shows.
            AppPrefs.putBooleanAsync("notification_launch_is_on", false);
            NoticeScheduler.cancel(getContext());
            notificationHelper.refreshNotification();
        }
    }

    /**
     * Runs once after returning from the permission screen; turning the switch on fires its
     * listener, which schedules and saves the notification through onNotificationLaunchToggled.
     */
    private void checkLaunchPermissionOnReturn() {
        if (!pendingLaunchCheck) {
            return;
        }

        if (notificationChannels.isNotificationEnabled(getContext())) {
            binding.cityNotifySwitch.setChecked(true);
            AppPrefs.putBooleanAsync("notification_launch_is_on", true);
        } else {
            binding.cityNotifySwitch.setChecked(false);
            AppPrefs.putBooleanAsync("notification_launch_is_on", false);
        }
        pendingLaunchCheck = false;
    }

    /**
     * The push switch defaults to on when nothing is saved; the subscription row opens
     * SubscribeMsgActivity.
     */
    private void initPushSwitch() {
        //启动推送通知 每日推送通知
        boolean isOpenAppPushNotify = AppPrefs.getBoolean2("notification_push_is_on", Boolean.TRUE);
        binding.rainNotifySwitch.setChecked(isOpenAppPushNotify);
        binding.rainNotifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchToggled(buttonView, isChecked));

        binding.settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SubscribeMsgActivity.class);
                startActivity(intent);
            }
        });
    }

    private void onPushSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        onPushSwitchChanged(isChecked);
    }

    /**
     * The preference is written before loadRegionData, so the region result handled by
     * onFirstRegionLoaded is registered with the new choice.
     */
    private void onPushSwitchChanged(boolean isChecked) {
        DebugLogUtil.debug("MineFragmennt", ("handlePushNotificationSwitch"));
        EventTracker.track("notice_remind", isChecked);
        AppPrefs.putBoolean2("notification_push_is_on", isChecked);
        viewModel.loadRegionData();
    }

    /**
     * Registers the first region for push, enabled only when the push switch is on and system
     * notifications are allowed; a null region or a missing context does nothing.
     */
    private void onFirstRegionLoaded(AddedRegion data) {
        DebugLogUtil.debug("MineFragment", ("handleQueryFirstRegionResult.." + (data == null ? "null" : data.cityName)));
        if (data == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        boolean checked = binding.rainNotifySwitch.isChecked();
        boolean enabled = checked && NotificationManagerCompat.from(context).areNotificationsEnabled();
        viewModel.addRegion(data.areaId, data.locationType, data.getDisplayName(), enabled);
    }

    /**
     * Opens notification setup and sets pendingSystemNotice so the next onResume refreshes the
     * banner; does nothing when detached.
     */
    public void showNotificationPermissionPrompt() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        NoticeSetupHelper.setup(context);
        pendingSystemNotice = true;
    }

    /**
     * On return, if notifications are now allowed, the banner hides, the grant is tracked and the
     * launch region reloads; the flag is cleared either way so this runs once per trip.
     */
    private void handleSystemNoticeReturn() {
        if (!pendingSystemNotice) {
            return;
        }
        if (refreshNotificationBanner()) {
            EventTracker.track("system_notice", true);
            reloadLaunchRegion();
        }
        pendingSystemNotice = false;
    }

    private void reloadLaunchRegion() {
        // Here the launch preference defaults to true, unlike initNotificationSwitch whose default
        // comes from AppConfig.
        if (AppPrefs.getBoolean2("notification_launch_is_on", Boolean.TRUE)) {
            viewModel.loadSecondRegionData();
        }
    }

    /**
     * Opens the subscription screen after return only if notifications are now allowed; the flag
     * is cleared whether or not it opens.
     */
    private void handleSubscribeReturn() {
        if (!pendingSubscribeCheck) {
            return;
        }
        if (refreshNotificationBanner()) {
            startActivity(new Intent(getContext(), SubscribeMsgActivity.class));
        }
        pendingSubscribeCheck = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static boolean canDrawOverlays(Context context) {
        // Thin wrapper over the platform overlay check, used before and after the overlay settings
        // round trip.
        return Settings.canDrawOverlays(context);
    }

    /** Whether the app holds its user's login (a user id from the login request). */
    public static boolean isLoggedIn(Context context) {
        // True only when a cached login exists and carries a non-null user id; a missing login
        // short-circuits before getUserId is called.
        return DataManager.getLoginInfoModel().getCachedLoginInfo() != null
                && DataManager.getLoginInfoModel().getCachedLoginInfo().getUserId() != null;
    }

    /**
     * Opens the system overlay permission screen for this package with request code 9 and marks
     * overlayRequested so onStop launches the floating-window guide.
     */
    private void openOverlaySettings(boolean isSwitchLauncherFloatOn) {
        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, 9);
        overlayRequested = true;
    }

    /**
     * 接收activity返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 悬浮窗权限设置的返回
        if (requestCode == 9) {
            // Request 9: the overlay permission is re-checked on return; if granted, the floating
            // window is switched on, saved, its service started and success logged, otherwise only
            // failure is logged.
            if (canDrawOverlays(getActivity())) {
                EventTracker.track("deskwarning", true);
                binding.vibrateSwitch.setChecked(true);
                AppPrefs.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(getActivity(), true);
                EventTracker.onEvent("deskwarning_setting_result", new DataMap().put("from", "setting")
                        .put("result", "success"));
            } else {
                EventTracker.onEvent("deskwarning_setting_result", new DataMap().put("from", "setting")
                        .put("result", "fail"));
            }
        }

        // Request 10: success is judged by whether the wallpaper service is running, not by
        // resultCode; a failure event carries an error tag that depends on
        // DeviceBrandUtils.isXiaomi().
        if (requestCode == 10) {
            if (WallpagerService.isWallpaperRunning(getActivity())) {
                EventTracker.onEvent("deskwallpaper_setting_result", new DataMap().put("from", "setting")
                        .put("result", "success"));
                ToastUtil.show(getActivity(), "您已成功添加桌面动态壁纸", Toast.LENGTH_SHORT);
            } else {
                EventTracker.onEvent("deskwallpaper_setting_result", new DataMap().put("from", "setting")
                        .put("result", "fail")
                        .put("errorMessage", DeviceBrandUtils.isXiaomi() ? "wallpaperClose" : "other"));
            }
        }
    }


    /**
     * Besides saving the choice, the auto-play close dialog count is set to 5 both in stored prefs
     * and in its static field, so both agree after any manual toggle.
     */
    private static void onAutoVoiceWeatherChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanAsync("switch_auto_play_weather", isChecked);
        CustomPrefs.putInt2("ClsAtPyDlgShowedCount", 5);
        AutoPlayCloseDialog.shownCount = 5;
        EventTracker.track("auto_voice_wether", isChecked);
    }

    private static void onAutoVoiceNewsChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanAsync("switch_auto_play_news", isChecked);
        EventTracker.track("auto_voice_info", isChecked);
    }

    /**
     * Requests the mine-page ad into bannerFrame; the ids come from CommonConfigBean and the
     * numeric arguments are passed to AdLoader as they stand.
     */
    private void loadFeedAd() {
        DebugLogUtil.debug("MineFragment", "aassdfdsloadFeedAd");
        AdRequest request = new AdRequest(CommonConfigBean.getMinePageAdId(), "mine_page_middle", null, null);
        adLoader.load(getActivity(), binding.bannerFrame, request, 12, 15, null, false);
    }

    public void openPrivacy() {
        PrivacyPageUtils.openPrivacyPage(getContext());
    }

    public void openWeChatService() {
        // Missing URL or corp id are sent as empty strings; isCustomerServiceHidden keeps the row
        // hidden in that case.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID");

        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();

        String chatUrl = "";
        if (config != null && !TextUtils.isEmpty(config.wxCustomerServiceUrl)) {
            chatUrl = config.wxCustomerServiceUrl;
        }

        String corpid = "";
        if (config != null && !TextUtils.isEmpty(config.wxCorpId)) {
            corpid = config.wxCorpId;
        }

        // The request is sent only when the client's supported API level reaches the fixed
        // threshold; a missing or older client gets the install/upgrade toast instead.
        if (wxApi.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpid;
            req.url = chatUrl;
            wxApi.sendReq(req);
        } else {
            ToastUtil.show(getContext(), "请先安装微信客户端或升级最新版本", Toast.LENGTH_LONG);
        }
    }


    /**
     * Returns true when there is no config, no chat URL or no corp id; the row is shown only when
     * both values are present.
     */
    private boolean isCustomerServiceHidden() {
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();

        if (config == null || TextUtils.isEmpty(config.wxCustomerServiceUrl)) {
            return true;
        }

        //非企业微信客服
        return TextUtils.isEmpty(config.wxCorpId);
    }

    /**
     * Click count starts at 1 when nothing is stored and is reported capped: 61 clicks report
     * "60+", while the stored count keeps rising (to 62 here).
     */
    private void recordWidgetPinResult(String pin_result) {
        int times = AppPrefs.getInt3("widget_pin_click_times", 1);
        String count = String.valueOf(times);
        if (times > 60) {
            count = "60+";
        }
        EventTracker.onEvent("widget_within_app", DataMap.create()
                .put("pin_result", pin_result)
                .put("count", count));
        AppPrefs.putIntAsync("widget_pin_click_times", times + 1);
    }

    /**
     * Shows a toast when the group link cannot be opened, meaning no app handles it.
     */
    private void onConfirmQq() {

        if (!openQqGroup(qqGroupKey)) {
            ToastUtil.show(getContext(), "请先安装手 Q 客户端", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Builds the group deep link by appending the key to a fixed URL; an empty key from loadQqInfo
     * is still sent. Any exception from startActivity, typically no matching app, yields false.
     */
    private boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                        + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Returns false on every path, so each caller takes its false branch.
     */
    private boolean isWallpaperOrWidgetShown() {
        if (AppConfig.isRefreshing()) {
            return false;
        }
        return false;
    }

    /**
     * Forwards all six filter states together to the wallpaper service on each checkbox change.
     */
    private void applyWallpaperFlags(boolean sunny, boolean noSunny, boolean cloud, boolean rain, boolean snow, boolean mai) {
        WallpagerService.applyWeatherFlags(getActivity(), sunny, noSunny, cloud, rain, snow, mai);
    }

    private void setupNoticeText() {
        String message = getString(com.smart.app.zhangtu.largeFontWeather.R.string.mine_notification_forbidden_message);

        // Styling covers everything after the first "。"; if the message has none, indexOf gives -1
        // and the whole text is styled. Example: "ABC。DE" has "。" at 3, so characters 4 to 6,
        // "DE", become colored, bold and underlined.
        int boldStart = message.indexOf("。") + 1;
        int boldEnd = message.length();

        SpannableString spannableString = new SpannableString(message);
        int color = getResources().getColor(com.windmill.gromore.R.color.colorAccent);

        spannableString.setSpan(new ForegroundColorSpan(color), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), boldStart, boldEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.cityText.setText(spannableString);
    }

    /**
     * Disables paging on MainActivity before opening the reward screen, and clears the red dot so
     * the no-ad row stays hidden on later resumes.
     */
    public void onNoAdClick() {
        EventTracker.onEvent("no_ad_click", DataMap.create().put("from", "mine"));
        ((MainActivity) getActivity()).setPagerEnabled(false);
        NoAdRenewDialog.setRewardRedDot(false);
        binding.feedbackLayout.setVisibility(View.GONE);

        UserRewardActivity.startFromMine(getActivity());
    }

    /**
     * Only the "already latest" case is reported to the user; the upgrade library handles a found
     * version. The toast is skipped once detached.
     */
    private void onUpgradeCheckResult(boolean isNewVersionPublished) {
        DebugLogUtil.debug("MineFragment", "MyUpgrade...onCheckResult.." + isNewVersionPublished);
        if (!isNewVersionPublished) {
            if (getActivity() != null) {
                ToastUtil.show(getActivity(), "当前已经是最新版本", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Without a network it only shows a toast; otherwise it configures the upgrade singleton,
     * starts a version check and stores the check time.
     */
    public void checkUpgrade() {
        boolean isAvailable = NetworkUtils.isNetworkConnected(WeatherApplication.getInstance());
        DebugLogUtil.debug("MineFragment", "checkWhetherNewVersionPublished() isNetworkAvailable:" + isAvailable);
        if (!isAvailable) {
            if (getActivity() != null) {
                ToastUtil.show(getActivity(), "请检查网络设置", Toast.LENGTH_SHORT);
            }
            return;
        }

        MyUpgrade imyUpgrade = MyUpgrade.getInstance();
        imyUpgrade.init(getActivity());
        imyUpgrade.setIsIncUpgrade(true);
        imyUpgrade.setChannel(WeatherApplication.getChannel());
        imyUpgrade.setAbi("armeabi-v7a,arm64-v8a");
        imyUpgrade.setOnCheckListener(this::onUpgradeCheckResult);
        imyUpgrade.checVersion();
        AppPrefs.putLongAsync("last_check_upgrade_time", System.currentTimeMillis());
    }

    public void showQqDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        new ConfirmOpenQqDialog(context, this::onConfirmQq).show();
    }

    /**
     * Reads a system property through reflection on the hidden SystemProperties class; any failure
     * is printed and an empty string is returned, so callers never get null from the failure path.
     */
    public static String getSystemProperty(String systemPropertyName) {
        String value = "";

        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            value = (String) get.invoke(null, systemPropertyName);
        } catch (Exception e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    /**
     * Removes any earlier indicator first so repeated calls leave a single dot row, centred
     * horizontally in headerLayout.
     */
    private void addIndicator(Context mActivity) {
        if (indicator != null) {
            binding.headerLayout.removeView(indicator);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(Color.BLUE, mActivity);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        binding.headerLayout.addView(indicator);
    }
    /**
     * 检查并兼容性处理，提示用户添加小组件
     */
    public void requestWidgetPin(Class<?> cls, String situation) {
        // Maps the widget tag to the analytics name: NowWeatherWidget.TAG and
        // NowWeatherWidgetVivo.logTag keep the default two-day name, known tags get their own
        // names, and any other tag falls to the 4×1 name.
        String widgetName = "yuanshengComponentsTwodays4*2";
        if (!NowWeatherWidget.TAG.equals(situation)) {
            if ("NowWeatherWidget4_3".equals(situation)) {
                widgetName = "yuanshengComponentsFourdays4*3";
            } else if (!NowWeatherWidgetVivo.logTag.equals(situation)) {
                if (NowWeatherWidgetChange4_2.TAG.equals(situation)) {
                    widgetName = "yuanshengComponentsTimely4*2";
                } else if ("NowWeatherWidget4_4".equals(situation)) {
                    widgetName = "yuanshengComponents7Days4*4 ";
                } else if (NowWeatherWidgetVivo.logTag.equals(situation)) {
                    widgetName = "yuanziComponents4*2";
                } else if (NowWeatherWidgetChange2_2Vivo.logTag.equals(situation)) {
                    widgetName = "yuanziComponentsTimely2*2";
                } else if ("NowWeatherWidgetChange4_4Vivo".equals(situation)) {
                    widgetName = "yuanziComponentsTimely4*4";
                } else if (NowWeatherWidgetChange4_2Vivo.widgetTag.equals(situation)) {
                    widgetName = "yuanziComponentsTimely4*2";
                } else {
                    widgetName = "yuanshengComponentsToday4*1";
                }
            }
        }
        EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_add_components_click", com.smart.system.commonlib.analysis.DataMap.create()
                .put("result", "introducePage")
                .put("situation", widgetName)
                .put("sence", "default"));
        DesktopWidgetPinHelper widgetPinHelper = new DesktopWidgetPinHelper(getContext());
        // The guidance page is the fallback: every branch that cannot pin or confirm a pin leaves
        // this true; only success, an already-pinned widget or the settings redirect clear it.
        boolean enterWidgetPinGuidanceOrNot = true;  //默认要进引导界面
        String action_result = "phone_notsupport";
        // Vivo devices without vivoOs12 skip pinning and always reach the guidance page with
        // "phone_notsupport".
        if (!DeviceBrandUtils.isVivo() || WeatherApplication.vivoOs12) {
            // An already-pinned widget is not requested again: the user gets a toast and the
            // result is "widget_added".
            if (widgetPinHelper.isWidgetNotPinned(cls)) {
                // Pin requests need Android 8.0 (API 26) and launcher support; without either the
                // guidance page is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DebugLogUtil.debug("MineFragment", "Build.VERSION.SDK_INT >= 26");
                    AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(getContext());
                    if (mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                        DebugLogUtil.debug("MineFragment", "PinAppWidgetSupport");
                        if (DeviceBrandUtils.isXiaomi()) { //小米默认判断是否被允许
                            DebugLogUtil.debug("MineFragment", "isXiaoMiBrand");
                            try {
                                AppOpsManager ops = (AppOpsManager) getContext().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                                String opPackageName = getContext().getApplicationContext().getApplicationContext().getPackageName();
                                int uid = getContext().getApplicationContext().getApplicationInfo().uid;
                                Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
                                // 10017 为小米的桌面快捷方式权限
                                Method checkOpMethod = appOpsClazz.getDeclaredMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
                                // When the app-op is not MODE_ALLOWED the user is sent to app
                                // settings instead of the guidance page; any reflection failure
                                // falls back to guidance.
                                Object invokeResult = checkOpMethod.invoke(ops, 10017, uid, opPackageName);
                                if (((int) invokeResult) != AppOpsManager.MODE_ALLOWED) {  // 小米没有开启桌面快捷方式权限
                                    enterWidgetPinGuidanceOrNot = false;
                                    DebugLogUtil.debug("MineFragment", "请在权限设置中允许桌面快捷方式");
                                    ToastUtil.show(getActivity(), "请在权限设置中允许桌面快捷方式", Toast.LENGTH_LONG);
                                    getMainActivity().openAppSettings(false, -1);
                                } else {
                                    // requestPin's returned string becomes the recorded result;
                                    // only "success" avoids the guidance page.
                                    action_result = widgetPinHelper.requestPin(cls, situation);
                                    DebugLogUtil.debug("MineFragment", "action_result:" + action_result);
                                    if (action_result.equals("success")) {
                                        DebugLogUtil.debug("MineFragment", "桌面组件添加成功");
                                        enterWidgetPinGuidanceOrNot = false;
                                    } else {
                                        enterWidgetPinGuidanceOrNot = true;
                                    }
                                }
                            } catch (Exception e) { // 判断失败，进入引导界面
                                enterWidgetPinGuidanceOrNot = true;
                                DebugLogUtil.debug("MineFragment", "exception");
                                DebugLogUtil.error("MineFragment", e.getMessage());
                            }
                        } else { //非小米默认有弹窗权限，直接请求
                            DebugLogUtil.debug("MineFragment", "不是小米");
                            action_result = widgetPinHelper.requestPin(cls, situation);
                            DebugLogUtil.debug("MineFragment", "action_result：" + action_result);
                            DebugLogUtil.debug("MineFragment", "widgetPinHelper.widgetHasNotYetPinned(cls)：" + widgetPinHelper.isWidgetNotPinned(cls));
                            if (action_result.equals("success")) {
                                enterWidgetPinGuidanceOrNot = false;

//                                  非vivo机型延迟检查，仍未添加则进入引导界面
                                if (!DeviceBrandUtils.isVivo()) {
                                    // On non-vivo devices a successful request only means the
                                    // system dialog opened, so after 500 ms the pin is re-checked
                                    // and the guidance page opens if the widget is still missing.
                                    binding.bottomLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            boolean notAdded = widgetPinHelper.isWidgetNotPinned(cls);
                                            if (notAdded) {
                                                EventTracker.onEvent("desktop_setting_result", DataMap.create().put("result", "introducePage")
                                                        .put("from", NowWeatherWidgetVivo.fromSetting ? "setting" : "popup")
                                                        .put("systemVersion", DeviceInfo.getSystemVersion()));
                                                startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
                                            }
                                        }
                                    }, 500);
                                }
                            } else {
                                enterWidgetPinGuidanceOrNot = true;
                            }
                        }
                    } else {
                        enterWidgetPinGuidanceOrNot = true; // 不支持 重定向引导界面
                        DebugLogUtil.debug("MineFragment", "PinAppWidgetNotSupport");
                    }
                } else {
                    enterWidgetPinGuidanceOrNot = true; // 不支持 重定向引导界面
                }
            } else {
                // Already-pinned case: no guidance page, a toast, and the result recorded as
                // "widget_added".
                action_result = "widget_added"; // 已添加过小组件
                enterWidgetPinGuidanceOrNot = false; // 已添加过小组件 无需进引导界面
                DebugLogUtil.debug("MineFragment", "已成功添加过该桌面小组件");
                String text = "已成功添加过该桌面小组件";
                ToastUtil.show(getActivity(), text, Toast.LENGTH_LONG);
            }
        } else {
            // Re-sets the "not supported" result so the guidance page and the recorded result
            // agree for this path.
            action_result = "phone_notsupport"; // 手机不支持 重定向引导界面
            DebugLogUtil.debug("MineFragment", "isVivoBrand");
        }
        DebugLogUtil.debug("MineFragment", "enterWidgetPinGuidanceOrNot：" + enterWidgetPinGuidanceOrNot);
        // Guidance is logged and opened from one place so each branch that leaves the flag set
        // behaves the same.
        if (enterWidgetPinGuidanceOrNot) {
            EventTracker.onEvent("desktop_setting_result", DataMap.create().put("result", "introducePage")
                    .put("from", NowWeatherWidgetVivo.fromSetting ? "setting" : "popup")
                    .put("systemVersion", DeviceInfo.getSystemVersion()));
            startActivity(new Intent(getContext(), DesktopWidgetPinGuidanceActivity.class));
        }
        // Every call records exactly one pin result together with the running click count.
        recordWidgetPinResult(action_result);
    }
}
