package task;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs BackgroundTasks one after another on a single background thread, so tasks submitted from
 * one place keep their order.
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor;

    private TaskExecutor() {
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("task-executor"));
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(BackgroundTask task) {
        executor.execute(new TaskRunnable(task));
    }

    public void submit(BackgroundTask task) {
        execute(task);
    }

    static final class TaskRunnable implements Runnable {
        private final BackgroundTask task;

        TaskRunnable(BackgroundTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.perform();
            } catch (RuntimeException e) {
                Log.e("TaskExecutor", "task failed: " + task, e);
            }
        }
    }

    static final class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        }
    }
}
