package com.smart.system.infostream.module.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.ui.launchWidget.AppWidgetUtils;
import com.smart.system.infostream.ui.launchWidget.SearchWidget4x1Provider;

/**
 * Offers the hot-search widget after the user opened a result of a hot-list search: the search
 * result page leaves a message (produce), the search home page takes it (consume) and shows the
 * alert. The alert is not shown while such a widget is on the home screen, and at most once a
 * day.
 */
public class HotListAlertHelper {

    private static final String TAG = "HotListAlertHelper";
    private static final String PREFS_LAST_SHOW_TIME = "hot_list_alert_last_show_time";
    private static final long MIN_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    private boolean mClickSearchResultMessage;

    public void produceClickSearchResultMessage() {
        mClickSearchResultMessage = true;
    }

    /** Whether a message was left; it is cleared either way. */
    public boolean consumeClickSearchResultMessage() {
        boolean message = mClickSearchResultMessage;
        mClickSearchResultMessage = false;
        return message;
    }

    public void showHotListAlert(final Activity activity, final String from) {
        if (!CallbackUtils.isActivityValid(activity)) {
            return;
        }
        Context context = activity.getApplicationContext();
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SearchWidget4x1Provider.class));
        long now = TimeUtils.currentTimeMillis();
        long lastShowTime = SmartInfoPrefs.get().getLong(context, PREFS_LAST_SHOW_TIME, 0);
        DebugLogUtil.d(TAG, "showHotListAlert from:%s widgets:%d lastShowTime:%d", from, ids != null ? ids.length : 0, lastShowTime);
        if ((ids != null && ids.length > 0) || Math.abs(now - lastShowTime) < MIN_INTERVAL_MILLIS) {
            return;
        }
        SmartInfoPrefs.get().putLong(context, PREFS_LAST_SHOW_TIME, now);
        new AlertDialog.Builder(activity)
                .setTitle("添加热搜小组件")
                .setMessage("把热搜添加到桌面，随时查看最新热点")
                .setPositiveButton("添加", (dialog, which) -> {
                    dialog.dismiss();
                    AppWidgetUtils.setWidget(activity, null, from, SearchWidget4x1Provider.class);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .create()
                .show();
    }
}
