/*
 * Hosts the app's main screen. It holds start-up behind the user-agreement check, then builds a
 * pager of fragments and either shows a splash ad or skips it. It opens the add-city screen when a
 * city is needed, and queues deferred UI work through ActivityUiTaskHelper: the upgrade check, an
 * interstitial ad and the first automatic weather broadcast. Each launch intent, whether from
 * start(), a widget, a notification or a URI, is turned into an IntentParams by parseIntent in
 * onCreate and onNewIntent, and later steps read that object. Lifecycle callbacks keep widgets, ad
 * slots and static flags shared with other screens in step, and onDestroy releases them. Back
 * presses go through the current fragment, then a chain of popups, before ending in an exit dialog
 * or a double-press exit.
 */
package com.smart.app.jijia.weather.activity;

import app.auth.ActivityLifecycleManager;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.MainTabConfig;
import app.auth.MainThreadTask;
import app.auth.OceanEngineInitializer;
import app.auth.UmengInitializer;
import app.auth.UserAuthHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.dialog.popup.AutoPlayCloseDialog;
import app.dialog.popup.ExitAppDialog;
import app.notify.NotificationPrompter;
import analytics.EventReporter;
import analytics.EventSession;
import analytics.EventTracker;
import config.AppConfigHelper;
import frequency.AdFrequencyManager;
import area.AreaUtil;
import backpopup.BackPopupHelper;
import exitpopup.ExitPopupHelper;
import homecard.HomeCardItem;
import location.RegionLocationSaver;
import nativead.BannerAdContainer;
import stats.BackPressStats;
import stats.IntentStats;
import stats.LaunchStats;
import wallpaper.WallpaperDialog;
import stats.WidgetAnalytics;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.actmsg.ActivityUiTaskHelper;
import com.smart.app.jijia.weather.actmsg.PendingTask;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.ServerConfig;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.databinding.ActivityMainBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.jijia.weather.launcher.LauncherFloatGuidActivity;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.mine.SubscribeMsgActivity;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinHelper;
import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.jijia.weather.utils.BrandSystemVersionUtils;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;
import com.smart.app.jijia.weather.utils.LaunchFlags;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.jijia.weather.utils.permission.StoragePermissionHelper;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_4;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.DataManager;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.RomUtils;
import com.smart.system.commonlib.base.UserAgreementHelper;
import com.ssui.appupgrade.impl.MyUpgrade;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AbsSplashAdActivity {

    private static String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Set in onCreate and cleared in onDestroy; getCurrentActivity() returns it, so it is null
     * before creation and after destruction.
     */
    private static MainActivity instance;
    private ActivityMainBinding binding;

    private FragmentManager fragmentManager;
    private WeatherFragment weatherFragment;
    private FragmentAdapter pagerAdapter;

    /**
     * True for 2000 ms after a first back press in handleBackExit. A second press while it is true
     * exits the app; resetBackPressed clears it when the delay ends.
     */
    private boolean backPressedOnce = false;
    /**
     * Main-looper handler that runs the back-press reset. exitApp and onDestroy drop everything
     * still posted on it, which also cancels a pending reset.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean oneTimeAuth = false;
    /**
     * Set in onStop, then read and cleared in onResume, so it tells whether the current resume
     * follows a stop rather than only a pause.
     */
    private boolean wasStopped = false;
    private int[] viewLocation = new int[2];

    private boolean layoutReady = false;

    /**
     * The pager's pages, in index order. FragmentAdapter reads this list directly. It holds
     * [InfoFragment, WeatherFragment] when MainTabConfig.maxTabs is 1, otherwise [WeatherFragment]
     * alone, and it stays empty until the user has agreed.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = Arrays.asList("首页", "15日天气", "空气质量", "我的");
    private MainViewModel viewModel;

    private final BackPopupHelper backPopupHelper = new BackPopupHelper();
    private final ExitPopupHelper exitPopupHelper = new ExitPopupHelper();

    /**
     * Set true in onPause whenever AreaUtil.needAddCity() is false; nothing in this class sets it
     * back to false.
     */
    public static boolean pausedByExternal = false;

    /** State the city pages share with the main page: their pauses, whether one shows, its tag. */
    public static int sPauseCount = 0;
    public static boolean sIsCityPageVisible = false;
    public static String sCurrentPageTag = "";
    /** Set once the location guide was shown; until then a city page locates on each resume. */
    public static boolean sLocationGuideShown = false;

    /**
     * Starts false. After authorization, checkPerRecommendStatus copies the stored recommendation
     * switch into it on each resume.
     */
    private boolean lastRecommendState;

    private UserAgreementHelper userAgreementHelper = new UserAgreementHelper();

    /**
     * Rebuilt from every incoming intent in onCreate and onNewIntent. onResume, the splash-ad task
     * and the auto-voice task read whichever intent was parsed last.
     */
    private IntentParams intentParams;
    /**
     * Static, so once one instance has received agreement it stays true for later instances in the
     * same process. The back key, onNewIntent and onResume all branch on it.
     */
    public static boolean authSuccess = false;
    private final UserAuthHelper.AuthCallback authCallback = new UserAuthHelper.AuthCallback() {
        @Override
        public void onAgreed(boolean oneTime) {
            DebugLogUtil.debug("MainActivity1", "onAuthSuccess");
        }

        @Override
        public void onDisagreed(boolean isExitApp) {
            if (isExitApp) {
                finish();
            } else {
                startActivity(new Intent(MainActivity.this, ExperienceActivity.class));
                finish();
            }

        }

    };
    /**
     * Built at the end of onCreate. The back-press chain and onDesktopWidgetAdded use it.
     */
    private DesktopWidgetPinHelper desktopWidgetPinHelper;
    /**
     * Set when checkAddCity opens AddCityActivity. If a city is still needed when the user comes
     * back, onRestart, onStart or onResume finishes this activity; closedForAddCity then keeps
     * that from repeating and stops checkAddCity.
     */
    private boolean addCityStarted = false;
    /**
     * Static flag, reset in onDestroy; while it is true, the queued auto-voice task ends without
     * speaking.
     */
    public static boolean regionRenderHandled = false;
    /**
     * Set in the finally block of the auto-voice task, so at most one run of that task per
     * activity instance gets as far as speaking.
     */
    private boolean regionWeatherRenderHandled = false;
    /**
     * Set by requestOverlayPermission. The next onStop clears it and opens
     * LauncherFloatGuidActivity.
     */
    boolean overlayPermissionRequested = false;
    public WallpaperDialog wallpaperDialog;
    /**
     * True when checkUpgrade had network but no cached login info or alive-days model; onResume
     * retries the check while it stays true.
     */
    private boolean upgradePending = false;
    private boolean closedForAddCity = false;
    /**
     * True between onResume and onStop.
     */
    public boolean resumed = false;
    /**
     * Set when app settings were opened with request code 11. The next onResume clears it and
     * reports the wallpaper switch if the op is now allowed.
     */
    private boolean wallpaperPermissionRequested = false;
    /**
     * Created on the first addWallpaperWidget call that gets past the op check, then reused for
     * later calls.
     */
    StoragePermissionHelper storagePermissionHelper = null;

    /**
     * True from onCreate until onDestroy of the latest instance.
     */
    public static boolean isAlive;

    public static BaseActivity getCurrentActivity() {
        return instance;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The upgrade library sees every key event first; when it consumes one, normal dispatch is
        // skipped and true is returned.
        boolean oppo = MyUpgrade.getInstance().dispatchKeyEvent(event);
        if(oppo) return true;
        return super.dispatchKeyEvent(event);
    }

    public void refreshWeatherFragment(String from, boolean isForceRefresh) {
        // Stores the force flag on the shared MainViewModel before the refresh call. The
        // WeatherFragment is looked up at index 0 when it is the only page, or at index 1 when
        // InfoFragment comes before it. Example: maxTabs 1 gives two pages, so fragments.get(1) is
        // refreshed.
        viewModel.setForceRefresh(isForceRefresh);

        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).refresh(from);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).refresh(from);
        }
    }

    /** The mine page turns the swiping between the main pages off while it leads elsewhere. */
    public void setPagerEnabled(boolean enabled) {
        binding.viewPager.setSwipeEnabled(enabled);
    }

    /** The agreement view is laid over the page: the window leaves the splash's full screen first. */
    public void beforeAuthorize() {
        setTransparentStatusBar();
    }

    public void showWeatherPage() {
        if (fragments.size() >= 2) {
            // Index 0 is the InfoFragment in the two-page layout; with a single page nothing
            // moves.
            binding.viewPager.setCurrentItem(0, true);
        }
    }

    public void showInfoPage() {
        if (fragments.size() >= 2) {
            // Index 1 is the WeatherFragment in the two-page layout; with a single page nothing
            // moves.
            binding.viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * 刷新
     */
    public void refreshWeatherFragmentNow() {
        // Same page lookup as refreshWeatherFragment, but it leaves the view model's force flag
        // untouched.
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).refreshNow();
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).refreshNow();
        }
    }

    /**
     * @param from
     */
    public void updateWeatherFragmentA(String from) {
        // Same page lookup; passes the caller's tag to forceUpdate.
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).forceUpdate(from);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).forceUpdate(from);
        }
    }

    /**
     * @param tab
     */
    public void updateWeatherFragmentB(String tab) {
        // Passes the tab to updateBackground on the WeatherFragment found at index 0 or 1, as the
        // other lookups do.
        if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(0)).updateBackground(tab);
        } else if (fragments.size() >= 2 && fragments.get(1) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).updateBackground(tab);
        }else if (fragments.size() == 1 && fragments.get(0) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(1)).updateBackground(tab);
        } else if (fragments.size() >= 2 && fragments.get(2) instanceof WeatherFragment) {
            ((WeatherFragment) fragments.get(2)).updateBackground(tab);
        }
    }

    @SuppressLint("ResourceType")
    private void setupViewPager(Bundle savedInstanceState) {
        // Builds the page list, attaches the adapter and selects the start page. Example: maxTabs
        // 1 gives [InfoFragment, WeatherFragment] and start index 1, so the weather page shows
        // first; any other value gives [WeatherFragment] and index 0.
        int maxTabCount = MainTabConfig.maxTabs;

        if (maxTabCount == 1) {
            fragments.add(new InfoFragment());
        }
        weatherFragment = new WeatherFragment();
        fragments.add(weatherFragment);

        fragmentManager = getSupportFragmentManager();

        // The adapter keeps only the titles; its getItem and getCount read the activity's
        // fragments field rather than the list passed in.
        pagerAdapter = new FragmentAdapter(fragmentManager, fragments, tabTitles);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                DebugLogUtil.debug("MainActivity1", "onPageSelected..." + i);
                // InfoFragment is told it is visible on index 0 and hidden on index 1. With a
                // single WeatherFragment page, neither branch applies.
                if (i == 0 && fragments.get(0) instanceof InfoFragment) {
                    ((InfoFragment) fragments.get(0)).setPageVisible(true);
                }
                if (i == 1 && fragments.get(0) instanceof InfoFragment) {
                    ((InfoFragment) fragments.get(0)).setPageVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        binding.viewPager.setAdapter(pagerAdapter);
        // Together with the fragment-state removal in onCreate and onSaveInstanceState, this keeps
        // the pager from restoring an old position. Restored fragments would not be in the freshly
        // built fragments list.
        binding.viewPager.setSaveEnabled(false);
        // Index 1 whenever there are two pages, so the WeatherFragment is always the start page.
        int index = fragments.size() == 1 ? 0 : 1;
        setCurrentPage(index);
    }

    /**
     * Static for the whole process. Once set, onRegionWeatherRenderComplete returns at once for
     * every later render, in any instance.
     */
    public static boolean notAutoVoiceThisLaunch = false;

    /**
     * 应用授权结束后的初始化，包括：
     * <ul>
     *     <li>展示开屏广告</li>
     *     <li>初始化主界面</li>
     *     <li>检查更新</li>
     * </ul>
     *
     * @param firstLaunch 是否首次启动
     */
    private void initAfterAuth(boolean firstLaunch, Bundle savedInstanceState) {
        // Marks this activity as resumed in the task helper before the splash-ad and upgrade tasks
        // below are queued for it.
        ActivityUiTaskHelper.getInstance().onActivityResume(MainActivity.this);

        // The splash ad is skipped in four cases: on the first agreement, when the intent opts
        // out, when AppConfigHelper.isPaymentRequired() holds, or when the ad frequency is
        // limited. Example: a relaunch with showSplashAd true and no limit queues the ad, and
        // openTargetPage is not called here.
        boolean skipSplashAd = firstLaunch || !intentParams.showSplashAd || AppConfigHelper.isPaymentRequired() || AdFrequencyManager.getInstance().isLimited();
        if (skipSplashAd) {
            finishSplashSetup();

            openTargetPage(intentParams);
        } else {
            showSplashAd("onCreate");
        }

        // The pager is built after the splash decision in both branches.
        setupViewPager(savedInstanceState);

        // Only queues the check; it runs when ActivityUiTaskHelper reaches the task.
        checkUpgradeAction();

    }

    @Override
    protected boolean shouldShowGuide() {
        return true;
    }

    public boolean isWeatherShowing() {
        // weatherFragment is null until setupViewPager runs after agreement, so this returns false
        // before then.
        if (weatherFragment != null) {
            return weatherFragment.isShowing();
        }
        return false;
    }

    public void refreshWeatherRender(boolean loadingData) {
        if (weatherFragment != null) {
            weatherFragment.renderWeather(loadingData);
        }
    }

    private void checkPerRecommendStatus() {
        DebugLogUtil.debugFormat("MainActivity1", "checkPerRecommendStatus mAuthSuccess[%s]", authSuccess);
        // Before agreement nothing is read. Afterwards the stored switch, which defaults to true,
        // replaces lastRecommendState when the two differ.
        if (authSuccess) {
            boolean cur = AppPrefs.getBoolean2("persion_recommend_switch", Boolean.TRUE);
            DebugLogUtil.debugFormat("MainActivity1", "checkPerRecommendStatus cur[%s], last[%s]", cur, lastRecommendState);
            if (lastRecommendState != cur) {
                lastRecommendState = cur;
            }
        }
    }

    public void openAppSettings(boolean startForResult, int requestCode) {
        // Opens this app's system details page. Both branches call startActivity, so no result
        // comes back. Request code 11 only sets wallpaperPermissionRequested, which onResume
        // checks when the user returns.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        //用于onResume判断是否需要上报system_deskwallpaper
        if (startForResult) {
            DebugLogUtil.debug("DesktopAlertDialog1", "REQUEST_CODE_SET_WALPAPER_PERMISSIONS == requestCode:" + (11 == requestCode));
            if (11 == requestCode) {
                wallpaperPermissionRequested = true;
            }
            startActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 我的页面展示桌面预警弹框按钮点击后
     */
    public void requestOverlayPermission() {
        // Request code 9 routes the result to the overlay branch of onActivityResult. The flag set
        // after the call makes the next onStop open the float guide.
        startActivityForResult(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName())),
                9
        );
        overlayPermissionRequested = true;
    }

    public static void start(Context context, String from, boolean showSettings, AddedRegion region, int to, boolean autoVoice) {
        // CLEAR_TOP with SINGLE_TOP lets an existing instance at the top receive this intent in
        // onNewIntent instead of a new one being created. NEW_TASK allows callers that are not
        // activities. 'to' is only written when positive, which matches parseIntent's default of
        // 0.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (showSettings) {
            intent.putExtra("showSettings", true);
        }
        if (region != null) {
            intent.putExtra("city_info", region);
        }
        intent.putExtra("from", from);
        if (to > 0) {
            intent.putExtra("to", to);
        }
        intent.putExtra("type", "default");
        DebugLogUtil.debug("悬浮球/卡片", "autoVoice:" + autoVoice);
        intent.putExtra("auto_voice", autoVoice);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DebugLogUtil.debug("DesktopAlertDialog1", "requestCode:" + requestCode);
        DebugLogUtil.debug("DesktopAlertDialog1", "resultCode:" + resultCode);
        // Code 9 is the overlay permission screen. On success the float switch is stored on and
        // WidgetService started; both outcomes report under the same event name.
        if (requestCode == 9) {
            if (MineFragment.canDrawOverlays(getActivity())) {
                AppPrefs.putBooleanAsync("switch_launcher_float", true);
                WidgetService.startService(getActivity(), true);
                EventTracker.onEvent("deskwarning_setting_result",
                        new DataMap()
                                .putString("from", "deskwarning_popup")
                                .putString("result", "success")
                );
            } else {
                EventTracker.onEvent("deskwarning_setting_result",
                        new DataMap()
                                .putString("from", "deskwarning_popup")
                                .putString("result", "fail")
                );
            }
        }
        // Code 10 is the system live-wallpaper preview started by addWallpaperWidget.
        if (requestCode == 10) {
            // Success means this app's wallpaper service is now active, whatever resultCode says.
            // The wallpaper dialog is dismissed only on success.
            if (WallpagerService.isLiveWallpaperActive(MainActivity.this)) {
                if (wallpaperDialog != null) {
                    wallpaperDialog.dismiss();
                }
                EventTracker.onEvent("deskwallpaper_setting_result",
                        new DataMap()
                                .putString("from", "deskwallpaper_popup")
                                .putString("result", "success")
                );
            } else {
                // The failure reason is 'wallpaperClose' when DeviceBrandUtils.isXiaomi() is true
                // and 'other' on every other device.
                EventTracker.onEvent("deskwallpaper_setting_result",
                        new DataMap()
                                .putString("from", "setting")
                                .putString("result", "fail")
                                .putString("errorMessage", DeviceBrandUtils.isXiaomi() ? "wallpaperClose" : "other")
                );
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through a fixed chain and stop at the first step that acts. In order:
        // the WeatherFragment's own handling, the return from the info page, finishing outright
        // before agreement, the back popup, the widget pin dialog, the exit popup, and finally the
        // exit dialog or double-press exit.
        if (fragments.size() > 0 && fragments.get(binding.viewPager.getCurrentItem()) instanceof WeatherFragment) {
            DebugLogUtil.debug("MainActivity1", "onBackPressed.");
            if (((WeatherFragment) fragments.get(binding.viewPager.getCurrentItem())).handleBackPressed()) {
                return;
            }
        }
        // On the InfoFragment page, back moves to index 1, the weather page, instead of leaving.
        if (fragments.size() > 0 && fragments.get(binding.viewPager.getCurrentItem()) instanceof InfoFragment) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.showInfoPage();
            return;
        }
        // 未授权时返回键直接退出
        if(!authSuccess) {
            this.finish();
            return;
        }

        if (backPopupHelper.shouldShow(this)) {
            backPopupHelper.show(this);
            return;
        }

        if (desktopWidgetPinHelper.shouldShowDialog()) {
            desktopWidgetPinHelper.showDialog(this);
            return;
        }

        if (exitPopupHelper.shouldShow(this)) {
            exitPopupHelper.show(this);
            return;
        }
        // Both exit styles are checked independently; if exitPopupHelper reports neither, the
        // press does nothing.
        if (exitPopupHelper.isDialogExit()) {
            new ExitAppDialog(this, () -> {
                exitApp();
            }).show();
        }
        if (exitPopupHelper.isDoubleBackExit()) {
            handleBackExit();
        }

    }

    private void resetBackPressed() {
        backPressedOnce = false;
    }

    protected void exitApp() {
        // Dropping pending callbacks also cancels the scheduled back-press reset. Added regions
        // are cleared and the exit action is broadcast before finish().
        handler.removeCallbacksAndMessages(null);

        RegionAndWeatherModel.getInstance().clearAddedRegions();
        LaunchStats.onExit();
        Intent intent = new Intent();
        intent.setAction("com.jijia.acitivity.action.exit");
        sendBroadcast(intent);
        finish();
    }


    private void handleBackExit() {
        // Example: a first press shows the toast, sets backPressedOnce, schedules the reset for
        // 2000 ms later and flips the pager page, reporting that page's tag as the start action. A
        // second press within 2 s calls exitApp and reports 'exit'. A press after the reset counts
        // as a first press again.
        String actionStart = "";
        String actionStop = "";
        if (!backPressedOnce) {
            ToastUtil.show(this, "再次按返回键退出应用", Toast.LENGTH_SHORT);
            backPressedOnce = true;

            handler.postDelayed(this::resetBackPressed, 2000);
            String event = switchPageForVoice();

            actionStart = event;
        } else {
            exitApp();
            actionStop = "exit";
        }

        BackPressStats.report(actionStart, actionStop);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLogUtil.debug("MainActivity1", "MainActivity.onConfigurationChanged newConfig:" + newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig.refreshAll();

        // Saved fragment state is removed before super.onCreate can restore it, so the
        // FragmentManager does not recreate old pages beside the new ones setupViewPager puts into
        // fragments. onSaveInstanceState nulls the same keys when state is saved.
        if(savedInstanceState != null){
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
            // The nested saved-state registry bundle has its own entry under the same key, so that
            // entry is removed as well.
            Bundle lifecycleBundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            lifecycleBundle.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        WidgetAnalytics.onEnter();

        boolean isbijian = LaunchFlags.getInstance().active;
        isAlive = true;

        // Parsed before layout and before the agreement check, so onAgreed and initAfterAuth can
        // read intentParams.
        intentParams = parseIntent(getIntent(), false);
        fromSource = intentParams.from;
        DebugLogUtil.debugFormat("MainActivity1", "MainActivity.onCreate {%s} %s", Integer.toHexString(System.identityHashCode(this)), intentParams);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        boolean isExperienceMode = AppPrefs.getBoolean2("is_experience_mode", Boolean.FALSE);

        // The static instance is set before the experience-mode check, so getCurrentActivity()
        // returns this activity even when it finishes at once.
        setInstance(this);
        // In experience mode the agreement flow is skipped, and this activity hands over to
        // ExperienceActivity and finishes.
        if (isExperienceMode) {
            startActivity(new Intent(this, ExperienceActivity.class));
            this.finish();
            return;
        }
        // Everything that needs consent runs in onAgreed, including initAfterAuth and therefore
        // the pager. Until onAgreed fires, the fragments list stays empty. onDisagreed with true
        // only finishes; with false it opens ExperienceActivity first.
        UserAuthHelper.checkUserAuth(this, binding.containerLayout, new UserAuthHelper.AuthCallback() {
            @Override
            public void onAgreed(boolean oneTime) {
                DebugLogUtil.debug("MainActivity1", "onAuthSuccess");

                ActivityLifecycleManager.hasShownSplash = true;

                SubscribeMsgActivity.syncSubscriptionsOnStart();
                // Set before initAfterAuth, so from here on the back key, onNewIntent and onResume
                // treat the app as authorized.
                MainActivity.authSuccess = true;
                oneTimeAuth = oneTime;
                final IWXAPI StringapiCloud = WXAPIFactory.createWXAPI(MainActivity.this, "YOUR_WECHAT_APP_ID", true);
                StringapiCloud.registerApp("YOUR_WECHAT_APP_ID");
                // On the first agreement the application's second init stage runs and the add-city
                // screen may open. The same flag then makes initAfterAuth skip the splash ad.
                if (oneTime) {
                    WeatherApplication.getInstance().init2();
                    checkAddCity();
                }
                loadUserInfo();
                reportSwitchStates();
                DataManager.getLoginInfoModel().getLoginInfo(true, null);

                initAfterAuth(oneTime, savedInstanceState);

                OceanEngineInitializer.init(getApplicationContext(), MainActivity.this);
                EventSession.getInstance().start();
                UmengInitializer.onActivityStart(MainActivity.this);

                userAgreementHelper.attach(MainActivity.this);
                EventReporter.reportStart();

                EventReporter.reportDaily();
            }

            @Override
            public void onDisagreed(boolean oneTime) {
                if (oneTime) {
                    finish();
                } else {
                    startActivity(new Intent(MainActivity.this, ExperienceActivity.class));
                    finish();
                }
            }

        });

        // Runs whether or not the agreement has been answered yet.
        LaunchStats.onMainCreate();

        // Created after checkUserAuth returns. refreshWeatherFragment and the back-press chain use
        // these objects.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        desktopWidgetPinHelper = new DesktopWidgetPinHelper(this);
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // With a cached login that has a user id, user info is loaded and the region location is
        // saved on a worker thread right away. Otherwise the login info is fetched, and those two
        // steps run in its callback only when a user id arrives.
        DataManager.getLoginInfoModel().getLoginInfo(true, null);
        if (DataManager.getLoginInfoModel().getCachedLoginInfo() != null && DataManager.getLoginInfoModel().getCachedLoginInfo().getUserId() != null) {
            ConfigManager.getUserInstance().loadUserInfo(false, new MainThreadTask<UserInfo>() {
                @Override
                public void call(@Nullable UserInfo data) {

                }
            });

            new Thread(new Runnable() {
                @Override
                public void run() {
                    new RegionLocationSaver().save();
                }
            }).start();
        } else {
            DataManager.getLoginInfoModel().getLoginInfo(false, new Consumer<LoginInfoBean>() {
                @Override
                public void call(LoginInfoBean loginInfoBean) {
                    if (loginInfoBean != null && loginInfoBean.getUserId() != null) {
                        ConfigManager.getUserInstance().loadUserInfo(false, new MainThreadTask<UserInfo>() {
                            @Override
                            public void call(@Nullable UserInfo data) {

                            }
                        });

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                new RegionLocationSaver().save();
                            }
                        }).start();
                    }
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces intentParams, so later steps read the new launch's values.
        intentParams = parseIntent(intent, false);
        fromSource = intentParams.from;
        WidgetAnalytics.onEnter();

        DebugLogUtil.debug("MainActivity1", "MainActivity.onNewIntent " + intentParams);
        // Splash ad only when the user has agreed, the intent wants it and frequency does not
        // limit it; otherwise the target page opens directly. Unlike initAfterAuth, there is no
        // first-launch or payment check here.
        if (authSuccess && intentParams.showSplashAd && !AdFrequencyManager.getInstance().isLimited()) {
            DebugLogUtil.debug("MainActivity1", "showSplashAd");
            showSplashAd("onNewIntent");
        } else {
            openTargetPage(intentParams);
        }
        reportSwitchStates();
        if (authSuccess) {
            userAgreementHelper.handleIntent(this, intent);
        }
        // showSettings is cleared once used, so the same check in the onResume that follows does
        // not open settings a second time.
        if (intentParams.showSettings && weatherFragment != null) {
            intentParams.showSettings = false;
            weatherFragment.openSettings(Boolean.TRUE);
        }
    }

    private IntentParams parseIntent(@Nullable Intent intent, boolean fromLaunch) {
        // URI query values are read first, and 'from' and 'type' fall back to the extras when
        // empty. A 'to' extra overrides the query value. Example: ?to=3 with extra to=2 gives 2.
        // The public from field comes only from the extra, while queryFrom may come from the URI.
        IntentParams intentParam = new IntentParams();

        DebugLogUtil.debug("MainActivity1", "intent:" + intent);
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                DebugLogUtil.debug("MainActivity1", "parseIntent..." + uri);
                intentParam.queryFrom = uri.getQueryParameter("from");
                intentParam.date = uri.getQueryParameter("date");
                intentParam.name = uri.getQueryParameter("name");

                intentParam.path = uri.getPath();
                intentParam.authority = uri.getAuthority();
                intentParam.type = uri.getQueryParameter("type");
                try {
                    // requireNonNull turns a missing parameter into an exception, so the catch
                    // treats absent and non-numeric values alike and leaves to at 0.
                    intentParam.to = Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("to")));
                } catch (Exception e) {
                }
            }

            if (TextUtils.isEmpty(intentParam.queryFrom)) {
                intentParam.queryFrom = intent.getStringExtra("from");
            }

            if (TextUtils.isEmpty(intentParam.type)) {
                intentParam.type = intent.getStringExtra("type");
            }

            DebugLogUtil.debug("MainActivity1", "parseIntent..." + intentParam.queryFrom);
            intentParam.showSplashAd = intent.getBooleanExtra("showSplashAd", true);
            intentParam.showSettings = intent.getBooleanExtra("showSettings", false);
            intentParam.autoVoice = intent.getBooleanExtra("auto_voice", true);
            if (intent.hasExtra("to")) {
                intentParam.to = intent.getIntExtra("to", 0);
            }
            DebugLogUtil.debug("MainActivity1", "intentParams.to" + intentParam.to);

            if (intent.hasExtra("city_info")) {
                intentParam.cityInfo = intent.getParcelableExtra("city_info");
            }


            String from = intent.getStringExtra("from");
            intentParam.from = from;
            DebugLogUtil.debug("MainActivity1", "intent from:" + from);

            DebugLogUtil.debug("MainActivity1", "intent intentParams:" + intentParam);

            WidgetAnalytics.reportLaunch(from);

            // IntentStats is reported only when NowWeatherWidget.trackWidgetEnter does not claim
            // the launch.
            if (!NowWeatherWidget.trackWidgetEnter(from)) {
                IntentStats.report(intentParam);
            }

            // Static, and rewritten on every parse of a non-null intent. It becomes true when
            // either the extra or the query 'from' names one of the two notification sources.
            if ("permanentNotice".equals(intentParam.from) || "pushNotificationClickHandler".equals(intentParam.from) ||
                    "permanentNotice".equals(intentParam.queryFrom) || "pushNotificationClickHandler".equals(intentParam.queryFrom)) { //常驻通知和消息通知
                fromNotification = true;
            } else {
                fromNotification = false;
            }
        }

        return intentParam;
    }

    /**
     * 主界面相应的开关进行打点上报，每天一次
     */
    public static void reportSwitchStates() {
        // Runs on a new thread and reports at most once per calendar day. The formatted date is
        // compared with the stored one; a second call on the same day finds equal strings and
        // returns. The new date is stored before the switches are read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String lastDate = AppPrefs.getString2("setting_last_stats_date", "");
                if (curDate.equals(lastDate)) {
                    return;
                }
                AppPrefs.putStringAsync("setting_last_stats_date", curDate);
                ServerConfig serverConfig = ConfigManager.getInstance().getServerConfig();
                // Without a server config, the weather auto-voice default is the opposite of dark
                // mode; with dark mode on, the default is false.
                boolean voiceAutoWth = AppPrefs.getBoolean2("switch_auto_play_weather", serverConfig == null ? !AppConfig.isDarkMode() : serverConfig.isWeatherAutoVoice());
                boolean voiceAutoInfo = AppPrefs.getBoolean2("switch_auto_play_news", serverConfig == null ? false : serverConfig.isNewsAutoVoice());

                boolean deskwarning = AppPrefs.getBoolean2("switch_launcher_float", Boolean.FALSE);
                boolean permanentNotice = AppPrefs.getBoolean2("notification_launch_is_on", Boolean.TRUE);
                boolean noticeRemind = AppPrefs.getBoolean2("notification_push_is_on", Boolean.TRUE);
                boolean currentLocation = AppPrefs.getBoolean2("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);

                boolean orderOn = AppPrefs.getBoolean2("notification_msg_remind_is_on", Boolean.FALSE);
                boolean orderRain = AppPrefs.getBoolean2("notification_msg_remind_is_on_0", Boolean.FALSE);
                boolean orderSnow = AppPrefs.getBoolean2("notification_msg_remind_is_on_1", Boolean.FALSE);
                boolean orderTemChange = AppPrefs.getBoolean2("notification_msg_remind_is_on_2", Boolean.FALSE);
                boolean orderHighTem = AppPrefs.getBoolean2("notification_msg_remind_is_on_3", Boolean.FALSE);
                boolean orderLowTem = AppPrefs.getBoolean2("notification_msg_remind_is_on_4", Boolean.FALSE);
                boolean orderWind = AppPrefs.getBoolean2("notification_msg_remind_is_on_5", Boolean.FALSE);
                boolean orderAir = AppPrefs.getBoolean2("notification_msg_remind_is_on_6", Boolean.FALSE);
                boolean orderWarning = AppPrefs.getBoolean2("notification_msg_remind_is_on_7", Boolean.FALSE);
                boolean orderFestival = AppPrefs.getBoolean2("notification_msg_remind_is_on_8", Boolean.FALSE);
                boolean orderSolar = AppPrefs.getBoolean2("notification_msg_remind_is_on_9", Boolean.FALSE);
                //系统通知权限
                boolean systemNotice = NotificationPrompter.isSystemNotificationEnabled();
                //桌面预警权限
                boolean deskWarningPermission=MineFragment.canDrawOverlays(WeatherApplication.getInstance());
                //桌面动态壁纸
                boolean deslWallpaperEnabled= WallpagerService.isLiveWallpaperActive(WeatherApplication.getInstance());
                // Starts true and stays true on other devices or if the reflective check throws;
                // only a completed check can yield false.
                boolean systemDeslWallpaperEnabled=true;
                if(DeviceBrandUtils.isXiaomi()){
                    try {
                        // app op 10045 checked via reflection; 0 means allowed
                        AppOpsManager ops = (AppOpsManager) WeatherApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
                        String packageName = WeatherApplication.getInstance().getPackageName();
                        int uid = WeatherApplication.getInstance().getApplicationInfo().uid;
                        Class clazz = Class.forName(AppOpsManager.class.getName());
                        Method checkOpNoThrowMethod = clazz.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                        int result = (int) checkOpNoThrowMethod.invoke(ops, 10045, uid, packageName);
                        systemDeslWallpaperEnabled= (result == AppOpsManager.MODE_ALLOWED);
                    } catch (Exception e) {
                        DebugLogUtil.error("MainActivity1",e.getMessage());
                        systemDeslWallpaperEnabled=true;
                    }
                }
                EventTracker.onEvent("switch_state",
                        DataMap.create()
                                .putBoolean("auto_voice_wether", voiceAutoWth)
                                .putBoolean("auto_voice_info", voiceAutoInfo)
                                .putBoolean("permanent_notice", permanentNotice)
                                .putBoolean("notice_remind", noticeRemind)
                                .putBoolean("system_notice", systemNotice)
                                .putBoolean("deskwarning", deskwarning)
                                .putBoolean("system_deskwarning",deskWarningPermission)
                                .putBoolean("deskwallpaper",deslWallpaperEnabled)
                                .putBoolean("current_location", currentLocation)
                                .putBoolean("system_deskwallpaper",systemDeslWallpaperEnabled)
                                .putBoolean("order", orderOn)

                                .putBoolean("order_rain", orderRain)
                                .putBoolean("order_snow", orderSnow)
                                .putBoolean("order_temChange", orderTemChange)

                                .putBoolean("order_highTem", orderHighTem)
                                .putBoolean("order_lowTem", orderLowTem)
                                .putBoolean("order_wind", orderWind)

                                .putBoolean("order_air", orderAir)
                                .putBoolean("order_warning", orderWarning)
                                .putBoolean("order_festival", orderFestival)
                                .putBoolean("order_solar", orderSolar)
                );
            }
        }).start();
    }

    /**
     * Holder filled by parseIntent. Fields without a modifier are only reachable from this
     * package. showSettings is consumed by resetting it to false.
     */
    public static class IntentParams {

        String authority;
        String queryFrom;

        String type;
        String path;
        public String from;
        String date;
        public String name;

        /**
         * Checked by the auto-voice task before anything is spoken; the extra defaults to true.
         */
        public boolean autoVoice = true;

        boolean showSplashAd = true;
        boolean showSettings = false;
        /**
         * 0 means no target page was requested; start() only writes positive values.
         */
        public int to = 0;

        /**
         * Filled from the 'city_info' parcelable extra, which start() writes when a region is
         * passed.
         */
        AddedRegion cityInfo;

        public String getQueryFrom() {
            return queryFrom;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            // Used in debug logs; prints only the URI parts, queryFrom and showSplashAd.
            return "IntentParams{" +
                    "uriAuthority='" + authority + '\'' +
                    ", queryFrom='" + queryFrom + '\'' +
                    ", uriPath='" + path + '\'' +
                    ", showSplashAd=" + showSplashAd +
                    '}';
        }
    }

    private static void setInstance(MainActivity mainActivity) {
        instance = mainActivity;
    }


    private void setCurrentPage(int index) {
        // 通过反射直接设置 ViewPager 的 mCurItem
        try {
            Class<?> pagerCls = Class.forName("android.support.v4.view.ViewPager");
            Field field = pagerCls.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int state = ViewPager.SCROLL_STATE_IDLE;
            Class<ViewPager> pagerCls = ViewPager.class;
            Field field = pagerCls.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(binding.viewPager, index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Pager adapter over the activity's fragments list. Because it reads that list directly,
     * getCount drops to 0 once onDestroy clears it.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> optionList) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps every page except the selected one below
            // RESUMED, so only the visible page receives onResume.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = optionList;
        }

        @Override
        public Fragment getItem(int position) {
            DebugLogUtil.debug("MainActivity1", "getItem.......->" + position);
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DebugLogUtil.debug("MainActivity1", "instantiateItem........->" + position);
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles are shown.
            return null;
        }
    }

    @Override
    protected void onPause() {
        // Each widget provider with placed instances is redrawn. If any were redrawn and
        // WidgetService is not running, the service is started. The provider checked under
        // RomUtils.isVivo() is only looked up on those ROMs.
        super.onPause();
        if (!AreaUtil.needAddCity()) {
            pausedByExternal = true;
        }
        DebugLogUtil.debug("MainActivity1", "MainActivity.onPause");

        WidgetAnalytics.onLeave();
        ActivityUiTaskHelper.getInstance().onActivityPause(MainActivity.this);

        int[] appIds;
        boolean needUpdate = false;
        appIds = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class));
        if (appIds != null && appIds.length > 0) {
            NowWeatherWidget.updateAppWidgets(this, AppWidgetManager.getInstance(this),
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget.class)), false, false);
            needUpdate = true;
        }
        int[] appIds1 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetChange4_2.class));
        if (appIds1 != null && appIds1.length > 0) {
            NowWeatherWidgetChange4_2.updateAllWidgets(this, AppWidgetManager.getInstance(this),
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetChange4_2.class)), false,false);
            needUpdate = true;
        }
        int[] appIds4 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class));
        if (appIds4 != null && appIds4.length > 0) {
            NowWeatherWidget4_1.updateWidgets(this, AppWidgetManager.getInstance(this),
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_1.class)), false, false);
            needUpdate = true;
        }
        int[] appIds5 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class));
        if (appIds5 != null && appIds5.length > 0) {
            NowWeatherWidget4_3.updateAllWidgets(this, AppWidgetManager.getInstance(this),
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_3.class)), false, false);
            needUpdate = true;
        }
        int[] appIds6 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_4.class));
        if (appIds6 != null && appIds6.length > 0) {
            NowWeatherWidget4_4.updateAppWidgets(this, AppWidgetManager.getInstance(this),
                    AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidget4_4.class)), false, false);
            needUpdate = true;
        }
        if (RomUtils.isVivo()) {
            int[] appIds7 = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class));
            if (appIds7 != null && appIds7.length > 0) {
                NowWeatherWidgetVivo.updateWidgets(this, AppWidgetManager.getInstance(this),
                        AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, NowWeatherWidgetVivo.class)), false, false);
                needUpdate = true;
            }
        }
        if (needUpdate && !WidgetService.started) {
            WidgetService.startService(this, true);
        }
        // This listener exists only while the activity is paused, because onResume and onDestroy
        // clear it; when it fires, weather settings open.
        AutoPlayCloseDialog.setListener(new AutoPlayCloseDialog.AutoPlayListener() {
            @Override
            public void onClose() {
                if (weatherFragment != null) {
                    weatherFragment.openSettings(Boolean.TRUE);
                }
            }
        });

        // Ad ids paused with the page: the home region slot, the literal 'B1050' slot and the
        // desktop warning slot, then the home and 40-day plate slots when plate config is loaded.
        List<String> defaultList = AppConfigUtil.toMutableList(new String[]{ServerConfig.getHomeRegionAdId(), "B1050", ServerConfig.getDesktopWarningAdId()});
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                defaultList.add(bean.getAdId());
            }
        }

        // weather40DaysPage
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                defaultList.add(bean.getAdId());
            }
        }

        JJAdManager.getInstance().onPause(defaultList, WeatherApplication.getInstance());
        // Interstitial and wallpaper dialog state are marked not showing on every pause.
        InterstitialAdManager.getInstance().adShowing = false;
        WallpaperDialog.showing = false;
    }

    @Override
    protected void onRestart() {
        // If AddCityActivity was opened and a city is still needed when the user comes back, the
        // activity finishes once.
        super.onRestart();
        if (!closedForAddCity && addCityStarted && AreaUtil.needAddCity()) {
            closedForAddCity = true;
            finish();
        }
    }

    @Override
    protected void onResume() {
        // The background state is captured on entry into the static resumedFromAd, which onStop
        // clears. It decides below whether the interstitial task is queued.
        DebugLogUtil.debug("MainActivity1", "addLoadingInterstitialAdTaskIfNeedonResume:" + ActivityLifecycleManager.isBackground);
        DebugLogUtil.debug("MainActivity1", "mIntentParams.from:" + intentParams.from);
        resumedFromAd = ActivityLifecycleManager.isBackground;

        // Returning from AddCityActivity without a city finishes the activity. super.onResume is
        // still called first, because the framework requires it before this method returns.
        if (!closedForAddCity) {
            if (addCityStarted && AreaUtil.needAddCity()) {
                super.onResume();
                closedForAddCity = true;
                this.finish();
                return;
            }
        }

        // Static, so it counts resumes across all instances in the process.
        resumeCount++;
        DebugLogUtil.debug("MainActivity1", "resumeCount:" + resumeCount);
        if (wallpaperPermissionRequested) {
            wallpaperPermissionRequested = false;
            if (SettingAcitivity.isWallpaperOpAllowed()) {
                EventTracker.onSwitchEvent("system_deskwallpaper", true);
            }
        }
        // 之前因缺少用户信息而未检查更新
        if (upgradePending && DataManager.getLoginInfoModel().getCachedLoginInfo() != null && DataManager.getAliveDaysModel() != null) {
            checkUpgrade();
        }
        BaseActivity.exitRequested = false;
        super.onResume();
        resumed = true;

        boolean isUserInfo = AppPrefs.getBoolean2("user_auth", Boolean.FALSE);

        if (isUserInfo) {
            ConfigManager.getUserInstance().refreshUserInfo(new MainThreadTask<UserInfo>() {
                @Override
                public void call(@Nullable UserInfo data) {

                }
            });
        }
        WidgetService.refreshAllWidgets();
        // isResumeFromBackground is only logged.
        boolean isResumeFromBackground = wasStopped;
        wasStopped = false;
        DebugLogUtil.debugFormat("MainActivity1", "onResume mAuthSuccess[%s] isResumeFromBackground[%s]", authSuccess, isResumeFromBackground);

        checkPerRecommendStatus();

        ActivityUiTaskHelper.getInstance().onActivityResume(MainActivity.this);

        // Each authorized resume checks again whether a city must be added; closedForAddCity
        // guards that check.
        if (authSuccess) {
            checkAddCity();
        }
        if (authSuccess && resumedFromAd) {
            addLoadingInterstitialAdTaskIfNeed();
        }

        // The resume list uses the home interstitial id where onPause and onDestroy use the
        // literal 'B1050'.
        List<String> defaultList = AppConfigUtil.toMutableList(new String[]{ServerConfig.getHomeRegionAdId(), ServerConfig.getHomeInterAdId(), ServerConfig.getDesktopWarningAdId()});
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                defaultList.add(bean.getAdId());
            }
        }

        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                defaultList.add(bean.getAdId());
            }
        }

        JJAdManager.getInstance().onResume(defaultList, WeatherApplication.getInstance());

        AutoPlayCloseDialog.clearListener();

        // Opens weather settings once for an intent that asked for it. This covers the onCreate
        // path, where onNewIntent did not run.
        if (intentParams.showSettings && weatherFragment != null) {
            intentParams.showSettings = false;
            weatherFragment.openSettings(Boolean.TRUE);
        }
        DebugLogUtil.debug("DesktopAlertDialog1", "requestWallpaperPermission:" + wallpaperPermissionRequested);
        // The region location is saved on a new thread on every resume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new RegionLocationSaver().save();
            }
        }).start();
    }

    private void checkUpgrade() {
        // Without network nothing changes, so upgradePending keeps its earlier value. With network
        // but no cached login or alive-days model, the check is deferred through upgradePending
        // and retried in onResume. Otherwise the upgrade library is set up for incremental updates
        // with the channel and both ABIs, then asked to check.
        boolean isNetworkAvailable = NetworkUtils.isNetworkConnected(getApplicationContext());
        DebugLogUtil.debug("MainActivity1", "attemptCheckUpgrade isNetworkAvailable:" + isNetworkAvailable);
        if (isNetworkAvailable) {
            if (DataManager.getLoginInfoModel().getCachedLoginInfo() != null && DataManager.getAliveDaysModel() != null) {
                upgradePending = false;
                // 初始化
                MyUpgrade mUpgrade = MyUpgrade.getInstance();
                mUpgrade.init(this);
                //设置增量升级
                mUpgrade.setIsIncUpgrade(true);
                // 设置渠道信息
                mUpgrade.setChannel(WeatherApplication.getChannel());
                mUpgrade.setAbi("armeabi-v7a,arm64-v8a");
                //更新检查
                mUpgrade.checVersion();

            } else {
                upgradePending = true;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nulls fragment state after super has saved it, matching the removal done in onCreate.
        super.onSaveInstanceState(outState);
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
    }
    /**
     * 需要时打开添加城市页面
     */
    private void checkAddCity() {
        // Once the activity has decided to close for the add-city flow, AddCityActivity is never
        // opened again from here.
        if (closedForAddCity) {
            return;
        }
        boolean shouldAddCity = AreaUtil.needAddCity();
        if (shouldAddCity) {
            startActivity(new Intent(MainActivity.this, AddCityActivity.class));
            addCityStarted = true;
            LaunchStats.onAddCityShown();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("MainActivity1", "BrandSystemVersionUtils.getBrandSystemVersion():" + BrandSystemVersionUtils.getBrandSystemVersion());
        // Same add-city exit as onRestart, but without the closedForAddCity guard.
        if (addCityStarted && AreaUtil.needAddCity()) {
            closedForAddCity = true;
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Resets per-visit state: resumed, the static resumedFromAd and fromSource. wasStopped
        // marks the next resume as following a stop.
        super.onStop();
        resumed = false;
        wasStopped = true;
        resumedFromAd = false;
        fromSource = "";
        DebugLogUtil.debug("MainActivity1", "MainActivity.onStop");

        // Cleared here so the float guide opens once per overlay request.
        if (overlayPermissionRequested) {
            overlayPermissionRequested = false;
            LauncherFloatGuidActivity.start(getActivity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLogUtil.debug("MainActivity1", "MainActivity.onDestroy..." + ActivityLifecycleManager.getInstance().hasActiveActivities());

        // Releases the static instance, the auto-play listener, handler callbacks and the pages
        // before the process-wide helpers are reset.
        setInstance(null);
        AutoPlayCloseDialog.clearListener();
        DesktopWidgetPinHelper.markVivoFirstLaunchDone();
        handler.removeCallbacksAndMessages(null);
        // The list is cleared before notifyDataSetChanged, so the adapter reports zero pages.
        fragments.clear();
        binding.viewPager.removeAllViews();

        PagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        isAlive = false;
        MyUpgrade.getInstance().unInit(false);
        InfoStreamViewManager.getInstance().destroyWidget();

        // Destroy covers more slots than pause: the life, AQI, 15-day, 40-day and voice plate ids
        // are added when configured.
        List<String> destroyList = AppConfigUtil.toMutableList(new String[]{ServerConfig.getHomeRegionAdId(), "B1050", ServerConfig.getDesktopWarningAdId()});
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                destroyList.add(bean.getAdId());
            }
        }

        // lifePageAdId
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getLifePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getLifePlateAdCofigList()) {
                destroyList.add(bean.getAdId());
            }
        }

        // aqiPage
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getAqiPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getAqiPlateAdCofigList()) {
                destroyList.add(bean.getAdId());
            }
        }

        // weather15DaysPage
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList()) {
                destroyList.add(bean.getAdId());
            }
        }

        // weather40DaysPage
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getWeather40DaysPlateAdCofigList()) {
                destroyList.add(bean.getAdId());
            }
        }

        // voicePage
        if (ConfigManager.getInstance().getPlateAdConfig() != null && ConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList() != null) {
            for (PlateAdConfigBean.PlateAdCofig bean : ConfigManager.getInstance().getPlateAdConfig().getVoicePlateAdList()) {
                destroyList.add(bean.getAdId());
            }
        }

        JJAdManager.getInstance().onDestroy(destroyList, WeatherApplication.getInstance());
        // Reset so that the first render of a new instance can reach the auto-voice checks again;
        // notAutoVoiceThisLaunch is not reset.
        regionRenderHandled = false;
        WeatherViewHolder.aqiCache.clear();
        ActivityUiTaskHelper.getInstance().clearAll();

        InterstitialAdManager.getInstance().reset();
        BannerAdContainer.detachAll();

        WallpaperDialog.showing = false;
    }

    public void onRegionWeatherRenderComplete(CityWeatherFragment fragment) {
        // Decides whether the first city render is read aloud. Example: no server config, dark
        // mode on and auto location enabled give a switch default of false. If the user never set
        // the switch, notAutoVoiceThisLaunch is set and later renders return at once.
        DebugLogUtil.debugFormat("MainActivity1", "onRegionWeatherRenderComplete mRegionWeatherRenderHandled:%s", regionWeatherRenderHandled);
        DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .sNotAutoVoiceDuringThisLaunch：" + notAutoVoiceThisLaunch);

        if (notAutoVoiceThisLaunch) {
            DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .本次启动不再播报 & return");
            return;
        }

        ServerConfig serverConfig = ConfigManager.getInstance().getServerConfig();
        if (!AppConfig.isAutoLocationDisabled() && !AppPrefs.getBoolean2("switch_auto_play_weather", serverConfig == null ? !AppConfig.isDarkMode() : serverConfig.isWeatherAutoVoice())) {
            DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .不允许自动播放 & return");
            DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .不允许自动播放 & return：" + (serverConfig != null ? serverConfig.isWeatherAutoVoice() : null));
            notAutoVoiceThisLaunch = true;
            return;
        }

        DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .pre call");
        // Queued through ActivityUiTaskHelper, with the negation of LaunchFlags' active flag as
        // the second argument; the checks inside run when the task runs, not when it is queued.
        ActivityUiTaskHelper.getInstance().addTask(new PendingTask<MainActivity>("autoVoice", !LaunchFlags.getInstance().active,
                4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                try {
                    // With auto location disabled, voice is dropped for this launch and AppConfig
                    // is told the main screen is ready.
                    if (AppConfig.isAutoLocationDisabled()) {
                        notAutoVoiceThisLaunch = true;
                        AppConfig.onMainActivityReady(MainActivity.this);
                        endTaskAndContinue();
                        return;
                    }

                    DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete .call");
                    HomeCardItem firstHolderData = fragment.getFirstHolderData();
                    // Any handled flag or a refresh in progress ends the task without speaking;
                    // the finally block still marks this instance as handled.
                    if (MainActivity.this.regionWeatherRenderHandled) {
                        endTaskAndContinue();
                        return;
                    }

                    if (regionRenderHandled) {
                        endTaskAndContinue();
                        return;
                    }
                    if (AppConfig.isRefreshing()) {
                        endTaskAndContinue();
                        return;
                    }

                    // Speaks only when the launch intent allows auto voice and the first card has
                    // both speech text and speech data.
                    if (intentParams.autoVoice && firstHolderData != null && !TextUtils.isEmpty(firstHolderData.getSpeechText()) && firstHolderData.getSpeechData() != null) {
                        BackgroundMusicPlayer musicPlayer = new BackgroundMusicPlayer(getActivity());
                        // Background music starts before speech and pauses once the utterance
                        // starts. onDone stops and releases it and gives back the 'auto' TTS
                        // control.
                        musicPlayer.start();
                        VoiceBroadcastManager.getInstance().setSpeechData(firstHolderData.getSpeechData()).speak(firstHolderData.getSpeechText(), new VoiceBroadcastManager.Callback() {
                            @Override
                            public void onStart(String utteranceId) {
                                musicPlayer.pause();
                                // Queued speech plays only after TTS control is granted under the
                                // 'auto' key; losing control stops the broadcast.
                                TextToSpeechControlManager.getInstance().requestControl("auto", new TextToSpeechControlManager.ControlListener() {
                                    @Override
                                    public void onGranted() {
                                        VoiceBroadcastManager.getInstance().playQueued();
                                        // Once playback starts, the close-auto-play dialog may
                                        // show, unless the activity is finishing; its close action
                                        // opens weather settings.
                                        if (AutoPlayCloseDialog.showIfNeeded()) {
                                            try {
                                                if (!getActivity().isFinishing()) {
                                                    new AutoPlayCloseDialog(getActivity(), new AutoPlayCloseDialog.AutoPlayListener() {
                                                        @Override
                                                        public void onClose() {
                                                            if (weatherFragment != null) {
                                                                weatherFragment.openSettings(Boolean.TRUE);
                                                            }
                                                        }
                                                    }).show();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onStopped() {
                                        VoiceBroadcastManager.getInstance().stop(VoiceBroadcastManager.HOME_KEY);
                                    }
                                });
                            }

                            @Override
                            public void onError(String utteranceId, int errorCode) {

                            }

                            @Override
                            public void onProgress(String utteranceId, int errorCode) {

                            }

                            @Override
                            public void onStopped(String utteranceId, int errorCode) {

                            }

                            @Override
                            public void onDone(boolean success, String strFailId) {
                                TextToSpeechControlManager.getInstance().releaseControl("auto");
                                musicPlayer.stop();
                                musicPlayer.release();
                            }
                        });
                    } else {
                        DebugLogUtil.debug("MainActivity1", "onRegionWeatherRenderComplete 无效");
                    }
                    // The task ends right after speech is started, so the queue does not wait for
                    // the broadcast to finish.
                    endTaskAndContinue();
                } finally {
                    regionWeatherRenderHandled = true;
                }
            }
        });
    }

    @Override
    protected void openWeatherSettings() {
        if (weatherFragment != null) {
            weatherFragment.openSettings(Boolean.TRUE);
        }
    }

    @Override
    protected ViewGroup getTtsRootView() {
        return binding.getRoot();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.containerLayout;
    }


    /**
     * 检查更新的触发
     */
    private void checkUpgradeAction() {
        ActivityUiTaskHelper.getInstance().addTask(new PendingTask<MainActivity>("checkUpgrade",
                true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                checkUpgrade();
                endTaskAndContinue();
            }
        });
    }

    /**
     * 首页的引导弹框或插屏广告
     */
    private void addLoadingInterstitialAdTaskIfNeed() {
        // Queued on resumes from the background after agreement; InterstitialAdManager decides
        // whether anything is shown.
        ActivityUiTaskHelper.getInstance().addTask(new PendingTask<MainActivity>("loadingInterstitialAd",
                true, 4, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                InterstitialAdManager.getInstance().tryShowInterstitial(activity);
                endTaskAndContinue();
            }
        });
    }

    private void showSplashAd(String from) {
        // The task ends only from the callback handed to the splash flow, not when call returns.
        ActivityUiTaskHelper.getInstance().addTask(new PendingTask<MainActivity>("showSplashAd",
                true, 1, new Class[]{MainActivity.class}) {
            @Override
            protected void call(@NonNull MainActivity activity) {
                MainActivity thisActivity = MainActivity.this;
                thisActivity.showSplashAd(from, thisActivity.binding.getRoot(), new MainThreadTask<Void>() {
                    @Override
                    public void call(@Nullable Void data) {
                        endTaskAndContinue();
                    }
                }, MainActivity.this.intentParams);
            }
        });
    }

    /**
     * Only the two-page layout switches pages. From index 1 it moves to 0 and reports 'weather';
     * from 0 it moves to 1 and reports 'info'. With one page it returns an empty string and
     * nothing moves.
     */
    private String switchPageForVoice() {
        String event = "";
        if (fragments == null || fragments.isEmpty()) {
            return event;
        }
        boolean needSwitchPage = false;

        if (fragments.size() == 2) {
            if (binding.viewPager.getCurrentItem() == 1) {
                needSwitchPage = true;
            } else {
                needSwitchPage = false;
            }

            if (needSwitchPage) {
                showWeatherPage();
                event = "weather";
            } else {
                showInfoPage();
                event = "info";
            }
        }

        return event;
    }

    @Override
    protected void showExitConfirm(String adReqDetail) {
        // Only the 'region_now_weather' request shows the close-auto-play dialog, and only when
        // AutoPlayCloseDialog.showIfNeeded() agrees and the weather page exists.
        if ("region_now_weather".equals(adReqDetail)) {
            if (AutoPlayCloseDialog.showIfNeeded() && weatherFragment != null) {
                new AutoPlayCloseDialog(getActivity(), new AutoPlayCloseDialog.AutoPlayListener() {
                    @Override
                    public void onClose() {
                        weatherFragment.openSettings(Boolean.TRUE);
                    }
                }).show();
            }
        }
    }

    @Override
    protected boolean shouldAutoPlayTts() {
        return false;
    }

    /**
     * 展示动态壁纸弹框
     */
    public void showWallpaperDialog() {
        // A dialog that is already showing is kept. Otherwise a new one replaces the field, and
        // the interstitial manager is allowed to show before the dialog opens.
        if (wallpaperDialog != null && wallpaperDialog.isShowing()) return;
        wallpaperDialog = new WallpaperDialog(this, this);
        wallpaperDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        InterstitialAdManager.getInstance().allowShow();
        wallpaperDialog.show();
    }

    /**
     * 桌面组件添加成功后的处理
     */
    public void onDesktopWidgetAdded() {
        // Records the pinned widget before dismissing the pin dialog, then confirms with a toast.
        PinDesktopWidgetDialog.markWidgetPinned();
        desktopWidgetPinHelper.dismissDialog();
        ToastUtil.show(MainActivity.this, "桌面组件添加成功。", Toast.LENGTH_SHORT);
    }

    public static boolean isAutoStartAllowed() {
        // Returns true on other devices and whenever the reflective call fails. When
        // DeviceBrandUtils.isXiaomi() is true, only MODE_ALLOWED gives true; MODE_IGNORED, for
        // example, gives false.
        if (DeviceBrandUtils.isXiaomi()) {
            int result = -1;
            try {
                // app op 10045 checked via reflection; 0 means allowed
                AppOpsManager ops = (AppOpsManager) WeatherApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
                String packageName = WeatherApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName();
                int uid = WeatherApplication.getInstance().getApplicationInfo().uid;
                Class clazz = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = clazz.getDeclaredMethod("checkOpNoThrow", int.class, int.class, String.class);
                result = (int) checkOpNoThrowMethod.invoke(ops, 10045, uid, packageName);
            } catch (Exception e) {
                DebugLogUtil.error("MainActivity1",e.getMessage());
                return true;
            }
            return (result == AppOpsManager.MODE_ALLOWED);
        }
        return true;
    }

    /**
     * Static copy of the latest intent's 'from' extra; onStop clears it to empty.
     */
    public static String fromSource = "";

    public void openSubscribeMsg() {
        Intent intent = new Intent(this, SubscribeMsgActivity.class);
        startActivity(intent);
    }


    /**
     * Static; captured at each onResume and cleared in onStop.
     */
    public static boolean resumedFromAd = false;

    public static int resumeCount = 0;

    /**
     * Written by parseIntent for each non-null intent.
     */
    public static boolean fromNotification = false;

    public void openSettings() {
        SettingsLauncher.show(this, getSplashAdRootView());
    }

    /**
     * 添加动态壁纸到桌面
     */
    public void addWallpaperWidget() {
        // An active wallpaper only gets a toast. Otherwise the op must be allowed first, or app
        // settings open with code 11. Then storage permission is checked. Granted, denied and
        // denied-forever all dismiss both dialogs and open the live-wallpaper preview with code
        // 10; the event differs only in 'sence', which is 'system' when granted and 'ours'
        // otherwise.
        if (WallpagerService.isLiveWallpaperActive(WeatherApplication.getInstance())) {
            ToastUtil.show(MainActivity.this, "您已成功添加桌面动态壁纸", Toast.LENGTH_LONG);
        } else {
            if (!isAutoStartAllowed()) {
                ToastUtil.show(MainActivity.this, "请在权限设置中允许动态壁纸服务", Toast.LENGTH_LONG);
                openAppSettings(true, 11); //打开权限设置
                return;
            }
            Dialog dialog = new PermissionRationaleDialog(getActivity(), true);
            // The helper is built once, so its callbacks keep the rationale dialog created on that
            // first call.
            if (storagePermissionHelper == null) {
                storagePermissionHelper = new StoragePermissionHelper(this,
                        new FineLocationPermissionHelper.PermissionCallback() {
                            @Override
                            public void onPermissionDeniedForever() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (wallpaperDialog != null) {
                                    wallpaperDialog.dismiss();
                                }
                                final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                                startActivityForResult(intent, 10);
                                EventTracker.onEvent("deskwallpaper_preview_exp", DataMap.create()
                                        .putString("from", "deskwallpaper_popup")
                                        .putString("sence", "ours")
                                );
                            }

                            @Override
                            public void onPermissionRequired() {
                                // The rationale dialog stays up while the system permission
                                // request is made.
                                dialog.show();
                                storagePermissionHelper.requestPermission();

                            }

                            @Override
                            public void onPermissionDenied() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (wallpaperDialog != null) {
                                    wallpaperDialog.dismiss();
                                }
                                final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                                startActivityForResult(intent, 10);
                                EventTracker.onEvent("deskwallpaper_preview_exp", DataMap.create()
                                        .putString("from", "deskwallpaper_popup")
                                        .putString("sence", "ours")
                                );
                            }

                            @Override
                            public void onPermissionGranted() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (wallpaperDialog != null) {
                                    wallpaperDialog.dismiss();
                                }
                                final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                        new ComponentName(getPackageName(), WallpagerService.class.getCanonicalName()));
                                startActivityForResult(intent, 10); //跳转系统动态壁纸预览
                                EventTracker.onEvent("deskwallpaper_preview_exp", DataMap.create()
                                        .putString("from", "deskwallpaper_popup")
                                        .putString("sence", "system")
                                );
                            }
                        });
            }
            DebugLogUtil.debug("devuser", "readStoragePermissionUtil check");
            storagePermissionHelper.check();
        }
    }
}
