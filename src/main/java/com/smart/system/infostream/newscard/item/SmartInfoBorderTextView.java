package com.smart.system.infostream.newscard.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label text (e.g. "置顶", "热") drawn inside a thin rounded border of its own text colour.
 */
public class SmartInfoBorderTextView extends AppCompatTextView {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SmartInfoBorderTextView(Context context) {
        this(context, null);
    }

    public SmartInfoBorderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartInfoBorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(Math.max(1, density * 0.5f));
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int h = (int) (3 * density);
            setPadding(h, 0, h, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBorderPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mBorderPaint.setColor(getCurrentTextColor());
        float radius = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(mRect, radius, radius, mBorderPaint);
    }
}
