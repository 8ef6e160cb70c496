package com.smart.system.infostream.newscard;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.MainThreadHelper;

/**
 * A callback with one result. {@link #post(Object)} delivers the result on the main thread.
 */
public abstract class FnRunnable<T> {

    protected abstract void call(@NonNull T t);

    public final void post(@NonNull final T t) {
        MainThreadHelper.post(() -> call(t));
    }
}
