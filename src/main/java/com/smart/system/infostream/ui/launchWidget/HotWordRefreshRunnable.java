package com.smart.system.infostream.ui.launchWidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.smart.system.commonlib.Consumer;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;

import timetick.TimeTickCase;

/**
 * Hourly refresh of a search widget's hot word: asks the widget's provider to update that widget,
 * which shows a new hot word. It is the callback of the widget's time-tick case.
 */
public class HotWordRefreshRunnable extends Consumer<TimeTickCase> {

    private final int mAppWidgetId;
    private final String mAppWidgetName;
    private final RemoteViews mRemoteViews;

    public HotWordRefreshRunnable(int appWidgetId, String appWidgetName, RemoteViews remoteViews) {
        mAppWidgetId = appWidgetId;
        mAppWidgetName = appWidgetName;
        mRemoteViews = remoteViews;
    }

    public Consumer<TimeTickCase> getRunnable() {
        return this;
    }

    public RemoteViews getRemoteViews() {
        return mRemoteViews;
    }

    @Override
    public void call(TimeTickCase timeTickCase) {
        Context context = SmartInfoStream.getAppCtx();
        DebugLogUtil.d("HotWordRefreshRunnable", "run %s %d", mAppWidgetName, mAppWidgetId);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(context, mAppWidgetName)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{mAppWidgetId});
        context.sendBroadcast(intent);
    }
}
