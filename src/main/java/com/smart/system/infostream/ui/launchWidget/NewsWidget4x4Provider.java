package com.smart.system.infostream.ui.launchWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;

import java.util.List;

/**
 * 资讯列表
 * 尺寸：Ui 4x4. Four news, a "refresh all" button; a tapped news is replaced by a new one.
 */
public class NewsWidget4x4Provider extends BaseAppWidgetProvider {
    public static final String APP_WIDGET_NAME = NewsWidget4x4Provider.class.getName();
    private static final String DEEPLINK_FROM = "news4x4";
    private static final int NEWS_COUNT = 4;

    private static final RemoteNewsView[] NEWS_VIEWS = {
            new RemoteNewsView(R.id.content1, R.id.text1, R.id.image1, R.id.play1),
            new RemoteNewsView(R.id.content2, R.id.text2, R.id.image2, R.id.play2),
            new RemoteNewsView(R.id.content3, R.id.text3, R.id.image3, R.id.play3),
            new RemoteNewsView(R.id.content4, R.id.text4, R.id.image4, R.id.play4),
    };

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            DebugLogUtil.d(TAG, "onUpdate %d", appWidgetId);
            fetchDataFillRemoteView(context, appWidgetId, false);
        }
        NewsWidgetManager.getInstance().statsWidgetActive(APP_WIDGET_NAME);
    }

    @Override
    protected void fetchDataFillRemoteView(final Context context, final int appWidgetId, boolean test) {
        final long curTime = TimeUtils.currentTimeMillis();
        NewsWidgetInfo lastWidgetInfo = NewsWidgetManager.getInstance().getWidgetInfo(appWidgetId, APP_WIDGET_NAME);
        final NewsWidgetInfo newsWidgetInfo = lastWidgetInfo != null ? lastWidgetInfo : new NewsWidgetInfo(appWidgetId, APP_WIDGET_NAME);

        // Before consent no news is requested; the privacy layer opens the app.
        if (!SmartInfoStream.getInfoGlobalSettings().isUserAlreadyConfirm()) {
            RemoteViews remoteViews = newRemoteViews(context, R.id.layerPrivacy);
            remoteViews.setTextViewText(R.id.appName, DeviceUtils2.getAppName(context));
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                launchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                launchIntent.putExtra("appWidgetName", APP_WIDGET_NAME);
                remoteViews.setOnClickPendingIntent(R.id.btnApply, PendingIntent.getActivity(context, View.generateViewId(),
                        launchIntent, PendingIntent.FLAG_IMMUTABLE));
            }
            updateAppWidget(appWidgetId, remoteViews, false);
            return;
        }

        List<String> exclusionNewsIds = newsWidgetInfo.getNewsIds();
        NewsWidgetManager.getInstance().getDataAsync(null, appWidgetId, NEWS_COUNT, exclusionNewsIds, new Consumer<List<WidgetNewsBean>>() {
            @Override
            public void call(List<WidgetNewsBean> newsBeans) {
                DebugLogUtil.d(TAG, "fetchDataFillRemoteView appWidgetId[%d] size[%d]", appWidgetId, CallbackUtils.size(newsBeans));
                if (CallbackUtils.isEmpty(newsBeans)) {
                    // With news already shown, a failed refresh keeps them.
                    if (!CallbackUtils.isEmpty(newsWidgetInfo.getData())) {
                        fillRemoteView(context, newsWidgetInfo);
                        return;
                    }
                    RemoteViews remoteViews = newRemoteViews(context, R.id.layerError);
                    remoteViews.setOnClickPendingIntent(R.id.layerError,
                            getAppWidgetUpdatePendingIntent(context, APP_WIDGET_NAME, new int[]{appWidgetId}));
                    updateAppWidget(appWidgetId, remoteViews, false);
                    return;
                }
                newsWidgetInfo.setLastUpdateTime(curTime);
                newsWidgetInfo.setData(newsBeans);
                NewsWidgetManager.getInstance().updateWidgetInfo(newsWidgetInfo, true);
                fillRemoteView(context, newsWidgetInfo);
            }
        });
    }

    @Override
    public void refreshWidgetNews(final int newsIndex, String newsId, final int appWidgetId, String appWidgetName) {
        DebugLogUtil.d(TAG, "refreshWidgetNews appWidgetId:%d, newsId:%s, newsIndex:%d", appWidgetId, newsId, newsIndex);
        final NewsWidgetInfo lastWidgetInfo = NewsWidgetManager.getInstance().getWidgetInfo(appWidgetId, APP_WIDGET_NAME);
        if (lastWidgetInfo == null || CallbackUtils.isEmpty(lastWidgetInfo.getData()) || newsIndex < 0 || TextUtils.isEmpty(newsId)) {
            super.refreshWidgetNews(newsIndex, newsId, appWidgetId, appWidgetName);
            return;
        }
        NewsWidgetManager.getInstance().getDataAsync(null, appWidgetId, 1, lastWidgetInfo.getNewsIds(), new Consumer<List<WidgetNewsBean>>() {
            @Override
            public void call(List<WidgetNewsBean> newsBeans) {
                WidgetNewsBean newsBean = CallbackUtils.getOrNull(newsBeans, 0);
                if (newsBean != null) {
                    lastWidgetInfo.setNewsId(newsIndex, newsBean);
                    NewsWidgetManager.getInstance().updateWidgetInfo(lastWidgetInfo, true);
                    fillRemoteView(SmartInfoStream.getAppCtx(), lastWidgetInfo);
                }
            }
        });
    }

    private void fillRemoteView(Context context, NewsWidgetInfo widgetInfo) {
        int appWidgetId = widgetInfo.getAppWidgetId();
        RemoteViews remoteViews = newRemoteViews(context, R.id.layerContent);
        widgetInfo.setRemoteViews(remoteViews);
        remoteViews.setOnClickPendingIntent(R.id.btnRefreshAll,
                getAppWidgetUpdatePendingIntent(context, APP_WIDGET_NAME, new int[]{appWidgetId}));
        List<WidgetNewsBean> newsBeans = widgetInfo.getData();
        for (int i = 0; i < NEWS_VIEWS.length; i++) {
            fillNewsView(remoteViews, appWidgetId, CallbackUtils.getOrNull(newsBeans, i), NEWS_VIEWS[i], i,
                    APP_WIDGET_NAME, DEEPLINK_FROM);
        }
        updateAppWidget(appWidgetId, remoteViews, false);
    }

    /** The widget layout with only the layer visibleLayer shown. */
    private static RemoteViews newRemoteViews(Context context, int visibleLayer) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.smart_info_widget_news_4x4);
        int[] layers = {R.id.layerSkeleton, R.id.layerError, R.id.layerContent, R.id.layerPrivacy};
        for (int layer : layers) {
            remoteViews.setViewVisibility(layer, layer == visibleLayer ? View.VISIBLE : View.GONE);
        }
        return remoteViews;
    }
}
