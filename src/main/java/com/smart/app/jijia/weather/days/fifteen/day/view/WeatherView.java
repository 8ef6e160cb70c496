/*
 * Shows one forecast day. setWeather binds the WeatherDayInfo to the layout, then sets the day and
 * night icons through WeatherIconMapper, the temperatures with a degree sign, and the weather
 * texts. A precipitation row is shown for day or night only when the info reports that half as wet
 * and valid.
 */
package com.smart.app.jijia.weather.days.fifteen.day.view;

import app.weather.model.WeatherDayInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import icon.WeatherIconMapper;

/**
 * 15日预报天气
 */
public class WeatherView extends LinearLayout {
    private FifteenViewWeatherBinding binding;

    public WeatherView(Context context) {
        super(context);
        initBinding(context);
    }

    public WeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_weather, this, true);
    }

    /**
     * weatherDayInfo must not be null, because its fields are read directly. Both precipitation
     * rows show the same getPrecipitation value. Visibility is set in both branches, so a row
     * hidden earlier is shown again when it qualifies.
     */
    public void setWeather(WeatherDayInfo weatherDayInfo) {
        DebugLogUtil.debug("TodayWeatherActivity", "weather:" + weatherDayInfo);
        binding.setWeather(weatherDayInfo);
        binding.dayIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherDayInfo.dayWeather));
        binding.nightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherDayInfo.nightWeather));

        // For example, nightTemperature 12 becomes "12°".
        binding.nightTemperatureText.setText(weatherDayInfo.nightTemperature +"°");
        binding.dayTemperatureText.setText(weatherDayInfo.dayTemperature +"°");

        binding.dayWeatherText.setText(weatherDayInfo.dayWeather);
        binding.nightWeatherText.setText(weatherDayInfo.nightWeather);

        if (weatherDayInfo.isDayWetAndValid()) {
            binding.dayPrecipitationText.setText(weatherDayInfo.getPrecipitation());
            binding.dayPrecipitationLayout.setVisibility(VISIBLE);
        } else {
            binding.dayPrecipitationLayout.setVisibility(GONE);
        }

        if (weatherDayInfo.isNightWetAndValid()) {
            binding.nightPrecipitationText.setText(weatherDayInfo.getPrecipitation());
            binding.nightPrecipitationLayout.setVisibility(VISIBLE);
        } else {
            binding.nightPrecipitationLayout.setVisibility(GONE);
        }
    }
}
