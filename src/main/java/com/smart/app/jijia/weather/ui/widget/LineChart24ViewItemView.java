package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 24小时折线图的一列（纵向排列）。point1 是本列温度点的锚点，折线图按它的位置画点和连线；
 * selected 为 true 的列（当前小时）的点外加白圈。
 */
public class LineChart24ViewItemView extends LinearLayout {
    public boolean selected;
    @Nullable
    private Space point1;

    public LineChart24ViewItemView(@NonNull Context context) {
        this(context, null);
    }

    public LineChart24ViewItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPoint1(Space point1) {
        this.point1 = point1;
    }

    public Space getPoint1() {
        return point1;
    }
}
