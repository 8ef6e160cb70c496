/*
 * A queued UI task with target activity classes, a name used to drop duplicates, an exclusivity
 * flag and a priority, all read by the helper. When run, call first reports the start through the
 * callback and then passes the activity, cast to T, to the subclass. The subclass has to call
 * endTask or endTaskAndContinue itself: only then is the name removed from the helper's running
 * set, which exclusive tasks need to be empty. endTask also clears the activity and the callback.
 */
package com.smart.app.jijia.weather.actmsg;

import app.auth.MainThreadTask;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.activity.BaseActivity;

public abstract class PendingTask<T extends Activity> extends MainThreadTask<BaseActivity> {
    /**
     * Null means the task may run on any activity.
     */
    private Class<?>[] activityClasses;
    private final String taskName;
    /**
     * 是否独占执行，为true且有其他任务正在执行时，等待其他任务结束后再执行
     */
    private boolean alone;
    private TaskCallback callback;
    /**
     * 执行优先级，数值越小，优先级越高
     */
    private int priority = 0;

    /**
     * @param taskName 任务名称
     * @param alone    是否独占执行，为true且有其他任务正在执行时，等待其他任务结束后再执行
     * @param priority 执行优先级，数值越小，优先级越高
     * @param activityClasses 要在哪些页面为最前页面才会执行
     */
    public PendingTask(String taskName, boolean alone, int priority, Class<?>[] activityClasses) {
        this.taskName = taskName;
        this.alone = alone;
        this.priority = priority;
        this.activityClasses = activityClasses;
    }

    public void endTask(boolean doNextTask) {
        if (callback != null) {
            callback.onTaskEnd(value, taskName, doNextTask);
        }
        // Clearing after the report drops the activity reference. A second endTask call then
        // reports nothing, because the callback is null.
        setValue(null);
        setCallback(null);
    }

    /**
     * 任务执行结束，继续下一个任务
     */
    public void endTaskAndContinue() {
        endTask(true);
    }

    public void startTask() {
        if (callback != null) {
            callback.onTaskStart(value, taskName);
        }
    }

    public boolean isAlone() {
        return alone;
    }

    public Class<?>[] getActivityClasses() {
        return activityClasses;
    }

    @NonNull
    public String getTaskName() {
        return taskName;
    }

    @Override
    public void call(BaseActivity activity) {
        startTask();
        // The cast is unchecked, so an activity that is not a T throws ClassCastException only
        // once the subclass uses it as T.
        call((T) activity);
    }

    protected abstract void call(@NonNull T activity);

    /**
     * 获取执行优先级，数值越小，优先级越高
     */
    public int getPriority() {
        return priority;
    }

    public PendingTask<T> setCallback(TaskCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public String toString() {
        return "PendingTask{" +
                "taskName='" + taskName + '\'' +
                ", alone=" + alone +
                ", activityClsArr=" + activityClasses +
                '}';
    }
}
