package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 首页24小时天气折线图（today_24_weather 布局）。首页卡片按 LineChart24View2 取用它，
 * 绘制、数据和点击都沿用 LineChart24View2。
 */
public class LineChart24View extends LineChart24View2 {

    public LineChart24View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
