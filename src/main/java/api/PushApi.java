package api;

import com.smart.system.commonlib.CommonEnv;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.NetworkUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;

import http.ApiCall;
import retrofit2.CallAdapter;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The push server of the common library: the user's push switches are uploaded here.
 */
public final class PushApi {

    public interface Service {
        /** Sends the switches that changed (name to 0 or 1) for the push position. */
        @POST("api/push/switch.do")
        ApiCall<JsonResult<Void>> updatePushSwitch(@Query("posId") PushClient client, @Body Map states,
                                                   @QueryMap Map<String, String> params);
    }

    private static volatile Service real;

    /** Built on first use, on the common library's base url and http client. */
    public static final Service service = (Service) Proxy.newProxyInstance(Service.class.getClassLoader(),
            new Class<?>[]{Service.class}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(PushApi.class, args);
                }
                try {
                    return method.invoke(getReal(), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });

    private PushApi() {
    }

    private static Service getReal() {
        if (real == null) {
            synchronized (PushApi.class) {
                if (real == null) {
                    String baseUrl = CommonEnv.getInstance().getConfig().getBaseUrl();
                    if (baseUrl == null) {
                        throw new IllegalStateException("CommonEnv base url is not set");
                    }
                    real = NetworkUtils.createRetrofit(baseUrl, NetworkClient.getInstance().getHttpClient(),
                            new CallAdapter.Factory[]{ApiCall.adapterFactory()}).create(Service.class);
                }
            }
        }
        return real;
    }
}
