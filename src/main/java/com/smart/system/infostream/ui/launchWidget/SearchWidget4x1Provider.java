/*
 * Builds the 4x1 home-screen widget in one of two modes, chosen on each refresh by whether search
 * is enabled: a search box whose hint shows a hot search word, or a single news card. onUpdate
 * calls fetchDataFillRemoteView for each id. That method reuses or creates the per-widget
 * NewsWidgetInfo held by NewsWidgetManager. It then either schedules a hot-word tick one hour
 * ahead or requests one news item asynchronously. In news mode the widget shows a privacy layer,
 * whose button opens the app, until the user has confirmed. refreshWidgetNews swaps one news slot
 * after a click and falls back to a full update broadcast through refreshWidget when there is no
 * cached data or the index is negative.
 */
package com.smart.system.infostream.ui.launchWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.search.data.HotInfo;
import com.smart.system.infostream.search.data.SearchSdkManager;

import timetick.TimeTickCase;
import timetick.TimeTickManager;

import java.util.List;

/**
 * 搜索框 + 资讯列表
 * 尺寸：Ui 4x1
 */
public class SearchWidget4x1Provider extends BaseAppWidgetProvider {
    /**
     * The provider's class name keys the NewsWidgetInfo lookup and is passed into click intents.
     * With the widget id appended, it also names this widget's time-tick case.
     */
    public static final String APP_WIDGET_NAME = SearchWidget4x1Provider.class.getName();
    /**
     * Passed as the source tag to the search box, hot-word and news click intents built for this
     * widget.
     */
    private static final String DEEPLINK_FROM = "search4x1";

    @Override
    protected void fetchDataFillRemoteView(Context context, final int appWidgetId, boolean test) {
        // Search state is read once, so the news callback below fills the card using the same
        // value that chose this branch.
        final boolean isSearchEnabled = SearchSdkManager.getInstance().isSearchEnabled();
        // Captured before the request, so a successful fetch records the time the update started,
        // not the time the callback ran.
        final long curTime = TimeUtils.currentTimeMillis();
        final NewsWidgetInfo lastWidgetInfo = NewsWidgetManager.getInstance().getWidgetInfo(appWidgetId, APP_WIDGET_NAME);
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "updateAppWidget appWidgetId[%d], isSearchEnabled[%s] lastWidgetInfo:%s", appWidgetId, isSearchEnabled, lastWidgetInfo);
        }
        final NewsWidgetInfo newsWidgetInfo;
        // Reusing the stored info keeps its earlier news ids for the exclusion list and any
        // hot-word runnable that was already created.
        if (lastWidgetInfo == null) {
            newsWidgetInfo = new NewsWidgetInfo(appWidgetId, APP_WIDGET_NAME);
        } else {
            newsWidgetInfo = lastWidgetInfo;
        }

        if (isSearchEnabled) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.smart_info_widget_search_4x1);
            remoteViews.setOnClickPendingIntent(R.id.searchBox, newSearchBoxClickPendingIntent(context, DEEPLINK_FROM));
            // The hint is filled asynchronously: the callback edits this same RemoteViews and
            // pushes it again. The push at the end of this branch may therefore show the layout's
            // default hint first.
            updateSearchHintText("init", remoteViews, appWidgetId);

            // The runnable is created only once per info and captures this first RemoteViews, so
            // later updates of the same widget keep using that captured instance.
            if (newsWidgetInfo.getChangeHotWordRunnable() == null) {
                newsWidgetInfo.setChangeHotWordRunnable(new HotWordRefreshRunnable(appWidgetId, APP_WIDGET_NAME, remoteViews));
            }
            // Example: with now at T, the tick fires at T + 3,600,000 ms, one hour after this
            // update.
            long hotSearchKeywordIntervalTime = TimeUtils.currentTimeMillis() + 60L * 60L * 1000L;
            final String caseName = APP_WIDGET_NAME + appWidgetId;
            // Removing any case with the same name first means repeated updates of one widget
            // leave a single pending tick instead of stacking several.
            TimeTickManager.getInstance().removeTimeTickCase(caseName);
            TimeTickManager.getInstance().addTimeTickCase(
                    new TimeTickCase(caseName, hotSearchKeywordIntervalTime),
                    newsWidgetInfo.getChangeHotWordRunnable().getRunnable());
            NewsWidgetManager.getInstance().updateWidgetInfo(newsWidgetInfo, false);

            updateAppWidget(appWidgetId, remoteViews, false);

        } else {
            // Until the user confirms, no news request is made and only the privacy layer is
            // shown.
            if (!SmartInfoStream.getInfoGlobalSettings().isUserAlreadyConfirm()) {
                DebugLogUtil.d(TAG, "updateAppWidget %d [用户没有同意隐私政策]", appWidgetId);
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.smart_info_widget_search_4x1_news);
                remoteViews.setViewVisibility(R.id.layerSkeleton, View.GONE);
                remoteViews.setViewVisibility(R.id.layerError, View.GONE);
                remoteViews.setViewVisibility(R.id.layerContent, View.GONE);
                remoteViews.setViewVisibility(R.id.layerPrivacy, View.VISIBLE);
                remoteViews.setTextViewText(R.id.appName, DeviceUtils2.getAppName(context));
                // The button opens the app's launch activity and carries the widget id and name as
                // extras.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                launchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                launchIntent.putExtra("appWidgetName", APP_WIDGET_NAME);
                // A freshly generated id serves as the request code, so each call yields a
                // distinct PendingIntent instead of matching an earlier one.
                PendingIntent pIntent = PendingIntent.getActivity(context, View.generateViewId(), launchIntent, PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.btnApply, pIntent);
                updateAppWidget(appWidgetId, remoteViews, false);
                return;
            }


            //刷新新闻数据
            List<String> exclusionNewsIds = newsWidgetInfo.getNewsIds();
            DebugLogUtil.d(TAG, "updateAppWidget 开始请求... [排出资讯内容]:%s", exclusionNewsIds);
            // Ids already shown are sent as exclusions, so the single item requested (count 1)
            // differs from them.
            NewsWidgetManager.getInstance().getDataAsync(null, appWidgetId, 1, exclusionNewsIds, new Consumer<List<WidgetNewsBean>>() {
                @Override
                public void call(List<WidgetNewsBean> newsBeans) {
                    DebugLogUtil.d(TAG, "updateAppWidget [请求完成] size[%d]", CallbackUtils.size(newsBeans));
                    final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.smart_info_widget_search_4x1_news);
                    newsWidgetInfo.setRemoteViews(remoteViews);
                    // A null or empty result shows the error layer. Tapping it sends an update
                    // broadcast for just this widget id, which retries the fetch.
                    if (newsBeans == null || newsBeans.size() < 1) {
                        remoteViews.setViewVisibility(R.id.layerSkeleton, View.GONE);
                        remoteViews.setViewVisibility(R.id.layerError, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.layerContent, View.GONE);
                        remoteViews.setViewVisibility(R.id.layerPrivacy, View.GONE);

                        //点击刷新
                        PendingIntent pIntent = getAppWidgetUpdatePendingIntent(context, APP_WIDGET_NAME, new int[]{appWidgetId});
                        remoteViews.setOnClickPendingIntent(R.id.layerError, pIntent);

                    } else {
                        remoteViews.setViewVisibility(R.id.layerSkeleton, View.GONE);
                        remoteViews.setViewVisibility(R.id.layerError, View.GONE);
                        remoteViews.setViewVisibility(R.id.layerContent, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.layerPrivacy, View.GONE);
                        // Time and data are saved only on success, so after a failed fetch the
                        // previous ids remain the exclusion list for the next attempt.
                        newsWidgetInfo.setLastUpdateTime(curTime);
                        newsWidgetInfo.setData(newsBeans);
                        NewsWidgetManager.getInstance().updateWidgetInfo(newsWidgetInfo, true);

                        fillAppWidget(context, appWidgetId, remoteViews, newsBeans, isSearchEnabled);
                    }
                    // Both outcomes are pushed here, replacing the skeleton layer.
                    updateAppWidget(appWidgetId, remoteViews, false);
                }
            });
        }
    }

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id is refreshed independently; the activity stat below is recorded once per
        // broadcast, not once per id.
        for (int appWidgetId : appWidgetIds) {
            DebugLogUtil.d(TAG, "onUpdate %d", appWidgetId);
            fetchDataFillRemoteView(context, appWidgetId, false);
        }
        NewsWidgetManager.getInstance().statsWidgetActive(APP_WIDGET_NAME);
    }

    /**
     * Instead of redrawing directly, this sends an explicit ACTION_APPWIDGET_UPDATE broadcast to
     * this provider for one id, so the refresh follows the normal update path. An id of -1 or a
     * null name sends nothing.
     */
    public void refreshWidget(int appWidgetId, String appWidgetName, boolean isUserAlreadyConfirm) {
        if (appWidgetId == -1 || appWidgetName == null) {
            return;
        }
        Context context = AppContext.getContext();
        //发送广播
        Intent intent = new Intent()
                .setClass(context, SearchWidget4x1Provider.class)
                .setAction(ACTION_APPWIDGET_UPDATE)
                .setPackage(context.getPackageName())
                .putExtra("isUserAlreadyConfirm", isUserAlreadyConfirm)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
        context.sendBroadcast(intent);
    }

    @Override
    public void refreshWidgetNews(final int newsIndex, String newsId, final int appWidgetId, String appWidgetName) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "refreshWidget appWidgetId:%d, appWidgetName:%s, newsId:%s, appWidgetNewsIndex:%d", appWidgetId, appWidgetName, newsId, newsIndex);
        }
        if (appWidgetId == -1 || TextUtils.isEmpty(appWidgetName) || TextUtils.isEmpty(newsId)) {
            DebugLogUtil.d(TAG, "refreshWidget 参数错误 &return");
            return;
        }

        final NewsWidgetInfo lastWidgetInfo = NewsWidgetManager.getInstance().getWidgetInfo(appWidgetId, appWidgetName);
        DebugLogUtil.d(TAG, "refreshWidget widgetInfo:%s", lastWidgetInfo);
        boolean isNeedRefreshAll;
        // With no stored info or no stored data there is no slot to replace, so the whole widget
        // is refreshed.
        if (lastWidgetInfo == null || CallbackUtils.isEmpty(lastWidgetInfo.getData())) {
            isNeedRefreshAll = true;
        } else {
            isNeedRefreshAll = false;
        }
        if (isNeedRefreshAll) {
            DebugLogUtil.d(TAG, "refreshWidget widgetInfo为空 &刷新所有资讯");
            refreshWidget(appWidgetId, appWidgetName, true);
            return;
        }

        if (newsIndex < 0) {
            DebugLogUtil.d(TAG, "refreshWidget clickIndex < 0 &刷新所有资讯");
            refreshWidget(appWidgetId, appWidgetName, true);
            return;
        }


        //刷新新闻数据
        final List<String> exclusionNewsIds = lastWidgetInfo.getNewsIds();
        DebugLogUtil.d(TAG, "refreshWidget exclusionNewsIds:%s", exclusionNewsIds);
        NewsWidgetManager.getInstance().getDataAsync(null, appWidgetId, 1, exclusionNewsIds, new Consumer<List<WidgetNewsBean>>() {
            @Override
            public void call(List<WidgetNewsBean> newsBeans) {
                DebugLogUtil.d(TAG, "refreshWidget appWidgetId:%d, list:%s", appWidgetId, newsBeans);
                // Only the first element is used. A null or empty result leaves the widget as it
                // is and shows no error layer.
                final WidgetNewsBean newsBean = CallbackUtils.getOrNull(newsBeans, 0);
                Context context = AppContext.getContext();
                if (newsBean != null) {
                    // The fetched bean is recorded for the clicked slot and the info is saved. The
                    // widget is then redrawn from the info's whole data list.
                    lastWidgetInfo.setNewsId(newsIndex, newsBean);
                    NewsWidgetManager.getInstance().updateWidgetInfo(lastWidgetInfo, true);

                    fillRemoteView("点击刷新", context, lastWidgetInfo, lastWidgetInfo.getData());
                }
            }
        });
    }

    /**
     * The 4x1 layout holds one news card, so only the first bean is drawn, into slot 0 with its
     * content, text, image and play view ids.
     */
    private void fillAppWidget(Context context, int appWidgetId, RemoteViews remoteViews, List<WidgetNewsBean> newsBeans, boolean isSearchEnabled) {
        WidgetNewsBean newsBean = CallbackUtils.getOrNull(newsBeans, 0);
        fillNewsView(remoteViews, appWidgetId, newsBean,
                new RemoteNewsView(R.id.content1, R.id.text1, R.id.image1, R.id.play1),
                0, APP_WIDGET_NAME, DEEPLINK_FROM);
    }

    /**
     * Redraws from a data list into a new RemoteViews with only the content layer visible. A null
     * or empty list returns without touching the widget.
     */
    private void fillRemoteView(String callScene, Context context, NewsWidgetInfo lastWidgetInfo, List<WidgetNewsBean> newsBeans) {
        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "updateAppWidget[%s] newsBeans.size[%d]", callScene, CallbackUtils.size(newsBeans));
        }
        if (newsBeans == null || newsBeans.size() < 1) {
            return;
        }
        // Search state is read fresh here, because this runs later from a click rather than within
        // a full update.
        boolean isSearchEnabled = SearchSdkManager.getInstance().isSearchEnabled();

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.smart_info_widget_search_4x1_news);
        remoteViews.setViewVisibility(R.id.layerSkeleton, View.GONE);
        remoteViews.setViewVisibility(R.id.layerError, View.GONE);
        remoteViews.setViewVisibility(R.id.layerContent, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.layerPrivacy, View.GONE);
        fillAppWidget(context, lastWidgetInfo.getAppWidgetId(), remoteViews, newsBeans, isSearchEnabled);
        updateAppWidget(lastWidgetInfo.getAppWidgetId(), remoteViews, false);
    }

    private void updateSearchHintText(final String callScene, final RemoteViews remoteViews, final int appWidgetId) {
        NewsWidgetManager.getInstance().getHotInfosAsync(callScene, appWidgetId, new Consumer<List<HotInfo>>() {
            @Override
            public void call(List<HotInfo> hotInfos) {
                // With no hot words, the hint falls back to generic text and the search button's
                // click intent is cleared.
                if (CallbackUtils.isEmpty(hotInfos)) {
                    remoteViews.setTextViewText(R.id.tvSearchHint, "搜索感兴趣的内容");
                    remoteViews.setOnClickPendingIntent(R.id.btnSearch, null);
                    updateAppWidget(appWidgetId, remoteViews, true);
                    DebugLogUtil.d(TAG, "updateHintText[%s] appWidgetId[%d], 没有热词", callScene, appWidgetId);
                    return;
                }
                int hotInfoSize = hotInfos.size();
                // The modulo keeps the index inside the list whatever bound randomInt applies.
                // Example: with 5 words, a value of 7 maps to index 2 and a value of 5 maps to 0.
                int start = CallbackUtils.randomInt(0, hotInfoSize);
                int index = start % hotInfoSize;
                HotInfo hotInfo = hotInfos.get(index);
                remoteViews.setTextViewText(R.id.tvSearchHint, hotInfo.getTitle());
                DebugLogUtil.d(TAG, "updateHintText[%s] appWidgetId[%d], 显示热词:%s", callScene, appWidgetId, hotInfo.getTitle());

                // The search button then opens a search for the word shown in the hint.
                remoteViews.setOnClickPendingIntent(R.id.btnSearch, newHotWordClickPendingIntent(hotInfo.getTitle(), DEEPLINK_FROM));

                updateAppWidget(appWidgetId, remoteViews, true);
            }
        });
    }
}
