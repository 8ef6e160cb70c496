package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a text (debug information) in the top-left corner of a view, on a translucent backing.
 * The owner passes its draw and layout calls on; no text means nothing is drawn.
 */
public class DrawTextHelper {

    private final View mView;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private String mDrawText;
    private int mWidth;

    public DrawTextHelper(Context context, View view) {
        mView = view;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
        mBgPaint.setColor(0x99000000);
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    public void setDrawText(String drawText) {
        if (!TextUtils.equals(mDrawText, drawText)) {
            mDrawText = drawText;
            mView.setWillNotDraw(false);
            mView.invalidate();
        }
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mWidth = right - left;
    }

    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mDrawText)) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top;
        float y = mPadding;
        for (String line : mDrawText.split("\n")) {
            float textWidth = Math.min(mTextPaint.measureText(line), mWidth > 0 ? mWidth : Float.MAX_VALUE);
            canvas.drawRect(0, y, textWidth + mPadding * 2, y + lineHeight, mBgPaint);
            canvas.drawText(line, mPadding, y - fm.top, mTextPaint);
            y += lineHeight;
        }
    }
}
