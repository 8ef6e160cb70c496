package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;
import homecard.HomeCardItem;

/**
 * Home card with the current air quality: the index, its level and the health advice that comes
 * with it (a general advice by level when the service gives none). A tap opens the air quality
 * page of the card's city.
 */
public class WeatherAirQualityViewHolder extends BaseViewHolder<HomeCardItem> {

    private final TextView value;
    private final TextView level;
    private final TextView desc;

    public WeatherAirQualityViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        TextView title = itemView.findViewById(R.id.air_quality_title);
        title.setText("空气质量");
        title.getPaint().setFakeBoldText(true);
        value = itemView.findViewById(R.id.air_quality_value);
        level = itemView.findViewById(R.id.air_quality_level);
        desc = itemView.findViewById(R.id.air_quality_desc);
        itemView.setOnClickListener(v -> openAirQuality());
    }

    private void openAirQuality() {
        EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment").put("modelName", "airQuality"));
        AddedRegion region = getItem() == null ? null : getItem().getRegion();
        if (region != null && region.getRegionId() != null) {
            AirQualityActivity.start(getContext(), region.getRegionId());
        }
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        NowWeather weather = item == null ? null : item.getWeather();
        NowWeather.AQIInfo aqi = weather == null || weather.getCurrent() == null ? null : weather.getCurrent().getAqiInfo();
        if (aqi == null || TextUtils.isEmpty(aqi.getAqi())) {
            value.setText("--");
            level.setText("");
            desc.setText("暂无空气质量数据");
            return;
        }
        value.setText(aqi.getAqi());
        level.setText(TextUtils.isEmpty(aqi.getQuality()) ? levelOf(aqi.getAqi()) : aqi.getQuality());
        String advice = !TextUtils.isEmpty(aqi.getJkDesc()) ? aqi.getJkDesc() : aqi.getDesc();
        desc.setText(TextUtils.isEmpty(advice) ? adviceOf(aqi.getAqi()) : advice);
    }

    /** Level name of an index by the national AQI bands. */
    static String levelOf(String aqi) {
        int index = parse(aqi);
        if (index < 0) {
            return "";
        } else if (index <= 50) {
            return "优";
        } else if (index <= 100) {
            return "良";
        } else if (index <= 150) {
            return "轻度污染";
        } else if (index <= 200) {
            return "中度污染";
        } else if (index <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    static String adviceOf(String aqi) {
        int index = parse(aqi);
        if (index < 0) {
            return "";
        } else if (index <= 50) {
            return "空气很好，适合户外活动";
        } else if (index <= 100) {
            return "空气尚可，极少数敏感人群应减少户外活动";
        } else if (index <= 200) {
            return "敏感人群应减少长时间、高强度的户外活动";
        }
        return "尽量留在室内，外出请佩戴口罩";
    }

    private static int parse(String aqi) {
        try {
            return Integer.parseInt(aqi.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
