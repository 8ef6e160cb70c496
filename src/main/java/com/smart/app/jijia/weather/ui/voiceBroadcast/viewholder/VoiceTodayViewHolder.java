/*
 * Shows the voice-broadcast card for today's weather. It fills two forecast slots, picked by
 * whether the current time falls between sunset and sunrise, and shows the region name and a
 * location marker. It loads an ad into the card's ad container when the card is selected and
 * refreshes it on each bind. Playback, the play button label and paragraph highlighting are left
 * to a VoicePlayController built over this holder's views, which it reaches through the getter
 * overrides at the end.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhTodayWeatherBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.jijia.weather.utils.DateUtil;

import java.util.Date;

import broadcast.VoiceBroadcastItem;
import icon.WeatherIconMapper;

/**
 * 播报今日天气
 */
public class VoiceTodayViewHolder extends BaseVoiceViewHolder<VoiceBroadcastItem<NowWeather>> {
    private VoiceBroadcastVhTodayWeatherBinding binding;
    /**
     * Created once per holder and released in onDestroy, so its listeners live as long as this
     * holder.
     */
    private VoicePlayController controller;
    /**
     * Holds the last bound item, so binding the same instance again skips the view rebuild.
     */
    public VoiceBroadcastItem<NowWeather> currentItem;//播报模块item

    private AdPlaceViewHolder todayAdapter;

    public VoiceTodayViewHolder(Context context, @NonNull VoiceBroadcastVhTodayWeatherBinding binding, WeatherAdAdapter adAdapter) {
        super(context, binding.getRoot());
        this.binding = binding;
        // Must come after binding is assigned, because the controller's constructor calls
        // getHeaderView, getCardView and getRecyclerView, which all read binding.
        controller = new VoicePlayController(this);

        // Owns loading and refreshing the ad shown in binding.adContainer, using the TAG
        // inherited from the base holder.
        todayAdapter = new AdPlaceViewHolder(context, TAG, binding.adContainer, adAdapter);
    }

    @Override
    public void onSelectedChanged(boolean isSelected) {
        super.onSelectedChanged(isSelected);
        // Ads are loaded only when the card becomes selected and the bound item has ad data.
        // Deselection does nothing here beyond the base class.
        if (isSelected) {
            if (currentItem != null && currentItem.getAdData() != null) {
                todayAdapter.loadAd(getContext(), binding.adContainer, currentItem.getAdData(), -1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.release();
    }

    @Override
    public void onBindViewHolder(VoiceBroadcastItem<NowWeather> item, int position) {
        super.onBindViewHolder(item, position);
        // This is an identity check, so a new item with equal content still rebinds fully. Either
        // way, the play button and the ad below are updated on every bind.
        if (this.currentItem != item) {
            this.currentItem = item;
            // Registers the controller's playback listeners under this item's model name and fills
            // the paragraph list.
            controller.bindItem(item, position);
            final AddedRegion region = item.getRegion();
            item.getData();
            // With no region, the name and the location icon keep whatever an earlier bind set.
            if (region != null) {
                binding.regionName.setText(region.getRegionName());
                if (region.isLocated()) {
                    binding.locationIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.locationIcon.setVisibility(View.GONE);
                }
            }


            //白转夜或者夜转白
            NowWeather.TodayWeather todayWeather = getItem().getData().getToday();
            NowWeather.TomorrowWeather tomorrowWeather = getItem().getData().getTomorrow();
            // Falls back to 06:00 sunrise and 18:00 sunset when the forecast leaves either empty,
            // so the day/night test always has two times to compare.
            String szSunup = "06:00";
            if (!TextUtils.isEmpty(todayWeather.getSunup())) {
                szSunup = todayWeather.getSunup();
            }
            String szSunset = "18:00";
            if (!TextUtils.isEmpty(todayWeather.getSunset())) {
                szSunset = todayWeather.getSunset();
            }
            //当前是否为夜间
            boolean bDay = DateUtil.isNight(szSunset, szSunup, DateUtil.getCurrentTime());
            // bDay holds the result of DateUtil.isNight. A true result shows tonight, then
            // tomorrow's daytime; a false result shows today's daytime, then tonight.
            if (bDay) {
                //今天夜间，第一个位置
                binding.firstPeriod.setText("今天夜间");
                binding.firstDate.setText(DateUtil.getTodayDate());
                binding.firstWeather.setText(todayWeather.getNightWeather());

                // Night slots use the night icon set and the lowest temperature; day slots use the
                // day icon set and the highest.
                int nightIcon = WeatherIconMapper.getNightIconRes(todayWeather.getNightWeatherCode());
                binding.firstWeatherIcon.setImageResource(nightIcon);
                binding.firstTemperature.setText("最低气温" + todayWeather.getNightTemperature() + "°");

                //明天白天，第二个位置
                binding.secondPeriod.setText("明天白天");
                // The second slot's date is computed from the current clock, not from the forecast
                // data.
                binding.secondDate.setText(DateUtil.getNextDayDate(new Date()));
                binding.secondWeather.setText(tomorrowWeather.getDayWeather());
                //天气日期预测显示的天气图标

                int dayIcon = WeatherIconMapper.getDayIconRes(tomorrowWeather.getDayWeatherCode());
                binding.secondWeatherIcon.setImageResource(dayIcon);
                binding.secondTemperature.setText("最高气温" + tomorrowWeather.getDayTemperature() + "°");
            } else {
                //今天白天，第一个位置
                binding.firstPeriod.setText("今天白天");
                binding.firstDate.setText(DateUtil.getTodayDate());
                binding.firstWeather.setText(todayWeather.getDayWeather());
                //天气日期预测显示的天气图标
                int nDayIcon = WeatherIconMapper.getDayIconRes(todayWeather.getDayWeatherCode());
                binding.firstWeatherIcon.setImageResource(nDayIcon);
                binding.firstTemperature.setText("最高气温" + todayWeather.getDayTemperature() + "°");

                //今天夜间，第二个位置
                binding.secondPeriod.setText("今天夜间");
                binding.secondDate.setText(DateUtil.getTodayDate());
                binding.secondWeather.setText(todayWeather.getNightWeather());
                //夜间天气图标
                int nightIcon = WeatherIconMapper.getNightIconRes(todayWeather.getNightWeatherCode());
                binding.secondWeatherIcon.setImageResource(nightIcon);
                binding.secondTemperature.setText("最低气温" + todayWeather.getNightTemperature() + "°");
            }

        }
        // Runs on every bind, so the label switches to 重播 once the item has been marked played.
        controller.updatePlayButton(item, "播报今日天气");
        //刷新广告
        if (currentItem.getAdData() != null) {
            todayAdapter.refreshAd(getContext(), binding.adContainer, currentItem.getAdData(), -1);
        }

    }

    /**
     * These overrides hand this layout's views to the base class and to VoicePlayController, which
     * drives their visibility during playback.
     */
    @Override
    View getCardView() {
        return binding.cardView;
    }

    @Override
    LottieAnimationView getLottieView() {
        return binding.lottieView;
    }

    @Override
    View getHeaderView() {
        return binding.headerView;
    }

    @Override
    TextView getTextView() {
        return binding.textView;
    }

    @Override
    MyRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    View getFooterView() {
        return binding.footerView;
    }

    @Override
    String getLogTag() {
        return TAG;
    }

    @Override
    View getBottomView() {
        return binding.bottomView;
    }
}
