package com.smart.system.commonlib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main-thread handler and executor, and one shared worker pool for background work.
 */
public class MainThreadHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = MAIN_HANDLER::post;
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "commonlib-worker");
        thread.setDaemon(true);
        return thread;
    });

    private MainThreadHelper() {
    }

    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    public static Executor getMainExecutor() {
        return MAIN_EXECUTOR;
    }

    /**
     * Runs the task on a worker thread.
     */
    public static void execute(Runnable task) {
        WORKERS.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}
