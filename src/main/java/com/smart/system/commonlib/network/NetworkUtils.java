package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttp clients and Retrofit instances the app's APIs run on.
 */
public class NetworkUtils {
    private static final long TIMEOUT_SECONDS = 15;

    private NetworkUtils() {
    }

    /**
     * A client with the given interceptors, in order, and the library's timeouts.
     */
    @NonNull
    public static OkHttpClient createClient(@Nullable List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    /**
     * A Retrofit for baseUrl with Gson bodies and the given call adapters.
     */
    @NonNull
    public static Retrofit createRetrofit(String baseUrl, OkHttpClient client, @Nullable CallAdapter.Factory[] callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());
        if (callAdapterFactories != null) {
            for (CallAdapter.Factory factory : callAdapterFactories) {
                if (factory != null) {
                    builder.addCallAdapterFactory(factory);
                }
            }
        }
        return builder.build();
    }
}
