/*
 * Handles the response of an asynchronous API call: it times the exchange, reports the outcome to
 * stats, and either passes the result on or starts a retry. A 1002 business code triggers a
 * re-login through RetryLoginCallback, and a 1004 code triggers a sign refresh through
 * RetrySignCallback. Each of these clones the stored call and re-enqueues it with retryCount
 * lowered by one. When retries run out, the failing result still reaches callback.onSuccess, so
 * callers must check the code themselves.
 */
package com.smart.system.commonlib.network;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.data.DataManager;

import http.ApiCall;
import http.ApiResponse;
import stats.StatsError;
import stats.StatsErrors;
import stats.StatsEvents;

class RetryCallback extends ResultCallback {
    final boolean retryOnAnyError;
    final String path;
    final ResultCallback callback;
    final int retryCount;
    final ApiCall call;
    final SignRetrier signRetrier;

    RetryCallback(boolean retryOnAnyError, String path, ResultCallback callback, int retryCount, ApiCall call, SignRetrier signRetrier) {
        this.retryOnAnyError = retryOnAnyError;
        this.path = path;
        this.callback = callback;
        this.retryCount = retryCount;
        this.call = call;
        this.signRetrier = signRetrier;
    }

    @Override
    void onSuccess(ApiResponse response, Object data) {
        // Duration in milliseconds comes from the raw response timestamps; for example, sent at
        // 1000 and received at 1250 gives 250.
        long duration = response.rawResponse().receivedResponseAtMillis() - response.rawResponse().sentRequestAtMillis();
        JsonResult jsonResult = data instanceof JsonResult ? (JsonResult) data : null;
        if (jsonResult == null) {
            StatsEvents.reportRequestApi(AppContext.getContext(), path, StatsErrors.SUCCESS, null,
                    duration, jsonResult);
            if (callback != null)
                callback.onSuccess(data);
            return;
        }

        // With retryOnAnyError false, only 1002 is treated specially; for example, code 1004
        // passes this test and is reported as SUCCESS. With it true, every non-successful code
        // falls through to the branches below.
        if (jsonResult.isSuccessful() || (jsonResult.getCode() != 1002 && !retryOnAnyError)) {
            StatsEvents.reportRequestApi(AppContext.getContext(), path, StatsErrors.SUCCESS, null,
                    duration, jsonResult);
            if (callback != null)
                callback.onSuccess(data);
            return;
        }
        //userId有问题
        if (jsonResult.getCode() == 1002) {
            StatsError statsError = StatsErrors.fromBizCode(jsonResult.getCode());
            StatsEvents.reportRequestApi(AppContext.getContext(), path, statsError, null, duration, jsonResult);
            if (retryCount > 0) {
                DataManager.getLoginInfoModel().reLoginWhenTokenExpired(new RetryLoginCallback(this));
            } else {
                if (callback != null)
                    callback.onSuccess(data);
            }
        } else if (jsonResult.getCode() == 1004) {
            StatsError statsError = StatsErrors.fromBizCode(jsonResult.getCode());
            StatsEvents.reportRequestApi(AppContext.getContext(), path, statsError, null, duration, jsonResult);
            // Without a signRetrier a 1004 cannot be refreshed, so the result is handed on after
            // its error is reported.
            if (signRetrier != null) {
                if (retryCount > 0) {
                    signRetrier.refreshSign(new RetrySignCallback(this));
                } else {
                    if (callback != null)
                        callback.onSuccess(data);
                }
            } else {
                if (callback != null)
                    callback.onSuccess(data);
            }
        } else {
            int errorCode = jsonResult.getCode();
            StatsError statsError = StatsErrors.fromBizCode(errorCode);
            StatsEvents.reportRequestApi(AppContext.getContext(), path, statsError, null, duration, jsonResult);
            if (callback != null)
                callback.onSuccess(data);
        }
    }

    /**
     * These public overloads do nothing; the work happens in the overloads that also receive the
     * ApiResponse.
     */
    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError(StatsError error) {
    }

    @Override
    void onError(@Nullable ApiResponse response, StatsError error) {
        // Duration stays null when no response arrived, and the callback is notified before the
        // stats report is sent.
        Long duration = null;
        if (response != null) {
            duration = response.rawResponse().receivedResponseAtMillis() - response.rawResponse().sentRequestAtMillis();
        }
        if (callback != null) callback.onError(error);
        StatsEvents.reportRequestApi(AppContext.getContext(), path, error, null, duration, null);
    }
}
