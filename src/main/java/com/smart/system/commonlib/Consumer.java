package com.smart.system.commonlib;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A callback taking one value. The static helpers skip a null consumer, and the forms with a
 * Handler or Executor deliver the value there. As a Runnable it calls itself with the value last
 * given to setArg, so it can be posted.
 */
public abstract class Consumer<T> implements Runnable {
    private T arg;

    public abstract void call(T t);

    public Consumer<T> setArg(T arg) {
        this.arg = arg;
        return this;
    }

    @Override
    public void run() {
        call(arg);
    }

    public static <T> void call(@Nullable Consumer<T> consumer, T value) {
        if (consumer != null) {
            consumer.call(value);
        }
    }

    public static <T> void call(@Nullable Handler handler, @Nullable final Consumer<T> consumer, final T value) {
        if (consumer == null) {
            return;
        }
        if (handler == null) {
            consumer.call(value);
        } else {
            handler.post(() -> consumer.call(value));
        }
    }

    public static <T> void call(@Nullable Executor executor, @Nullable final Consumer<T> consumer, final T value) {
        if (consumer == null) {
            return;
        }
        if (executor == null) {
            consumer.call(value);
        } else {
            executor.execute(() -> consumer.call(value));
        }
    }
}
