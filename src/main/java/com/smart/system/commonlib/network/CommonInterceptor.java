package com.smart.system.commonlib.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.DeviceUtils2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the library's common headers to every request: the "Rs" value the server handed out
 * before, and a signature when the request's RequestOptions ask for one. The "Rs" header of each
 * response is saved for the next request.
 */
public class CommonInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Context context = AppContext.getContext();
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (context != null) {
            String rs = DeviceUtils2.getRsHeader(context);
            if (!TextUtils.isEmpty(rs)) {
                builder.header("Rs", rs);
            }
            RequestOptions options = request.tag(RequestOptions.class);
            if (options != null && options.isSignEnabled()) {
                builder.header("sign", ReportUtils.generateSign(context, context.getPackageName(), DeviceUtils2.getAppKey(context)));
            }
        }
        Response response = chain.proceed(builder.build());
        if (context != null) {
            ReportUtils.saveRsHeader(context, response);
        }
        return response;
    }
}
