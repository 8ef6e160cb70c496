package task;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's task queue: tasks run one after another on their own thread. Also keeps the user tag
 * the app sets for the SDK's logs.
 */
public final class TaskManager {
    private static final String TAG = "TaskManager";
    private static final long FLUSH_TIMEOUT_MS = 2000;

    private static final TaskManager INSTANCE = new TaskManager();
    private static volatile String userTag;

    private final ExecutorService executor =
            Executors.newSingleThreadExecutor(new TaskExecutor.NamedThreadFactory("sdk-task"));

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        if (task == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e(TAG, "task failed", e);
                }
            }
        });
    }

    public static void setUserTag(String tag) {
        userTag = tag;
    }

    /**
     * Waits a short while for the tasks queued so far to finish.
     */
    public static void flush() {
        Future<?> marker = INSTANCE.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        });
        try {
            marker.get(FLUSH_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Log.w(TAG, "flush: " + e);
        }
    }
}
