package com.smart.system.infostream.module.draw.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for often-changing text of fixed width (play time): setTextWithoutLayout changes
 * the text and only redraws, without asking the parents for a new layout.
 */
public class LocalRefreshTextView extends AppCompatTextView {

    private boolean mBlockLayout;

    public LocalRefreshTextView(Context context) {
        this(context, null);
    }

    public LocalRefreshTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocalRefreshTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithoutLayout(String text) {
        if (getLayoutParams() != null && getLayoutParams().width > 0 && getLayout() != null) {
            mBlockLayout = true;
            setText(text);
            mBlockLayout = false;
            invalidate();
        } else {
            setText(text);
        }
    }

    @Override
    public void requestLayout() {
        if (!mBlockLayout) {
            super.requestLayout();
        }
    }
}
