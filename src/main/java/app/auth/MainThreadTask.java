package app.auth;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public abstract class MainThreadTask<T> implements Runnable {

    @MainThread
    public abstract void call(@Nullable T value);

    protected T value;

    @Override
    public void run() {
        call(value);
    }

    public static <T> void post(@Nullable MainThreadTask<T> task, @Nullable T value) {
        if (task != null) {
            task.setValue(value).run();
        }
    }

    public MainThreadTask<T> setValue(T value) {
        this.value = value;
        return this;
    }

}
