/*
 * Starts the SDK once per process: every init overload funnels into initInternal. That method
 * checks its arguments, switches to the application context, stops in processes that ProcessUtils
 * rejects, fills SdkState, preloads and records the mode flags. The remaining startup work is
 * posted to the WorkerThread handler. The other static methods pass user tags, extra parameters,
 * listeners, log flushes and callbacks on to SdkState's holders, TaskManager or the worker thread.
 */
package core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.ji.s.qm.gi;

import java.util.Map;

import callback.Callback;
import callback.CallbackDispatcher;
import coldstart.ColdStartTask;
import internal.WorkerThread;
import launch.LaunchManager;
import preload.Preloader;
import process.ProcessUtils;
import task.TaskManager;

public final class SdkInitializer {
    /**
     * Set only at the end of a full initInternal run. In a process that ProcessUtils skips it
     * stays false, so each later call there repeats the checks up to the skip.
     */
    private static boolean initialized;
    /**
     * True when init ran from the main process or with startCollect set.
     */
    private static boolean sdkActive;

    private static boolean coldStartFlag;

    private static boolean reportEnabledFlag;

    public static synchronized void init(@NonNull Context context, @NonNull InitParams params,
                                         boolean initFromMainProcess, boolean coldStart) {
        // Same as initWithOptions with useService false.
        initWithOptions(context, params, initFromMainProcess, false, coldStart);
    }

    public static synchronized void initWithOptions(@NonNull Context context, @NonNull InitParams params,
                                                    boolean initFromMainProcess, boolean useService,
                                                    boolean coldStart) {
        // Passes initFromMainProcess as startCollect too, so through these overloads collection
        // starts only in the main process.
        initInternal(context, params, initFromMainProcess, initFromMainProcess, useService, coldStart);
    }

    public static synchronized void initInternal(@NonNull Context context, @NonNull InitParams params, boolean initFromMainProcess,
                                                 boolean startCollect, boolean useService, boolean coldStart) {
        // All three init methods are synchronized on the class, so two threads cannot both get
        // past this check.
        if (initialized) {
            // 已经初始化过了
            return;
        }

        if (context == null) {
            throw new IllegalArgumentException("context must be not null.");
        }
        if (params == null) {
            throw new IllegalArgumentException("params must be not null.");
        }

        // 保证不会持有短生命周期的上下文
        if (!(context instanceof Application)) {
            context = context.getApplicationContext();
        }

        if (ProcessUtils.shouldSkip(context)) {
            return;
        }


        // Stores the init time, the application context and a new SdkConfig before any other
        // startup step.
        SdkState.init(context, params);

        Preloader.preload(context);


        // With startCollect true outside the main process, sdkActive is still set but no task is
        // queued.
        if (initFromMainProcess || startCollect) {
            TaskManager taskManager = TaskManager.getInstance();
            if (initFromMainProcess) {
                taskManager.addTask(new gi(context));
            }
            sdkActive = true;
        }

        reportEnabledFlag = useService;
        // initialized is set before the posted work runs, so a second init call returns at once
        // even while that work is still pending.
        initialized = true;
        coldStartFlag = coldStart;

        // An effectively final copy of the reassigned context is needed inside the anonymous
        // Runnable.
        Context finalContext = context;
        // The launch, the following call on the same context and the optional cold-start task are
        // posted to the WorkerThread handler in that order, not run inside the synchronized init.
        WorkerThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LaunchManager.getInstance().start(finalContext);

                com.bytedance.ji.s.le.c_2.a(finalContext);
                // coldStart here is the captured method parameter, the same value just stored in
                // coldStartFlag.
                if (coldStart) {
                    ColdStartTask.create(finalContext).execute();
                }
            }
        });

    }

    @Deprecated
    public static void setUserTag(String tag) {
        // The tag is dropped when the stats helper reports that it is disabled.
        if (!SdkState.getStatsHelper().isEnabled()) {
            return;
        }
        TaskManager.setUserTag(tag);
    }

    public static void addParams(Map<? extends String, ? extends String> params) {
        // Null or empty maps are ignored; any other map's entries go to the shared ParamsHolder.
        if (params == null || params.isEmpty()) {
            return;
        }
        SdkState.getParamsHolder().addParams(params);
    }

    public static void flushLogs() {
        TaskManager.flush();
    }

    public static void postCallback(Callback callback) {
        // Dispatch is posted to the worker thread, so the callback never runs on the caller's
        // stack.
        WorkerThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                CallbackDispatcher.dispatch(callback);
            }
        });
    }

    public static void registerListener(SdkListener listener) {
        SdkState.getParamsHolder().addListener(listener);
    }
}
