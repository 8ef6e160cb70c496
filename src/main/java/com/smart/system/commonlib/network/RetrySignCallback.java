/*
 * Resumes a call after a sign refresh: the outcome is logged in debug builds, and a clone of the
 * original call is re-enqueued with one retry fewer, even when the refresh failed.
 */
package com.smart.system.commonlib.network;

import com.smart.system.commonlib.Consumer;

import http.ApiCall;
import trace.TraceLog;
import log.Logger;

class RetrySignCallback extends Consumer<Boolean> {
    final RetryCallback outer;

    RetrySignCallback(RetryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void call(Boolean ok) {
        if (Logger.isDebug()) {
            String log = String.format("[API] 请求%s时，签名过期, 重新请求配置接口%s", outer.path, (ok ? "成功" : "失败"));
            TraceLog.log(log);
            Logger.i("ServiceUtils", log);
        }
        ApiCall retryCall = outer.call.clone();
        // The same signRetrier is passed along, so a later 1004 can refresh again while retries
        // remain.
        ServiceUtils.enqueueWithRetry(retryCall, outer.retryOnAnyError, outer.retryCount - 1, outer.signRetrier, outer.callback);
    }
}
