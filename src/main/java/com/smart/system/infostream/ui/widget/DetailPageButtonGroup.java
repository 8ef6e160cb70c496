package com.smart.system.infostream.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.smart.system.infostream.databinding.SmartInfoDetailPageButtonsBinding;

/**
 * The row of buttons on a detail page's title bar: collect, font size, full screen and read
 * aloud. The page shows the ones it supports.
 */
public class DetailPageButtonGroup extends LinearLayout {

    private final SmartInfoDetailPageButtonsBinding mBinding;

    public DetailPageButtonGroup(Context context) {
        this(context, null);
    }

    public DetailPageButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPageButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = SmartInfoDetailPageButtonsBinding.inflate(LayoutInflater.from(context), this);
    }

    public ImageButton getBtnCollect() {
        return mBinding.btnCollect;
    }

    public ImageButton getBtnFontScaleSetting() {
        return mBinding.btnFontScale;
    }

    public ImageButton getBtnFullScreen() {
        return mBinding.btnFullScreen;
    }
}
