package com.smart.system.commonlib.network;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.bean.UploadMyDeviceBody;
import com.smart.system.commonlib.util.oaid.OaidCertBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;

import http.ApiCall;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import report.ReportInfo;
import retrofit2.CallAdapter;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The common library's server API. The Retrofit service is built on first use, against the base
 * URL of CommonEnv's config, so the app must set that before the first request.
 */
public class NetworkClient {
    /**
     * The library's endpoints. Every call is an ApiCall carrying a JsonResult.
     */
    public interface Api {
        @GET("api/common/config.do")
        ApiCall<JsonResult<JsonObject>> fetchAppConfig(@Query("appKey") String appKey, @QueryMap Map<String, String> params);

        @GET("api/user/login.do")
        ApiCall<JsonResult<LoginInfoBean>> getLoginInfo(@Query("source") String source, @Query("force") String force, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/oaid/cert.do")
        ApiCall<JsonResult<OaidCertBean>> getOaidCert(@Field("pkg") String packageName, @Field("cert") String encodedCert);

        @POST("api/device/upload.do")
        ApiCall<JsonResult<Void>> uploadMyDevice(@Body UploadMyDeviceBody body, @Query("userId") String userId, @QueryMap Map<String, String> params);

        @POST("api/report/json.do")
        ApiCall<JsonResult<Void>> postJson(@Body RequestBody body, @QueryMap Map<String, String> params);

        @GET("api/push/location.do")
        ApiCall<JsonResult<Void>> reportPushLocation(@Query("posId") String posId, @Query("cityCode") String cityCode, @Query("lat") String latitude,
                                                     @Query("lng") String longitude, @Query("adCode") String adCode, @Query("locType") String locType,
                                                     @Query("ipLocation") int ipLocation, @QueryMap Map<String, String> params);

        @POST("api/report/login.do")
        ApiCall<JsonResult<Void>> report(@Body ReportInfo reportInfo, @Header("token") String token, @QueryMap Map<String, String> params);
    }

    private static final NetworkClient INSTANCE = new NetworkClient();

    /**
     * Forwards to the Retrofit service, which is created by the first call.
     */
    public static final Api api = (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[]{Api.class},
            (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(INSTANCE, args);
                }
                try {
                    return method.invoke(INSTANCE.getService(), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });

    private volatile OkHttpClient httpClient;
    private volatile Api service;

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    @NonNull
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (this) {
                if (httpClient == null) {
                    httpClient = NetworkUtils.createClient(CallbackUtils.asList(new Interceptor[]{new CommonInterceptor()}));
                }
            }
        }
        return httpClient;
    }

    @NonNull
    private Api getService() {
        if (service == null) {
            synchronized (this) {
                if (service == null) {
                    String baseUrl = CommonEnv.getInstance().getConfig().getBaseUrl();
                    if (baseUrl == null) {
                        throw new IllegalStateException("CommonEnv base url is not set");
                    }
                    service = NetworkUtils.createRetrofit(baseUrl, getHttpClient(),
                            new CallAdapter.Factory[]{ApiCall.adapterFactory()}).create(Api.class);
                }
            }
        }
        return service;
    }
}
