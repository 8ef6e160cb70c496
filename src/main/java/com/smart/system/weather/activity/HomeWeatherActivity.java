/*
 * Drives the home weather screen: it asks the presenter for weather, fills the list adapter and
 * area title, and shows a tip strip for network loss, failed refresh, missing location permission
 * or disabled location service. The refreshing flag and the last WeatherBean are shared by every
 * refresh path; the flag stops overlapping loads and the bean feeds the five-minute throttle and
 * the permission checks. onCreate must inflate the binding and run initView before the first
 * refreshWeather, because refreshWeather reads the adapter and the binding. Each onStart posts a
 * delayed, throttled refresh plus an interstitial-ad check, and onPause or onStop cancel it if it
 * has not yet run.
 */
package com.smart.system.weather.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.util.NetWorkUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoWeatherActivityHomeWeatherBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherReqPermissionTipsBinding;
import com.smart.system.infostream.ui.MyLinearLayoutManager;
import com.smart.system.weather.WeatherTextUtils;
import com.smart.system.weather.ad.InterstitialAdWrapper;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.location.LocationPermissions;
import com.smart.system.weather.ui.HomeWeatherActivityPresenter;
import com.smart.system.weather.ui.MyAdapter;

import java.util.ArrayList;
import java.util.List;

import locationdata.LocationBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import settings.ConfigLoader;
import settings.ConfigManager;
import settings.WeatherInternalDataManager;
import app.stats.WeatherEventReporter;
import weatherui.OpenLocalPermsDialog;
import weatherui.OpenLocalServiceDialog;

/**
 * Implements View.OnClickListener because initView passes this to binding.setClickListener, so
 * taps on the area title, tip strip, start-app button and back button arrive in onClick.
 */
public class HomeWeatherActivity extends BaseActivity implements View.OnClickListener {
    private SmartInfoWeatherActivityHomeWeatherBinding binding;
    private HomeWeatherActivityPresenter presenter;
    private MyAdapter adapter;
    /**
     * Set once checkPermissionWhenTouchAny has started a check, so a tap or vertical fling prompts
     * for location at most once per activity instance.
     */
    private boolean mCheckPermTouchAllAreaDone = false;
    /**
     * True from the presenter call until its callback runs; while it is true, refreshWeather
     * returns false without starting a second load.
     */
    private boolean refreshing = false;
    /**
     * Latest bean from the presenter callback; null before the first load and overwritten even
     * when a load returns null.
     */
    private WeatherBean weatherBean;

    /**
     * Main-looper handler that carries only resumeRefreshRunnable; onDestroy clears everything
     * posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private HomeWeatherActivity.LaunchParams mLaunchParams;

    /**
     * from is passed to the exposure report in onCreate, and forceRefresh becomes the force
     * argument of the first refresh.
     */
    private static class LaunchParams {
        private String from;
        private boolean forceRefresh;

        public String getFrom() {
            return from;
        }

        public boolean isForceRefresh() {
            return forceRefresh;
        }
    }

    /**
     * Clears the do-not-ask-again flag before opening the permission settings page, so the next
     * checkLocationPermission takes the runtime-request branch instead of showing the settings
     * dialog again.
     */
    private void requestLocationPermission() {
        WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", false);
        XXPermissions.startPermissionActivity(getActivity(), LocationPermissions.PERMISSIONS);
    }

    /**
     * With throttle off, refreshWeather returns false only when a load is already running; no
     * callback will then call finishRefresh, so the pull gesture is ended here.
     */
    private void onPullRefresh(RefreshLayout layout) {
        boolean res = refreshWeather("Pull", true, false);
        if (!res) {
            layout.finishRefresh();
        }
    }

    /**
     * All three tip handlers force an unthrottled refresh with from "ClickTips", which is neither
     * "onCreate" nor "onResume", so a successful load does not show the offline tip.
     */
    private void onOfflineTipClick(View view) {
        refreshWeather("ClickTips", true, false);
    }

    private void onRefreshFailedTipClick(View view) {
        refreshWeather("ClickTips", true, false);
    }

    private void onReconnectTipClick(View view) {
        refreshWeather("ClickTips", true, false);
    }

    /**
     * from uses CallbackUtils.getIntentParam, with the "from" string extra as fallback;
     * forceRefresh is true if the boolean extra is true or the parameter parses to 1, so "1" gives
     * true and a missing value gives 0 and false. A null intent leaves from null and forceRefresh
     * false.
     */
    static HomeWeatherActivity.LaunchParams parseLaunchParams(Intent intent) {
        HomeWeatherActivity.LaunchParams launchParams = new HomeWeatherActivity.LaunchParams();
        if (intent != null) {
            launchParams.from = CallbackUtils.getIntentParam(intent, "from", intent.getStringExtra("from"));
            launchParams.forceRefresh = intent.getBooleanExtra("forceRefresh", false) || CallbackUtils.parseInt(CallbackUtils.getIntentParam(intent, "forceRefresh", null), 0) == 1;
        }
        return launchParams;
    }

    /**
     * 刷新
     *
     * @param throttle 是否节流：两次刷新间隔5分钟之内，不刷新
     * @return 刷新结果
     */
    private boolean refreshWeather(final String from, boolean force, boolean throttle) {
        // Only one load runs at a time; the caller gets false so it can clean up, as onPullRefresh
        // does.
        if (refreshing) {
            DebugLogUtil.d(TAG, "refreshIfNeed[%s] 正在刷新 return", from);
            return false;
        }

        long curTime = System.currentTimeMillis();
        // The throttle window is 5 * 60 * 1000 = 300000 ms around the bean's create time, with abs
        // so a clock set backwards also counts. Inside it the load is skipped unless permission is
        // granted and the location is not yet located. Example: a bean 2 minutes old with an
        // unlocated position and permission just granted still refreshes. A null location bean
        // skips the load.
        if (throttle && weatherBean != null && Math.abs(curTime - weatherBean.getCreateTime()) < 5 * 60 * 1000) {
            final LocationBean locBean = weatherBean.getLocationBean();
            boolean isPermissionGranted = WeatherTextUtils.hasLocationPermission(getActivity());
            boolean refresh = isPermissionGranted && locBean != null && !locBean.isLocated();
            DebugLogUtil.d(TAG, "refreshIfNeed[%s] 两次刷新间隔小于5分钟 isPermissionGranted[%s] refresh[%s] 位置：%s", from, isPermissionGranted, refresh, locBean);
            if (!refresh) {
                return false;
            }
        }
        // Shows the refresh header animation for refreshes that were not started by a pull.
        binding.refreshLayout.autoRefreshAnimationOnly();
        // Captured before the load: with no existing rows, a full-page loader is shown now and the
        // error page on failure; with rows, a failure keeps the old list and only the tip strip
        // reports it.
        final boolean hasWeather = !CallbackUtils.isEmpty(adapter.getData());
        if (!hasWeather) {
            binding.errorPage.showLoadingPage();
        }
        DebugLogUtil.d(TAG, "refreshIfNeed[%s] 开始刷新", from);
        // Set only after every early return, so each call that returns true has a pending callback
        // that clears the flag first.
        refreshing = true;
        final long startTime = TimeUtils.currentTimeMillis();
        // The callback supplies a CustomMap whose "rvData" entry holds the list rows and whose
        // "weather" entry holds the bean, which may be null.
        presenter.loadWeather(this, force, new Consumer<CustomMap>() {
            @Override
            public void call(CustomMap custom) {
                refreshing = false;
                List<Object> list = (List<Object>) custom.getValue("rvData");
                WeatherBean weather = (WeatherBean) custom.getValue("weather");
                weatherBean = weather;

                binding.tvArea.setText(WeatherTextUtils.getLocationName(weatherBean));

                DebugLogUtil.d(TAG, "refreshIfNeed[%s].call %d", from, CallbackUtils.size(list));
                binding.refreshLayout.finishRefresh();
                // An empty list leaves the adapter's current data untouched; the error page with
                // its retry button appears only when there was nothing shown before.
                if (!CallbackUtils.isEmpty(list)) {
                    adapter.setData(list);
                    binding.errorPage.hideSelf();
                } else {
                    // 刷新失败
                    if (!hasWeather) {
                        binding.errorPage.showLoadErrorPage("加载失败", R.drawable.smart_info_weather_ic_noweather, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshWeather("Error", true, false);
                            }
                        });
                    }
                }
                // startTime is passed as curTime, so updateTipsText can tell whether a forced load
                // produced a bean newer than the moment this refresh began.
                updateTipsText(from, force, startTime, weather);
            }
        });
        return true;
    }

    /**
     * The button shows only outside audit mode, with a download package name configured and the
     * switch equal to 1. Its text is the deeplink text when that package is installed and the web
     * text otherwise, and each falls back to a fixed string when empty. It runs from the
     * config-loaded callback in onCreate.
     */
    private void updateStartAppButton() {
        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        boolean startAppButtonVisible = !configInfoBean.isAuditMode()
                && !TextUtils.isEmpty(configInfoBean.getDownloadAppPackageName())
                && configInfoBean.getStarAppSwitch() == 1;
        if (startAppButtonVisible) {
            binding.btnStartApp.setVisibility(View.VISIBLE);
            String buttonText;
            boolean hasInstallDownloadApp = CallbackUtils.isAppInstalled(this, configInfoBean.getDownloadAppPackageName());
            if (hasInstallDownloadApp) {
                buttonText = configInfoBean.getDeeplinkText();
                if (TextUtils.isEmpty(buttonText)) {
                    buttonText = "打开天气app，查看更多天气";
                }
            } else {
                buttonText = configInfoBean.getWebText();
                if (TextUtils.isEmpty(buttonText)) {
                    buttonText = "下载app查看更多天气";
                }
            }
            binding.btnStartApp.setText(buttonText);
        } else {
            binding.btnStartApp.setVisibility(View.GONE);
        }
    }

    /**
     * Text and listener are replaced on every call; visibility is set only when it differs from
     * the wanted state. Calling with false, null, null hides the strip and drops its click
     * handling.
     */
    private void setLocationTips(boolean visible, String text, View.OnClickListener listener) {
        DebugLogUtil.d(TAG, "setTipsTextParams visible=%s, text=%s", visible, text);
        binding.locationTips.setText(text);
        binding.locationTips.setOnClickListener(listener);
        if ((binding.locationTips.getVisibility() == View.VISIBLE) != visible) {
            binding.locationTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posted one second after each onStart; runs a throttled, non-forced refresh tagged "onResume"
     * and then the interstitial-ad check.
     */
    private Runnable resumeRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshWeather("onResume", false, true);
            showInterstitialAdIfNeed();
        }
    };

    /**
     * The ad is considered only outside audit mode, with an ad id configured and ads not forbidden
     * app-wide. A negative interval disables it; a stored time of 0 means never shown and allows
     * it. Otherwise the millisecond gap since the last show must exceed the interval: with an
     * interval of 600000 and a show 300000 ms ago, nothing happens. Config type 1 maps to ad type
     * 1 and every other value to 2.
     */
    private void showInterstitialAdIfNeed() {
        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        boolean isAuditMode = configInfoBean.isAuditMode();
        boolean hasInsertAd = !TextUtils.isEmpty(configInfoBean.getHomeInterAdId());
        boolean banInsertAd = AppContext.isAdForbidden();
        boolean interAdOpen = !isAuditMode && hasInsertAd && !banInsertAd;
        final long curTime = System.currentTimeMillis();
        if (interAdOpen) {
            long lastShowTime = WeatherInternalDataManager.get().getLong(this, "last_show_home_inter_ad_time", 0L);
            long dt = Math.abs(lastShowTime - curTime);
            long showHomeAdInterval = configInfoBean.getHomeInterAdShowInterval();
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "showInterstitialAdIfNeed lastShowTime[%d], curTime[%d], dt[%d], showHomeAdInterval[%d]", lastShowTime, curTime, dt, showHomeAdInterval);
            }
            boolean timeValid = showHomeAdInterval >= 0 && (lastShowTime == 0 || dt > showHomeAdInterval);
            if (timeValid) {
                int adType = configInfoBean.getHomeInterAdType() == 1 ? 1 : 2;
                DebugLogUtil.d(TAG, "showInterstitialAdIfNeed");
                InterstitialAdWrapper.showInterstitialAd(this,
                        "home_inter_ad",
                        adType,
                        configInfoBean.getHomeInterAdId(),
                        "广告收益均用于研发 更好地提供气象服务",
                        false, new InterstitialAdWrapper.AdCallback() {
                            @Override
                            public void onResult(boolean success) {
                                super.onResult(success);
                                if (success) {
                                    DebugLogUtil.d(TAG, "showInterstitialAdIfNeed.onADExposure");
                                    // Stores the time captured when the check ran, not the
                                    // exposure time, and only on success, so a failed show does
                                    // not restart the interval.
                                    WeatherInternalDataManager.get().putLong(getActivity(), "last_show_home_inter_ad_time", curTime);
                                }
                            }
                        });
            }
        }
    }

    /**
     * 更新提示语
     *
     * @param force    是否强制刷新天气
     */
    private void updateTipsText(String from, boolean force, long curTime, @Nullable WeatherBean weather) {
        // Checks in a fixed order and stops at the first match: failed refresh (offline or
        // refresh-failed text), successful start-up refresh while offline, missing location
        // permission, then unlocated with location service off; otherwise the strip is hidden. A
        // null lastRefreshTime drops the "last updated" suffix.
        String lastRefreshTime = WeatherTextUtils.formatCreateTime(weather);
        DebugLogUtil.d(TAG, "updateTipsText[%s] lastRefreshTime[%s]", from, lastRefreshTime);
        // A forced load whose bean was created before this refresh started (curTime > createTime)
        // counts as failed even when it is not flagged as cached. Example: start 10:00:05, bean
        // created 09:58 → failure tip.
        if (weather == null
                || weather.isFromCache() //刷新失败，显示的结果来自缓存
                || (force && curTime > weather.getCreateTime()) //刷新失败，原因不明
        ) {
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                setLocationTips(true, "网络未连接，请联网重试"
                        + ((lastRefreshTime != null) ? ("，上次更新" + lastRefreshTime) : ""), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onOfflineTipClick(view);
                    }
                });
            } else {  //网络已连接，但是刷新失败
                setLocationTips(true, "刷新失败，请下拉刷新重试"
                                + ((lastRefreshTime != null) ? ("，上次更新" + lastRefreshTime) : ""),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefreshFailedTipClick(view);
                            }
                        });
            }
            return;
        }

        //刷新成功
        if (("onCreate".equals(from) || "onResume".equals(from))
                && !NetWorkUtils.isNetworkAvailable(getActivity())) {
            setLocationTips(true, "网络未连接，请联网重试"
                    + ((lastRefreshTime != null) ? ("，上次更新" + lastRefreshTime) : ""), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReconnectTipClick(view);
                }
            });
            return;
        }

        boolean isShowLocation = false;
        {
            // A missing cached config leaves isShowLocation false, so neither location tip is
            // shown.
            ConfigInfoBean configInfoBean = ConfigManager.getInstance().getCachedConfig();
            if (configInfoBean != null) {
                isShowLocation = configInfoBean.supportLocation();
            }
        }
        //显示引导定位tips
        if (isShowLocation) {
            final LocationBean locBean = weather.getLocationBean();
            if (!WeatherTextUtils.hasLocationPermission(getActivity())) {
                // Only the text depends on a past denial; both click paths call
                // checkLocationPermission(false), which skips the once-a-day gate.
                final boolean deniedBefore = WeatherInternalDataManager.get().getBoolean(this, "location_permission_denied", false);
                setLocationTips(true,
                        deniedBefore ? "点击获取街道、村镇级的精准天气>" : "点击任意区域获取街道、村镇级的精准天气>", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (deniedBefore) {
                                    onLocationDeniedTipClick(view);
                                } else {
                                    onLocationTipClickAny(view);
                                }
                            }
                        });
                return;
            } else if (!locBean.isLocated() // 尚未定位
                    && !WeatherTextUtils.isLocationEnabled(AppContext.getContext())) {
                setLocationTips(true, "GPS被关闭，影响使用，点击开启>", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onGpsTipClick(view);
                    }
                });
                return;
            }
        }

        setLocationTips(false, null, null);
    }

    /**
     * Creates the adapter that refreshWeather reads, so it must run before the first refresh. It
     * also wires pull-to-refresh and a gesture detector that turns taps and vertical flings on the
     * list into the one-time permission check.
     */
    private void initView() {
        binding.setClickListener(this);
        DrawableCreater.create(this)
                .setColors(new int[]{0xff2365C5, 0xff41E2CC})
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .applyTo(binding.getRoot());
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MyAdapter(this);
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A corner radius of Integer.MAX_VALUE gives the start-app button fully rounded ends.
        DrawableCreater.create(this)
                .setSolidColor(0xff246AC7)
                .setCornerRadiusSingle(Integer.MAX_VALUE)
                .applyTo(binding.btnStartApp);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        // A fling counts as a vertical swipe only when its start and end Y differ by more than 15
        // dp.
        final int touchSlop = ViewUtils2.dp2px(getActivity(), 15);
        binding.recyclerView.setGestureDetector(new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                DebugLogUtil.d(TAG, "onFling e1:%s, e2:%s", e1, e2);
                // Either motion event can be null, so the distance check runs only when both are
                // present.
                if (e1 == null || e2 == null) {
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                DebugLogUtil.d(TAG, "onFling e1:%.2f, e2:%.2f", e1.getY(), e2.getY());
                if (Math.abs(e1.getY() - e2.getY()) > touchSlop) {//竖直滑动
                    checkPermissionWhenTouchAny();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                DebugLogUtil.d(TAG, "onSingleTapUp");
                checkPermissionWhenTouchAny();
                // Returns false so the tap is not consumed and list items still get their own
                // clicks.
                return false;
            }
        }));
    }

    /**
     * 权限被拒绝了
     */
    private void onLocationDeniedTipClick(View view) {
        checkLocationPermission(false);
    }

    private void onLocationTipClickAny(View v) {
        checkLocationPermission(false);
    }

    private void onGpsTipClick(View view) {
        openLocationSettings();
    }

    /**
     * Confirming the dialog opens the system location-source settings for a result;
     * onActivityResult checks the outcome on return.
     */
    private void openLocationSettings() {
        OpenLocalServiceDialog.show(getActivity(), new OpenLocalServiceDialog.ConfigListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // 跳转到定位设置界面
                HomeWeatherActivity.this.startActivityForResult(intent, REQ_CODE_OPEN_LOCATION_SETTINGS);
            }
        });
    }

    /**
     * Request code of the location settings screen opened by openLocationSettings.
     */
    private static final int REQ_CODE_OPEN_LOCATION_SETTINGS = 5;

    /**
     * Returning from location settings with location now enabled starts the once-a-day permission
     * check; if location is still off, nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_OPEN_LOCATION_SETTINGS) {
            boolean gpsOpened = WeatherTextUtils.isLocationEnabled(AppContext.getContext());
            if (gpsOpened) {
                checkLocationPermission(true);
            }
        }
    }

    /**
     * 检查位置权限
     *
     * @param checkOnceADay 一天只检测一次
     */
    private void checkLocationPermission(boolean checkOnceADay) {
        boolean hasPermissionLocation = WeatherTextUtils.hasLocationPermission(getActivity());
        if (hasPermissionLocation) {
            if (weatherBean == null || !weatherBean.getLocationBean().isLocated()) {
                refreshWeather("", false, false);
            }
        } else {
            boolean doNotAskAgain = WeatherInternalDataManager.get().getBoolean(this, "location_permission_denied_do_not_ask_again", false);
            DebugLogUtil.d(TAG, "checkLocationPermission doNotAskAgain:%s, checkOnceADay:%s", doNotAskAgain, checkOnceADay);
            if (doNotAskAgain) {
                OpenLocalPermsDialog.show(this, () -> requestLocationPermission());
            } else {
                final String curDateStr = DateFormatHolder.DAY_FORMAT.get().format(DateFormatHolder.now());
                if (checkOnceADay) {
                    String lastDateStr = WeatherInternalDataManager.get().getString(getApplicationContext(), "last_req_location_permission_date", null);
                    if (lastDateStr != null) {
                        if (lastDateStr.equals(curDateStr)) {
                            return;
                        }
                    }
                }
                // The tips overlay is attached to rootView while the system prompt is up, and both
                // permission callbacks remove it.
                SmartInfoWeatherReqPermissionTipsBinding tipsBinding = SmartInfoWeatherReqPermissionTipsBinding.inflate(getLayoutInflater(), binding.rootView, true);
                // Saved before the request, so the daily gate counts this attempt whatever the
                // user answers.
                WeatherInternalDataManager.get().putString(getApplicationContext(), "last_req_location_permission_date", curDateStr);
                XXPermissions.with(this)
                        .permission(LocationPermissions.PERMISSIONS)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                DebugLogUtil.d(TAG, "onDenied doNotAskAgain:%s", doNotAskAgain);
                                CallbackUtils.removeFromParent(tipsBinding.getRoot());

                                // The denied flag changes the tip text in updateTipsText; the
                                // do-not-ask-again flag makes the next check show the settings
                                // dialog instead of requesting.
                                WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied", true);
                                if (doNotAskAgain) {
                                    WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", true);
                                }
                                setLocationTips(true, "点击获取街道、村镇级的精准天气>", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        retry(view);
                                    }
                                });
                            }

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                DebugLogUtil.d(TAG, "onGranted allGranted:%s", allGranted);
                                CallbackUtils.removeFromParent(tipsBinding.getRoot());
                                // Forces a refresh so the list is reloaded now that permission was
                                // granted; allGranted is only logged.
                                refreshWeather("onGranted", true, false);
                            }

                            private void retry(View view) {
                                checkLocationPermission(false);
                            }
                        });
            }
        }
    }

    /**
     * The flag is set even when the daily gate inside checkLocationPermission returns early, so a
     * blocked check still uses up the one-time trigger.
     */
    private void checkPermissionWhenTouchAny() {
        DebugLogUtil.d(TAG, "checkPermissionWhenTouchAny mCheckPermTouchAllAreaDone[%s]", mCheckPermTouchAllAreaDone);
        if (!mCheckPermTouchAllAreaDone && !WeatherTextUtils.hasLocationPermission(getActivity())) {
            checkLocationPermission(true);
            mCheckPermTouchAllAreaDone = true;
        }
    }

    /**
     * Tries the deeplink first, then an app store via openAppStore, which returns a package name
     * or null, then the web URL in BrowserActivity, and reports which path opened. With all three
     * failing and an empty URL, the click does nothing.
     */
    private void jumpToDownloadApp() {
        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        if (CallbackUtils.openDeeplink(this, configInfoBean.getDownloadAppDeeplink())) {
            WeatherEventReporter.reportDownloadClick("download");
        } else {
            String pkgName = CallbackUtils.openAppStore(this, configInfoBean.getDownloadAppPackageName(), configInfoBean.getStorePackageList());
            if (pkgName != null) {
                WeatherEventReporter.reportDownloadClick("startAppStore");
            } else {
                String url = configInfoBean.getDownloadAppWebUrl();
                if (!TextUtils.isEmpty(url)) {
                    BrowserActivity.start(this, BrowserActivityParams.create().setUrl(url));
                    WeatherEventReporter.reportDownloadClick("startWebView");
                }
            }
        }
    }

    /**
     * The area title uses the once-a-day gate; the tip strip and start-app button act at once;
     * back finishes the activity.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvArea) {
            checkLocationPermission(true);
        } else if (view == binding.locationTips) {
            checkLocationPermission(false);
        } else if (view == binding.btnStartApp) {
            jumpToDownloadApp();
        } else if (view == binding.btnBack) {
            finish();
        }
    }

    /**
     * Immersive bar setup and binding inflation come first because initView and refreshWeather
     * both use the binding. The config request runs last, and its callback only refreshes the
     * start-app button.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(getActivity())
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .navigationBarColorInt(Color.WHITE)
                .init();
        binding = SmartInfoWeatherActivityHomeWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mLaunchParams = parseLaunchParams(getIntent());
        presenter = new HomeWeatherActivityPresenter(this);
        initView();
        refreshWeather("onCreate", mLaunchParams.isForceRefresh(), false);
        WeatherEventReporter.reportDetailExposure(mLaunchParams.getFrom());
        ConfigManager.getInstance().requestConfig(this, true, new ConfigLoader.Callback() {
            @Override
            public void onConfigLoaded(ConfigInfoBean configInfoBean, int reason) {
                DebugLogUtil.d(TAG, "getConfigInfoBean %s", configInfoBean);
                updateStartAppButton();
            }
        });
    }


    /**
     * After releasing the presenter, adapter and handler, it collects the non-empty plate ad ids
     * and the interstitial id from the config and passes them to JJAdManager.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        adapter.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        List<String> jjAdIdList = new ArrayList<>();
        List<ConfigInfoBean.PlateAdConfig> plateAdList = configInfoBean.getHomePlateAds();
        if (!CallbackUtils.isEmpty(plateAdList)) {
            for (int i = 0; i < plateAdList.size(); i++) {
                ConfigInfoBean.PlateAdConfig plateAdConfig = plateAdList.get(i);
                if (!TextUtils.isEmpty(plateAdConfig.getAdId())) {
                    jjAdIdList.add(plateAdConfig.getAdId());
                }
            }
        }
        if (!TextUtils.isEmpty(configInfoBean.getHomeInterAdId())) {
            jjAdIdList.add(configInfoBean.getHomeInterAdId());
        }
        JJAdManager.getInstance().onDestroy(jjAdIdList);
    }

    /**
     * Cancels a refresh not yet run; it is posted again only on the next onStart, not on onResume,
     * so a brief pause within the first second skips that refresh.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CallbackUtils.removeCallbacks(handler, resumeRefreshRunnable);
        adapter.onPause();
    }

    /**
     * Registers text-to-speech on the root view with type 100 every time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        int speakTtsType = 100;
        TextToSpeechControlManager.getInstance().register(getActivity(), binding.rootView, speakTtsType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DebugLogUtil.d(TAG, "onStart");
        // The one-second delay lets the screen settle before the throttled refresh and ad check
        // run.
        CallbackUtils.postDelayed(handler, resumeRefreshRunnable, 1000L);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the pending refresh in case onStop comes without an earlier onPause removal.
        CallbackUtils.removeCallbacks(handler, resumeRefreshRunnable);
    }


    /**
     * Passes every touch to the superclass; the taps and flings for the permission check are
     * caught by the list's gesture detector instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
