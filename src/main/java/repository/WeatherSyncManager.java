package repository;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.WeatherAdBean;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import java.util.List;

import api.ApiResponse;
import app.api.ServiceGenerator;
import app.auth.MainThreadTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.Logger;

/**
 * The weather of the other places of a region's city (the "city weather" list shown with the
 * home weather): loads it from the weather service and keeps the last list.
 */
public final class WeatherSyncManager {
    private static final String TAG = "WeatherSyncManager";
    private static final WeatherSyncManager INSTANCE = new WeatherSyncManager();

    private volatile List<WeatherAdBean> weatherAds;

    private WeatherSyncManager() {
    }

    public static WeatherSyncManager getInstance() {
        return INSTANCE;
    }

    /** The callback gets the answer on the main thread, or null when the request failed. */
    public void loadWeatherAds(AddedRegion region, @Nullable final MainThreadTask<ApiResponse<List<WeatherAdBean>>> callback) {
        Integer areaType = region.getAreaType();
        ServiceGenerator.getWeatherApi().getCityWeatherAd(
                region.getAreaCode(),
                areaType == null ? 0 : areaType,
                region.getCounty(),
                CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>())
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> {
                    if (response != null && response.data != null) {
                        setWeatherAds(response.data);
                    }
                    if (callback != null) {
                        MainThreadTask.dispatch(callback, response);
                    }
                },
                error -> {
                    Logger.e(TAG, "loadWeatherAds failed", error);
                    if (callback != null) {
                        MainThreadTask.dispatch(callback, null);
                    }
                });
    }

    public void setWeatherAds(@Nullable List<WeatherAdBean> weatherAds) {
        this.weatherAds = weatherAds;
    }
}
