package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.HolderWeatherAirQualityBinding;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;

/**
 * 空气质量网格中的一格：污染物数值、单位、名称和说明，通过 holder_weather_air_quality 的数据绑定显示。
 */
public class AirQualityIndexItemHolder extends BaseViewHolder<Object> {
    private final HolderWeatherAirQualityBinding binding;

    public AirQualityIndexItemHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderWeatherAirQualityBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Object item, int position) {
        super.onBindViewHolder(item, position);
        binding.setAirQuality(item instanceof AirQualityView.AirQualityInfo ? (AirQualityView.AirQualityInfo) item : null);
        binding.executePendingBindings();
    }
}
