package com.smart.system.infostream.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.commonlib.network.CommonInterceptor;
import com.smart.system.commonlib.network.NetworkUtils;
import com.smart.system.infostream.SmartInfoStream;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import http.ApiCall;
import okhttp3.Interceptor;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit service behind Service.INSTANCE on the first request. The base url is the
 * news server of SmartInfoStream's settings, else the app's common base url; a later change of
 * either is picked up by the next request. Answers are handed to their callbacks on the main
 * thread, as the pages that ask for them update their views there.
 */
final class ServiceHolder {

    private static Service sService;
    private static String sBaseUrl;

    private ServiceHolder() {
    }

    static Service create() {
        return (Service) Proxy.newProxyInstance(Service.class.getClassLoader(), new Class<?>[]{Service.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(ServiceHolder.class, args);
                    }
                    try {
                        return method.invoke(getService(), args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    @NonNull
    private static synchronized Service getService() {
        String baseUrl = SmartInfoStream.getInfoGlobalSettings().getServerUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = CommonEnv.getInstance().getConfig().getBaseUrl();
        }
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalStateException("no news server url is set");
        }
        if (sService == null || !baseUrl.equals(sBaseUrl)) {
            sService = NetworkUtils.createRetrofit(baseUrl,
                    NetworkUtils.createClient(CallbackUtils.asList(new Interceptor[]{new CommonInterceptor()})),
                    new CallAdapter.Factory[]{new ApiCallAdapterFactory()})
                    .newBuilder().callbackExecutor(new Handler(Looper.getMainLooper())::post).build()
                    .create(Service.class);
            sBaseUrl = baseUrl;
        }
        return sService;
    }

    /** Lets Retrofit return ApiCall, over Retrofit's own call that answers on the callback executor. */
    private static final class ApiCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Call<Object>> delegate = (CallAdapter<Object, Call<Object>>) retrofit.nextCallAdapter(this,
                    TypeToken.getParameterized(Call.class, bodyType).getType(), annotations);
            return new CallAdapter<Object, ApiCall<?>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @NonNull
                @Override
                public ApiCall<?> adapt(@NonNull Call<Object> call) {
                    return new ApiCall<>(delegate.adapt(call));
                }
            };
        }
    }
}
