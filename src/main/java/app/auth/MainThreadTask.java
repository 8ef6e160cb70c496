/*
 * Runs a callback with a value on the main thread. dispatch stores the value on the task, then
 * calls it directly when already on the main thread and otherwise posts it to a handler on the
 * main looper.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public abstract class MainThreadTask<T> implements Runnable {

    @MainThread
    public abstract void call(@Nullable T value);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected T value;

    @Override
    public void run() {
        call(value);
    }

    /**
     * A null task is ignored. Because the value lives on the task, posting the same task twice
     * before it runs makes both runs see the later value.
     */
    public static <T> void dispatch(@Nullable MainThreadTask<T> task, @Nullable T value) {
        if (task != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.setValue(value).run();
            } else {
                MAIN.post(task.setValue(value));
            }
        }
    }

    public static <T> void run(@Nullable MainThreadTask<T> task, @Nullable T value) {
        dispatch(task, value);
    }

    public MainThreadTask<T> setValue(T value) {
        this.value = value;
        return this;
    }

}
