package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import aqi.AqiIntroduction;

/**
 * AQI等级说明列表的一行：等级色块、数值范围、等级名称，下面是该等级的说明。
 */
public class AirQualityIndexIntroductionListItemView extends LinearLayout {
    private final View colorView;
    private final TextView rangeText;
    private final TextView levelText;
    private final TextView detailText;

    public AirQualityIndexIntroductionListItemView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(dp(16), pad, dp(16), pad);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        colorView = new View(context);
        LayoutParams colorParams = new LayoutParams(dp(24), dp(12));
        colorParams.rightMargin = dp(10);
        header.addView(colorView, colorParams);

        rangeText = new TextView(context);
        rangeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rangeText.setTextColor(0xFF333333);
        LayoutParams rangeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rangeParams.rightMargin = dp(10);
        header.addView(rangeText, rangeParams);

        levelText = new TextView(context);
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        levelText.setTextColor(0xFF333333);
        header.addView(levelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        detailText = new TextView(context);
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detailText.setTextColor(0xFF666666);
        LayoutParams detailParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        detailParams.topMargin = dp(6);
        addView(detailText, detailParams);
    }

    public void setAqiIntroduction(AqiIntroduction introduction) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setCornerRadius(dp(6));
        swatch.setColor(introduction.getColor());
        colorView.setBackground(swatch);
        rangeText.setText(introduction.getRangeValue());
        levelText.setText(introduction.getReadableLevel());
        detailText.setText(introduction.getDetail());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
