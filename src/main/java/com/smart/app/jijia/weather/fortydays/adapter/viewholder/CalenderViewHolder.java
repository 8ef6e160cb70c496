/*
 * Drives the calendar card of the forty-day page: it marks each forecast date on a CalendarView,
 * shows the chosen day's weather and lunar date, and opens a date picker or the almanac screen on
 * taps. The selection listener calls onDateSelected, which stores a chosen year, month and day in
 * the bound FortyDaysForecastFragment's weatherIndex, temperatureIndex and rainIndex fields and
 * stamps lastRefreshTime. On each bind, onBindViewHolder reads those fields back: a non-today
 * choice made less than a day ago is restored, and otherwise the calendar goes back to today.
 * Listeners are wired once in the constructor, and data arrives only through binding.
 */
package com.smart.app.jijia.weather.fortydays.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarView;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.HuangliActivity;
import com.smart.app.jijia.weather.fortydays.adapter.view.FortydaysWeatherView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.ui.dialog.DatePickerDialog;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lunar.CalendarDate;
import forty.Weather40DayItem;
import homecard.ItemActionListener;
import weather.WeatherState;

/**
 * 日历相关的ViewHolder
 */
public class CalenderViewHolder extends BaseViewHolder<WeatherState> {
    private final View itemView;
    /**
     * Holder-owned copy of the bound forecast. It is refilled only when the bound list differs,
     * and a null list keeps the last contents.
     */
    private List<Weather40DayBean> weatherList = new ArrayList<>();
    FortydaysWeatherView weatherView;
    CalendarView calendarView;
    /**
     * Taken from the bound WeatherState on every bind. onDateSelected reads and writes its index
     * fields, so it must be set before any selection arrives.
     */
    FortyDaysForecastFragment forecastFragment;
    private TextView titleDateText;
    /**
     * Looked up from the same R.id.weatherView as weatherView, so both fields point at one view;
     * onDateSelected uses this field.
     */
    private FortydaysWeatherView selectedDayWeatherView;//选中日期的天气信息
    private ChineseCalendarView chineseCalendarView;//阴历

    public CalenderViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        DebugLogUtil.debug("CalenderViewHolder","构造方法");
        this.itemView = itemView;
        weatherView = (FortydaysWeatherView) itemView.findViewById(R.id.weatherView);
        calendarView = (CalendarView) itemView.findViewById(R.id.calendarView);
        titleDateText = (TextView) itemView.findViewById(R.id.title_date);
        selectedDayWeatherView = (FortydaysWeatherView) itemView.findViewById(R.id.weatherView);
        chineseCalendarView = (ChineseCalendarView) itemView.findViewById(R.id.chinese_calendar);
        // 顶部日期栏-标题栏点击监听
        titleDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });
        // 顶部日期栏-日期图标栏点击监听
        itemView.findViewById(R.id.title_date_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog();
            }
        });
        // 阴历日历-点击监听
        chineseCalendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("model_click", DataMap.create().add("page", "calendar").add("modelName", "lifeServicesAlmanac"));
                HuangliActivity.start(context);
            }
        });
        // 返回当前日期(点击事件)
        itemView.findViewById(R.id.current_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.m();
            }
        });
        // 日历日期选中监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // 顶部日期栏显示选中日期的年月
                titleDateText.setText(calendar.o() + "年" + calendar.h() + "月");
                // 阴历日历显示
                chineseCalendarView.showLunarDate(calendar.g().o(), calendar.g().h(), calendar.g().e());
                // 选中日期切换事件
                onDateSelected(calendar.o(), calendar.h(), calendar.e());
                // Used as the starting date of the picker in showDatePickerDialog. onDateSelected
                // has already run with the same year, month and day when this is set.
                selectedDate = new CalendarDate(calendar.o(), calendar.h(), calendar.e());
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        // 日历切换月份监听
        calendarView.setOnPageChangeListener(new CalendarView.n_2() {
            @Override
            public void a() {
                // 日历左右滑动埋点，只上报一次
                if (monthChangeTracked == false) {
                    // monthChangeTracked belongs to this holder instance, so only its first page
                    // change sends the event.
                    EventTracker.onEvent("model_slide", DataMap.create().add("page", "calendar").add("modelName", "CalendarChangeMonth"));
                    monthChangeTracked = true;
                }
            }
        });
    }

    /**
     * @param year  年
     * @param month 月
     * @param day   日
     * @param color 日期刻度颜色
     * @param text  日期文字标识
     * @return 带标记的日期
     */

    private Calendar createCalendar(int year, int month, int day, int color, String text) {
        // Private and called only by updateSchemeDates, which passes a forecast date, one fixed
        // color for every mark and a weather text as the label. An empty Scheme is attached to
        // each result.
        Calendar calendar = new Calendar();
        calendar.M(year);
        calendar.E(month);
        calendar.y(day);
        calendar.G(color);//如果单独标记颜色、则会使用这个颜色
        calendar.F(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * Set after the first page-change event so the slide event is sent at most once per holder.
     */
    private boolean monthChangeTracked = false;
    /**
     * Last date shown or selected, which the date picker opens on. Both bind branches and the
     * select listener set it.
     */
    private CalendarDate selectedDate;
    private boolean initialized = false;
    /**
     * Time in ms of the last switch to a new non-today date, and 0 when there is none.
     * onBindViewHolder restores the stored date only while this is non-zero and less than a day
     * old.
     */
    private long lastRefreshTime = 0;

    /**
     * Rebuilds every calendar mark from weatherList; the weatherState argument is not read. Each
     * bean's date is converted from the compact to the dash format and split on '-', and a result
     * with fewer than three parts is skipped. The label is the day weather text while
     * DateUtil.isTimeInRange puts the current time between that bean's sunrise and sunset, and the
     * night text otherwise. So the same data bound at noon and at midnight gets different labels.
     */
    private void updateSchemeDates(WeatherState weatherState) {
        DebugLogUtil.debug("CalenderViewHolder","initCalendarView.." + weatherList.size());
        // 为有天气数据的日期添加天气标记
        Map<String, Calendar> map = new HashMap<>();
        for (Weather40DayBean weather : weatherList) {
            String dateStr = DateUtil.convertFormat(weather.getDate(), DateUtil.compactDateFormat.get(), DateUtil.dashDateFormat.get());
            String[] arg = dateStr.split("-");
            int year = Integer.parseInt(arg[0]);
            if (arg.length >= 3) {
                int month = Integer.parseInt(arg[1]);
                int day = Integer.parseInt(arg[2]);
                if (DateUtil.isTimeInRange(weather.getSunrise(), weather.getSunset(), DateUtil.currentTime())) {
                    map.put(createCalendar(year, month, day, 0xff40db25, weather.getDayWeather()).toString(), createCalendar(year, month, day, 0xff40db25, weather.getDayWeather()));
                } else {
                    map.put(createCalendar(year, month, day, 0xff40db25, weather.getNightWeather()).toString(), createCalendar(year, month, day, 0xff40db25, weather.getNightWeather()));
                }
            }
        }
        calendarView.setSchemeDate(map);

    }

    /**
     * Syncs the stored selection and the single-day weather view with the date y, m, d. The date
     * is compared first with the calendar's current day, then with the year, month and day held in
     * forecastFragment.
     */
    private void onDateSelected(int y, int m, int d) {
        // Choosing the date already stored leaves the stored date and lastRefreshTime unchanged.
        // Choosing today clears the stored year (weatherIndex 0), so a rebind shows today.
        if (y != calendarView.getCurYear() || m != calendarView.getCurMonth() || d != calendarView.getCurDay()) {
            if (y != forecastFragment.weatherIndex || m != forecastFragment.temperatureIndex || d != forecastFragment.rainIndex) {
                lastRefreshTime = System.currentTimeMillis();
                forecastFragment.weatherIndex = y;
                forecastFragment.temperatureIndex = m;
                forecastFragment.rainIndex = d;
            }
        } else {
            // Only the year is cleared; month and day keep their old values. The bind logic treats
            // a year of 0 as no stored date.
            forecastFragment.weatherIndex = 0;
        }
        String selectedDate = y + "-" + m + "-" + d;
        // The "y-m-d" string is parsed with the dash format so its timestamp can be matched
        // against each forecast date parsed by DateUtil.parseDate. A match needs both parses to
        // give the same millisecond value.
        long selectTimestemp = DateUtil.parseWithFormat(selectedDate, DateUtil.dashDateFormat.get()).getTime();
        DebugLogUtil.debug("CalenderViewHolder","onCalendarSelect.." + weatherList.size());

        boolean bMatchDate = false;
        if (weatherList.size() > 0) {
            bMatchDate = false;
            // The loop does not stop at a match, so if two beans share the date the later one is
            // shown.
            for (Weather40DayBean weatherBean : weatherList) {
                String weatherDate = weatherBean.getDate();
                Date date = DateUtil.parseDate(weatherDate);//天气的日期
                DebugLogUtil.debug("CalenderViewHolder","onCalendarSelect.." + selectTimestemp + "date:" + date.getTime());
                if (date.getTime() == selectTimestemp) {
                    Weather40DayItem weatherData = new Weather40DayItem(weatherBean);
                    selectedDayWeatherView.setWeather(weatherData);
                    bMatchDate = true;
                }
            }
        } else {
            // With no forecast, the view is hidden and bMatchDate stays false, so the checks below
            // change nothing.
            selectedDayWeatherView.setVisibility(View.GONE);
        }

        // Visibility flips only when needed: hidden without a match, shown with one. A view that
        // is INVISIBLE is left as it is.
        if (!bMatchDate && selectedDayWeatherView.getVisibility() == View.VISIBLE) {
            selectedDayWeatherView.setVisibility(View.GONE);
        } else if (bMatchDate && selectedDayWeatherView.getVisibility() == View.GONE) {
            selectedDayWeatherView.setVisibility(View.VISIBLE);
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
        DebugLogUtil.debug("CalenderViewHolder","onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        DebugLogUtil.debug("CalenderViewHolder","onViewRecycled");
    }

    @Override
    public void onBindViewHolder(WeatherState data, int position) {
        super.onBindViewHolder(data, position);
        // The fragment is re-read on every bind, so binding another state changes where the
        // selection is stored.
        forecastFragment = data.fortyDaysFragment;
        DebugLogUtil.debug("CalenderViewHolder","onBindViewHolder" + getItem().getNowWeather());
        // 更新数据
        if (data.getForecastList() != null) {
            // List.equals compares contents, so an equal list is not copied again.
            if (!weatherList.equals(data.getForecastList())) {
                weatherList.clear();
                weatherList.addAll(data.getForecastList());
            }
        }
        // 距上次切换日期超过一天则回到当前日期
        boolean isChanged = false;
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. With lastRefreshTime at 0, the difference is the
        // whole current time, so isChanged is true.
        if(Math.abs(System.currentTimeMillis() - lastRefreshTime) > 24 * 60 * 60 * 1000){
            isChanged = true;
        }
        // Restores a stored selection only when three things hold: a change has been recorded, the
        // stored year is non-zero, and less than a day has passed. onDateSelected then gets the
        // same date that is stored, so lastRefreshTime keeps its value.
        if(lastRefreshTime != 0 && forecastFragment.weatherIndex != 0 && !isChanged){
            titleDateText.setText(forecastFragment.weatherIndex + "年" + forecastFragment.temperatureIndex + "月");
            selectedDate = new CalendarDate(forecastFragment.weatherIndex, forecastFragment.temperatureIndex, forecastFragment.rainIndex);
            updateSchemeDates(data);
            chineseCalendarView.showLunarDate(forecastFragment.weatherIndex, forecastFragment.temperatureIndex, forecastFragment.rainIndex);
            calendarView.scrollToCalendar(forecastFragment.weatherIndex, forecastFragment.temperatureIndex, forecastFragment.rainIndex, false);
            onDateSelected(forecastFragment.weatherIndex, forecastFragment.temperatureIndex, forecastFragment.rainIndex);
        }else {
            // Falls back to today. onDateSelected with today's date sets weatherIndex to 0, so
            // later binds stay on today until another date is chosen.
            titleDateText.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
            selectedDate = new CalendarDate(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            updateSchemeDates(data);
            calendarView.m();
            chineseCalendarView.refresh();
            onDateSelected(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            // Runs only when a stored selection has gone stale. lastRefreshTime drops to 0, and
            // calendarView.m() runs again 100 ms later through chineseCalendarView's message
            // queue.
            if(isChanged && lastRefreshTime != 0){
                lastRefreshTime = 0;
                chineseCalendarView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calendarView.m();
                    }
                },100);
            }
        }
    }

    @Override
    public void setListener(ItemActionListener listener) {
        super.setListener(listener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * getContext must return an Activity because it is cast for the dialog. The picker opens on
     * selectedDate. The callback only scrolls the calendar and does not set selectedDate itself;
     * that field changes in the select listener.
     */
    public void showDatePickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.show((Activity) getContext(), selectedDate, new DatePickerDialog.DatePickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDatePicked(CalendarDate selectedDate) {
                calendarView.scrollToCalendar(selectedDate.getYear(), selectedDate.getMonth(), selectedDate.getDay(), true);
            }
        });
    }
}
