/*
 * Inflates the single-day weather layout into this LinearLayout through data binding and fills it
 * from one Weather40DayItem with the day and night icon, temperature and text.
 */
package com.smart.app.jijia.weather.fortydays.adapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.FortyViewWeatherBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import forty.Weather40DayItem;
import icon.WeatherIconMapper;

/**
 * 单日天气信息视图
 */
public class FortydaysWeatherView extends LinearLayout {
    /**
     * Set by initView from both constructors, so it is non-null before setWeather can run.
     */
    private FortyViewWeatherBinding binding;

    public FortydaysWeatherView(Context context) {
        super(context);
        initView(context);
    }

    public FortydaysWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_weather, this, true);
    }

    /**
     * data must be non-null. The item is given to the binding's item variable, and the views are
     * also set directly. Icons come from WeatherIconMapper using the day and night weather fields
     * separately, and a temperature of 25 shows as "25°".
     */
    public void setWeather(Weather40DayItem data){
        binding.setItem(data);
        binding.dayIcon.setImageResource( WeatherIconMapper.getDayIcon(data.dayWeather));
        binding.dayTemp.setText(data.dayTemp + "°");//气温
        binding.dayText.setText(data.dayText);
        binding.nightIcon.setImageResource(  WeatherIconMapper.getNightIcon(data.nightWeather));
        binding.nightTemp.setText(data.nightTemp + "°");//气温
        binding.nightText.setText(data.nightText);
    }
}
