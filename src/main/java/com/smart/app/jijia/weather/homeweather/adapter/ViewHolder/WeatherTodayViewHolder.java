/*
 * Binds the card for today's detailed forecast: a title with today's display date, day and night
 * temperatures, sunrise and sunset, and day and night weather text with icons, all taken from the
 * item's NowWeather. onBindViewHolder stops when the item or its NowWeather is null; otherwise
 * bindTitle runs, which in turn calls bindToday and then refreshFirstDay. A tap on the card acts
 * only inside MainActivity. It logs a click, then either launches TodayWeatherActivity for the
 * item's region when AppConfig.isUpgradeRequired() is true, or refreshes the main weather fragment
 * with today's key.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.HolderTodayWeatherItemBinding;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.utils.DateUtil;

import analytics.EventTracker;
import app.auth.AppConfig;
import icon.WeatherIconMapper;
import homecard.HomeCardItem;

import java.util.List;

//15天 第一天天气
public class WeatherTodayViewHolder extends BaseViewHolder<HomeCardItem> {
    final HolderTodayWeatherItemBinding binding;

    @SuppressLint("SetTextI18n")
    public WeatherTodayViewHolder(Context context, @NonNull View itemView, int virtualPosition) {
        super(context, itemView, virtualPosition);
        binding = HolderTodayWeatherItemBinding.bind(itemView);

        // The listener is attached once and reads getItem() at tap time, so it follows whichever
        // item is bound at that moment. Outside MainActivity a tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof MainActivity) {
                    EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                            .put("modelName", "today_item"));
                    if (AppConfig.isUpgradeRequired()) {
                        TodayWeatherActivity.launch(getContext(), getItem().getRegion());
                    } else {
                        ((MainActivity) getContext()).refreshWeatherFragment(DateUtil.getTodayKey(), false);
                    }
                }
            }
        });

        // The selected state is set once here, since these views persist across binds and nothing
        // in this holder clears it.
        binding.todayInfo.setSelected(true);
        binding.todayDayT.setSelected(true);
        binding.todayNightT.setSelected(true);
        binding.sunriseText.setSelected(true);
        binding.sunsetText.setSelected(true);
        binding.todayNightInfo.setSelected(true);
    }

    @SuppressLint("SetTextI18n")
    private void bindTitle() {
        // The title places today's display date between 今天 and 天气预报. Today's fields and the first
        // forecast day are then bound, in that order.
        binding.todayWeatherTitle.setText("今天" + DateUtil.getTodayDisplayDate() + "天气预报");
        bindToday();
        refreshFirstDay();
    }

    @SuppressLint("SetTextI18n")
    private void bindToday() {
        // Without a TodayWeather, the day and night views keep their previous contents.
        if (getItem().getNowWeather().getToday() == null){
            return;
        }
        NowWeather.TodayWeather todayWeather = getItem().getNowWeather().getToday();

        // Each temperature gets a label and a degree sign, so a day temperature of 25 shows as 白天
        // 25°.
        binding.todayDayT.setText("白天 "+ todayWeather.getDayTemperature() +"°");
        binding.sunriseText.setText(todayWeather.getSunup());

        binding.todayInfo.setText(todayWeather.getDayWeather());
        binding.todayDayWeather.setImageResource(WeatherIconMapper.getDayIconRes(todayWeather.getDayWeatherCode()));


        binding.todayNightT.setText("夜间 "+ todayWeather.getNightTemperature() +"°");
        binding.sunsetText.setText(todayWeather.getSunset());

        binding.todayNightInfo.setText(todayWeather.getNightWeather());
        // The night icon comes from getNightIconRes with the night code, while the day icon above
        // uses getDayIconRes.
        binding.todayNightWeather.setImageResource(WeatherIconMapper.getNightIconRes(todayWeather.getNightWeatherCode()));
    }

    //刷新第一天的天气
    private void refreshFirstDay() {
        // Only the first entry of the fifteen-day list is used. A null or empty list, or a null
        // first entry, skips the refresh.
        List<Weather15DayBean> fifteenDayList = ((HomeCardItem) getItem()).getFifteenDayList();

        if (fifteenDayList == null || fifteenDayList.isEmpty()) {
            return;
        }
        Weather15DayBean weather15DayBean = fifteenDayList.get(0);
        if (weather15DayBean == null) {
            return;
        }
        // These four calls act on the bean itself; this holder reads no result back from them.
        weather15DayBean.refreshIcon();
        weather15DayBean.refreshTemperature();
        weather15DayBean.refreshWind();
        weather15DayBean.refreshRain();
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getNowWeather());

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
    public void onBindViewHolder(HomeCardItem homeCardItem, int virtualPosition) {
        super.onBindViewHolder(homeCardItem, virtualPosition);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getNowWeather());
        if (homeCardItem == null || homeCardItem.getNowWeather() == null) {
            return;
        }

        bindTitle();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
