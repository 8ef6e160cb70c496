package com.smart.system.weather.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.R;

/**
 * One day of the 15-day chart: week and date, the day's weather, a dot for the high and one for
 * the low temperature, the night's weather and the wind. Each dot is joined to the neighbours'
 * dots with half-lines, so a row of items draws two continuous lines.
 */
public class LineChat15DayItemView extends LinearLayout {

    private final Paint mMaxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;

    private View mPoint1;
    private View mPoint2;
    private int mChartHeight;
    private float[] mCur;
    @Nullable
    private float[] mPrev;
    @Nullable
    private float[] mNext;

    public LineChat15DayItemView(@NonNull Context context) {
        this(context, null);
    }

    public LineChat15DayItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChat15DayItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mMaxPaint.setColor(0xffffc94d);
        mMaxPaint.setStrokeWidth(1.5f * density);
        mMinPaint.setColor(Color.WHITE);
        mMinPaint.setStrokeWidth(1.5f * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int[] order = {R.id.tvWeek, R.id.tvDate, R.id.tvDayWeather, R.id.dayWeatherIcon, R.id.tvMaxTemperature,
                R.id.point1, R.id.point2, R.id.tvMinTemperature, R.id.nightWeatherIcon, R.id.tvNightWeather,
                R.id.tvWind, R.id.tvWindPower};
        for (int id : order) {
            View child = findViewById(id);
            if (child != null) {
                removeView(child);
                addView(child);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        mPoint1 = findViewById(R.id.point1);
        mPoint2 = findViewById(R.id.point2);
    }

    /**
     * Each array holds {high ratio, low ratio}, 1 being the hottest of the 15 days and 0 the
     * coldest. A null neighbour means this is the first or last item.
     */
    public void setChartValues(@Nullable float[] prev, @NonNull float[] cur, @Nullable float[] next, int chartHeight) {
        mPrev = prev;
        mCur = cur;
        mNext = next;
        mChartHeight = chartHeight;
        View maxTemperature = findViewById(R.id.tvMaxTemperature);
        if (maxTemperature != null) {
            LayoutParams lp = (LayoutParams) maxTemperature.getLayoutParams();
            lp.topMargin = Math.round((1 - cur[0]) * chartHeight);
            maxTemperature.setLayoutParams(lp);
        }
        if (mPoint2 != null) {
            LayoutParams lp = (LayoutParams) mPoint2.getLayoutParams();
            lp.topMargin = Math.round((cur[0] - cur[1]) * chartHeight + mDotRadius * 2);
            mPoint2.setLayoutParams(lp);
        }
        View minTemperature = findViewById(R.id.tvMinTemperature);
        if (minTemperature != null) {
            LayoutParams lp = (LayoutParams) minTemperature.getLayoutParams();
            lp.topMargin = Math.round(mDotRadius * 2);
            lp.bottomMargin = Math.round(cur[1] * chartHeight);
            minTemperature.setLayoutParams(lp);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCur == null || mPoint1 == null || mPoint2 == null) {
            return;
        }
        drawLine(canvas, mPoint1.getTop() + mDotRadius, 0, mMaxPaint);
        drawLine(canvas, mPoint2.getTop() + mDotRadius, 1, mMinPaint);
    }

    private void drawLine(Canvas canvas, float y, int index, Paint paint) {
        float x = getWidth() / 2f;
        if (mPrev != null) {
            float prevY = y + (mCur[index] - mPrev[index]) * mChartHeight;
            canvas.drawLine(0, (y + prevY) / 2f, x, y, paint);
        }
        if (mNext != null) {
            float nextY = y + (mCur[index] - mNext[index]) * mChartHeight;
            canvas.drawLine(x, y, getWidth(), (y + nextY) / 2f, paint);
        }
        canvas.drawCircle(x, y, mDotRadius, paint);
    }
}
