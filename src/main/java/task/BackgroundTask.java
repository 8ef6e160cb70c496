package task;

/**
 * A unit of work for TaskExecutor or IoExecutor. Subclasses override the one hook they use; the
 * executor runs them all on its worker thread, and the hooks left alone do nothing.
 */
public abstract class BackgroundTask {

    protected void doInBackground() {
    }

    protected void runInBackground() {
    }

    protected void onRun() {
    }

    protected void run() {
    }

    protected void execute() {
    }

    final void perform() {
        doInBackground();
        runInBackground();
        onRun();
        run();
        execute();
    }
}
