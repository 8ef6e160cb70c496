package com.smart.system.infostream.ui.combox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Place in a news card layout that a combo box (ComBoxBaseView) inflates its views into.
 */
public class ComBoxViewStub extends FrameLayout {

    @Nullable
    private ComBoxBaseView mComBoxView;

    public ComBoxViewStub(Context context) {
        this(context, null);
    }

    public ComBoxViewStub(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxViewStub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces whatever was inflated here with the views of the combo box. */
    public void setComBoxView(@Nullable ComBoxBaseView comBoxView, @Nullable com.smart.system.infostream.ui.NewsCardParams cardParams) {
        removeAllViews();
        mComBoxView = comBoxView;
        if (comBoxView != null) {
            comBoxView.inflate(getContext(), this, cardParams);
        }
    }
}
