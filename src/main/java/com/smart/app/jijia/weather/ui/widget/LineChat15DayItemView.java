package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 15日天气列表的一列（纵向排列）：星期、日期、白天/夜间天气和图标、最高/最低温、风向风力。
 */
public class LineChat15DayItemView extends LinearLayout {

    public LineChat15DayItemView(@NonNull Context context) {
        this(context, null);
    }

    public LineChat15DayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
