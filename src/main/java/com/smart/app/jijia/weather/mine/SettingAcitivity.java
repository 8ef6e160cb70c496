/*
 * Runs the settings screen: each switch or row reads its start state from AppPrefs and writes
 * changes back through its own listener. Flows that leave for a system screen set a pending flag
 * first, and onResume reads and clears that flag to sync views with the permission the user
 * actually granted. onStop handles the same for the overlay guide. onCreate must inflate the
 * binding, attach listeners in initView, then build the view model and observers. Region lookups
 * go to MineViewModel and return as LiveData to handleFirstRegionResult (push subscription) or
 * onRegionChanged (launch notification).
 */
package com.smart.app.jijia.weather.mine;

import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.CustomPrefs;
import app.config.ConfigManager;
import dialog.DialogCallback;
import dialog.PermissionRationaleDialog2;
import guide.WidgetGuideState;
import app.dialog.popup.AutoPlayCloseDialog;
import frequency.AdFrequencyManager;
import notice.NoticeSetupHelper;
import app.notify.NotificationChannels;
import notice.NoticeScheduler;
import analytics.EventTracker;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.SettingActivityBinding;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.jijia.weather.utils.ThemeUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.permission.BackgroundLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.StoragePermissionHelper;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.lang.reflect.Method;

/**
 * No central save exists: every handler writes its own AppPrefs key at the moment it changes the
 * matching view, so a new control must do both or the switch and stored value drift apart.
 */
public class SettingAcitivity extends BaseActivity {
    /**
     * Set in onCreate before initView; every handler goes through it, so no view code here may run
     * before onCreate assigns it.
     */
    private SettingActivityBinding binding;
    /**
     * Assigned only after initView has attached the switch listeners; those listeners are attached
     * after the initial setChecked calls, so restoring saved states never fires a handler while
     * this is still null.
     */
    private MineViewModel viewModel;
    /**
     * Created at the start of initView and used to decide whether the launch notification can
     * start or the subscribe screen can open directly.
     */
    private NotificationChannels notificationChannels;
    /**
     * Cancelled when the launch switch is turned off and fed each region that arrives from
     * getSecondRegionLiveData.
     */
    private AppLaunchNotificationHelper launchNotificationHelper;
    /**
     * Created first in onCreate so the ad load, which is posted to run later, always finds it set.
     */
    private AdLoader adLoader;
    /**
     * Built lazily on the first wallpaper tap and reused afterwards; its callbacks keep the
     * rationale dialog created on that first tap.
     */
    private StoragePermissionHelper storagePermissionHelper;
    /**
     * Filled by loadCityInfo and bound to the layout through setCityName; it is either a non-empty
     * config value or an empty string, never null after onCreate.
     */
    private String cityName;
    private String cityId;
    // 跳转到通知设置后，返回时需要检查通知权限
    private boolean returnFromNotificationSettings = false;
    // 开启常驻通知时缺少通知权限，返回后刷新开关
    private boolean pendingLaunchSwitchRefresh = false;
    /**
     * In-memory copies of the six wallpaper weather switches; each switch listener updates its own
     * copy and then passes all six on, so the other five must be current. onResume reloads them
     * from AppPrefs while the wallpaper is running.
     */
    private boolean sunnyEnabled, noSunnyEnabled, rainEnabled, cloudEnabled, snowEnabled, hazeEnabled;

    /**
     * Set only by openAppDetailsSettings with request code 11 and consumed once in the next
     * onResume, which logs the event if the op check now passes.
     */
    private boolean pendingWallpaperOpCheck = false;
    /**
     * Raised after the overlay permission screen is launched; onStop clears it and starts
     * LauncherFloatGuidActivity, so the guide shows once per request.
     */
    boolean pendingFloatGuide = false;
    /**
     * Remembers that the ad container was hidden by the frequency limit, so onResume reloads the
     * ad only once, on the first resume after the limit lifts, not on every resume.
     */
    boolean adHiddenByFrequency = false;
    // 跳转到设置开启后台定位权限，返回时检查
    boolean pendingBackgroundLocationCheck = false;
    /**
     * Created on the first confirm in the background location dialog and reused; its callbacks
     * keep the rationale dialog from that first confirm.
     */
    BackgroundLocationPermissionHelper backgroundLocationPermissionHelper;

    /**
     * Besides returning the system notification state, it shows or hides the notification warning
     * banner as a side effect, which is why initView calls it without using the result. With no
     * activity it returns false and leaves the banner as it was.
     */
    private boolean hasNotificationPermission() {
        Activity activity = getActivity();
        if (activity == null) return false;
        boolean hasNotify = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (hasNotify) {
            binding.notificationForbiddenLayout.setVisibility(View.GONE);
        } else {
            binding.notificationForbiddenLayout.setVisibility(View.VISIBLE);
            hasNotify = false;
        }
        return hasNotify;
    }

    /**
     * Acts only after onNotificationLaunchToggled sent the user to settings. The switch was
     * unchecked before leaving, so setChecked(true) here is a real change: it fires
     * onNotificationLaunchChecked, which starts NoticeScheduler and queries the notification
     * region. The flag is cleared either way.
     */
    private void refreshNotificationLaunchSwitch() {
        //更新开启常驻通知后的开关设置
        if (pendingLaunchSwitchRefresh) {
            if (notificationChannels.isEnabled(getActivity())) {
                binding.switchNotificationLaunch.setChecked(true);
                AppPrefs.putBooleanAsync("notification_launch_is_on", true);
            } else {
                binding.switchNotificationLaunch.setChecked(false);
                AppPrefs.putBooleanAsync("notification_launch_is_on", false);
            }
            pendingLaunchSwitchRefresh = false;
        }
    }

    /**
     * Called from the switch listener. Turning on needs notificationChannels to be enabled. If
     * they are, it starts the scheduler, stores true and asks the view model for the region, which
     * comes back through onRegionChanged. If they are not, the switch is reverted and the user is
     * sent to notification settings.
     */
    private void onNotificationLaunchToggled(boolean isChecked) {
        EventTracker.logEvent("permanent_notice", isChecked);
        if (isChecked) {
            if (notificationChannels.isEnabled(getActivity())) {
                NoticeScheduler.startNotice(getActivity());
                // The user's tap already checked the switch, so this is a no-op and fires no
                // listener.
                binding.switchNotificationLaunch.setChecked(true);
                AppPrefs.putBooleanAsync("notification_launch_is_on", true);
                viewModel.loadSecondRegionData();
            } else {
                // This is a change from checked to unchecked, so the listener runs again with
                // false and takes the off branch: it stores false, stops NoticeScheduler and
                // cancels the notification before the settings screen opens.
                binding.switchNotificationLaunch.setChecked(false);
                requestNotificationPermission();
                // Both flags are read in onResume: handlePendingSystemNotice runs first, then
                // refreshNotificationLaunchSwitch re-derives the switch from the channel state.
                pendingLaunchSwitchRefresh = true;
                returnFromNotificationSettings = true;
            }
        } else {
            //关闭常驻通知
            AppPrefs.putBooleanAsync("notification_launch_is_on", false);
            NoticeScheduler.stopNotice(getActivity());
            launchNotificationHelper.refreshNotification();
        }
    }

    /**
     * Finishes a subscribe-row tap that was sent to notification settings. The subscribe screen
     * opens only if notifications are now enabled, and the flag is cleared either way, so a user
     * who declined must tap the row again.
     */
    private void handlePendingSubscribe() {
        if (!pendingSubscribe) return;
        if (hasNotificationPermission()) {
            Intent intent = new Intent(this, SubscribeMsgActivity.class);
            startActivity(intent);
        }
        pendingSubscribe = false;
    }

    /**
     * Set by the subscribe row when notifications are off; read by handlePendingSubscribe in
     * onResume.
     */
    boolean pendingSubscribe = false;
    /**
     * A missing key counts as on here (default TRUE), while initNotificationLaunchSwitch falls
     * back to AppConfig.isNotificationEnabled() for the same key.
     */
    private void resumeNotificationLaunch() {
        boolean isOpen = AppPrefs.getBoolean2("notification_launch_is_on", Boolean.TRUE);
        if (isOpen) {
            viewModel.loadSecondRegionData();
        }
    }

    /**
     * Runs first among the pending handlers in onResume. If the user enabled notifications while
     * away, it logs the event and re-queries the region for the launch notification when its
     * stored switch is on.
     */
    private void handlePendingSystemNotice() {
        if (!returnFromNotificationSettings) return;
        if (hasNotificationPermission()) {
            EventTracker.logEvent("system_notice", true);
            resumeNotificationLaunch();
        }
        returnFromNotificationSettings = false;
    }

    /**
     * Stores the push flag synchronously with putBoolean2 before loadRegionData. The result
     * reaches handleFirstRegionResult, which reads the switch again, not the stored value.
     */
    private void handlePushNotificationSwitch(boolean isChecked) {
        DebugLogUtil.debug("SettingActivity", "handlePushNotificationSwitch");
        EventTracker.logEvent("notice_remind", isChecked);
        AppPrefs.putBoolean2("notification_push_is_on", isChecked);
        viewModel.loadRegionData();
    }

    /**
     * Static because it touches no instance state and is passed as a method reference. It writes
     * the same count to CustomPrefs and to AutoPlayCloseDialog.shownCount, so the stored and
     * in-memory values agree without a reload.
     */
    private static void onAutoPlayWeatherChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanAsync("switch_auto_play_weather", isChecked);
        CustomPrefs.putInt2("ClsAtPyDlgShowedCount", 5);
        AutoPlayCloseDialog.shownCount = 5;
        EventTracker.logEvent("auto_voice_wether", isChecked);
    }

    /**
     * Static listener for the news auto-play switch; it only logs the change and stores it
     * asynchronously.
     */
    private static void onAutoPlayNewsChanged(CompoundButton buttonView, boolean isChecked) {
        EventTracker.logEvent("auto_voice_info", isChecked);
        AppPrefs.putBooleanAsync("switch_auto_play_news", isChecked);
    }

    /**
     * Called with each value from getRegionLiveData. A null region or a missing activity ends
     * it with no update.
     */
    private void handleFirstRegionResult(AddedRegion region) {
        DebugLogUtil.debug("MineFragment", "handleQueryFirstRegionResult: " + (region == null ? "null" : region.displayName));
        if (region == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 推送
        boolean pushOn = binding.switchPushNotification.isChecked();

        // 通知栏权限
        boolean notifyPermissionOn = NotificationManagerCompat.from(activity).areNotificationsEnabled();

        // The subscription is enabled only when both hold; for example push on with system
        // notifications blocked gives true && false = false, so the server-side subscription is
        // turned off.
        boolean enable = pushOn && notifyPermissionOn;

        viewModel.addRegion(region.areaId, region.locationType, region.getLocationInfo(), enable);
    }

    /**
     * True when either brand check in DeviceBrandUtils passes or the channel name contains one of
     * the two lowercase substrings; String.contains is case-sensitive. onResume uses it to show or
     * hide the subscribe row.
     */
    public static boolean isNotificationMsgSupported() {
        return DeviceBrandUtils.isOppo() || DeviceBrandUtils.isVivo()
                || WeatherApplication.getChannel().contains("oppo") || WeatherApplication.getChannel().contains("vivo");
    }

    /**
     * Same brand and channel test as isNotificationMsgSupported, plus the condition that the
     * subscription reminder is not already on.
     */
    public static boolean shouldShowSubscribe() {
        return !SubscribeMsgActivity.isRemindOn() && (DeviceBrandUtils.isOppo() || DeviceBrandUtils.isVivo()
                || WeatherApplication.getChannel().contains("oppo") || WeatherApplication.getChannel().contains("vivo"));
    }

    /** The switch for locating in the background, as the settings page stores it. */
    public static boolean isLocateBackgroundEnabled() {
        return AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
    }

    /**
     * Settings.canDrawOverlays exists from API 23; the click handler and onActivityResult use it
     * to re-check overlay permission.
     */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * 跳转到权限设置界面
     */
    private void openOverlayPermissionSettings(boolean checked) {
        // Request code 9 is matched in onActivityResult, which re-checks the permission instead of
        // trusting the result code.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, 9);
        // 跳到系统授权界面， 则不弹提示框
        pendingFloatGuide = true;
    }

    /**
     * 是否支持动态壁纸操作
     * @return
     */
    public static boolean isWallpaperOpAllowed() {
        // Queries the app-op through the hidden AppOpsManager.checkOpNoThrow by reflection, using
        // this app's uid and package name. It returns true only when the mode equals MODE_ALLOWED;
        // any reflection or invocation failure is logged and leaves the result false.
        boolean result = false;
        try {
            AppOpsManager appOps = (AppOpsManager) WeatherApplication.getInstance().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
            String pkgName = WeatherApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName();
            int uid = WeatherApplication.getInstance().getApplicationContext().getApplicationInfo().uid;
            Class appOpsClass;
            // Class.forName on the class's own name yields the same class as AppOpsManager.class;
            // the lookup then goes through getDeclaredMethod.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // 通过隐藏方法 checkOpNoThrow 查询应用操作 10045
            Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            // invoke returns an Object; the cast to Integer and the == against an int constant
            // unbox it, so a null return would throw and end in the catch with false.
            result = ((Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf(10045), Integer.valueOf(uid), pkgName) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            DebugLogUtil.error("MineFragment", e.getMessage());
        }

        return result;
    }

    /**
     * Styles the tail of the banner message, from just after the first "。" to the end, in accent
     * colour, bold and underline. For an 8-character message with "。" at index 3, start is 4 and
     * end is 8. If the character is absent, indexOf gives -1, start becomes 0 and the whole
     * message is styled.
     */
    private void setupNotificationForbiddenText() {
        String message = getString(R.string.mine_notification_forbidden_message);
        int start = message.indexOf("。") + 1;
        int end = message.length();
        SpannableString spannableString = new SpannableString(message);

        int color = getResources().getColor(com.windmill.gromore.R.color.colorAccent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start edge would take the span, and text
        // inserted at the end would not.
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.notificationForbiddenText.setText(spannableString);
    }

    /**
     * Keeps the city only when both id and name are non-empty; if the config is null or either
     * field is empty, both are set to "", so the pair is never half-filled.
     */
    private void loadCityInfo() {
        CommonConfigBean commonConfigBean = ConfigManager.getInstance().getCommonConfig();
        if (commonConfigBean != null) {
            cityId = commonConfigBean.cityId;
            cityName = commonConfigBean.cityName;
        }
        if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(cityName)) {
            cityId = "";
            cityName = "";
        }
    }

    /**
     * The listener is attached after setChecked, so restoring the saved state does not call
     * onNotificationLaunchToggled or start the scheduler again.
     */
    private void initNotificationLaunchSwitch() {
        boolean DefaultSwitch = AppPrefs.getBoolean2("notification_launch_is_on", AppConfig.isNotificationEnabled());
        binding.switchNotificationLaunch.setChecked(DefaultSwitch);
        binding.switchNotificationLaunch.setOnCheckedChangeListener(this::onNotificationLaunchChecked);
    }

    /**
     * With no stored value, push defaults to on; as above, the listener is attached after the
     * initial state is set.
     */
    private void initPushSwitch() {
        boolean pushOn = AppPrefs.getBoolean2("notification_push_is_on", Boolean.TRUE);
        binding.switchPushNotification.setChecked(pushOn);
        binding.switchPushNotification.setOnCheckedChangeListener(this::onPushSwitchChecked);
    }

    /**
     * Sets every control's start state and attaches its handler. It runs before loadCityInfo and
     * before viewModel exists, so none of the handlers it attaches may be triggered during the
     * call.
     */
    private void initView() {
        notificationChannels = new NotificationChannels();
        hasNotificationPermission();
        initNotificationLaunchSwitch();
        initPushSwitch();

        // Feeds the layout's data-binding variable; the value is true only below API 27, see
        // isPreAndroid8_1.
        binding.setIsPreAndroid8_1(isPreAndroid8_1());

        CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        // With no stored value, the default comes from config: if config is missing it is the
        // inverse of AppConfig.isDarkMode(), otherwise the config's own auto-play flag.
        boolean autoPlayWeather = AppPrefs.getBoolean2("switch_auto_play_weather", commonConfig == null ? AppConfig.isDarkMode() == false : commonConfig.isWeatherAutoVoice());
        binding.switchAutoPlayWeather.setChecked(autoPlayWeather);
        binding.switchAutoPlayWeather.setOnCheckedChangeListener(SettingAcitivity::onAutoPlayWeatherChanged);

        // With no stored value, this is off unless config exists and enables it.
        boolean autoPlayNews = AppPrefs.getBoolean2("switch_auto_play_news", commonConfig != null && commonConfig.isNewsAutoVoice());
        binding.switchAutoPlayNews.setChecked(autoPlayNews);
        binding.switchAutoPlayNews.setOnCheckedChangeListener(SettingAcitivity::onAutoPlayNewsChanged);

        boolean launcherFloat = AppPrefs.getBoolean2("switch_launcher_float", Boolean.FALSE);
        binding.switchLauncherFloat.setChecked(launcherFloat);
        // A click listener rather than a checked-change one, so programmatic setChecked calls in
        // onResume and onActivityResult never trigger it. By the time it runs, the tap has already
        // toggled the switch.
        binding.switchLauncherFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean results = canDrawOverlays(getActivity());
                // Without overlay permission, the switch is forced off and stored off, then the
                // permission screen opens. A grant is picked up in onActivityResult with code 9.
                if (!results) {
                    SettingAcitivity.this.binding.switchLauncherFloat.setChecked(false);
                    AppPrefs.putBooleanAsync("switch_launcher_float", false);
                    openOverlayPermissionSettings(launcherFloat);
                } else {
                    DebugLogUtil.debug("MineFragment", "binding.switchLauncherFloat.isChecked():" + SettingAcitivity.this.binding.switchLauncherFloat.isChecked());
                    // The toggled switch state is the user's choice here; it is stored, and the
                    // widget service is started, or asked to stop if no widgets remain.
                    boolean launcherFloatchecked = SettingAcitivity.this.binding.switchLauncherFloat.isChecked();
                    EventTracker.logEvent("deskwarning", true);
                    AppPrefs.putBooleanAsync("switch_launcher_float", launcherFloatchecked);
                    if (launcherFloatchecked) {
                        WidgetService.startService(getActivity(), true);
                    } else {
                        WidgetService.stopServiceIfNoWidgets(getActivity(), Boolean.FALSE);
                    }
                }
            }
        });

        //开启晴天动态壁纸
        SettingAcitivity.this.binding.switchWeatherSunny.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_SUNNY", isChecked);
                        sunnyEnabled = isChecked;
                        updateWallpaperWeatherFilters(isChecked, noSunnyEnabled, cloudEnabled, rainEnabled, snowEnabled, hazeEnabled);
                    }
                }
        );

        //多云
        SettingAcitivity.this.binding.switchWeatherNoSunny.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_NOSUNNY", isChecked);
                        noSunnyEnabled = isChecked;
                        updateWallpaperWeatherFilters(sunnyEnabled, isChecked, cloudEnabled, rainEnabled, snowEnabled, hazeEnabled);

                    }
                }
        );
        //阴天
        SettingAcitivity.this.binding.switchWeatherCloud.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_CLOUD", isChecked);
                        cloudEnabled = isChecked;
                        updateWallpaperWeatherFilters(sunnyEnabled, noSunnyEnabled, isChecked, rainEnabled, snowEnabled, hazeEnabled);
                    }
                }
        );
        SettingAcitivity.this.binding.switchWeatherRain.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_RAIN", isChecked);
                        rainEnabled = isChecked;
                        updateWallpaperWeatherFilters(sunnyEnabled, noSunnyEnabled, cloudEnabled, isChecked, snowEnabled, hazeEnabled);
                    }
                }
        );
        //下雪
        SettingAcitivity.this.binding.switchWeatherSnow.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_SNOW", isChecked);
                        snowEnabled = isChecked;
                        updateWallpaperWeatherFilters(sunnyEnabled, noSunnyEnabled, cloudEnabled, rainEnabled, isChecked, hazeEnabled);
                    }
                }
        );
        //霾
        SettingAcitivity.this.binding.switchWeatherMai.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppPrefs.putBooleanAsync("SWITCH_WEATHER_MAI", isChecked);
                        hazeEnabled = isChecked;
                        updateWallpaperWeatherFilters(sunnyEnabled, noSunnyEnabled, cloudEnabled, rainEnabled, snowEnabled, isChecked);
                    }
                }
        );


        // If the wallpaper service is running, a tap flips the wallpaper on or off and shows or
        // hides the weather rows. Otherwise it runs the brand-specific op check and then the
        // storage permission flow; every permission result ends by opening the live wallpaper
        // chooser with request code 10.
        SettingAcitivity.this.binding.wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLWRunning = WallpagerService.isWallpaperRunning(getActivity());
                if (isLWRunning) {
                    if (WallpagerService.isWallpaperOn(getActivity())) {
                        WallpagerService.setWallpaperEnabled(getActivity(), false);
                        AppPrefs.putBoolean2("switch_open_wallpaper", false);
                        SettingAcitivity.this.binding.switchOpenWallpaper.setChecked(false);
                        EventTracker.logEvent("switchWallpaper", false);
                        //隐藏天气条件行
                        SettingAcitivity.this.binding.wallpaperWeatherLayout.setVisibility(View.GONE);
                        ToastUtil.show(getActivity(), "已关闭动态壁纸", Toast.LENGTH_SHORT);
                    } else {
                        EventTracker.logEvent("switchWallpaper", true);
                        WallpagerService.setWallpaperEnabled(getActivity(), true);
                        //显示天气条件行
                        AppPrefs.putBoolean2("switch_open_wallpaper", true);
                        SettingAcitivity.this.binding.switchOpenWallpaper.setChecked(true);
                        SettingAcitivity.this.binding.wallpaperWeatherLayout.setVisibility(View.VISIBLE);
                        ToastUtil.show(getActivity(), "已开启动态壁纸", Toast.LENGTH_SHORT);
                    }
                } else {
                    //小米：检查应用操作权限，未允许则跳转到应用详情设置
                    if (DeviceBrandUtils.isXiaomi()) {
                        try {
                            AppOpsManager appOps = (AppOpsManager) getActivity().getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                            String pkgName = getActivity().getApplicationContext().getApplicationContext().getPackageName();
                            int uid = getActivity().getApplicationContext().getApplicationInfo().uid;
                            Class appOpsClass;
                            appOpsClass = Class.forName(AppOpsManager.class.getName());
                            Method checkOpNoThrowMethod = appOpsClass.getDeclaredMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                            int ops = (Integer) checkOpNoThrowMethod.invoke(appOps, Integer.valueOf(10045), Integer.valueOf(uid), pkgName);
                            if (ops != AppOpsManager.MODE_ALLOWED) {
                                ToastUtil.show(getActivity(), "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
                                openAppDetailsSettings(true, 11);
                                return;
                            }
                        } catch (Exception e) {
                            //报错
                            DebugLogUtil.error("MineFragment", e.getMessage());
                        }
                    }

                    // A new dialog is built on every tap, but only the dialog from the first tap
                    // is referenced by the helper's callbacks.
                    PermissionRationaleDialog permissionRationaleDialog =
                            new PermissionRationaleDialog(getActivity(), true);

                    // Created once per activity instance and reused, so its callbacks are bound to
                    // the first tap.
                    if (null == storagePermissionHelper) {
                        storagePermissionHelper = new StoragePermissionHelper(
                                SettingAcitivity.this,
                                new FineLocationPermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onPermissionDeniedForever() {
                                        if (permissionRationaleDialog != null) {
                                            permissionRationaleDialog.dismiss();
                                        }
                                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                new ComponentName(getActivity().getPackageName(),
                                                        WallpagerService.class.getCanonicalName()));
                                        startActivityForResult(intent, 10);
                                        EventTracker.onEvent("deskwallpaper_preview_exp",
                                                DataMap.create().put("from", "setting").put("sence", "ours"));
                                    }

                                    @Override
                                    public void onPermissionRequired() {
                                        permissionRationaleDialog.show();
                                        storagePermissionHelper.requestPermission();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        EventTracker.onEvent("deskwallpaper_setting_result", new DataMap()
                                                .put("from", "setting")
                                                .put("result", "fail")
                                                .put("errorMessage", "refusePermission"));
                                        if (permissionRationaleDialog != null) {
                                            permissionRationaleDialog.dismiss();
                                        }
                                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                new ComponentName(getActivity().getPackageName(),
                                                        WallpagerService.class.getCanonicalName()));
                                        startActivityForResult(intent, 10);

                                        EventTracker.onEvent("deskwallpaper_preview_exp",
                                                DataMap.create().put("from", "setting").put("sence", "ours"));
                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        if (permissionRationaleDialog != null) {
                                            permissionRationaleDialog.dismiss();
                                        }
                                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                new ComponentName(getActivity().getPackageName(),
                                                        WallpagerService.class.getCanonicalName()));
                                        startActivityForResult(intent, 10);

                                        EventTracker.onEvent("deskwallpaper_preview_exp",
                                                DataMap.create().put("from", "setting").put("sence", "system"));
                                    }
                                });
                    }


                    DebugLogUtil.debug("SettingDebug", "readStoragePermissionUtil check");
                    // check() ends in one of the four callbacks above, depending on the current
                    // permission state.
                    storagePermissionHelper.check();
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The start state comes only from the preference here; onResume later overrides it with
        // the real permission state.
        boolean locationBackgroudSwitch = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
        binding.switchLocateBackground.setChecked(locationBackgroudSwitch);
        // The tap has already toggled the switch, so each branch sets it explicitly. If permission
        // is granted but the stored flag is off, it turns on. If the stored flag is on, it turns
        // off. Otherwise the user is sent to settings or a rationale dialog.
        binding.switchLocateBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int backgroundPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + backgroundPermission);
                DebugLogUtil.debug("MineFragment", "asfasffqwfqf:" + AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE));
                boolean oldBackgroudPermission = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED && !oldBackgroudPermission) {
                    //已有后台定位权限但开关未打开
                    binding.switchLocateBackground.setChecked(true);
                    AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                } else {
                    if (AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE)) {
                        //开关已打开，关闭
                        binding.switchLocateBackground.setChecked(false);
                        AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                    } else {
                        if (oldBackgroudPermission) {
                            binding.switchLocateBackground.setChecked(false);
                            AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", false);
                        } else {
                            //申请后台定位权限
                            DebugLogUtil.debug("SettingDebug", "requestLocateServicePermission：" + ContextCompat.checkSelfPermission(SettingAcitivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION));
                            DebugLogUtil.debug("SettingDebug", "requestLocateServicePermission：" + AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE));
                            // Permission is missing and an earlier denial was recorded as
                            // permanent, so only the app details screen can grant it.
                            if (ContextCompat.checkSelfPermission(SettingAcitivity.this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && AppPrefs.getBoolean2("deny_backgroud_location_permission_forever", Boolean.FALSE)) {
                                StartApplicationDetailsSettingsDialog startApplicationDetailsSettingsDialog = new StartApplicationDetailsSettingsDialog(SettingAcitivity.this, "后台位置信息权限被禁止访问，将要跳转到设置开启定位权限才可正常使用。");
                                startApplicationDetailsSettingsDialog.show();
                                // onResume reads this after the user returns and turns the switch
                                // on if permission was granted meanwhile.
                                pendingBackgroundLocationCheck = true;

                                // Reverts the visual toggle, because permission is not yet
                                // granted.
                                binding.switchLocateBackground.setChecked(false);
                            } else {
                                PermissionRationaleDialog2 dialog = new PermissionRationaleDialog2(SettingAcitivity.this, "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息",
                                        new DialogCallback() {
                                            @Override
                                            public void onCancel() {
                                                // Cancelling undoes the toggle the tap made.
                                                binding.switchLocateBackground.setChecked(false);
                                            }

                                            @Override
                                            public void onConfirm() {
                                                // A new rationale dialog is built per confirm, but
                                                // the helper's callbacks use the one from the first
                                                // confirm, since the helper is built only once.
                                                PermissionRationaleDialog permissionRationaleDialog =
                                                        new PermissionRationaleDialog(getActivity(), "实时更新小组件以及常驻通知中的当前位置信息，需要申请后台访问位置信息");
                                                if (null == backgroundLocationPermissionHelper) {
                                                    backgroundLocationPermissionHelper = new BackgroundLocationPermissionHelper(SettingAcitivity.this, new FineLocationPermissionHelper.PermissionCallback() {
                                                        @Override
                                                        public void onPermissionDeniedForever() {
                                                            DebugLogUtil.debug("SettingDebug", "locationBackgroudPermissionUtil onPermissionDeniedForever");
                                                            binding.switchLocateBackground.setChecked(false);
                                                        }

                                                        @Override
                                                        public void onPermissionRequired() {
                                                            permissionRationaleDialog.show();
                                                            backgroundLocationPermissionHelper.requestPermission();
                                                        }

                                                        @Override
                                                        public void onPermissionDenied() {
                                                            DebugLogUtil.debug("SettingDebug", "locationBackgroudPermissionUtil onPermissionDenied");
                                                            permissionRationaleDialog.dismiss();
                                                            binding.switchLocateBackground.setChecked(false);
                                                        }

                                                        @Override
                                                        public void onPermissionGranted() {
                                                            // The stored flag changes only on grant; the deny
                                                            // paths revert just the view.
                                                            binding.switchLocateBackground.setChecked(true);
                                                            AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
                                                            EventTracker.logEvent("current_location", false);
                                                            permissionRationaleDialog.dismiss();
                                                        }
                                                    });
                                                }

                                                DebugLogUtil.debug("SettingDebug", "locationBackgroudPermissionUtil check");
                                                // Starts the request; the result arrives in one of
                                                // the callbacks above.
                                                backgroundLocationPermissionHelper.check();
                                            }
                                        });

                                dialog.show();

                            }

                        }

                    }
                }
            }
        });

        // With notifications enabled, the subscribe screen opens directly. Otherwise
        // handlePendingSubscribe opens it after return, if notifications were enabled while away.
        binding.subscribeMsgLayout.setOnClickListener(view -> {
            boolean isOpen = notificationChannels.isEnabled(SettingAcitivity.this);

            if (isOpen) {
                startActivity(new Intent(this, SubscribeMsgActivity.class));
            } else {
                // 提示开启权限，返回该界面后再显示订阅消息
                requestNotificationPermission();
                pendingSubscribe = true;
            }
        });
    }

    /**
     * Sets the return flag itself, so every caller gets the handlePendingSystemNotice check in
     * onResume.
     */
    public void requestNotificationPermission() {
        Activity activity = getActivity();
        if (activity == null) return;
        NoticeSetupHelper.openNotificationSettings(activity);
        returnFromNotificationSettings = true;
    }

    /**
     * Both branches use startActivity, so onActivityResult never sees this request code. The
     * return is detected in onResume through pendingWallpaperOpCheck, which is armed only when
     * isResult is true and the code is 11.
     */
    public void openAppDetailsSettings(boolean isResult, int requestCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        if (isResult) {
            DebugLogUtil.debug("DesktopAlertDialog1", "REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode:" + (11 == requestCode));
            if (11 == requestCode) pendingWallpaperOpCheck = true;
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    public void openAppSettingsPage() {
        PrivacyPageUtils.openPrivacyPage(getActivity());
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogUtil.debug("DesktopAlertDialog2", "requestCode:" + requestCode);
        DebugLogUtil.debug("DesktopAlertDialog2", "resultCode:" + resultCode);
        if (requestCode == 9) {//跳转到系统悬浮窗授权界面的情况

            boolean result = canDrawOverlays(getActivity());
            if (result) {//通过
                //@事件打点：悬浮窗运行是否开启
                EventTracker.logEvent("deskwarning", true);
                //@事件打点：系统是否支持悬浮窗（悬浮窗开启设备）
                EventTracker.logEvent("system_deskwarning", true);
                // setChecked does not trigger the switch's click listener, so here the preference
                // is stored and the service started directly.
                binding.switchLauncherFloat.setChecked(true);
                AppPrefs.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(getActivity(), true);
                EventTracker.onEvent("deskwarning_setting_result", new DataMap()
                        .put("from", "setting")
                        .put("result", "success"));
            } else {
                EventTracker.onEvent("deskwarning_setting_result", new DataMap()
                        .put("from", "setting")
                        .put("result", "fail"));
            }

        }
        if (requestCode == 10) {//跳转到系统动态壁纸设置页面
            // On failure, the error field is "wallpaperClose" on the brand checked in the click
            // handler and "other" on all others.
            boolean isLWRunning = WallpagerService.isWallpaperRunning(getActivity());
            if (isLWRunning) {
                EventTracker.logEvent("deskwallpaper", true);
                EventTracker.onEvent("deskwallpaper_setting_result",
                        new DataMap().put("from", "setting").put("result", "success"));
                ToastUtil.show(getActivity(), "您已成功添加桌面动态壁纸", Toast.LENGTH_SHORT);
            } else {
                EventTracker.onEvent("deskwallpaper_setting_result",
                        new DataMap().put("from", "setting").put("result", "fail")
                                .put("errorMessage", DeviceBrandUtils.isXiaomi() ? "wallpaperClose" : "other"));
            }
        }
    }

    /**
     * O_MR1 is API 27, so this is true only on API 26 and below.
     */
    private boolean isPreAndroid8_1() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adLoader = new AdLoader();

        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        loadCityInfo();

        setupNotificationForbiddenText();

        binding.setActivity(this);
        binding.setTheme(ThemeUtils.resolveTheme(getActivity()));
        // cityName is read after loadCityInfo, so the layout gets either both city values or an
        // empty string.
        binding.setCityName(cityName);

        launchNotificationHelper = new AppLaunchNotificationHelper(getActivity());

        viewModel = new ViewModelProvider(this).get(MineViewModel.class);

        observeViewModel();
        // Under the frequency limit no ad is requested here. onResume then hides the container and
        // reloads once the limit lifts.
        if(!AdFrequencyManager.getInstance().isFrequencyLimited()){
            // Posting to the root view queues the load on the main thread to run after onCreate
            // returns.
            binding.getRoot().post( () -> {
                loadMineAd();
            });
        }
    }

    private void loadMineAd() {
        AdRequest adRequest = new AdRequest(CommonConfigBean.getMinePageAdId(), "mine_page_middle", null, null);
        adLoader.loadAd(getActivity(), binding.adContainer, adRequest, 12,15, null, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (pendingWallpaperOpCheck) {
            pendingWallpaperOpCheck = false;
            if (isWallpaperOpAllowed()) {
                //@事件打点：系统是否支持动态壁纸（允许动态壁纸）
                EventTracker.logEvent("system_deskwallpaper", true);
            }
        }

        // The subscribe row shows the stored reminder state, which is off by default.
        if (isNotificationMsgSupported()) {
            boolean isOpen = AppPrefs.getBoolean2("notification_msg_remind_is_on", Boolean.FALSE);
            binding.subscribeMsgLayout.setVisibility(View.VISIBLE);
            binding.subscribeMsgStatus.setText(isOpen ? "已开启" : "未开启");
        } else {
            binding.subscribeMsgLayout.setVisibility(View.GONE);
        }

        // The weather rows are shown only when the service is both running and switched on in the
        // app.
        boolean isLWRunning = WallpagerService.isWallpaperRunning(getActivity()) && WallpagerService.isWallpaperOn(getActivity());
        if (isLWRunning) {
            binding.switchOpenWallpaper.setChecked(true);
            //显示天气条件行
            binding.wallpaperWeatherLayout.setVisibility(View.VISIBLE);

            //取配置
            rainEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_RAIN", Boolean.TRUE);
            binding.switchWeatherRain.setChecked(rainEnabled);


            sunnyEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_SUNNY", Boolean.TRUE);

            binding.switchWeatherSunny.setChecked(sunnyEnabled);

            cloudEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_CLOUD", Boolean.TRUE);
            binding.switchWeatherCloud.setChecked(cloudEnabled);

            noSunnyEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_NOSUNNY", Boolean.TRUE);
            binding.switchWeatherNoSunny.setChecked(noSunnyEnabled);

            snowEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_SNOW", Boolean.TRUE);
            binding.switchWeatherSnow.setChecked(snowEnabled);

            hazeEnabled = AppPrefs.getBoolean2("SWITCH_WEATHER_MAI", Boolean.TRUE);
            binding.switchWeatherMai.setChecked(hazeEnabled);

        } else {
            binding.switchOpenWallpaper.setChecked(false);
            binding.wallpaperWeatherLayout.setVisibility(View.GONE);
        }

        // While limited, the ad is hidden and the flag is set, so the first resume after the limit
        // lifts reloads the ad exactly once.
        if ( AdFrequencyManager.getInstance().isFrequencyLimited()) {
            adHiddenByFrequency = true;
            binding.adContainer.setVisibility(View.GONE);
        } else if (adHiddenByFrequency) {
            adHiddenByFrequency = false;

            binding.getRoot().post(() -> {
                loadMineAd();
            });
        }


        // The system-notice check runs before the launch-switch refresh, so
        // returnFromNotificationSettings is consumed first; handlePendingSubscribe comes last
        // because it also reads notification permission.
        handlePendingSystemNotice();
        refreshNotificationLaunchSwitch();
        handlePendingSubscribe();

        // The scroll is posted so it uses laid-out positions. The target is the row's top minus
        // half the scroll view's height, which centres the row: with a top of 1200 and a height of
        // 800 it scrolls to 800.
        if (AutoPlayCloseDialog.closed) {
            AutoPlayCloseDialog.closed = false;
            binding.switchAutoPlayWeather.post(new Runnable() {
                @Override
                public void run() {
                    SettingAcitivity.this.binding.scrollView.smoothScrollTo(0, SettingAcitivity.this.binding.autoPlayWeatherLayout.getTop() - SettingAcitivity.this.binding.scrollView.getHeight() / 2);
                }
            });

        }

        //滚动到桌面提醒
        if (WidgetGuideState.scrollToWidgetSwitch) {
            WidgetGuideState.scrollToWidgetSwitch = false;
            SettingAcitivity.this.binding.launcherFloatLayout.post(new Runnable() {
                @Override
                public void run() {
                    SettingAcitivity.this.binding.scrollView.smoothScrollTo(0,
                            SettingAcitivity.this.binding.launcherFloatLayout.getTop() -
                                    SettingAcitivity.this.binding.scrollView.getHeight() / 2);
                }
            });
        }
        // Re-reads the stored value because the overlay flow may have changed it while another
        // screen was in front.
        boolean launcherFloat = AppPrefs.getBoolean2("switch_launcher_float", Boolean.FALSE);
        binding.switchLauncherFloat.setChecked(launcherFloat);
        CommonConfigBean commonConfigBean = ConfigManager.getInstance().getCommonConfig();
        // The news settings row shows when config is missing, its page type is empty, or the type
        // equals "news" ignoring case; any other type hides it.
        if (commonConfigBean != null && "news".equalsIgnoreCase(commonConfigBean.infoStreamType)) {
            binding.newsSettingLayout.setVisibility(View.VISIBLE);
        } else {
            if (commonConfigBean == null) {
                binding.newsSettingLayout.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(commonConfigBean.infoStreamType)) {
                binding.newsSettingLayout.setVisibility(View.VISIBLE);
            } else {
                binding.newsSettingLayout.setVisibility(View.GONE);
            }
        }

        // A permission revoked outside the app forces the switch off, but the stored flag is left
        // unchanged; with permission present, the stored flag decides.
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            binding.switchLocateBackground.setChecked(false);

        } else {
            boolean locationBackgroudSwitch = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
            binding.switchLocateBackground.setChecked(locationBackgroudSwitch);
        }
        // The background location row appears only on API 29 and above, and only once fine
        // location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED){
            binding.backgroundLocationLayout.setVisibility(View.VISIBLE);
            binding.backgroundLocationDivider.setVisibility(View.VISIBLE);
        }else{
            binding.backgroundLocationLayout.setVisibility(View.GONE);
            binding.backgroundLocationDivider.setVisibility(View.GONE);
        }


        // Set when the user was sent to app details for background location; a grant made there
        // turns the switch on and stores it.
        if (pendingBackgroundLocationCheck) {
            pendingBackgroundLocationCheck = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                binding.switchLocateBackground.setChecked(true);
                AppPrefs.putBooleanAsync("SWITCH_LOCATE_BACKGROUD", true);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pendingFloatGuide) {
            pendingFloatGuide = false;
            LauncherFloatGuidActivity.start(getActivity());
        }
    }

    /**
     * Receives notification-region results; a null region is ignored and the current launch
     * notification is left as is.
     */
    private void onRegionChanged(AddedRegion region) {
        if (region == null) {
            return;
        }

        launchNotificationHelper.showNotification(region);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter with the OnCheckedChangeListener signature so initView can pass a method reference;
     * the button argument is unused.
     */
    private void onNotificationLaunchChecked(CompoundButton buttonView, boolean isChecked) {
        onNotificationLaunchToggled(isChecked);
    }

    /**
     * Same adapter pattern for the push switch.
     */
    private void onPushSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        handlePushNotificationSwitch(isChecked);
    }

    /**
     * The parameter order is sunny, cloudy, overcast, rainy, snowy, haze; the listeners pass
     * noSunnyEnabled second and cloudEnabled third, so a new filter must keep this order.
     */
    private void updateWallpaperWeatherFilters(boolean sunny, boolean cloudy, boolean overcast, boolean rainy, boolean snowy, boolean haze) {
        WallpagerService.applyWeatherFilters(getActivity(), sunny, cloudy, overcast, rainy, snowy, haze);
    }


    /**
     * Both observers are tied to this activity's lifecycle, so results that arrive while it is
     * stopped are delivered on the next start, not lost.
     */
    private void observeViewModel() {
        viewModel.getRegionLiveData().observe(this, region -> {
            handleFirstRegionResult(region);
        });
        viewModel.getSecondRegionLiveData().observe(this, region -> {
            onRegionChanged(region);
        });
    }


}
