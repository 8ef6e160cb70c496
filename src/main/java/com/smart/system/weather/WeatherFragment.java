/*
 * Shows a weather page whose list, loading page and single tip line are rebuilt from each weather
 * result. On the first onResume it creates the presenter and list, starts a refresh and loads
 * remote config, which then sets up the open-app button. Every refresh goes through
 * refreshIfNeeded, which allows only one request at a time; its callback fills the adapter and
 * calls updateTipsText, which picks the tip from network, location permission and GPS state. Tip
 * taps, the area label, list gestures and the settings return all lead to checkLocationPermission.
 * That method uses stored preference flags to decide whether to prompt, skip for the day or send
 * the user to settings.
 */
package com.smart.system.weather;

import settings.ConfigLoader;
import settings.ConfigManager;
import settings.WeatherInternalDataManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.base.BaseFragment;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.data.CustomMap;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.util.NetWorkUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoFragmentWeatherBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherReqPermissionTipsBinding;
import com.smart.system.infostream.ui.MyLinearLayoutManager;
import com.smart.system.weather.bean.ConfigInfoBean;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.HomeWeatherActivityPresenter;
import com.smart.system.weather.ui.MyAdapter;

import weatherui.OpenLocalPermsDialog;
import weatherui.OpenLocalServiceDialog;
import app.stats.WeatherEventReporter;
import locationdata.LocationBean;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WeatherFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Built in onCreate from the fragment arguments; with no bundle it falls back to an empty
     * source and both flags false.
     */
    private WeatherArguments arguments;
    private SmartInfoFragmentWeatherBinding binding;
    /**
     * Created in initPresenterAndConfig on the first onResume, together with the adapter; onPause
     * and onDestroy call both directly, so they rely on onResume having run first.
     */
    private HomeWeatherActivityPresenter presenter;
    private MyAdapter adapter;
    /**
     * Latest result delivered by requestWeather, null until the first callback; read by the
     * five-minute throttle and by the location check.
     */
    private WeatherBean weatherBean;
    //是否已在触摸任意区域时检查过定位权限
    private boolean checkPermTouchAllAreaDone = false;
    /**
     * Set when a request starts and cleared only in its callback; while true, refreshIfNeeded
     * returns false, so pulls and taps during a request start nothing new.
     */
    private boolean refreshing = false;
    /**
     * Makes initPresenterAndConfig run once, on the first onResume, even though onResume runs on
     * every return to the page.
     */
    private boolean initialized = false;

    /**
     * onDestroy removes every pending callback and message on this main-looper handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ActivityResultLauncher<Intent> settingsLauncher;

    public WeatherFragment() {
        // AndroidX requires result launchers to be registered before the fragment is created,
        // which is why this happens in the constructor rather than on a click.
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);
    }

    private void onSettingsResult(ActivityResult result) {
        // Runs on return from the system location-source screen; the permission check is repeated,
        // under the once-per-day gate, only if location services are now on.
        if (WeatherTextUtils.isLocationEnabled(AppContext.getContext())) {
            checkLocationPermission(true);
        }
    }

    /**
     * With permission already held, it never prompts: it only starts a non-forced refresh when
     * there is no weather yet or the last one was not located. checkOncePerDay true is used by the
     * settings return, the area label and the first list gesture; tip taps pass false to skip the
     * daily gate.
     */
    private void checkLocationPermission(boolean checkOncePerDay) {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        if (WeatherTextUtils.hasLocationPermission(getActivity())) {
            if (weatherBean == null || !weatherBean.getLocationBean().isLocated()) {
                refreshIfNeeded("", false, false);
            }
            return;
        }

        // Set by onDenied when the system reports a permanent denial; a normal request could no
        // longer show the system prompt, so a dialog that leads to app permission settings is
        // shown instead.
        boolean doNotAskAgain = WeatherInternalDataManager.get().getBoolean(activity, "location_permission_denied_do_not_ask_again", false);
        DebugLogUtil.d(tag, "checkLocationPermission doNotAskAgain:%s, checkOnceADay:%s", doNotAskAgain, checkOncePerDay);
        if (doNotAskAgain) {
            OpenLocalPermsDialog.show(activity, () -> {
                openPermissionSettings();
            });
            return;
        }

        // Today's date as formatted by DATE_FORMAT; a stored value equal to it means a request was
        // already made on that formatted date, and the method returns silently.
        String timeTag = DateFormatHolder.DATE_FORMAT.get().format(DateFormatHolder.now());
        if (checkOncePerDay) {
            String lastReqDate = WeatherInternalDataManager.get().getString(activity, "last_req_location_permission_date", null);
            if (lastReqDate != null && lastReqDate.equals(timeTag)) {
                return;
            }
        }

        // The tip overlay is attached to rootView before the system prompt and removed in both
        // callbacks. The date is stored before the request, so even a dismissed prompt uses up the
        // day's attempt.
        SmartInfoWeatherReqPermissionTipsBinding tipsBinding = SmartInfoWeatherReqPermissionTipsBinding.inflate(getLayoutInflater(), binding.rootView, true);
        WeatherInternalDataManager.get().putString(activity, "last_req_location_permission_date", timeTag);
        XXPermissions.with(this)
              .permission(com.smart.system.weather.location.LocationPermissions.PERMISSIONS)
              .request(new OnPermissionCallback() {
                  @Override
                  public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                      // A forced refresh follows a grant so that the weather is fetched again with
                      // location.
                      DebugLogUtil.d(tag, "onGranted allGranted:%s", allGranted);
                      CallbackUtils.removeFromParent(tipsBinding.getRoot());
                      refreshIfNeeded("onGranted", true, false);
                  }

                  @Override
                  public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                      DebugLogUtil.d(tag, "onDenied doNotAskAgain:%s", doNotAskAgain);
                      CallbackUtils.removeFromParent(tipsBinding.getRoot());
                      // This flag later makes updateTipsText show the plain tap tip instead of the
                      // "tap any area" tip.
                      WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied", true);
                      if (doNotAskAgain) {
                          WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", true);
                      }
                      // Shown right away, without waiting for a refresh; tapping it retries with
                      // the daily gate off.
                      setLocationTips(true, "点击获取街道、村镇级的精准天气>", view -> retryCheck(view));
                  }

                  private void retryCheck(View view) {
                      checkLocationPermission(false);
                  }
              });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys in a present bundle give null for "from" and false for both booleans.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String from = bundle.getString("from");
            boolean forceRefresh = bundle.getBoolean("forceRefresh");
            boolean showBackButton = bundle.getBoolean("showBackButton");
            arguments = new WeatherArguments(from, forceRefresh, showBackButton);
        } else {
            arguments = new WeatherArguments("", false, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SmartInfoFragmentWeatherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button exists only when the caller asked for it; onClick finishes the host
        // activity when it is tapped.
        if (arguments.showBackButton) {
            binding.btnBack.setVisibility(View.VISIBLE);
        } else {
            binding.btnBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        // Handler callbacks are cleared after the presenter and adapter are shut down, so nothing
        // queued runs once the fragment is gone.
        if (adapter != null) {
            adapter.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must come before adapter.onResume because the adapter is created inside initIfNeeded on
        // the first resume.
        initIfNeeded();
        adapter.onResume();
    }

    private void initIfNeeded() {
        if (!initialized) {
            initPresenterAndConfig();
            initialized = true;
        }
    }

    /**
     * Tries three routes in turn: the deeplink, then an app store for the configured package, then
     * the web URL in the in-app browser. The first that succeeds reports which route it used and
     * ends the method; if none applies nothing happens and nothing is reported.
     */
    private void openDownloadApp() {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }

        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        if (CallbackUtils.openDeeplink(activity, configInfoBean.getDownloadAppDeeplink())) {
            //打开app
            WeatherEventReporter.reportDownloadClick("download");
            return;
        }

        if (CallbackUtils.openAppStore(activity, configInfoBean.getDownloadAppPackageName(), configInfoBean.getStorePackageList()) != null) {
            WeatherEventReporter.reportDownloadClick("startAppStore");
            return;
        }

        if (!TextUtils.isEmpty(configInfoBean.getDownloadAppWebUrl())) {
            BrowserActivity.start(activity, BrowserActivityParams.create()
                  .url(configInfoBean.getDownloadAppWebUrl()));
            WeatherEventReporter.reportDownloadClick("startWebView");
        }
    }

    private void initViews(Context context) {
        // The data binding sends view clicks to onClick, which tells views apart by identity.
        binding.setClickListener(this);

        //设置整体背景
        DrawableCreater.create(context).setColors(new int[]{0xff2365C5, 0xff41E2CC}).
              setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
              .applyTo(binding.getRoot());

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity(),
              LinearLayoutManager.VERTICAL, false);
        this.adapter = new MyAdapter(context);
        // The adapter gets the RecyclerView before it is attached as the adapter.
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        DrawableCreater.create(context).setSolidColor(0xff246AC7).
              setCornerRadiusSingle(Integer.MAX_VALUE).applyTo(binding.btnStartApp);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onPullRefresh(refreshLayout);
        });

        // Fifteen dp converted to pixels; a fling counts only when its vertical travel is larger
        // than this.
        int threshold = ViewUtils2.dp2px(getActivity(), 15);
        binding.recyclerView.setGestureDetector(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                DebugLogUtil.d(tag, "onFling e1:%s, e2:%s", e1, e2);
                // Either event may be null, in which case the fling is only logged and never
                // triggers the check.
                if (e1 != null && e2 != null) {
                    DebugLogUtil.d(tag, "onFling e1:%.2f, e2:%.2f", e1.getY(), e2.getY());
                    // Only vertical distance is compared, so a mostly horizontal fling does not
                    // count as a touch.
                    if (Math.abs(e1.getY() - e2.getY()) > threshold) {
                        checkPermissionWhenTouchAny();
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                DebugLogUtil.d(tag, "onSingleTapUp");
                checkPermissionWhenTouchAny();
                // Returning false leaves the tap unconsumed, so the list still handles it
                // normally.
                return false;
            }
        }));
    }

    /**
     * Gestures trigger at most one permission check per fragment instance. The done flag is set
     * only when permission was missing, so while permission is held every gesture simply returns
     * after the permission lookup.
     */
    private void checkPermissionWhenTouchAny() {
        DebugLogUtil.d(tag, "checkPermissionWhenTouchAny mCheckPermTouchAllAreaDone[%s]", checkPermTouchAllAreaDone);
        if (checkPermTouchAllAreaDone) {
            return;
        }

        if (!WeatherTextUtils.hasLocationPermission(getActivity())) {
            checkLocationPermission(true);
            checkPermTouchAllAreaDone = true;
        }
    }

    private void openPermissionSettings() {
        // The do-not-ask flag is cleared before the settings screen opens, so the next check after
        // returning asks through the normal request again.
        WeatherInternalDataManager.get().putBoolean(getActivity(), "location_permission_denied_do_not_ask_again", false);
        XXPermissions.startPermissionActivity(getActivity(), com.smart.system.weather.location.LocationPermissions.PERMISSIONS);
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // refreshIfNeeded returns false when it starts nothing; no callback will then reach the
        // layout, so the same call the callback would make is made here.
        if (!refreshIfNeeded("Pull", true, false)) {
            refreshLayout.finishRefresh();
        }
    }

    private void onNoNetworkTipsClick(View view) {
        // Network tips force a refresh with reason ClickTips, which skips the onCreate-only
        // network check in updateTipsText.
        refreshIfNeeded("ClickTips", true, false);
    }

    private void onAnyAreaTipsClick(View view) {
        // Both location tips bypass the daily gate, because the user tapped them on purpose.
        checkLocationPermission(false);
    }

    private void onLocationTipsClick(View view) {
        checkLocationPermission(false);
    }

    private void onNetworkErrorTipsClick(View view) {
        refreshIfNeeded("ClickTips", true, false);
    }

    private void onGpsTipsClick(View view) {
        openLocationSourceSettings();
    }

    private void openLocationSourceSettings() {
        // Confirming launches the system location-source screen through settingsLauncher, so
        // onSettingsResult runs when the user comes back.
        OpenLocalServiceDialog.show(getActivity(), new OpenLocalServiceDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                settingsLauncher.launch(intent);
            }
        });
    }

    private void initPresenterAndConfig() {
        FragmentActivity activity = getActivity();
        presenter = new HomeWeatherActivityPresenter(activity);
        // Must run before refreshIfNeeded, which needs the adapter created here and the presenter
        // created just above.
        initViews(activity);

        refreshIfNeeded("onCreate", arguments.isForceRefresh(), false);
        WeatherEventReporter.reportDetailExposure(arguments.getFrom());
        // The button is updated only when the config callback fires. updateTipsText reads the
        // cached config, so a weather result that arrives before any config is cached treats
        // location as unsupported and hides the tip.
        ConfigManager.getInstance().requestConfig(activity, true, new ConfigLoader.Callback() {
            @Override
            public void onConfigLoaded(ConfigInfoBean configInfoBean, int errorCode) {
                DebugLogUtil.d(tag, "getConfigInfoBean %s", configInfoBean);
                updateStartAppButton();
            }
        });
    }

    /**
     * Returns true only when a request was actually started. With checkTime, weather younger than
     * five minutes (300000 ms) is kept unless permission is held and the stored location is not
     * located. For example, data two minutes old with permission and a located position returns
     * false without a request.
     */
    private boolean refreshIfNeeded(String reason, boolean force, boolean checkTime) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }

        if (refreshing) {
            DebugLogUtil.d(tag, "refreshIfNeed[%s] 正在刷新 return", reason);
            return false;
        }

        long now = System.currentTimeMillis();
        // The absolute difference means a clock moved backwards is still measured as a gap.
        if (checkTime && weatherBean != null && Math.abs(now - weatherBean.getCreateTime()) < 5 * 60 * 1000) {
            LocationBean locationBean = weatherBean.getLocationBean();
            boolean hasPermission = WeatherTextUtils.hasLocationPermission(getActivity());
            boolean needRefresh = hasPermission && (locationBean != null && !locationBean.isLocated());

            DebugLogUtil.d(tag, "refreshIfNeed[%s] 两次刷新间隔小于5分钟 isPermissionGranted[%s] refresh[%s] 位置：%s",
                  reason, hasPermission, needRefresh, locationBean);
            if (!needRefresh) {
                return false;
            }
        }

        this.binding.refreshLayout.autoRefreshAnimationOnly();
        // Captured before the request. An empty adapter gets the loading page now and the error
        // page on failure; a page that already has data keeps its old list when a refresh fails.
        boolean hasLoaded = !CallbackUtils.isEmpty(adapter.getData());
        if (!hasLoaded) {
            this.binding.errorPage.showLoadingPage();
        }
        DebugLogUtil.d(tag, "refreshIfNeed[%s] 开始刷新", reason);
        this.refreshing = true;
        // Taken before the request so updateTipsText can tell a fresh result from one created
        // before a forced refresh began.
        final long lastRefreshTime = TimeUtils.currentTimeMillis();
        presenter.requestWeather(activity, force, new Consumer<CustomMap>() {
            @Override
            public void call(CustomMap customMap) {
                refreshing = false;
                // The presenter result carries the list rows under "rvData" and the weather bean
                // under "weather".
                List dataList = (List) customMap.getValue("rvData");
                weatherBean = (WeatherBean) customMap.getValue("weather");
                binding.tvArea.setText(WeatherTextUtils.getLocationName(weatherBean));
                DebugLogUtil.d(tag, "refreshIfNeed[%s].call %d", reason, CallbackUtils.size(dataList));
                binding.refreshLayout.finishRefresh();
                // An empty result never clears rows already shown; only the first load shows an
                // error page, whose retry forces a refresh.
                if (!CallbackUtils.isEmpty(dataList)) {
                    adapter.setData(dataList);
                    binding.errorPage.hideSelf();
                } else {
                    if (!hasLoaded) {
                        binding.errorPage.showLoadErrorPage("加载失败", R.drawable.smart_info_weather_ic_noweather, view -> refreshIfNeeded("Error", true, false));
                    }
                }
                updateTipsText(reason, force, lastRefreshTime, weatherBean);
            }
        });

        return true;
    }

    private void updateStartAppButton() {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        ConfigInfoBean configInfoBean = ConfigManager.getConfig();
        // Shown only when not in audit mode, a package name is configured and the switch equals 1.
        // The label depends on whether that package is installed, and a configured text replaces
        // the default label.
        boolean showStartApp = !configInfoBean.isAuditMode()
              && !TextUtils.isEmpty(configInfoBean.getDownloadAppPackageName())
              && configInfoBean.getStarAppSwitch() == 1;
        if (showStartApp) {
            binding.btnStartApp.setVisibility(View.VISIBLE);
            String btnText;
            if (CallbackUtils.isAppInstalled(activity, configInfoBean.getDownloadAppPackageName())) {
                if (TextUtils.isEmpty(configInfoBean.getDeeplinkText())) {
                    btnText = "打开天气app，查看更多天气";
                } else {
                    btnText = configInfoBean.getDeeplinkText();
                }
            } else {
                if (TextUtils.isEmpty(configInfoBean.getWebText())) {
                    btnText = "下载app查看更多天气";
                } else {
                    btnText = configInfoBean.getWebText();
                }
            }
            binding.btnStartApp.setText(btnText);
        } else {
            binding.btnStartApp.setVisibility(View.GONE);
        }
    }

    private void setLocationTips(boolean visible, String text, View.OnClickListener listener) {
        DebugLogUtil.d(tag, "setTipsTextParams visible=%s, text=%s", visible, text);
        binding.locationTips.setText(text);
        binding.locationTips.setOnClickListener(listener);
        // Visibility is changed only when it differs from the current state, while text and
        // listener are always replaced.
        if ((binding.locationTips.getVisibility() == View.VISIBLE) != visible) {
            binding.locationTips.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A result counts as a success only if a bean exists, is not from cache, and either the
     * refresh was not forced or the bean's create time is at or after the request start. For
     * example, a forced pull started at 1000 that gets a bean created at 900 falls to the failure
     * branch and shows a retry tip.
     */
    private void updateTipsText(String reason, boolean force, long lastRefreshTime, @Nullable WeatherBean weatherBean) {
        String lastRefreshText = WeatherTextUtils.formatCreateTime(weatherBean);
        FragmentActivity activity = getActivity();
        if (null == activity) {
            //获取不到界面相关内容，直接返回
            return;
        }

        DebugLogUtil.d(tag, "updateTipsText[%s] lastRefreshTime[%s]", reason, lastRefreshText);
        if (weatherBean != null && !weatherBean.isFromCache() && (!force || lastRefreshTime <= weatherBean.getCreateTime())) {
            // Only for these reasons does a success still check connectivity and show the offline
            // tip, with the last update time when one is known.
            if ("onCreate".equals(reason) || "onResume".equals(reason)) {
                if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                    setLocationTips(true, "网络未连接，请联网重试" + (lastRefreshText != null ? "，上次更新" + lastRefreshText : ""), this::onNetworkErrorTipsClick);
                    return;
                }
            }

            ConfigInfoBean configInfoBean = ConfigManager.getInstance().getCachedConfig();
            // A missing cached config counts as location unsupported, which hides the tip.
            boolean supportLocation = configInfoBean == null ? false : configInfoBean.supportLocation();
            if (supportLocation) {
                LocationBean locationBean = weatherBean.getLocationBean();
                // Without permission, the tip depends on whether a denial was ever recorded. With
                // permission, the GPS tip appears only when the result was not located and
                // location services are off; otherwise the tip is hidden.
                if (!WeatherTextUtils.hasLocationPermission(getActivity())) {
                    boolean locationPermissionDenied = WeatherInternalDataManager.get().getBoolean(activity, "location_permission_denied", false);
                    if (locationPermissionDenied) {
                        setLocationTips(true, "点击获取街道、村镇级的精准天气>", this::onLocationTipsClick);
                    } else {
                        setLocationTips(true, "点击任意区域获取街道、村镇级的精准天气>", this::onAnyAreaTipsClick);
                    }
                } else if (!locationBean.isLocated() && !WeatherTextUtils.isLocationEnabled(AppContext.getContext())) {
                    setLocationTips(true, "GPS被关闭，影响使用，点击开启>", this::onGpsTipsClick);
                } else {
                    setLocationTips(false, null, null);
                }
            } else {
                setLocationTips(false, null, null);
            }
        } else {
            // Failures always show a tip that ends with the last update time when formatCreateTime
            // gives one; both texts retry through a forced refresh.
            if (!NetWorkUtils.isNetworkAvailable(getActivity())) {
                setLocationTips(true, "网络未连接，请联网重试" + (lastRefreshText != null ? "，上次更新" + lastRefreshText : ""), this::onNoNetworkTipsClick);
            } else {
                setLocationTips(true, "刷新失败，请下拉刷新重试" + (lastRefreshText != null ? "，上次更新" + lastRefreshText : ""), this::onNoNetworkTipsClick);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The area label keeps the daily gate, while the tip line skips it; the tip also carries
        // its own listener set by setLocationTips.
        if (v == binding.tvArea) {
            checkLocationPermission(true);
        } else if (v == binding.locationTips) {
            // 这里不做检查判断文案展示是否已经检查当天了，所以需要主动去检查一下
            checkLocationPermission(false);
        } else if (v == binding.btnStartApp) {
            openDownloadApp();
        } else if (v == binding.btnBack) {
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }
}
