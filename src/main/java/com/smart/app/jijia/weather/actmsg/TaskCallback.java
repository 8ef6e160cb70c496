package com.smart.app.jijia.weather.actmsg;

import com.smart.app.jijia.weather.activity.BaseActivity;

/**
 * Told when a {@link PendingTask} starts and ends on a page, so the helper can track which tasks
 * are running per activity.
 */
public interface TaskCallback {

    void onTaskStart(BaseActivity activity, String taskName);

    void onTaskEnd(BaseActivity activity, String taskName, boolean doNextTask);
}
