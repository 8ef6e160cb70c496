package app.api;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each weather api request with its answer code and how long it took.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            DebugLogUtil.debugFormat(TAG, "%s %s -> %d (%d ms)", request.method(), request.url(),
                    response.code(), System.currentTimeMillis() - start);
            return response;
        } catch (IOException e) {
            DebugLogUtil.debugFormat(TAG, "%s %s failed: %s", request.method(), request.url(), e);
            throw e;
        }
    }
}
