package weathercore;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonInterceptor;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.NetworkUtils;
import com.smart.system.weather.bean.WeatherBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import api.ApiResponse;
import app.api.ServiceGenerator;
import locationdata.LocationBean;
import log.Logger;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Gets the weather of a location from the weather service and hands it to the caller on the main
 * thread (null when it could not be had). A location without coordinates is placed by the
 * service's IP look-up. The last answer for a place is reused for ten minutes unless a refresh is
 * forced.
 */
public class WeatherDelivery {
    private static final String TAG = "WeatherDelivery";
    private static final String PATH_CURRENT = "/api/weather/forecast/current.do";
    private static final String PATH_IP = "/api/weather/utils/ipparse.do";
    private static final long CACHE_MILLIS = 10 * 60 * 1000L;
    private static final Type WEATHER_TYPE = new TypeToken<ApiResponse<WeatherBean>>() { }.getType();
    private static final Type IP_TYPE = new TypeToken<ApiResponse<JsonObject>>() { }.getType();

    private final Gson gson = new Gson();
    private OkHttpClient client;
    private String lastKey;
    private WeatherBean lastWeather;

    public void deliver(final LocationBean location, final boolean forceRefresh, @Nullable final Consumer<WeatherBean> callback) {
        final String key = keyOf(location);
        synchronized (this) {
            if (!forceRefresh && lastWeather != null && key.equals(lastKey)
                    && Math.abs(System.currentTimeMillis() - lastWeather.getCreateTime()) < CACHE_MILLIS) {
                final WeatherBean cached = lastWeather;
                cached.setFromCache(true);
                MainThreadHelper.getHandler().post(() -> Consumer.call(callback, cached));
                return;
            }
        }
        MainThreadHelper.runInBackground(() -> {
            WeatherBean weather = null;
            try {
                weather = request(location);
            } catch (IOException | RuntimeException e) {
                Logger.d(TAG, "deliver %s failed: %s", location, e);
            }
            if (weather != null) {
                weather.setLocationBean(location);
                weather.setCreateTime(System.currentTimeMillis());
                weather.setFromCache(false);
                synchronized (WeatherDelivery.this) {
                    lastKey = key;
                    lastWeather = weather;
                }
            }
            final WeatherBean result = weather;
            MainThreadHelper.getHandler().post(() -> Consumer.call(callback, result));
        });
    }

    @Nullable
    private WeatherBean request(LocationBean location) throws IOException {
        Map<String, String> params = CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>());
        params.put("needDay15", "1");
        params.put("needHour24", "1");
        if (location != null && location.isValid()) {
            params.put("lat", location.getLatitude());
            params.put("lon", location.getLongitude());
            params.put("coorType", "gcj02");
            if (!TextUtils.isEmpty(location.getAdCode())) {
                params.put("areaCode", location.getAdCode());
            }
        } else {
            String areaCode = lookUpIpArea();
            if (TextUtils.isEmpty(areaCode)) {
                return null;
            }
            params.put("areaCode", areaCode);
        }
        ApiResponse<WeatherBean> response = get(PATH_CURRENT, params, WEATHER_TYPE);
        return response != null && response.isSuccess() ? response.data : null;
    }

    @Nullable
    private String lookUpIpArea() throws IOException {
        Map<String, String> params = CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>());
        ApiResponse<JsonObject> response = get(PATH_IP, params, IP_TYPE);
        if (response == null || !response.isSuccess() || response.data == null || !response.data.has("areaCode")) {
            return null;
        }
        return response.data.get("areaCode").getAsString();
    }

    @Nullable
    private <T> T get(String path, Map<String, String> params, Type type) throws IOException {
        String baseUrl = ServiceGenerator.getUrl();
        HttpUrl base = TextUtils.isEmpty(baseUrl) ? null : HttpUrl.parse(baseUrl);
        if (base == null) {
            return null;
        }
        HttpUrl.Builder url = base.newBuilder().encodedPath(path);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        try (Response response = client().newCall(new Request.Builder().url(url.build()).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return gson.fromJson(body.string(), type);
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = NetworkUtils.createClient(CallbackUtils.asList(new okhttp3.Interceptor[]{new CommonInterceptor()}));
        }
        return client;
    }

    private static String keyOf(LocationBean location) {
        if (location == null || !location.isValid()) {
            return "ip";
        }
        return location.getLatitude() + "," + location.getLongitude() + "," + location.getAdCode();
    }
}
