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
 * One hour of the 24-hour chart: time, icon and weather above a dot whose height follows the
 * temperature. The dot is joined to the neighbours' dots with half-lines, so a row of items draws
 * one continuous line.
 */
public class LineChart24ViewItemView extends LinearLayout {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;

    private View mPoint1;
    private int mChartHeight;
    private float mRatio = -1;
    @Nullable
    private Float mPrevRatio;
    @Nullable
    private Float mNextRatio;

    public LineChart24ViewItemView(@NonNull Context context) {
        this(context, null);
    }

    public LineChart24ViewItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart24ViewItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(1.5f * density);
        mDotPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Top to bottom: time, icon, weather, temperature, then the dot.
        int[] order = {R.id.tvTime, R.id.weatherIcon, R.id.tvWeather, R.id.tvTemperature, R.id.point1, R.id.space1, R.id.space2};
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
    }

    /**
     * Places the dot: ratio 1 is the hottest hour (highest), 0 the coldest. A null neighbour
     * ratio means this is the first or last item, and no half-line is drawn on that side.
     */
    public void setChartValues(@Nullable Float prevRatio, float ratio, @Nullable Float nextRatio, int chartHeight) {
        mPrevRatio = prevRatio;
        mRatio = ratio;
        mNextRatio = nextRatio;
        mChartHeight = chartHeight;
        View temperature = findViewById(R.id.tvTemperature);
        View space1 = findViewById(R.id.space1);
        if (temperature != null) {
            LayoutParams lp = (LayoutParams) temperature.getLayoutParams();
            lp.topMargin = Math.round((1 - ratio) * chartHeight);
            temperature.setLayoutParams(lp);
        }
        if (space1 != null) {
            LayoutParams lp = (LayoutParams) space1.getLayoutParams();
            lp.height = Math.round(ratio * chartHeight) + Math.round(mDotRadius * 2);
            space1.setLayoutParams(lp);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPoint1 == null || mRatio < 0) {
            return;
        }
        float x = getWidth() / 2f;
        float y = mPoint1.getTop() + mDotRadius;
        if (mPrevRatio != null) {
            float prevY = y + (mRatio - mPrevRatio) * mChartHeight;
            canvas.drawLine(0, (y + prevY) / 2f, x, y, mLinePaint);
        }
        if (mNextRatio != null) {
            float nextY = y + (mRatio - mNextRatio) * mChartHeight;
            canvas.drawLine(x, y, getWidth(), (y + nextY) / 2f, mLinePaint);
        }
        canvas.drawCircle(x, y, mDotRadius, mDotPaint);
    }
}
