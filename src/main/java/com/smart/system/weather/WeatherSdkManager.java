/*
 * Process-wide singleton that serves current weather, caches the last result and pushes changes to
 * registered listeners. getCurrentWeather lets one request run at a time: consumers that arrive
 * meanwhile are queued, and the single result goes to the direct caller, then the queue, then, if
 * it is a new object, every listener. requestWeather starts the chain of config fetch, optional
 * location and delivery through CurrentWeatherCallback. After init, time ticks trigger a refresh
 * once the cached weather's formatted creation date no longer matches today's. uploadLocation
 * reports positions, deduplicated through stored preferences.
 */
package com.smart.system.weather;

import weathercore.PrefsStore;
import weathercore.WeatherServices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.push.PushCenter;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.weather.activity.HomeWeatherActivity;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.ui.WeatherWidget2;

import locationdata.LocationBean;
import timetick.TimeTickManager;
import weatherui.WeatherWidgetImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WeatherSdkManager implements TimeTickManager.TimeTickListener {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeatherSdkManager instance;
    private Context context;
    private boolean initialized;
    private WeatherSdkConfig config;
    private List<WeatherChangeListener> listeners = new ArrayList<>();
    /**
     * Last non-null result; onTick compares its creation date with today, and listeners are
     * notified only when a different object replaces it.
     */
    private WeatherBean lastWeather;
    /**
     * True from the start of a request until its result arrives; while set, new callers are queued
     * instead of starting another fetch.
     */
    private boolean requesting = false;
    /**
     * Consumers from callers that arrived while a request was running; they receive that request's
     * result.
     */
    private List<Consumer<WeatherBean>> pendingCallbacks = new ArrayList<>();

    public interface WeatherChangeListener {
        void onWeatherChanged(WeatherBean weatherBean);
    }

    public static WeatherSdkManager getInstance() {
        if (instance == null) {
            synchronized (WeatherSdkManager.class) {
                if (instance == null) {
                    instance = new WeatherSdkManager();
                }
            }
        }
        return instance;
    }

    private WeatherSdkManager() {

    }

    private void notifyListeners(WeatherBean weatherBean) {
        for (int i = listeners.size() - 1; i >= 0; i--) { //最近的注册的监听器最先接收通知
            listeners.get(i).onWeatherChanged(weatherBean);
        }
    }

    @Keep
    public static WeatherWidget newWeatherWidget(Context context, boolean autoPlay, WeatherWidget.Listener listener) {
        // WeatherWidget2 supplies the view while the WeatherWidgetImpl wrapper is what the caller
        // gets, with autoPlay already set on it.
        WeatherWidget2 weatherWidget2 = new WeatherWidget2(context);
        WeatherWidgetImpl weatherWidgetImpl = new WeatherWidgetImpl(context, weatherWidget2, listener);
        weatherWidgetImpl.setAutoPlay(autoPlay);
        return weatherWidgetImpl;
    }

    public static void startActivity(Activity activity, String from) {
        // The from value travels to the activity as an Intent extra under the key "from".
        CallbackUtils.startActivity(activity, new Intent(activity, HomeWeatherActivity.class).putExtra("from", from));
    }

    @Override
    public void onTick() {
        // Ticks refresh nothing until a first weather result has been cached.
        if (lastWeather != null) {
            SimpleDateFormat sdf = DateFormatHolder.dateFormatter.get();
            String curDateStr = sdf.format(DateFormatHolder.toDate(TimeUtils.currentTimeMillis()));
            // Both times go through the same formatter, so a refresh fires whenever the two
            // formatted strings differ; how coarse that is depends on the dateFormatter pattern.
            String weatherUpdateStr = sdf.format(DateFormatHolder.toDate(lastWeather.getCreateTime()));
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d("WeatherSdkManager", "onTimeChanged %s, %s", curDateStr, weatherUpdateStr);
            }
            if (!curDateStr.equals(weatherUpdateStr)) { //如果时间超过拿到数据的时间，立即去拿新的数据
                // A null consumer is passed, so this refresh reports only through listeners; it
                // uses the application context, not the one saved by init.
                getCurrentWeather(AppContext.getContext(), false, null);
            }
        }
    }

    /**
     * 获取当前天气
     */
    public void getCurrentWeather(Context context, boolean forceRefresh, Consumer<WeatherBean> callback) {
        // A queued caller receives the running request's result even if it asked for forceRefresh.
        if (requesting) {
            pendingCallbacks.add(callback);
            CallbackUtils.add(pendingCallbacks, callback);
            return;
        }
        requesting = true;
        requestWeather(context, forceRefresh, new Consumer<WeatherBean>() {
            @Override
            public void call(WeatherBean bean) {
                // Cleared first, so a consumer called below can start a new request, whose own
                // callers then queue behind it.
                requesting = false;
                // The caller that started the request is served before the queued ones.
                Consumer.call(callback, bean);
                // Iterates over a copy so the list can change during dispatch without breaking the
                // loop. Only the callbacks dispatched here are dropped; those queued meanwhile by a
                // new request stay for its result.
                ArrayList<Consumer<WeatherBean>> tempArrays = new ArrayList<>(pendingCallbacks);
                for (Consumer<WeatherBean> c : tempArrays) {
                    Consumer.call(c, bean);
                }
                pendingCallbacks.subList(0, tempArrays.size()).clear();
                tempArrays.clear();
                // Reference comparison: a delivery that returns the cached bean again, or null,
                // leaves lastWeather alone and notifies no listener.
                if (bean != lastWeather && bean != null) {
                    lastWeather = bean;
                    notifyListeners(bean);
                }
            }
        });
    }

    public void requestWeather(Context context, boolean forceRefresh, Consumer<WeatherBean> callback) {
        // A null context ends at once with null; through getCurrentWeather this still clears
        // requesting, since the wrapper consumer is called directly.
        if (context == null) {
            Consumer.call(callback, null);
            return;
        }
        //1、获取本地配置信息，判断是否使用定位的
        WeatherServices.getConfigFetcher().fetchConfig(context, true, new CurrentWeatherCallback(this, callback, forceRefresh, context));
    }

    public void init(Context context, WeatherSdkConfig config) {
        // Repeat calls are ignored, so the first context and config stay and the tick listener is
        // registered only once.
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        this.config = config;
        this.context = context;
        WeatherServices.getInitializer().init(context);
        // From here on each TimeTickManager tick calls onTick.
        TimeTickManager.getInstance().addListener(this);
    }

    public void uploadLocation(@NonNull LocationBean location) {
        Context context = AppContext.getContext();
        if (location.isValid()) {
            String lastUploadLocation = PrefsStore.getInstance().getString(context, "last_upload_location_info", null);
            String currentLocation = location.getLatitude() + location.getLongitude() + location.getAdCode() + location.getCityCode();
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d("WeatherSdkManager", "uploadLocation %s lastUploadLocation:%s, currentLocation:%s", location, lastUploadLocation, currentLocation);
            }
            // The stored value is null on first use, so the first valid location is always
            // reported.
            if (!currentLocation.equals(lastUploadLocation)) { //和最后一次上报数据不一致的时候，上报
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d("WeatherSdkManager", "uploadLocation 开始上报SDK位置信息");
                }
                PushCenter.getInstance().report(location.getCityCode(), location.getLatitude(), location.getLongitude(), location.getAdCode(), "2", false);
                // Stored only after report returns, so if report throws, the next call tries
                // again.
                PrefsStore.getInstance().putString(context, "last_upload_location_info", currentLocation);
            }
        } else {
            // Invalid locations take this path: a report with every location field null and the
            // last flag true, at most once per formatted date.
            String curDateStr = DateFormatHolder.dateFormatter.get().format(DateFormatHolder.toDate(TimeUtils.currentTimeMillis()));
            String lastUploadIpLocationDate = PrefsStore.getInstance().getString(context, "last_upload_ip_location_date", null);
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d("WeatherSdkManager", "uploadLocation %s curDateStr:%s, lastUploadIpLocationDate:%s", location, curDateStr, lastUploadIpLocationDate);
            }
            // A null stored date never equals today's string, so the first invalid location
            // reports; later ones with the same formatted date are skipped.
            if (!curDateStr.equals(lastUploadIpLocationDate)) { //不是当天的，上报
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d("WeatherSdkManager", "uploadLocation 开始上报IP位置信息");
                }
                PushCenter.getInstance().report(null, null, null, null, null, true);
                PrefsStore.getInstance().putString(context, "last_upload_ip_location_date", curDateStr);
            }
        }
    }

    public static Context getContext() {
        // getContext and getConfig return null until init has run.
        return getInstance().context;
    }

    public static WeatherSdkConfig getConfig() {
        return getInstance().config;
    }

}
