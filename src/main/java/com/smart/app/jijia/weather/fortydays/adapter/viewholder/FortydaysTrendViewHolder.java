/*
 * Summarizes a forty-day forecast into six counts (high and low temperature, rain, snow, warming
 * and cooling days), each with the date it first occurs, and shows them as cells in a two-column
 * grid. onBindViewHolder chooses between the grid and an error page. With a non-empty forecast it
 * calls updateTrendData, which recomputes the counters and hands six ThemeConfig cells to
 * DayAdapter; otherwise showStateForCode picks an error message and image. A tapped cell opens a
 * detail activity that receives the whole forecast list, and the counters are holder fields
 * overwritten on every update.
 */
package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.model.ThemeConfig;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.fifteen.day.DayAdapter;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysHighTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysInDecreaseTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysRainSnowDateActivity;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.RainSnowUtil;
import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.system.infostream.R;

import analytics.EventTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import homecard.ItemActionListener;
import weather.WeatherState;

/**
 * 四十天天气趋势的ViewHolder
 */
public class FortydaysTrendViewHolder extends BaseViewHolder<WeatherState> {
    private final View itemView;
    private ErrorPageView errorPageView;
    private RecyclerView recyclerView;

    /*适配器*/
    private DayAdapter dayAdapter = null;

    //错误页面重试次数限制
    private int retryCount = 0;

    //统计数据
    private int highTempCount = 0;//   高温天数总数
    /**
     * All six counters and the six dates below are reset at the start of updateTrendData, so they
     * describe only the latest bound forecast.
     */
    private int lowTempCount = 0;//   低温天数总数
    private int increaseCount = 0;//   升温天数总数
    private int decreaseCount = 0;//   降温天数总数
    private int rainCount = 0;//   降雨天数总数
    private int snowCount = 0;//   降雪天数总数

    //最近一天数据
    private String highTempDate = "--";//   首个高温日期
    /**
     * "--" marks a date not yet found. The first matching day replaces it, later matches leave it
     * alone, and a kind with no matching day keeps "--" as its date text.
     */
    private String lowTempDate = "--";//   首个低温日期
    private String increaseDate = "--";//   首个升温日期
    private String decreaseDate = "--";//   首个降温日期
    private String rainDate = "--";//   首个降雨日期
    private String snowDate = "--";//   首个降雪日期

    public FortydaysTrendViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        DebugLogUtil.debug("FortydaysTrendViewHolde","构造方法");
        this.itemView = itemView;
        errorPageView = itemView.findViewById(R.id.error_page);

        // Two columns, with vertical scrolling turned off so the grid never scrolls by itself
        // inside the item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        dayAdapter = new DayAdapter(getContext());
        // The grid id comes from the app's own R class, while error_page and weather_black come
        // from the imported infostream R.
        recyclerView = itemView.findViewById(com.smart.app.zhangtu.largeFontWeather.R.id.recyclerview);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new AllDayIndexView.MyItemDecorator());
        recyclerView.setAdapter(dayAdapter);

        dayAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemClick(boolean flag, Object data, int position) {
                // Positions follow the order in which updateTrendData adds cells: 0 high, 1 low, 2
                // rain, 3 snow, 4 warming, 5 cooling. Rain and snow share one activity, as do
                // warming and cooling. Each activity gets the whole forecast list under its own
                // extra key, so the list from getForecastList must be Serializable or the cast
                // throws.
                if (position == 0) {
                    Intent intent = new Intent(getContext(), FortydaysHighTemDateActivity.class);
                    intent.putExtra("fortyHighTempData", (Serializable) getItem().getForecastList());
                    getContext().startActivity(intent);
                }
                if (position == 1) {
                    Intent intent = new Intent(getContext(), FortydaysLowTemDateActivity.class);
                    intent.putExtra("fortyLowTempData", (Serializable) getItem().getForecastList());
                    getContext().startActivity(intent);
                }
                if (position == 2 || position == 3) {
                    Intent intent = new Intent(getContext(), FortydaysRainSnowDateActivity.class);
                    intent.putExtra("fortyRainSnowData", (Serializable) getItem().getForecastList());
                    getContext().startActivity(intent);
                }
                if (position == 4 || position == 5) {
                    Intent intent = new Intent(getContext(), FortydaysInDecreaseTemDateActivity.class);
                    intent.putExtra("fortyInDecreaseTempData", (Serializable) getItem().getForecastList());
                    getContext().startActivity(intent);
                }
                // Sent for every click whatever the position, after any activity start.
                EventTracker.onEvent("model_click", DataMap.create().add("page", "calendar").add("modelName", "40DayWeatherTrend"));
            }

            @Override
            public void onItemLongClick(Object data, int position) {

            }

            @Override
            public void onChildClick(boolean flag, Object data, int position, View child) {

            }
        });
    }


    /**
     * Called only from onBindViewHolder after the list is checked to be non-null and non-empty.
     * Temperatures go through Integer.parseInt, so a non-integer value throws
     * NumberFormatException.
     */
    private void updateTrendData(WeatherState data){
        highTempCount = 0;
        lowTempCount = 0;
        increaseCount = 0;
        decreaseCount = 0;
        rainCount = 0;
        snowCount = 0;
        highTempDate = "--";
        lowTempDate = "--";
        increaseDate = "--";
        decreaseDate = "--";
        rainDate = "--";
        snowDate = "--";

        List<Weather40DayBean> weatherList = data.getForecastList();
        for (int i = 0; i < weatherList.size(); i++) {
            Weather40DayBean weatherBean = weatherList.get(i);
            Weather40DayBean weatherBeanNext = null;
            // The last day has no next day, so it takes part only as the later day of the previous
            // pair.
            if (i<weatherList.size() - 1){
                weatherBeanNext = weatherList.get(i+1);
            }
            // Both thresholds are inclusive: 35 counts as high and 0 counts as low.
            if(Integer.parseInt((weatherBean.getTemperature())) >= 35){
                highTempCount += 1;
                if(highTempDate.equals("--")){
                    highTempDate = DateUtil.toDisplayDate(weatherBean.getDate());
                }
            }
            if(Integer.parseInt((weatherBean.getTemperature())) <=0){
                lowTempCount += 1;
                if(lowTempDate.equals("--")){
                    lowTempDate = DateUtil.toDisplayDate(weatherBean.getDate());
                }
            }
            if(weatherBeanNext != null){
                // A rise of at least 3 degrees to the next day is counted on the earlier day. For
                // example, 20 then 23 adds one warming day dated at the 20 day, while 20 then 22
                // adds none.
                if((Integer.parseInt((weatherBeanNext.getTemperature())) - Integer.parseInt((weatherBean.getTemperature()))) >= 3){
                    increaseCount += 1;
                    if(increaseDate.equals("--")){
                        String dataStr = weatherBean.getDate();
                        // Characters 0–4, 4–6 and 6–8 of the yyyyMMdd date are passed to Date(int,
                        // int, int). The year is lowered by 1900 and the month by one because that
                        // constructor counts years from 1900 and months from 0.
                        increaseDate = DateUtil.formatDisplayDate(new Date(Integer.parseInt(dataStr.substring(0,4)) - 1900, Integer.parseInt(""+(Integer.parseInt(dataStr.substring(4,6))-1)), Integer.parseInt(dataStr.substring(6,8))));
                    }
                }
                // Mirror of the warming check: 25 then 22 is one cooling day dated at the 25 day.
                // Warming and cooling dates go through formatDisplayDate on a Date, while the
                // other kinds use toDisplayDate on the date string.
                if((Integer.parseInt((weatherBean.getTemperature())) - Integer.parseInt((weatherBeanNext.getTemperature()))) >= 3){
                    decreaseCount += 1;
                    if(decreaseDate.equals("--")){
                        String dataStr = weatherBean.getDate();
                        decreaseDate = DateUtil.formatDisplayDate(new Date(Integer.parseInt(dataStr.substring(0,4)) - 1900, Integer.parseInt(""+(Integer.parseInt(dataStr.substring(4,6))-1)), Integer.parseInt(dataStr.substring(6,8))));
                    }
                }
            }

            // Either the day or the night code is enough, and one day can count as both rain and
            // snow.
            if(RainSnowUtil.isRain(weatherBean.getDayWeatherCode()) || RainSnowUtil.isRain(weatherBean.getNightWeatherCode())){
                rainCount += 1;
                if(rainDate.equals("--")){
                    rainDate = DateUtil.toDisplayDate(weatherBean.getDate());
                }
            }
            if(RainSnowUtil.isSnow(weatherBean.getDayWeatherCode()) || RainSnowUtil.isSnow(weatherBean.getNightWeatherCode())){
                snowCount += 1;
                if(snowDate.equals("--")){
                    snowDate = DateUtil.toDisplayDate(weatherBean.getDate());
                }
            }
        }
        // Cells are added in the order the click handler relies on. A kind with a count of 0 gets
        // the daytrennd_unclick color and clickable false; any other count gets weather_black and
        // clickable true.
        List<ThemeConfig> listData = new ArrayList<>();
        ThemeConfig resource = new ThemeConfig();
        resource.title = highTempCount + "天高温";
        resource.dateText = highTempDate;
        resource.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_hightem;
        if(highTempCount <= 0){
            resource.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource.clickable = false;
        }else {
            resource.colorRes = R.color.weather_black;
            resource.clickable = true;
        }
        listData.add(resource);

        ThemeConfig resource1 = new ThemeConfig();
        resource1.title = lowTempCount + "天低温";
        resource1.dateText = lowTempDate;
        resource1.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_lowtem;
        if(lowTempCount <= 0){
            resource1.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource1.clickable = false;
        }else {
            resource1.colorRes = R.color.weather_black;
            resource1.clickable = true;
        }
        listData.add(resource1);

        ThemeConfig resource2 = new ThemeConfig();
        resource2.title = rainCount + "天降雨";
        resource2.dateText = rainDate;
        resource2.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_rain;
        if(rainCount <= 0){
            resource2.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource2.clickable = false;
        }else {
            resource2.colorRes = R.color.weather_black;
            resource2.clickable = true;
        }
        listData.add(resource2);

        ThemeConfig resource3 = new ThemeConfig();
        resource3.title = snowCount + "天降雪";
        resource3.dateText = snowDate;
        resource3.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_snow;
        if(snowCount <= 0){
            resource3.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource3.clickable = false;
        }else {
            resource3.colorRes = R.color.weather_black;
            resource3.clickable = true;
        }
        listData.add(resource3);

        ThemeConfig resource4 = new ThemeConfig();
        resource4.title = increaseCount + "天升温";
        resource4.dateText = increaseDate;
        resource4.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_increase;
        if(increaseCount <= 0){
            resource4.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource4.clickable = false;
        }else {
            resource4.colorRes = R.color.weather_black;
            resource4.clickable = true;
        }
        listData.add(resource4);

        ThemeConfig resource5 = new ThemeConfig();
        resource5.title = decreaseCount + "天降温";
        resource5.dateText = decreaseDate;
        resource5.iconRes = com.smart.app.zhangtu.largeFontWeather.R.drawable.forty_decrease;
        if(decreaseCount <= 0){
            resource5.colorRes = com.smart.app.zhangtu.largeFontWeather.R.color.daytrennd_unclick;
            resource5.clickable = false;
        }else {
            resource5.colorRes = R.color.weather_black;
            resource5.clickable = true;
        }
        listData.add(resource5);
        dayAdapter.setData(listData);
    }

    /**
     * Only the first five calls send dispatchChildClick(false, errorPageView); after that the page
     * is still shown but nothing is dispatched. A new retry listener is set on every call.
     */
    private void showStatePage(String message, int imgRes) {
        // 重试通知不超过五次
        if (retryCount != 5) {
            retryCount++;
            dispatchChildClick(false, errorPageView);
        }
        errorPageView.show(message, imgRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后展示加载中状态
                showStateForCode(0);
                // A retry tap first shows the loading state, or the network message when offline,
                // through showStateForCode(0). That call may dispatch once while the limit allows,
                // and then this line always dispatches once more.
                dispatchChildClick(false, errorPageView);
            }
        });
    }

    /**
     * 根据服务异常码 - 原因
     *
     * @param serviceCode 服务码
     */
    private void showStateForCode(int serviceCode) {
        DebugLogUtil.debug("FortydaysTrendViewHolde", "showPageStateAbnormal serviceCode " + serviceCode);
        // 网络缺失
        if (NetworkUtils.getNetworkType(getContext()) == -1) {
            // A network type of -1 takes precedence over every code, including 0, and returns
            // before the switch.
            showStatePage("网络未连接，请检查网络设置", com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_network_error);
            return;
        }
        // 其他异常
        switch (serviceCode) {
            case 0:
                // 加载中
                showStatePage("努力加载中", com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_loading);
                break;
            case 2001:
                // 无法获取当前地区天气
                showStatePage("暂时无法获取当前地区天气 ", com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_no_weather);
                break;
            // Any code other than 0 and 2001 ends up here.
            default:
                // 加载异常
                showStatePage("加载失败，点击重试 ", com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_loading_failed);
                break;
        }
    }
    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug("FortydaysTrendViewHolde","onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug("FortydaysTrendViewHolde","onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        // data may be null here, and both the log and the check below handle that.
        DebugLogUtil.debug("FortydaysTrendViewHolde","onBindViewHolder" + (data == null ? null : data.getNowWeather()));
        // A missing or empty forecast hides the grid and shows the error page, using the value of
        // getScrollPosition as the service code, or 0 (loading) when there is no data.
        if (data == null || data.getForecastList() == null || data.getForecastList().size() <= 0) {
            // 错误页展示
            recyclerView.setVisibility(View.GONE);
            errorPageView.setVisibility(View.VISIBLE);
            showStateForCode(data == null ? 0 : data.getScrollPosition());
        } else {
            // 错误页隐藏
            recyclerView.setVisibility(View.VISIBLE);
            errorPageView.setVisibility(View.GONE);
            // Only this branch rebuilds the cells, so an error bind leaves the previous cells in
            // the hidden grid.
            updateTrendData(data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
