/*
 * Binds a home card that shows today's and tomorrow's forecast: a temperature range, wind, weather
 * text with an icon, and an optional rain-probability row for each day. onBindViewHolder stops
 * when the item or its NowWeather is null; otherwise bindWeatherData fills each half on its own,
 * so a missing day does not block the other. A tap on either half goes through its own handler.
 * Inside ExperienceActivity it only leaves the experience page; inside MainActivity it logs a
 * click and asks the weather fragment to refresh for a date key.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.TodayTomorrowWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;
import icon.WeatherIconMapper;
import homecard.HomeCardItem;

import java.util.Date;

//今天、明天天气
public class WeatherTodayTomorrowViewHolder extends BaseViewHolder<HomeCardItem> {
    /**
     * View binding for the item layout, created once in the constructor and reused for each item
     * bound into this holder.
     */
    final TodayTomorrowWeatherBinding binding;

    public WeatherTodayTomorrowViewHolder(Context context, @NonNull View itemView, int virtualPosition) {
        super(context, itemView, virtualPosition);

        binding = TodayTomorrowWeatherBinding.bind(itemView);

        binding.todayContent.setOnClickListener(this::onTodayClick);
        binding.tomorrowContent.setOnClickListener(this::onTomorrowClick);
    }

    /**
     * Today and tomorrow are bound separately, so a null day leaves its half showing what an
     * earlier bind put there while the other half updates. Nothing changes when the holder has no
     * Context or the item has no NowWeather.
     */
    private void bindWeatherData() {
        Context context = getContext();
        if (context == null) return;

        NowWeather nowWeather = getItem().getNowWeather();
        if (nowWeather == null) return;
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = nowWeather.getTomorrow();

        if (todayWeather != null) {
            String nightTemperature = todayWeather.getNightTemperature();
            // The day temperature is passed before the night temperature into the
            // temperature_range format string.
            String temperatureRange = context.getString(R.string.temperature_range, todayWeather.getDayTemperature(), nightTemperature);
            binding.todayTemp.setText(temperatureRange);
            binding.todayTemp.getPaint().setFakeBoldText(true);
            // The wind line is the daytime direction and power joined by one space.
            binding.todayWind.setText(todayWeather.getDayWindDirection() + " " + todayWeather.getDayWindPower());
            String weatherText;
            // The row is hidden before each decision because the holder is reused; without this, a
            // rain row shown for an earlier item would stay visible.
            binding.todayRainPro.setVisibility(View.GONE);
            // The rain probability appears only when the day and night weather text match and
            // showRainProb() is true. When the texts differ, the line reads day, 转, night, so 晴
            // and 多云 give 晴转多云 with no rain row.
            if (todayWeather.getNightWeather().equals(todayWeather.getDayWeather())) {
                DebugLogUtil.debug("bindCurrentWeather", "todayWeather.showRainProb():" + todayWeather.showRainProb());
                if (todayWeather.showRainProb()) {
                    DebugLogUtil.debug("bindCurrentWeather", "2");
                    binding.todayRainPro.setVisibility(View.VISIBLE);
                    binding.tvTodayRainPro.setText(todayWeather.getRainProb());
                }
                weatherText = todayWeather.getDayWeather();
            } else {
                weatherText = todayWeather.getDayWeather() + "转" + todayWeather.getNightWeather();
            }

            binding.todayInfo.setText(weatherText);
            binding.todayWeatherImg.setImageResource(WeatherIconMapper.getDayIconRes(todayWeather.getDayWeatherCode()));
            binding.todayInfo.setSelected(true);
            // Tomorrow's wind is set inside the today branch, so it updates only when today's data
            // is also present.
            if (tomorrowWeather != null) {
                binding.tomWind.setText(tomorrowWeather.getDayWindDirection() + " " + tomorrowWeather.getDayWindPower());
            }
        }

        if (tomorrowWeather != null) {
            String nightTemperature = tomorrowWeather.getNightTemperature();

            String temperatureRange = context.getString(R.string.temperature_range, tomorrowWeather.getDayTemperature(), nightTemperature);
            binding.tomTemp.setText(temperatureRange);
            binding.tomTemp.getPaint().setFakeBoldText(true);
            binding.tomWeatherImg.setImageResource(WeatherIconMapper.getDayIconRes(tomorrowWeather.getDayWeatherCode()));
            binding.tomView.setSelected(true);
            String tomorrowWeatherText;
            // Tomorrow uses the same rule: the row is hidden first and shown only when day and
            // night text match and showRainProb() is true.
            binding.tomRainPro.setVisibility(View.GONE);
            if (tomorrowWeather.getNightWeather().equals(tomorrowWeather.getDayWeather())) {
                if (tomorrowWeather.showRainProb()) {
                    binding.tomRainPro.setVisibility(View.VISIBLE);
                    binding.tvTomRainPro.setText(tomorrowWeather.getRainProb());
                }
                tomorrowWeatherText = tomorrowWeather.getDayWeather();
            } else {
                tomorrowWeatherText = tomorrowWeather.getDayWeather() + "转" + tomorrowWeather.getNightWeather();
            }

            binding.tomView.setText(tomorrowWeatherText);
        }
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

        bindWeatherData();
    }

    /**
     * Inside ExperienceActivity a tap only leaves the experience page. Inside MainActivity it
     * records a model_click event and refreshes the weather fragment for today's key. Any other
     * Context does nothing.
     */
    private void openTodayWeather() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ExperienceActivity<?> activity = (ExperienceActivity<?>) getContext();
            activity.exitExperience(); //退出体验页面
        } else if (context instanceof MainActivity) {
            EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                    .put("modelName", "todayTomorrowWeather"));
            ((MainActivity) getContext()).refreshWeatherFragment(DateUtil.getTodayKey(), false);
        }
    }

    /**
     * Takes the same two branches as openTodayWeather, with the key built by
     * DateUtil.formatDateKey from the current Date.
     */
    private void openTomorrowWeather() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ExperienceActivity<?> activity = (ExperienceActivity<?>) getContext();
            activity.exitExperience(); //退出体验页面
        } else if (context instanceof MainActivity) {
            EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                    .put("modelName", "todayTomorrowWeather"));
            ((MainActivity) getContext()).refreshWeatherFragment(DateUtil.formatDateKey(new Date()), false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void onTodayClick(View view) {
        openTodayWeather();
    }

    private void onTomorrowClick(View view) {
        openTomorrowWeather();
    }

}
