package com.smart.app.jijia.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 页面指示器：一排圆点，当前页画成加长的椭圆并用选中色，其余为半透明的小圆点。
 */
public class OvalIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int selectedColor;
    private final int normalColor;
    private final float dotSize;
    private final float selectedWidth;
    private final float gap;
    private int totalIndex;
    private int currentIndex;

    public OvalIndicator(Context context) {
        this(Color.WHITE, context);
    }

    public OvalIndicator(int selectedColor, Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.selectedColor = selectedColor;
        // 未选中的点用同色 40% 透明度
        this.normalColor = (selectedColor & 0x00FFFFFF) | 0x66000000;
        this.dotSize = 5 * density;
        this.selectedWidth = 12 * density;
        this.gap = 4 * density;
    }

    public void setTotalIndex(int totalIndex) {
        this.totalIndex = Math.max(0, totalIndex);
        if (currentIndex >= this.totalIndex) {
            currentIndex = Math.max(0, this.totalIndex - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    private float contentWidth() {
        if (totalIndex <= 0) {
            return 0;
        }
        return selectedWidth + (totalIndex - 1) * dotSize + (totalIndex - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalIndex <= 1) {
            return;
        }
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft() + (innerWidth - contentWidth()) / 2f;
        float top = getPaddingTop() + (innerHeight - dotSize) / 2f;
        for (int i = 0; i < totalIndex; i++) {
            boolean selected = i == currentIndex;
            float w = selected ? selectedWidth : dotSize;
            rect.set(x, top, x + w, top + dotSize);
            paint.setColor(selected ? selectedColor : normalColor);
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint);
            x += w + gap;
        }
    }
}
