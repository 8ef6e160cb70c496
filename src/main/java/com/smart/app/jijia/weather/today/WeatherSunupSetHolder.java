/*
 * Binds the today page's sunrise/sunset card from the SunupInfo built in TodayWeatherActivity. It
 * chooses the third value for setSunTimes by polar day or night, the same way the home card does.
 */
package com.smart.app.jijia.weather.today;

import app.auth.AppConfig;

import model.SunupInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.HolderSunupSetItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;

public class WeatherSunupSetHolder extends BaseViewHolder<SunupInfo> {
    final HolderSunupSetItemBinding binding;
    public WeatherSunupSetHolder(Context context, @NonNull View itemView, int type) {
        super(context, itemView, type);
        binding = HolderSunupSetItemBinding.bind(itemView);
        // The title style is applied once, when the holder is created, not on each bind.
        AppConfig.applyTextStyle(binding.todayWeatherTitle);
    }

    @Override
    public void onBindViewHolder(SunupInfo sunupInfo, int position) {
        super.onBindViewHolder(sunupInfo, position);
        // A null item, a missing date, or an empty time leaves the sun view unchanged.
        if (sunupInfo != null &&sunupInfo.getDate()!=null&& !TextUtils.isEmpty(sunupInfo.getSunset()) && !TextUtils.isEmpty(sunupInfo.getSunup())) {
            // The third argument is the sunrise on a polar day, the polar text on a polar night,
            // and the sunset otherwise.
            if(DateUtil.isPolarDay(sunupInfo.getDate())) {
                binding.sunView.setSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), sunupInfo.getSunup());
            }
            else if(DateUtil.isPolarNight(sunupInfo.getDate())) {
                binding.sunView.setSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), DateUtil.getPolarText());
            }else {
                binding.sunView.setSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), sunupInfo.getSunset());
            }
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Attach handling also calls dispatchAttached after the base class has run.
        dispatchAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
