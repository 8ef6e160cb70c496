/*
 * Provides the entry points for network calls: a plain reachability check on any URL, asynchronous
 * API calls that go through RetryCallback, and a blocking variant that applies the same retry
 * rules inline. The public enqueue variants differ only in the flags they pass to
 * enqueueWithRetry: whether any failing business code is examined, and whether a SignRetrier can
 * refresh the sign on 1004. Both paths allow one retry, re-login on 1002, and report each attempt
 * to stats under the URL's encoded path.
 */
package com.smart.system.commonlib.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.data.DataManager;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import http.ApiCall;
import http.ApiResponse;
import result.ConfigResult;
import stats.StatsError;
import stats.StatsErrors;
import stats.StatsEvents;
import trace.TraceLog;
import log.Logger;

/**
 * 网络请求帮助类，用于封装一些常用的网络请求。
 */

public class ServiceUtils {

    /**
     * 检查网址
     */
    public static void checkUrl(String url, final Consumer<Boolean> consumer) {
        checkUrlWithHeaders(url, null, consumer);
    }

    public static void checkUrlWithHeaders(String url, @Nullable Map<String,String> headers, final Consumer<Boolean> consumer) {
        // An empty URL returns at once without ever invoking the consumer, so callers waiting on
        // it get no answer.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                // Entries with a null key are skipped; values are passed through unchanged.
                if (key != null) {
                    builder.addHeader(key, entry.getValue());
                }
            }
        }

        final Call call = NetworkClient.getInstance().getHttpClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call1, @NonNull IOException e) {
                Consumer.call(consumer, Boolean.FALSE);
            }

            @Override
            public void onResponse(@NonNull Call call1, @NonNull final Response response) throws IOException {
                // The consumer gets TRUE only for a successful HTTP status, and the finally block
                // closes the response in both cases because its body is never read.
                try {
                    if (response.isSuccessful()) {
                        Consumer.call(consumer, Boolean.TRUE);
                    } else {
                        Consumer.call(consumer, Boolean.FALSE);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    static <T> void enqueueWithRetry(ApiCall<T> call, boolean retryOnAnyError, final int retryCount, @Nullable SignRetrier signRetrier, final ResultCallback<T> callback) {
        // The encoded path, not the full URL, labels every stats report for this call and its
        // retries.
        String encodedPath = call.request().url().encodedPath();
        call.enqueue(new RetryCallback(retryOnAnyError, encodedPath, callback, retryCount, call, signRetrier));
    }

    public static <T> void enqueueWithSignRetry(ApiCall<T> call, @Nullable SignRetrier signRetrier, final ResultCallback<T> callback) {
        // retryOnAnyError is true and a SignRetrier is supplied, so 1002 triggers a re-login and
        // 1004 a sign refresh, each at most once.
        enqueueWithRetry(call, true, 1, signRetrier, callback);
    }

    /**
     * Allows one retry for 1002; every other failing business code is reported as a success and
     * its result handed to the callback as it is.
     */
    public static <T> void enqueue(ApiCall<T> call, final ResultCallback<T> callback) {
        enqueueWithRetry(call, false, 1, null, callback);
    }

    public static <T> void enqueue2(ApiCall<T> call, final ResultCallback<T> callback) {
        // Like enqueueWithSignRetry but without a SignRetrier, so a 1004 is reported as an error
        // and handed on without a retry.
        enqueueWithRetry(call, true, 1, null, callback);
    }

    /**
     * 注意，同步请求（execute方法），必须在工作线程才能调用
     */
    @NonNull
    @WorkerThread
    public static <T> ConfigResult<T> execute(@NonNull ApiCall<T> call) {
        // Uses the same flags as enqueue2: one retry and no sign refresh.
        return executeWithRetry(call, true, 1, null);
    }

    /**
     * 注意，同步请求（execute方法），必须在工作线程才能调用
     */
    @NonNull
    @WorkerThread
    private static <T> ConfigResult<T> executeWithRetry(@NonNull ApiCall<T> call, boolean retryOnAnyError, final int retryCount, @Nullable SignRetrier signRetrier) {
        ApiResponse<T> response;
        String encodedPath = call.request().url().encodedPath();
        try {
            response = call.execute();
        } catch (Throwable t) {
            // Any throwable, including runtime ones, becomes a ConfigResult with a null body and
            // an error derived from the exception.
            Logger.e("ServiceUtils", "call.execute Throwable", t);
            //返回提示，以便用户统计分析
            StatsError statsError = StatsErrors.fromException(t);
            StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, statsError, null, null, null);
            return new ConfigResult<>(null, statsError);
        }
        Long duration = response.rawResponse().receivedResponseAtMillis() - response.rawResponse().sentRequestAtMillis();

        final T body = response.body();
        // A failed HTTP status is returned with its body and an HTTP-code error, and is never
        // retried.
        if (!response.isSuccessful()) {
            int code = response.code();
            StatsError statsError = StatsErrors.fromHttpCode(code);
            StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, statsError, null,
                    duration, null);
            //返回提示，以便用户统计分析
            return new ConfigResult<>(body, statsError);
        }
        JsonResult jsonResult = body instanceof JsonResult ? (JsonResult) body : null;
        // Uses the same pass rule as RetryCallback: non-JsonResult bodies, successes, and, when
        // retryOnAnyError is false, every code except 1002 all count as SUCCESS.
        if (jsonResult == null || jsonResult.isSuccessful() || (jsonResult.getCode() != 1002 && !retryOnAnyError)) {
            StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, StatsErrors.SUCCESS, null,
                    duration, jsonResult);
            return new ConfigResult<>(body, StatsErrors.SUCCESS);
        }
        //userId有问题
        if (jsonResult.getCode() == 1002) {
            StatsError statsError = StatsErrors.fromBizCode(jsonResult.getCode());
            StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, statsError, null, duration, jsonResult);
            // The re-login blocks this thread, and the retry follows even when it returned null.
            LoginInfoBean loginInfo = DataManager.getLoginInfoModel().reLoginWhenTokenExpiredSync();
            if (Logger.isDebug()) {
                String log = String.format("[API] 请求%s时，userId过期, 重新注册%s", encodedPath, (loginInfo != null ? "成功" : "失败"));
                TraceLog.log(log);
                Logger.i("ServiceUtils", log);
            }
            // Recursion is bounded by retryCount: execute starts at 1, so the clone runs with 0
            // and a second 1002 returns the failing result.
            if (retryCount > 0) {
                //重新调用，次数减少1
                return executeWithRetry(call.clone(), retryOnAnyError, retryCount - 1, signRetrier);
            } else {
                return new ConfigResult<>(body, statsError);
            }
        } else if (jsonResult.getCode() == 1004 && signRetrier != null) {
            // Unlike the async path, a 1004 with no signRetrier skips this branch and ends below
            // with its business-code error.
            StatsError statsError = StatsErrors.fromBizCode(jsonResult.getCode());
            StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, statsError, null, duration, jsonResult);
            // The synchronous refreshSign overload returns whether it worked, and the retry runs
            // either way.
            boolean ok = signRetrier.refreshSign();
            if (Logger.isDebug()) {
                String log = String.format("[API] 请求%s时，签名过期, 重新请求配置接口%s", encodedPath, (ok ? "成功" : "失败"));
                TraceLog.log(log);
                Logger.i("ServiceUtils", log);
            }
            if (retryCount > 0) {
                //重新调用，次数减少1
                return executeWithRetry(call.clone(), retryOnAnyError, retryCount - 1, signRetrier);
            } else {
                return new ConfigResult<>(body, statsError);
            }
        }
        // Any other failing code is returned with its body and a business-code error, without a
        // retry.
        StatsError statsError = StatsErrors.fromBizCode(jsonResult.getCode());
        StatsEvents.reportRequestApi(AppContext.getContext(), encodedPath, statsError, null, duration, jsonResult);
        return new ConfigResult<>(body, statsError);
    }
}
