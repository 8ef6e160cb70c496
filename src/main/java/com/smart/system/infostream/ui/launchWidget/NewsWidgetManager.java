package com.smart.system.infostream.ui.launchWidget;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.module.appwidget.HotListAlertHelper;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchSdkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stats.EventLogger;
import stats.StatsError;

/**
 * State and data of the home-screen news widgets: the info of each placed widget (kept in the
 * preferences so it outlives the process), the news requests to the widget endpoint, the hot
 * words of the search widgets and the daily "widget active" statistic.
 */
public class NewsWidgetManager {

    private static final String TAG = "NewsWidgetManager";
    private static final String PREFS_WIDGET_INFOS = "news_widget_infos";
    private static final String PREFS_ACTIVE_DAY_PREFIX = "news_widget_active_day_";

    private static volatile NewsWidgetManager sInstance;

    /** Keyed by provider class name and widget id. */
    private Map<String, NewsWidgetInfo> mWidgetInfos;
    private final HotListAlertHelper mHotListAlertHelper = new HotListAlertHelper();

    public static NewsWidgetManager getInstance() {
        if (sInstance == null) {
            synchronized (NewsWidgetManager.class) {
                if (sInstance == null) {
                    sInstance = new NewsWidgetManager();
                }
            }
        }
        return sInstance;
    }

    private NewsWidgetManager() {
    }

    public HotListAlertHelper getHotListAlertHelper() {
        return mHotListAlertHelper;
    }

    private static String key(int appWidgetId, String appWidgetName) {
        return appWidgetName + "#" + appWidgetId;
    }

    @NonNull
    private synchronized Map<String, NewsWidgetInfo> widgetInfos() {
        if (mWidgetInfos == null) {
            mWidgetInfos = new LinkedHashMap<>();
            Context context = SmartInfoStream.getAppCtx();
            List<NewsWidgetInfo> stored = context == null ? null : SmartInfoPrefs.get().getObjectWithType(context,
                    PREFS_WIDGET_INFOS, new TypeToken<List<NewsWidgetInfo>>() {
                    }.getType());
            if (stored != null) {
                for (NewsWidgetInfo info : stored) {
                    if (info != null) {
                        mWidgetInfos.put(key(info.getAppWidgetId(), info.getAppWidgetName()), info);
                    }
                }
            }
        }
        return mWidgetInfos;
    }

    private synchronized void save() {
        Context context = SmartInfoStream.getAppCtx();
        if (context != null) {
            SmartInfoPrefs.get().putObject(context, PREFS_WIDGET_INFOS, new ArrayList<>(widgetInfos().values()));
        }
    }

    /** The info of that widget, or null when nothing is known of it yet. */
    @Nullable
    public synchronized NewsWidgetInfo getWidgetInfo(int appWidgetId, String appWidgetName) {
        return widgetInfos().get(key(appWidgetId, appWidgetName));
    }

    /**
     * Keeps info as the state of its widget; with save, the news and time are also written to the
     * preferences.
     */
    public synchronized void updateWidgetInfo(NewsWidgetInfo info, boolean save) {
        if (info == null) {
            return;
        }
        widgetInfos().put(key(info.getAppWidgetId(), info.getAppWidgetName()), info);
        if (save) {
            save();
        }
    }

    /** Forgets a widget that was removed from the home screen. */
    public synchronized void removeWidgetInfo(int appWidgetId, String appWidgetName) {
        if (widgetInfos().remove(key(appWidgetId, appWidgetName)) != null) {
            save();
        }
    }

    /**
     * Requests count news from the widget endpoint, leaving out the ids in exclusionNewsIds. The
     * callback gets the list, or null when the request fails.
     */
    public void getDataAsync(@Nullable String callScene, int appWidgetId, int count, @Nullable List<String> exclusionNewsIds,
                             final Consumer<List<WidgetNewsBean>> callback) {
        String exclude = exclusionNewsIds == null ? "" : TextUtils.join(",", exclusionNewsIds);
        DebugLogUtil.d(TAG, "getDataAsync[%s] appWidgetId:%d count:%d exclude:%s", callScene, appWidgetId, count, exclude);
        ServiceUtils.enqueue2(Service.INSTANCE.getWidgetNews(count, exclude, Constants.getBaseQuery()),
                new ResultCallback<JsonResult<List<WidgetNewsBean>>>() {
                    @Override
                    public void onSuccess(JsonResult<List<WidgetNewsBean>> result) {
                        if (result != null && result.isSuccessful()) {
                            Consumer.call(callback, result.getData());
                        } else {
                            DebugLogUtil.d(TAG, "getDataAsync failed %s", result);
                            Consumer.call(callback, null);
                        }
                    }

                    @Override
                    public void onError(StatsError error) {
                        DebugLogUtil.d(TAG, "getDataAsync error %s", error);
                        Consumer.call(callback, null);
                    }
                });
    }

    /** The hot words shown in the search widgets' search box (null when none could be had). */
    public void getHotInfosAsync(String callScene, int appWidgetId, Consumer<List<HotInfo>> callback) {
        DebugLogUtil.d(TAG, "getHotInfosAsync[%s] appWidgetId:%d", callScene, appWidgetId);
        SearchSdkManager.getInstance().getHotInfosAsync(callback);
    }

    /** Reports once a day, per provider, that widgets of that provider are on the home screen. */
    public void statsWidgetActive(String appWidgetName) {
        Context context = SmartInfoStream.getAppCtx();
        if (context == null) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(TimeUtils.currentTimeMillis()));
        String prefsKey = PREFS_ACTIVE_DAY_PREFIX + appWidgetName;
        if (day.equals(SmartInfoPrefs.get().getString(context, prefsKey, null))) {
            return;
        }
        SmartInfoPrefs.get().putString(context, prefsKey, day);
        EventLogger.onEvent(context, "info_widget_active", DataMap.create().put("widget", appWidgetName));
    }
}
