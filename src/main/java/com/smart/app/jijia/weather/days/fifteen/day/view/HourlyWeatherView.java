package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import model.HourlyWeatherInfo;

/**
 * 15日详情：逐小时天气，横向滑动的一排（时间、天气、温度）。
 * setShowAd(true) 时卡片底部留出与广告卡片之间的间距。
 */
public class HourlyWeatherView extends LinearLayout {
    private FifteenViewHourlyWeatherBinding binding;
    private LinearLayout hoursLayout;
    private boolean showAd;

    public HourlyWeatherView(Context context) {
        super(context);
        initBinding(context);
    }

    public HourlyWeatherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_hourly_weather, this, true);
        LinearLayout root = (LinearLayout) binding.getRoot();

        TextView title = new TextView(context);
        title.setText("逐小时天气");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF222222);
        title.getPaint().setFakeBoldText(true);
        int pad = IndexCellGrid.dp(context, 12);
        title.setPadding(pad, pad, pad, IndexCellGrid.dp(context, 6));
        root.addView(title);

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        hoursLayout = new LinearLayout(context);
        hoursLayout.setOrientation(HORIZONTAL);
        scrollView.addView(hoursLayout);
        root.addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                showAd ? IndexCellGrid.dp(getContext(), 8) : 0);
    }

    public void setWeather(HourlyWeatherInfo info) {
        hoursLayout.removeAllViews();
        List<NowWeather.Hour24List> hours = info == null ? null : info.getHours();
        if (hours == null) {
            return;
        }
        Context context = getContext();
        int width = IndexCellGrid.dp(context, 64);
        int pad = IndexCellGrid.dp(context, 8);
        for (NowWeather.Hour24List hour : hours) {
            if (hour == null) {
                continue;
            }
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(0, pad, 0, pad);
            column.addView(text(context, shortTime(hour.getTime()), 13, 0xFF888888));
            column.addView(text(context, hour.getWeather(), 14, 0xFF222222));
            String temp = hour.getTemperature();
            column.addView(text(context, TextUtils.isEmpty(temp) ? "" : temp + "°", 16, 0xFF222222));
            hoursLayout.addView(column, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    /** "2024-05-01 13:00" 显示为 "13:00" */
    private static String shortTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        int space = time.lastIndexOf(' ');
        String t = space >= 0 ? time.substring(space + 1) : time;
        return t.length() > 5 ? t.substring(0, 5) : t;
    }

    private static TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, IndexCellGrid.dp(context, 3), 0, IndexCellGrid.dp(context, 3));
        return view;
    }
}
