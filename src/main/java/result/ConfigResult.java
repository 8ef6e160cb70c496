package result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stats.StatsError;

/**
 * The outcome of a request: the data (null when none came) and the error, which is
 * ErrorCode.SUCCESS when the request succeeded.
 */
public class ConfigResult<T> {
    @Nullable
    private final T data;
    private final StatsError error;

    public ConfigResult(@Nullable T data, StatsError error) {
        this.data = data;
        this.error = error;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public StatsError getError() {
        return error;
    }

    @NonNull
    @Override
    public String toString() {
        return "ConfigResult{data=" + data + ", error=" + error + "}";
    }
}
