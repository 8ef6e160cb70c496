package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.CallbackUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import analytics.EventTracker;
import homecard.HomeCardItem;
import icon.WeatherIconMapper;

/**
 * Home card with the next twenty-four hours as a temperature line: weather icon, temperature and
 * time per hour, the current hour marked. A tap opens today's weather page.
 */
public class Weather24HViewHolder extends BaseViewHolder<HomeCardItem> {

    private final LineChart24View2 lineChart;

    public Weather24HViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        lineChart = itemView.findViewById(R.id.lineChart);
        itemView.setOnClickListener(v -> openToday());
        lineChart.setOnRvItemEventListener(new LineChart24View2.ItemClickListener() {
            @Override
            public void onItemClick(LineChart24View2.ChartItem data) {
                openToday();
            }
        });
    }

    private void openToday() {
        EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment").put("modelName", "24HourWeather"));
        TodayWeatherActivity.launch(getContext(), getItem().getRegion());
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        NowWeather weather = item == null ? null : item.getWeather();
        if (weather == null || CallbackUtils.isNullOrEmpty(weather.getHour24List())) {
            return;
        }
        String sunset = "18:00";
        String sunup = "06:00";
        NowWeather.TodayWeather today = weather.getToday();
        if (today != null && today.getSunset() != null && today.getSunup() != null
                && !today.getSunset().isEmpty() && !today.getSunup().isEmpty()) {
            sunset = today.getSunset();
            sunup = today.getSunup();
        }

        String currentHour = String.format(Locale.CHINA, "%02d:", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        List<LineChart24View2.ChartItem> items = new ArrayList<>();
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (NowWeather.Hour24List hour : weather.getHour24List()) {
            LineChart24View2.ChartItem chartItem = new LineChart24View2.ChartItem();
            chartItem.temperature = CallbackUtils.parseIntOrDefault(hour.getTemperature(), 0);
            chartItem.title = hour.getWeather();
            chartItem.timeText = hour.getTime();
            chartItem.iconRes = DateUtil.isNightTime(sunset, sunup, hour.getTime())
                    ? WeatherIconMapper.getNightIcon(hour.getWeatherCode())
                    : WeatherIconMapper.getDayIcon(hour.getWeatherCode());
            chartItem.isCurrent = hour.getTime() != null && hour.getTime().startsWith(currentHour);
            max = Math.max(max, chartItem.temperature);
            min = Math.min(min, chartItem.temperature);
            items.add(chartItem);
        }
        lineChart.setChartData(items, min, max);
    }
}
