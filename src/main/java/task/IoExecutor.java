package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A cached pool for database and file work and for short waits, so a blocked task does not hold
 * up the others.
 */
public final class IoExecutor {

    private static final IoExecutor INSTANCE = new IoExecutor();

    private final ExecutorService executor = Executors.newCachedThreadPool(new TaskExecutor.NamedThreadFactory("io-executor"));

    private IoExecutor() {
    }

    public static IoExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(BackgroundTask task) {
        executor.execute(new TaskExecutor.TaskRunnable(task));
    }

    public void submit(BackgroundTask task) {
        execute(task);
    }
}
