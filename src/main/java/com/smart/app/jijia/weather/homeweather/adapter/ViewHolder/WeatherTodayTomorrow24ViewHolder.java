/*
 * Shows the home screen's 24-hour card. Each bind first sets a today-versus-tomorrow temperature
 * banner from the day temperatures, then turns the hourly list into chart items. The chart items
 * mark the current hour and add a sunset or sunrise marker after the hour it falls in. It also
 * tracks the highest and lowest hourly temperature for the chart's scale and, on long lists,
 * starts the chart one item before the current hour. One Calendar field is reused for every time
 * conversion during a bind. The chart's first settled scroll is logged once per holder, and a
 * click on the card or on a chart item opens the today page for the item's region.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderTodayTmo24ViewBinding;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.widget.EndlessRecyclerOnScrollListener;
import com.smart.system.commonlib.widget.ScrollState;

import analytics.EventTracker;

import homecard.HomeCardItem;

import icon.WeatherIconMapper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 24小时天气
 */

public class WeatherTodayTomorrow24ViewHolder extends BaseViewHolder<HomeCardItem> {

    final HolderTodayTmo24ViewBinding binding;
    /**
     * 是否上报过 滑动埋点，只上报第一次滑动
     */
    private boolean hasReportedSlide = false;
    /**
     * Shared scratch calendar: each use sets its time first, so no value from an earlier step
     * carries over.
     */
    private Calendar calendar;

    public WeatherTodayTomorrow24ViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderTodayTmo24ViewBinding.bind(itemView);
        binding.todayTomorrowTvContrast.setSelected(true);
        binding.title.getPaint().setFakeBoldText(true);
        calendar = Calendar.getInstance();

        RecyclerView lineChart = binding.lineChart;
        // The event fires when scrolling settles to idle, not on each scroll step.
        lineChart.addOnScrollListener(new EndlessRecyclerOnScrollListener(lineChart) {
            @Override
            protected void onScrollStateIdle(ScrollState state) {
                super.onScrollStateIdle(state);
                DebugLogUtil.debug(logTag, "onScrollStateIdle");

                if (!hasReportedSlide) {
                    // 埋点 首页_24小时滑动
                    EventTracker.onEvent("model_slide",
                            DataMap.create()
                                    .put("page", "homeFragment")
                                    .put("modelName", "24HWeather"));
                    hasReportedSlide = true;
                }
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 埋点 首页_24小时天气点击
                EventTracker.onEvent("model_click",
                        DataMap.create()
                                .put("page", "homeFragment")
                                .put("modelName", "24HourWeather"));

                TodayWeatherActivity.launch(getContext(), getItem().getRegion());
            }
        });
        binding.lineChart.setOnRvItemEventListener(new LineChart24View2.ItemClickListener() {
            @Override
            public void onItemClick(LineChart24View2.ChartItem data) {

                // 埋点 首页_24小时天气点击
                EventTracker.onEvent("model_click",
                        DataMap.create()
                                .put("page", "homeFragment")
                                .put("modelName", "24HourWeather"));

                TodayWeatherActivity.launch(getContext(), getItem().getRegion());
            }
        });
    }


    /**
     * Returns without touching the banner when the context, the weather, or either day is missing,
     * so the text view keeps what it showed before.
     */
    private void bindTemperatureDiff() {
        if (getContext() == null) {
            return;
        }
        NowWeather weather = getItem().getWeather();
        if (null == weather) {
            return;
        }
        NowWeather.TodayWeather todayWeather = weather.getToday();
        NowWeather.TomorrowWeather tomorrowWeather = weather.getTomorrow();
        if (todayWeather == null || tomorrowWeather == null) return;

        showTemperatureDiff(todayWeather, tomorrowWeather);
    }

    /**
     * Computes today minus tomorrow and also restyles the banner as a side effect. For example,
     * today 20 and tomorrow 15 give a diff of 5, a blue background, and the fall text followed by
     * the 10–24 description for 15. Today 30 and tomorrow 36 give -6 and the rise text with the
     * 35-and-over description. The rise branch sets no background or colour, so those keep their
     * earlier values. An empty string is returned only when there is no context.
     */
    private String buildTemperatureDiffText(int todayTemp, int tomorrowTemp) {
        Context context = getContext();
        if (context == null) return "";
        int diff = todayTemp - tomorrowTemp;
        if (diff == 0) {
            binding.todayTomorrowTvContrastLl.setBackgroundResource(R.drawable.rounded_corner_radius_8_gradient_color_5ca0ee);
            binding.todayTomorrowTvContrast.setTextColor(context.getResources().getColor(com.smart.system.infostream.R.color.weather_white));
            return context.getString(R.string.temperature_no_difference);
        }
        String diffText;
        if (diff > 0) {
            binding.todayTomorrowTvContrastLl.setBackgroundResource(R.drawable.rounded_corner_radius_8_gradient_color_blue);
            binding.todayTomorrowTvContrast.setTextColor(context.getResources().getColor(R.color.color_007CC5));
            diffText = context.getString(R.string.temperature_fall) + getFallDescription(context, tomorrowTemp);
        } else {
            diffText = context.getString(R.string.temperature_raise) + getRaiseDescription(context, tomorrowTemp);
        }
        return diffText;
    }

    /**
     * The bands go by tomorrow's temperature: below 10, 10 to 24, 25 to 34, and 35 or above.
     */
    private String getFallDescription(Context context, int temperature) {
        if (temperature < 10) {
            return context.getString(R.string.temperature_cold_fall);
        } else if (temperature < 25) {
            return context.getString(R.string.temperature_cool_fall);
        } else if (temperature < 35) {
            return context.getString(R.string.temperature_warm_fall);
        } else {
            return context.getString(R.string.temperature_hot_fall);
        }
    }

    private String getRaiseDescription(Context context, int temperature) {
        if (temperature < 10) {
            return context.getString(R.string.temperature_cold_raise);
        } else if (temperature < 25) {
            return context.getString(R.string.temperature_cool_raise);
        } else if (temperature < 35) {
            return context.getString(R.string.temperature_warm_raise);
        } else {
            return context.getString(R.string.temperature_hot_raise);
        }
    }

    private void showTemperatureDiff(NowWeather.TodayWeather todayWeather, NowWeather.TomorrowWeather tomorrowWeather) {
        String todayTemperature = todayWeather.getDayTemperature();
        String tomorrowTemperature = tomorrowWeather.getDayTemperature();
        int todayTemp = parseTemperature(todayTemperature);
        int tomorrowTemp = parseTemperature(tomorrowTemperature);
        // Either day temperature failing to parse as an integer leaves the banner unchanged.
        if (todayTemp == Integer.MIN_VALUE || tomorrowTemp == Integer.MIN_VALUE) return;

        String diffText = buildTemperatureDiffText(todayTemp, tomorrowTemp);
        if (diffText.isEmpty()) return;

        binding.todayTomorrowTvContrast.setText(diffText);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getWeather());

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
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getWeather());
        if (item == null || item.getWeather() == null) {
            return;
        }
        bindTemperatureDiff();

        NowWeather nowWeather = item.getWeather();
        List<NowWeather.Hour24List> hour24List = nowWeather.getHour24List();

        // Returning here keeps the chart's last data, and also ensures the loop below runs at
        // least once, so maxTemp and minTemp get real values.
        if (CallbackUtils.isNullOrEmpty(hour24List)) {
            return;
        }

        // 获取日出日落时间
        String sunset = "18:00";
        // Both defaults are kept unless today gives both a sunset and a sunrise; one of them on
        // its own is not used.
        String sunup = "06:00";
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather != null && !TextUtils.isEmpty(todayWeather.getSunset()) && !TextUtils.isEmpty(todayWeather.getSunup())) {
            sunset = todayWeather.getSunset();
            sunup = todayWeather.getSunup();
        }

        // 构建列表
        List<LineChart24View2.ChartItem> itemList = new ArrayList<>();
        int maxTemp = Integer.MIN_VALUE;
        int minTemp = Integer.MAX_VALUE;
        boolean hasCurrentHour = false;
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Taken from the device clock, so which item is marked current depends on local time, not
        // on anything in the weather data.
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < hour24List.size(); i++) {
            LineChart24View2.ChartItem itemBean = new LineChart24View2.ChartItem();
            NowWeather.Hour24List hourItem = hour24List.get(i);
            // An unparseable temperature becomes the 0 passed as the fallback, and it still counts
            // toward the max and min.
            int temperature = CallbackUtils.parseIntOrDefault(hourItem.getTemperature(), 0);
            Date curTime = parseTime(hourItem.getTime());
            itemBean.temperature = temperature;
            itemBean.title = hourItem.getWeather();
            itemBean.iconRes = DateUtil.isNightTime(sunset, sunup, hourItem.getTime()) ? WeatherIconMapper.getNightIcon(hourItem.getWeatherCode()) : WeatherIconMapper.getDayIcon(hourItem.getWeatherCode());
            itemBean.timeText = hourItem.getTime();

            LineChart24View2.ChartItem item1 = null;

            // Without a parsable time the item gets no current flag and no sun marker.
            if (curTime != null) {
                calendar.setTime(curTime);
                int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
                // Every item whose hour matches is flagged; the position search below uses only
                // the first one.
                if (nowHour == hour1) {
                    hasCurrentHour = true;
                    itemBean.isCurrent = true;
                }

                // 判断 日落
                Date sunsetTime = parseTime(sunset);
                if (sunsetTime != null) {
                    calendar.setTime(sunsetTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // The marker goes right after the hour it falls in. For example, sunset 18:45
                    // on the 18:00 item adds a marker labelled 18:45 that uses the 19:00 weather
                    // and temperature because 45 > 30. A sunset of 18:20 reuses the 18:00 values.
                    // On the last item there is no next hour, so its own values are used.
                    if (hour == hour1) {
                        item1 = new LineChart24View2.ChartItem();
                        item1.isSunset = true;
                        if (minute > 30) {
                            // 超过30分的，显示下一小时天气
                            if (i < hour24List.size() - 1) {
                                // 下一个
                                NowWeather.Hour24List nextItem = hour24List.get(i + 1);
                                item1.title = nextItem.getWeather();
                                item1.iconRes = DateUtil.isNightTime(sunset, sunup, nextItem.getTime()) ?
                                        WeatherIconMapper.getNightIcon(nextItem.getWeatherCode()) : WeatherIconMapper.getDayIcon(nextItem.getWeatherCode());
                                item1.timeText = sunset;
                                item1.temperature = CallbackUtils.parseIntOrDefault(nextItem.getTemperature(), 0);
                            } else {
                                // 当前
                                item1.title = itemBean.title;
                                item1.timeText = sunset;
                                item1.temperature = itemBean.temperature;
                                item1.iconRes = itemBean.iconRes;
                            }
                        } else {
                            // 当前
                            item1.title = itemBean.title;
                            item1.timeText = sunset;
                            item1.temperature = itemBean.temperature;
                            item1.iconRes = itemBean.iconRes;
                        }
                    }
                }
                // 判断 日出
                Date sunupTime = parseTime(sunup);
                if (sunupTime != null) {
                    calendar.setTime(sunupTime);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    // This check runs after the sunset one and replaces item1, so when both fall
                    // in the same hour only the sunrise marker is added.
                    if (hour == hour1) {
                        item1 = new LineChart24View2.ChartItem();
                        item1.isSunrise = true;
                        if (minute > 30) {
                            // 超过30分的，显示下一小时天气
                            if (i < hour24List.size() - 1) {
                                // 下一个
                                NowWeather.Hour24List nextItem = hour24List.get(i + 1);
                                item1.title = nextItem.getWeather();
                                item1.iconRes = DateUtil.isNightTime(sunset, sunup, nextItem.getTime())
                                        ? WeatherIconMapper.getNightIcon(nextItem.getWeatherCode()) : WeatherIconMapper.getDayIcon(nextItem.getWeatherCode());
                                item1.timeText = sunup;
                                item1.temperature = CallbackUtils.parseIntOrDefault(nextItem.getTemperature(), 0);
                            } else {
                                // 当前
                                item1.title = itemBean.title;
                                item1.timeText = sunup;
                                item1.temperature = itemBean.temperature;
                                item1.iconRes = itemBean.iconRes;
                            }
                        } else {
                            // 当前
                            item1.title = itemBean.title;
                            item1.timeText = sunup;
                            item1.temperature = itemBean.temperature;
                            item1.iconRes = itemBean.iconRes;
                        }
                    }
                }
            }

            if (hasCurrentHour && "00:00".equals(hourItem.getTime())) {
                if (itemBean.isCurrent) {
                }
            }
            if (hasCurrentHour && "00:00".equals(hourItem.getTime())) {
                if (itemBean.isCurrent) {
                }
            }


            // Markers copy temperatures from hourly entries, so tracking only the hourly values
            // still covers every item in the chart.
            if (temperature > maxTemp) {
                hourItem.getTime();
                maxTemp = temperature;
            }
            if (temperature < minTemp) {
                hourItem.getTime();
                minTemp = temperature;
            }
            itemList.add(itemBean);

            if (item1 != null) {
                itemList.add(item1);
            }
        }

        // 获取当前时间所在的位置
        int pos = 0;
        // pos stays 0 when no item is current, which also keeps the whole list below.
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isCurrent) {
                pos = i;
                break;
            }
        }

        // 条目超过 18 个时，从当前时间的前一条开始显示
        final int SCREEN_COUNT = 18;
        List<LineChart24View2.ChartItem> finalList;
        // Trimming applies only when there are more than 18 items and the current item is not
        // first. For example, 26 items with the current one at index 10 give subList(9, 26), the
        // 17 items from the hour before the current one to the end.
        if (pos == 0 || itemList.size() <= SCREEN_COUNT) {
            finalList = itemList;
        } else {
            finalList = itemList.subList(pos - 1, itemList.size());
        }

        binding.lineChart.setChartData(finalList, maxTemp, minTemp);
    }

    private int parseTemperature(String temperature) {
        try {
            return Integer.parseInt(temperature);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Returns null when the text does not fit the shared format; each caller treats null as "no
     * time" and skips the time-based logic.
     */
    private Date parseTime(String timeStr) {
        Date time = null;
        try {
            time = DateFormatHolder.dateFormat.get().parse(timeStr);
        } catch (ParseException e) {
        }
        return time;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
