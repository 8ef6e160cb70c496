package repository;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import java.util.List;

import api.ApiResponse;
import app.api.ServiceGenerator;
import log.Logger;

/**
 * Loads the 40-day forecast of a region from the weather service. Runs on the caller's thread
 * (a background one) and posts the outcome: code 0 with the days, or the service's or a local
 * error code (-1) without them.
 */
public class WeatherRepository {
    private static final String TAG = "WeatherRepository";

    public void loadFortyDaysWeather(AddedRegion region, MutableLiveData<Result<List<Weather40DayBean>>> result) {
        Integer areaType = region.getAreaType();
        try {
            ApiResponse<List<Weather40DayBean>> response = ServiceGenerator.getWeatherApi().get40DayForecast(
                    region.getCounty(),
                    region.getCity(),
                    region.getLon(),
                    region.getLat(),
                    region.getCoorType(),
                    areaType == null ? 0 : areaType,
                    region.getAddress(),
                    region.getProvince(),
                    region.getCity(),
                    region.getTown(),
                    region.getTownCode(),
                    CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<String, String>())
            ).blockingFirst();
            result.postValue(new Result<>(response.code, response.msg, response.data));
        } catch (RuntimeException e) {
            Logger.e(TAG, "loadFortyDaysWeather failed", e);
            result.postValue(new Result<List<Weather40DayBean>>(-1, String.valueOf(e.getMessage()), null));
        }
    }
}
