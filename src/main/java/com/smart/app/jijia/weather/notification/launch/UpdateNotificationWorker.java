/*
 * Refreshes the launch notification in the background with current weather for the first added
 * region. WorkManager runs it through startWork, and callers can also run it directly through the
 * static refreshNotification with a null completer. refreshNotification checks the network and may
 * refresh the located region from a new fix. queryFirstCity then reloads the regions and takes the
 * first one, and fetchWeatherForRegion requests its weather, stores it and updates widgets,
 * wallpaper and notification. The int from records which branch reached the weather request and
 * goes to WidgetAnalytics.
 */
package com.smart.app.jijia.weather.notification.launch;

import app.auth.AppPrefs;
import app.auth.MainThreadTask;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.baidu.mapapi.model.LatLng;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.NetworkUtils;

import analytics.EventTracker;

import java.lang.reflect.Type;
import java.util.List;

import location.LocationHelper;

import app.config.RegionChangeListener;
import app.config.RegionAndWeatherModel;
import region.RegionRepository;
import api.ApiResponse;
import stats.WidgetAnalytics;

public class UpdateNotificationWorker extends ListenableWorker {
    /**
     * Wall-clock time of the last successful refresh. It is written only after the notification
     * has been shown, and it is shared statically between worker instances and direct callers.
     */
    public static long lastUpdateMillis;

    public UpdateNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Nullable
    private Object startTask(CallbackToFutureAdapter.Completer<Result> completer) {
        DebugLogUtil.info("UpdateNotificationWorker", "start task : attempt update launch notification");
        refreshNotification(completer);
        return null;
    }

    /**
     * The completer may be null when this is called outside WorkManager, so each branch checks it
     * before setting a result.
     */
    public static void refreshNotification(@Nullable CallbackToFutureAdapter.Completer<Result> completer) {
        // Without a connection the task fails at once, before any location or weather request is
        // made.
        if (!NetworkUtils.isNetworkConnected(WeatherApplication.getInstance().getApplicationContext())) {
            if (completer != null) {
                completer.set(Result.failure());
            }
            DebugLogUtil.info("UpdateNotificationWorker", "terminate task : network is unavailable");
            return;
        }
        //开启后台定位且有权限时，先尝试刷新定位城市
        boolean isBackgroundLocate = AppPrefs.getBoolean("SWITCH_LOCATE_BACKGROUD", Boolean.FALSE);
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). Below Q, or with the switch off
        // or the permission missing, no location refresh happens and the weather request is tagged
        // from = 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isBackgroundLocate && ContextCompat.checkSelfPermission(WeatherApplication.getInstance(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> result) {
                    // A null or empty region list ends the task as a failure, and nothing is
                    // refreshed.
                    if (result == null || result.isEmpty()) {
                        if (completer != null) {
                            completer.set(Result.failure());
                        }
                        DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city is not exist");
                        return;
                    }
                    // Only the first region is considered here, and it is also the region whose
                    // weather is fetched later.
                    AddedRegion oldAddedRegion = result.get(0);
                    if (oldAddedRegion == null) {
                        if (completer != null) {
                            completer.set(Result.failure());
                        }
                        DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city information is invalid");
                        return;
                    }
                    // Appends the raw locationType value to the event name.
                    EventTracker.onEvent(WeatherApplication.getInstance(), "log", "isLocated" + oldAddedRegion.locationType);
                    // Only TYPE_LOCATED or TYPE_LOCATED_TOWN asks for a fresh fix; any other value reuses the
                    // stored region.
                    if (oldAddedRegion.locationType == AddedRegion.TYPE_LOCATED || oldAddedRegion.locationType == AddedRegion.TYPE_LOCATED_TOWN) {
                        new LocationHelper().requestLocation(new LocationHelper.LocationListener2() {
                            @Override
                            public void onLocationFailed(String code, String desc) {
                                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationFailed");
                                // A failed fix still shows weather for the stored region, tagged
                                // from = 2.
                                queryFirstCity(completer, 2);

                            }

                            @Override
                            public void onLocationSuccessful(AddedRegion region) {
                                EventTracker.onEvent(WeatherApplication.getInstance(), "log", "onLocationSuccessful");

                                //已经定位且距离差值在 1 km内，则不更新定位
                                boolean needUpdate = true;
                                // The distance is checked only when the stored region is itself
                                // located; otherwise every successful fix is saved. For example, a
                                // fix 800 m away keeps the region (from = 0), while one 1500 m
                                // away saves it (from = 1).
                                if (oldAddedRegion.isLocated()) {
                                    LatLng newLatLng = new LatLng(region.getLatitude(), region.getLongitude());
                                    LatLng oldLatLng = new LatLng(oldAddedRegion.getLatitude(), oldAddedRegion.getLongitude());
                                    if (!(Ditu.distanceBetween(oldLatLng, newLatLng) > 1000.0)) {
                                        needUpdate = false;
                                    }
                                }
                                if (needUpdate) {
                                    // Resets LocationHelper's static locating flag before the new
                                    // region is saved.
                                    LocationHelper.setLocating(false);
                                    RegionRepository repository = new RegionRepository();
                                    // Only onRegionUpdated continues to the weather request, with
                                    // from = 1. The added and removed callbacks do nothing.
                                    repository.addRegion(region, new RegionChangeListener() {
                                        @Override
                                        public void onRegionAdded(AddedRegion oldAddedRegion) {
                                        }

                                        @Override
                                        public void onRegionUpdated(AddedRegion newAddedRegion) {
                                            queryFirstCity(completer, 1);
                                        }

                                        @Override
                                        public void onRegionRemoved() {
                                        }
                                    });
                                } else {
                                    // The fix is within 1 km of the stored position, so the stored
                                    // region is kept.
                                    queryFirstCity(completer, 0);
                                }

                            }
                        });

                    } else {
                        // Region types other than the two located ones skip the fix entirely.
                        queryFirstCity(completer, 0);
                    }
                }
            }, true);
        } else {
            queryFirstCity(completer, 0);
        }
    }

    /**
     * Reads the region list afresh instead of taking it from the caller, so every branch,
     * including the one that never looked regions up, works the same way.
     */
    private static void queryFirstCity(@Nullable CallbackToFutureAdapter.Completer<Result> completer, int from) {
        DebugLogUtil.info("UpdateNotificationWorker", "next step : query first position city");
        final RegionAndWeatherModel model = RegionAndWeatherModel.getInstance();
        model.loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {

            @Override
            public void call(@Nullable List<AddedRegion> result) {
                if (result == null || result.isEmpty()) {
                    if (completer != null) {
                        completer.set(Result.failure());
                    }
                    DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city is not exist");
                    return;
                }

                AddedRegion mSelectAddedRegion = result.get(0);
                if (mSelectAddedRegion == null) {
                    if (completer != null) {
                        completer.set(Result.failure());
                    }
                    DebugLogUtil.info("UpdateNotificationWorker", "terminate task : city information is invalid");
                    return;
                }

                // locate is always passed as true here, whatever the region's type.
                fetchWeatherForRegion(model, true, completer, mSelectAddedRegion, from);

            }
        }, true);
    }

    private static void fetchWeatherForRegion(RegionAndWeatherModel model, boolean locate, @Nullable CallbackToFutureAdapter.Completer<Result> completer, AddedRegion mSelectAddedRegion, int from) {
        DebugLogUtil.info("UpdateNotificationWorker", "next step : request target city weather " + mSelectAddedRegion.displayName);
        DebugLogUtil.info("UpdateNotificationWorker", "next step : request target city weather " + mSelectAddedRegion.areaId);

        final int days = 1;
        final long startTime = System.currentTimeMillis();
        final Context applicationContext = WeatherApplication.getInstance().getApplicationContext();
        //开始获取天气详情
        AppLaunchNotificationHelper mNoticePushHelper = new AppLaunchNotificationHelper(applicationContext);
        RegionAndWeatherModel.requestCurrentWeatherBackground(mSelectAddedRegion, locate, days, new MainThreadTask<ApiResponse<NowWeather>>() {
            @Override
            public void call(@Nullable ApiResponse<NowWeather> response) {
                try {
                    // Analytics is reported for both outcomes, with locationType and from, before
                    // a failure exits. A response counts only when it has data with a non-null
                    // current block.
                    if (response == null || response.data == null || response.data.getCurrent() == null) {
                        WidgetAnalytics.reportFailure(false, mSelectAddedRegion.locationType, from);
                    } else {
                        WidgetAnalytics.reportSuccess(false, mSelectAddedRegion.locationType, from);
                    }
                    if (response == null || response.data == null || response.data.getCurrent() == null) {
                        if (completer != null) {
                            completer.set(Result.failure());
                        }
                        DebugLogUtil.info("UpdateNotificationWorker", "terminate task : response is invalid ");
                        return;
                    }
                    // Both timestamps are set to the time the response arrived, before the region
                    // is persisted.
                    mSelectAddedRegion.weatherTime = System.currentTimeMillis();
                    mSelectAddedRegion.updateTime = System.currentTimeMillis();

                    Type type = new TypeToken<NowWeather>() {
                    }.getType();
                    // The whole NowWeather response is stored as JSON on the region.
                    String json = new GsonBuilder().create().toJson(response.data, type);
                    DebugLogUtil.info("UpdateNotificationWorker", "weather details " + json);
                    mSelectAddedRegion.setNowWeatherJson(json);

                    type = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    json = new GsonBuilder().create().toJson(response.data.getDay15List(), type);
                    DebugLogUtil.debug("UpdateNotificationWorker", "SelectedRegion15DayWeather..." + json);
                    // Gson turns a null list into the text "null", so this check stops that text
                    // from replacing any stored 15-day JSON.
                    if (response.data.getDay15List() != null && !TextUtils.isEmpty(json)) {
                        mSelectAddedRegion.set15DayJson(json);
                    }

                    // A null callback is passed, so nothing here waits for the save to finish
                    // before the widgets refresh.
                    model.updateRegionWeather(mSelectAddedRegion, null);
                    //更新天气小部件
                    WidgetService.refreshAllWidgets();
                    // nowWeather is set on the in-memory region before the wallpaper and
                    // notification, which both receive this object.
                    mSelectAddedRegion.nowWeather = response.data;
                    //更新动态壁纸
                    WallpagerService.updateWallpaper(WeatherApplication.getInstance().getApplicationContext(), mSelectAddedRegion);
                    //更新通知栏天气
                    mNoticePushHelper.showNotification(mSelectAddedRegion);
                    if (completer != null) {
                        completer.set(Result.success());
                    }
                    DebugLogUtil.info("UpdateNotificationWorker", "finish task : notification weather has been updated");
                    // Reached only after the notification is shown, so lastUpdateMillis marks
                    // successful refreshes only.
                    lastUpdateMillis = System.currentTimeMillis();
                } catch (Exception e) {
                }
            }
        }, startTime, 2);
    }


    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        DebugLogUtil.info("UpdateNotificationWorker", "startWork");
        // Hands WorkManager's completer to startTask. The returned future resolves when a branch
        // sets that completer.
        return CallbackToFutureAdapter.getFuture(completer -> UpdateNotificationWorker.this.startTask(completer));
    }
}
