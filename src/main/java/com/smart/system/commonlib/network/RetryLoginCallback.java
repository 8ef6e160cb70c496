/*
 * Resumes a call after a re-login finishes: it logs the result in debug builds, then re-enqueues a
 * clone of the original call with one retry fewer, whether or not the login succeeded.
 */
package com.smart.system.commonlib.network;

import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.Consumer;

import http.ApiCall;
import trace.TraceLog;
import log.Logger;

class RetryLoginCallback extends Consumer<LoginInfoBean> {
    final RetryCallback outer;

    RetryLoginCallback(RetryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void call(LoginInfoBean loginInfo) {
        if (Logger.isDebug()) {
            String log = String.format("[API] 请求%s时，userId过期, 重新注册%s", outer.path, (loginInfo != null ? "成功" : "失败"));
            TraceLog.log(log);
            Logger.i("ServiceUtils", log);
        }
        ApiCall retryCall = outer.call.clone();
        // Starting from enqueue's count of 1, this passes 0, so a second 1002 is handed straight
        // to the callback.
        ServiceUtils.enqueueWithRetry(retryCall, outer.retryOnAnyError, outer.retryCount - 1, outer.signRetrier, outer.callback);
    }
}
