package com.smart.system.infostream.ui.launchWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.search.SearchHomeActivity;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.NewsJumpParams;

import timetick.TimeTickManager;

/**
 * Base of the news home-screen widgets. Subclasses draw a widget in fetchDataFillRemoteView; this
 * class dispatches the updates (the system's and the module's own update action), the taps on a
 * news slot (the news opens, then refreshWidgetNews replaces that slot), and gives the pending
 * intents and the slot filling the widgets share.
 */
public abstract class BaseAppWidgetProvider extends android.appwidget.AppWidgetProvider {

    /** Update of the given widget ids (EXTRA_APPWIDGET_IDS), sent by the module itself. */
    public static final String ACTION_APPWIDGET_UPDATE = "com.smart.system.infostream.appwidget.action.APPWIDGET_UPDATE";
    /** Tap on a news slot of a widget. */
    public static final String ACTION_NEWS_CLICK = "com.smart.system.infostream.appwidget.action.NEWS_CLICK";

    private static final String EXTRA_NEWS_INDEX = "appWidgetNewsIndex";
    private static final String EXTRA_NEWS_ID = "newsId";
    private static final String EXTRA_NEWS = "news";
    private static final String EXTRA_APP_WIDGET_NAME = "appWidgetName";
    private static final String EXTRA_FROM = "from";

    protected final String TAG = getClass().getSimpleName();

    /**
     * Draws the widget appWidgetId: fetches what it shows and pushes its RemoteViews.
     */
    protected abstract void fetchDataFillRemoteView(Context context, int appWidgetId, boolean test);

    /**
     * Called after the news in slot newsIndex (id newsId) was opened. By default the whole widget
     * is updated again.
     */
    public void refreshWidgetNews(int newsIndex, String newsId, int appWidgetId, String appWidgetName) {
        DebugLogUtil.d(TAG, "refreshWidgetNews newsIndex:%d, newsId:%s, appWidgetId:%d", newsIndex, newsId, appWidgetId);
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || TextUtils.isEmpty(appWidgetName)) {
            return;
        }
        Context context = SmartInfoStream.getAppCtx();
        context.sendBroadcast(new Intent(ACTION_APPWIDGET_UPDATE)
                .setClassName(context, appWidgetName)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent != null ? intent.getAction() : null;
        DebugLogUtil.d(TAG, "onReceive %s", action);
        if (ACTION_APPWIDGET_UPDATE.equals(action)) {
            int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                dispatchUpdate(context, appWidgetIds);
            }
        } else if (ACTION_NEWS_CLICK.equals(action)) {
            handleNewsClick(context, intent);
        }
    }

    /**
     * Ids of this provider's widgets are updated here; an id of another provider is sent on to
     * that provider, so each widget is always drawn with its own layout.
     */
    private void dispatchUpdate(Context context, int[] appWidgetIds) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName self = new ComponentName(context, getClass());
        int[] own = new int[appWidgetIds.length];
        int ownCount = 0;
        for (int appWidgetId : appWidgetIds) {
            AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(appWidgetId);
            if (info == null || info.provider == null || self.equals(info.provider)) {
                own[ownCount++] = appWidgetId;
            } else {
                DebugLogUtil.d(TAG, "dispatchUpdate appWidgetId:%d belongs to %s", appWidgetId, info.provider);
                context.sendBroadcast(new Intent(ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
            }
        }
        if (ownCount > 0) {
            int[] ids = new int[ownCount];
            System.arraycopy(own, 0, ids, 0, ownCount);
            onUpdate(context, appWidgetManager, ids);
        }
    }

    private void handleNewsClick(Context context, Intent intent) {
        int newsIndex = intent.getIntExtra(EXTRA_NEWS_INDEX, -1);
        String newsId = intent.getStringExtra(EXTRA_NEWS_ID);
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        String appWidgetName = intent.getStringExtra(EXTRA_APP_WIDGET_NAME);
        String from = intent.getStringExtra(EXTRA_FROM);
        Object news = intent.getSerializableExtra(EXTRA_NEWS);
        DebugLogUtil.d(TAG, "handleNewsClick newsIndex:%d newsId:%s appWidgetId:%d from:%s", newsIndex, newsId, appWidgetId, from);
        if (news instanceof WidgetNewsBean) {
            InfoStreamNewsBean newsBean = InfoNewsUtils.newInfoStreamNewsBean((WidgetNewsBean) news, null, null, null, null);
            InfoNewsUtils.handleNewsClick(context, null, newsBean, null, null, null,
                    NewsJumpParams.obtain().setFrom(from).setCanUseDrawVideoDetail(true));
        }
        refreshWidgetNews(newsIndex, newsId, appWidgetId, appWidgetName);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        String appWidgetName = getClass().getName();
        for (int appWidgetId : appWidgetIds) {
            DebugLogUtil.d(TAG, "onDeleted %d", appWidgetId);
            NewsWidgetManager.getInstance().removeWidgetInfo(appWidgetId, appWidgetName);
            TimeTickManager.getInstance().removeTimeTickCase(appWidgetName + appWidgetId);
        }
    }

    /**
     * Pushes remoteViews to the widget; partially merges them into what it shows (only the views
     * changed in remoteViews are touched).
     */
    protected void updateAppWidget(int appWidgetId, RemoteViews remoteViews, boolean partially) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(SmartInfoStream.getAppCtx());
        try {
            if (partially) {
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews);
            } else {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
            DebugLogUtil.d(TAG, "updateAppWidget %d failed: %s", appWidgetId, e);
        }
    }

    /** Opens the search page. */
    protected PendingIntent newSearchBoxClickPendingIntent(Context context, String from) {
        Intent intent = new Intent(context, SearchHomeActivity.class)
                .putExtra("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, View.generateViewId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens the search page searching hotWord at once. */
    protected PendingIntent newHotWordClickPendingIntent(String hotWord, String from) {
        Context context = SmartInfoStream.getAppCtx();
        Intent intent = new Intent(context, SearchHomeActivity.class)
                .putExtra("from", from)
                .putExtra("hotWord", hotWord)
                .putExtra("execSearch", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, View.generateViewId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sends the module's update action for appWidgetIds to the provider class appWidgetName. */
    protected PendingIntent getAppWidgetUpdatePendingIntent(Context context, String appWidgetName, int[] appWidgetIds) {
        Intent intent = new Intent(ACTION_APPWIDGET_UPDATE)
                .setClassName(context, appWidgetName)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        return PendingIntent.getBroadcast(context, View.generateViewId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Fills one news slot: title, picture (loaded, then merged into the widget), play mark for
     * videos, and a tap that opens the news and replaces it. A null bean hides the slot.
     */
    protected void fillNewsView(final RemoteViews remoteViews, final int appWidgetId, @Nullable WidgetNewsBean newsBean,
                                final RemoteNewsView newsView, int newsIndex, String appWidgetName, String from) {
        if (newsBean == null) {
            remoteViews.setViewVisibility(newsView.contentId, View.GONE);
            return;
        }
        Context context = SmartInfoStream.getAppCtx();
        remoteViews.setViewVisibility(newsView.contentId, View.VISIBLE);
        remoteViews.setTextViewText(newsView.textId, newsBean.getTitle());
        remoteViews.setViewVisibility(newsView.playId, newsBean.isVideo() ? View.VISIBLE : View.GONE);

        Intent intent = new Intent(ACTION_NEWS_CLICK)
                .setClass(context, getClass())
                .putExtra(EXTRA_NEWS_INDEX, newsIndex)
                .putExtra(EXTRA_NEWS_ID, newsBean.getId())
                .putExtra(EXTRA_NEWS, newsBean)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(EXTRA_APP_WIDGET_NAME, appWidgetName)
                .putExtra(EXTRA_FROM, from);
        remoteViews.setOnClickPendingIntent(newsView.contentId, PendingIntent.getBroadcast(context, View.generateViewId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        final String imageUrl = newsBean.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            remoteViews.setViewVisibility(newsView.imageId, View.GONE);
            return;
        }
        remoteViews.setViewVisibility(newsView.imageId, View.VISIBLE);
        Glide.with(context).asBitmap().load(imageUrl).centerCrop().override(360, 240)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        remoteViews.setImageViewBitmap(newsView.imageId, resource);
                        updateAppWidget(appWidgetId, remoteViews, true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        DebugLogUtil.d(TAG, "fillNewsView load image failed %s", imageUrl);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
