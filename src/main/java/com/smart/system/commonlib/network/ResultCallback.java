package com.smart.system.commonlib.network;

import androidx.annotation.Nullable;

import http.ApiCall;
import http.ApiCallback;
import http.ApiResponse;
import stats.StatsError;
import stats.StatsErrors;

/**
 * Receives the outcome of an asynchronous request: the parsed body, or the error. A response with
 * a non-2xx status or a transport failure becomes an error. The forms that also take the response
 * are what the call delivers to; by default they pass on to the simple forms.
 */
public abstract class ResultCallback<T> implements ApiCallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(StatsError error);

    void onSuccess(ApiResponse<T> response, T data) {
        onSuccess(data);
    }

    void onError(@Nullable ApiResponse<T> response, StatsError error) {
        onError(error);
    }

    @Override
    public final void onResponse(ApiCall<T> call, ApiResponse<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response, response.body());
        } else {
            onError(response, StatsErrors.fromHttpCode(response.code()));
        }
    }

    @Override
    public final void onFailure(ApiCall<T> call, Throwable t) {
        onError(null, StatsErrors.fromException(t));
    }
}
