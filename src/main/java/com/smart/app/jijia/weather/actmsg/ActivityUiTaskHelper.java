/*
 * Queues UI tasks and runs each one on the resumed BaseActivity it targets. addTask runs a task at
 * once when the current activity is resumed and is a target, provided the task is not exclusive or
 * nothing is running for that activity class. Otherwise the task replaces any queued task of the
 * same name, and the queue stays sorted by ascending priority. Resume records the activity and
 * posts doNextTask on the main looper 800 ms later; pause clears the record and cancels that post.
 * Through TaskCallback, tasks report start and end so running names can be tracked, and an end may
 * trigger the next queued task.
 */
package com.smart.app.jijia.weather.actmsg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.utils.AppConfigUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity的ui任务辅助类
 */
public class ActivityUiTaskHelper implements TaskCallback {
    private static final String TAG = "MainActivityUIHelper";
    private static ActivityUiTaskHelper instance = new ActivityUiTaskHelper();
    /**
     * 当前Activity
     */
    @Nullable
    private BaseActivity currentActivity;
    /**
     * 待执行Activity的任务列表
     */
    private ArrayList<PendingTask<? extends Activity>> tasks = new ArrayList<>();
    /**
     * Running task names keyed by activity class name, so instances of one class share a set.
     * onTaskStart adds to it, and onTaskEnd or clearAll remove from it.
     */
    private HashMap<String, Set<String>> doingTasks = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending post.
     */
    private Runnable nextTaskRunnable = new Runnable() {
        @Override
        public void run() {
            doNextTask();
        }
    };

    private ActivityUiTaskHelper() {
    }

    public static ActivityUiTaskHelper getInstance() {
        return instance;
    }

    /**
     * 查找当前正在执行的任务
     *
     * @param activity 要查找的Activity
     */
    @Nullable
    private Set<String> getDoingTasks(@NonNull BaseActivity activity) {
        return doingTasks.get(activity.getClass().getName());
    }

    /**
     * A null class array means any activity is a target. Otherwise the class names must be equal
     * exactly, so a subclass of a listed activity does not match.
     */
    private boolean isTargetActivity(@NonNull PendingTask<? extends Activity> task, @NonNull BaseActivity curActivity) {
        Class<?>[] activityCls = task.getActivityClasses();
        if (activityCls == null) {
            return true;
        }

        for (Class<?> pendingCls : activityCls) {
            // 当前页面的类名和任务页面的类名一样，可以执行页面任务
            if (pendingCls.getName().equals(curActivity.getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除待执行列表里同名的任务
     *
     * @param taskName 任务名称
     */
    private void removeTasksNamed(String taskName) {
        // Walks backwards so that removing index i does not shift entries that have not been
        // checked yet.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            PendingTask<? extends Activity> task = tasks.get(i);
            if (task.getTaskName().equals(taskName)) {
                tasks.remove(i);
            }
        }
    }

    /**
     * Removing a name that is not in the set is a no-op. Running the next task still depends on
     * doNextTask's own resumed-activity check.
     */
    @Override
    public void onTaskEnd(BaseActivity activity, String taskName, boolean doNextTask) {
        Set<String> doingTaskSet = getDoingTasks(activity);
        if (doingTaskSet != null) {
            doingTaskSet.remove(taskName);
        }
        DebugLogUtil.debug(TAG, "onTaskEnd taskName:" + taskName + ", doNextTask:" + doNextTask + ", mDoingTasks:" + doingTasks);
        if (doNextTask) {
            doNextTask();
        }
    }

    @Override
    public void onTaskStart(BaseActivity activity, String taskName) {
        Set<String> doingTaskSet = getDoingTasks(activity);
        if (doingTaskSet == null) {
            doingTasks.put(activity.getClass().getName(), doingTaskSet = new HashSet<>());
        }
        doingTaskSet.add(taskName);
        DebugLogUtil.debug(TAG, "onTaskStart taskName:" + taskName + ", mDoingTasks:" + doingTasks);
    }

    /**
     * 添加触发任务
     */
    public void addTask(PendingTask<? extends Activity> pendingTask) {
        if (currentActivity != null) {
            DebugLogUtil.debug(TAG, "addUITask isActivityPaused:" + currentActivity.isPaused() + ", " +
                    pendingTask + ", mDoingTasks:" + doingTasks);
            // 页面未暂停且是任务的目标页面，独占任务还需没有其他任务在执行
            if (!currentActivity.isPaused() && isTargetActivity(pendingTask, currentActivity)
                    && (!pendingTask.isAlone() || AppConfigUtil.isEmpty(getDoingTasks(currentActivity)))) {
                DebugLogUtil.debug(TAG, "addUITask 立即执行:" + pendingTask);
                pendingTask.setCallback(this);
                pendingTask.setValue(currentActivity).run();
                return;
            }
        }

        DebugLogUtil.debug(TAG, "addUITask 添加到等待列表里:" + pendingTask);
        DebugLogUtil.debug(TAG, "addUITask 添加到等待列表里 mTasks.size():" + tasks.size());

        // A queued task with the same name is replaced, so only the newest one waits.
        removeTasksNamed(pendingTask.getTaskName());

        tasks.add(pendingTask);
        // 按优先级排序
        Collections.sort(tasks, new Comparator<PendingTask<? extends Activity>>() {
            @Override
            public int compare(PendingTask<? extends Activity> pendingTask, PendingTask<? extends Activity> pendingTaskTwo) {
                // 从小到大排列
                int priority = pendingTask.getPriority() - pendingTaskTwo.getPriority();
                return priority;
            }
        });
    }

    /**
     * 执行下一个
     */
    public boolean doNextTask() {
        // Runs at most one task, the first in priority order that fits the current activity, and
        // returns true only if one ran. Tasks that are skipped stay queued for a later call.
        DebugLogUtil.debug(TAG, "doNextUITask mCurActivity:" + currentActivity + ", mTasks:" + tasks + ", mDoingTasks:" + doingTasks);
        boolean found = false;
        if (currentActivity != null && !tasks.isEmpty() && !currentActivity.isPaused()) {
            PendingTask<? extends Activity> task, finalPendingTask = null;
            for (int i = 0; i < tasks.size(); i++) {
                task = tasks.get(i);
                // 取第一个能在当前页面执行的任务，独占任务还需没有其他任务在执行
                if (isTargetActivity(task, currentActivity)
                        && (!task.isAlone() || AppConfigUtil.isEmpty(getDoingTasks(currentActivity)))) {
                    tasks.remove(i);
                    finalPendingTask = task;
                    break;
                }
            }
            DebugLogUtil.debug(TAG, "doNextUITask finalPendingTask:" + finalPendingTask);
            if (finalPendingTask != null) {
                finalPendingTask.setCallback(this);
                finalPendingTask.setValue(currentActivity).run();
                found = true;
            }
        }

        return found;
    }

    public void onActivityPause(@NonNull BaseActivity baseActivity) {
        DebugLogUtil.debug(TAG, "handleActivityPause " + baseActivity + ", mCurActivity:" + currentActivity);
        // Only the recorded activity clears the record, so a late pause from an older activity
        // leaves a newer resumed one in place.
        if (baseActivity == currentActivity) {
            handler.removeCallbacks(nextTaskRunnable);
            currentActivity = null;
        }
    }

    public void onActivityResume(@NonNull BaseActivity baseActivity) {
        Set<String> doingTaskSet = getDoingTasks(baseActivity);
        DebugLogUtil.debug(TAG, "handleActivityResume " + baseActivity + ", mCurActivity:" + currentActivity + ", doingTasks:" + doingTaskSet);
        currentActivity = baseActivity;

        // Removing the earlier post first means quick repeated resumes schedule only one delayed
        // run.
        handler.removeCallbacks(nextTaskRunnable);
        handler.postDelayed(nextTaskRunnable, 800L);
    }

    public void clearAll() {
        handler.removeCallbacks(nextTaskRunnable);
        currentActivity = null;
        tasks.clear();
        doingTasks.clear();
    }
}
