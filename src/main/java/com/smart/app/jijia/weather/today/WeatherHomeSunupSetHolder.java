/*
 * Binds the home list's sunrise/sunset card from a HomeCardItem. Each bind builds a SunupInfo from
 * the item's current weather with today's date, then passes sunset, sunrise and a third value to
 * the sun view, where the third value depends on polar day or night.
 */
package com.smart.app.jijia.weather.today;

import model.SunupInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderHomeSunupSetItemBinding;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;

import homecard.HomeCardItem;

public class WeatherHomeSunupSetHolder extends BaseViewHolder<HomeCardItem> {
    /**
     * Assigned only by the three-argument constructor. The no-argument constructor leaves it null.
     */
    HolderHomeSunupSetItemBinding binding;
    @Override
    public void onBindViewHolder(HomeCardItem itemData, int position) {
        super.onBindViewHolder(itemData, position);
        NowWeather nowWeather = itemData.getNowWeather();
        SunupInfo sunupInfo = new SunupInfo();
        sunupInfo.setSunset(nowWeather.getToday().getSunset());
        sunupInfo.setSunup(nowWeather.getToday().getSunup());
        sunupInfo.setDate(DateUtil.getCurrentDate());

        // The sun view is updated only when the date and both times are present. The title is
        // bolded either way.
        if (sunupInfo.getDate()!=null&& !TextUtils.isEmpty(sunupInfo.getSunset()) && !TextUtils.isEmpty(sunupInfo.getSunup())) {
            // The third argument is the sunrise on a polar day, DateUtil.getPolarText() on a polar
            // night, and the sunset otherwise.
            if(DateUtil.isPolarDay(sunupInfo.getDate())) {
                binding.sunView.setHomeSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), sunupInfo.getSunup());
            }
            else if(DateUtil.isPolarNight(sunupInfo.getDate())) {
                binding.sunView.setHomeSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), DateUtil.getPolarText());
            }else {
                binding.sunView.setHomeSunTimes(sunupInfo.getSunset(), sunupInfo.getSunup(), sunupInfo.getSunset());
            }
        }
        binding.todayWeatherTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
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

    /**
     * Passes a null context and view to the base class and leaves binding unset.
     */
    protected WeatherHomeSunupSetHolder() {
        super(null, null, 0);
    }

    public WeatherHomeSunupSetHolder(Context context, @NonNull View itemView, int type) {
        super(context, itemView, type);
        binding = HolderHomeSunupSetItemBinding.bind(itemView);
    }
}
