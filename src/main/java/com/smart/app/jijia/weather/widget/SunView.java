package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * 日出日落视图：一条虚线半椭圆弧从左（日出）到右（日落），太阳按当前时刻在弧上的位置画出，
 * 已走过的部分用半透明填充。左下角写日出时间，右下角写传入的右侧文字（通常是日落时间，
 * 极夜时为极夜说明）。时间格式为 "HH:mm"，也接受 "yyyy-MM-dd HH:mm"。
 */
public class SunView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path fillPath = new Path();
    private final float density;

    private String sunriseText = "";
    private String rightText = "";
    private int sunriseMinutes = -1;
    private int sunsetMinutes = -1;

    public SunView(Context context) {
        this(context, null);
    }

    public SunView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(1.5f * density);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        linePaint.setStrokeWidth(1 * density);
        fillPaint.setStyle(Paint.Style.FILL);
        sunPaint.setColor(0xFFFFB300);
        textPaint.setTextSize(12 * density);
        applyColors(false);
    }

    private void applyColors(boolean home) {
        int main = home ? 0xFFFFFFFF : 0xFF666666;
        arcPaint.setColor(home ? 0xCCFFFFFF : 0xFFFFB300);
        linePaint.setColor(home ? 0x66FFFFFF : 0xFFDDDDDD);
        fillPaint.setColor(home ? 0x33FFFFFF : 0x33FFB300);
        textPaint.setColor(main);
    }

    /**
     * 今日页用：浅色背景上的配色。
     */
    public void setSunTimes(String sunset, String sunrise, String rightText) {
        applyColors(false);
        setTimes(sunset, sunrise, rightText);
    }

    /**
     * 首页用：深色天气背景上的白色配色。
     */
    public void setHomeSunTimes(String sunset, String sunrise, String rightText) {
        applyColors(true);
        setTimes(sunset, sunrise, rightText);
    }

    private void setTimes(String sunset, String sunrise, String rightText) {
        this.sunriseText = shortTime(sunrise);
        this.rightText = rightText == null ? "" : shortTime(rightText);
        this.sunriseMinutes = parseMinutes(sunrise);
        this.sunsetMinutes = parseMinutes(sunset);
        invalidate();
    }

    /** "2024-05-01 05:12" 取 "05:12"；不是时间的文字原样返回 */
    private static String shortTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String t = text.trim();
        int space = t.lastIndexOf(' ');
        String tail = space >= 0 ? t.substring(space + 1) : t;
        return parseMinutes(tail) >= 0 ? (tail.length() > 5 ? tail.substring(0, 5) : tail) : t;
    }

    /** 解析出当天的分钟数，失败返回-1 */
    private static int parseMinutes(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        String t = text.trim();
        int space = t.lastIndexOf(' ');
        if (space >= 0) {
            t = t.substring(space + 1);
        }
        String[] parts = t.split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            int h = Integer.parseInt(parts[0]);
            int m = Integer.parseInt(parts[1]);
            if (h < 0 || h > 24 || m < 0 || m > 59) {
                return -1;
            }
            return h * 60 + m;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = (int) (300 * density);
        int w = resolveSize(defaultWidth, widthMeasureSpec);
        int h = resolveSize((int) (w * 0.45f), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getFontSpacing();
        float margin = 24 * density;
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float baseY = getHeight() - getPaddingBottom() - textHeight - 4 * density;
        float top = getPaddingTop() + 8 * density;
        if (right <= left || baseY <= top) {
            return;
        }
        float radiusY = baseY - top;
        oval.set(left, top, right, baseY + radiusY);

        // 地平线和虚线弧
        canvas.drawLine(getPaddingLeft(), baseY, getWidth() - getPaddingRight(), baseY, linePaint);
        canvas.drawArc(oval, 180, 180, false, arcPaint);

        float progress = progress();
        if (progress > 0) {
            float sweep = 180 * progress;
            fillPath.reset();
            fillPath.moveTo(left, baseY);
            fillPath.arcTo(oval, 180, sweep, false);
            double angle = Math.toRadians(180 + sweep);
            float cx = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
            fillPath.lineTo(cx, baseY);
            fillPath.close();
            canvas.drawPath(fillPath, fillPaint);
        }
        if (progress >= 0) {
            double angle = Math.toRadians(180 + 180 * progress);
            float sx = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
            float sy = oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle));
            canvas.drawCircle(sx, sy, 6 * density, sunPaint);
        }

        float textY = baseY + textHeight;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(sunriseText, getPaddingLeft(), textY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(rightText, getWidth() - getPaddingRight(), textY, textPaint);
    }

    /**
     * 当前时刻在日出到日落之间的比例（0..1）；时间无效时为-1，太阳不画。
     */
    private float progress() {
        if (sunriseMinutes < 0 || sunsetMinutes <= sunriseMinutes) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (minutes <= sunriseMinutes) {
            return 0;
        }
        if (minutes >= sunsetMinutes) {
            return 1;
        }
        return (minutes - sunriseMinutes) / (float) (sunsetMinutes - sunriseMinutes);
    }
}
