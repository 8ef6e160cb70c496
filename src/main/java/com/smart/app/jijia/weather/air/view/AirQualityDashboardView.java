package com.smart.app.jijia.weather.air.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import air.AirQuality;

/**
 * 空气质量仪表盘：270度的底弧，按AQI值（0~500）画出对应等级颜色的进度弧，
 * 中间写AQI数值和空气质量等级。
 */
public class AirQualityDashboardView extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private static final int MAX_AQI = 500;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;

    private int aqi = -1;
    private String quality = "";

    public AirQualityDashboardView(Context context) {
        this(context, null);
    }

    public AirQualityDashboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirQualityDashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        valuePaint.setColor(0xFFFFFFFF);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        labelPaint.setColor(0xFFFFFFFF);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAir(@Nullable AirQuality airQuality) {
        aqi = airQuality == null ? -1 : parseAqi(airQuality.getAqi());
        String q = airQuality == null ? null : airQuality.getQuality();
        quality = !TextUtils.isEmpty(q) ? q : (aqi >= 0 ? levelName(aqi) : "");
        invalidate();
    }

    static int parseAqi(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Math.round(Float.parseFloat(text.trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 国标AQI等级对应的颜色 */
    public static int levelColor(int aqi) {
        if (aqi <= 50) {
            return 0xFF2E7D32;
        } else if (aqi <= 100) {
            return 0xFF9E6B00;
        } else if (aqi <= 150) {
            return 0xFFD84315;
        } else if (aqi <= 200) {
            return 0xFFFF0000;
        } else if (aqi <= 300) {
            return 0xFF99004C;
        }
        return 0xFF7E0023;
    }

    /** 国标AQI等级名称 */
    public static String levelName(int aqi) {
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * density);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(Math.min(w, size), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(availW, availH) - stroke;
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + availW / 2f;
        float cy = getPaddingTop() + availH / 2f;
        arcRect.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);

        if (aqi >= 0) {
            float fraction = Math.min(aqi, MAX_AQI) / (float) MAX_AQI;
            progressPaint.setColor(levelColor(aqi));
            canvas.drawArc(arcRect, START_ANGLE, Math.max(1f, SWEEP_ANGLE * fraction), false, progressPaint);
        }

        valuePaint.setTextSize(diameter * 0.28f);
        labelPaint.setTextSize(diameter * 0.09f);
        String valueText = aqi >= 0 ? String.valueOf(aqi) : "--";
        canvas.drawText(valueText, cx, cy + valuePaint.getTextSize() * 0.35f, valuePaint);
        if (!TextUtils.isEmpty(quality)) {
            canvas.drawText(quality, cx, cy + diameter * 0.32f, labelPaint);
        }
    }
}
