/*
 * Builds and caches one Retrofit-backed WeatherApi for the app. setUrl stores the base URL in a
 * static field, and getWeatherApi reads it only when it first builds the client, so setUrl must
 * run before the first getWeatherApi call; a later URL change does not reach the cached instance.
 */
package app.api;

import app.auth.MainTabConfig;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.network.CommonInterceptor;
import com.smart.system.commonlib.network.NetworkUtils;

import okhttp3.Interceptor;

public class ServiceGenerator {
    private ServiceGenerator() {
    }

    /**
     * Double-checked locking on the volatile field: the outer null check keeps later calls
     * lock-free, and the check inside the lock stops two threads from each building a client.
     */
    public static WeatherApi getWeatherApi(){
        if (weatherApi == null) {
            synchronized (ServiceGenerator.class) {
                if (weatherApi == null) {
                    weatherApi = NetworkUtils.createRetrofit(
                            getUrl(),
                                    NetworkUtils.createClient(CallbackUtils.asList(new Interceptor[]{new RequestInterceptor(), new CommonInterceptor()})),
                                    new retrofit2.CallAdapter.Factory[]{retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()})
                            .create(WeatherApi.class);
                }
            }
        }
        return weatherApi;
    }

    private static volatile WeatherApi weatherApi;

    private static String baseUrl;

    
    public static String getUrl() {
        return baseUrl;
    }

    public static void setUrl(String url) {
        DebugLogUtil.debug("MyServiceGenerator", "setUrl:" + url);
        baseUrl = url;
    }

    public static boolean isDebugEnabled() {
        return WeatherApplication.shouldShowOppoAds();
    }
}
