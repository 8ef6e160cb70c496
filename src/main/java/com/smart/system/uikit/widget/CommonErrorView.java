package com.smart.system.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.uikit.R;

import ui.binding.ErrorViewBinding;

/**
 * Page-sized placeholder with two states: loading (a shimmering text) and load error (an image and
 * a message; a tap on the view calls the retry listener). hideSelf or setGone hides it.
 */
public class CommonErrorView extends LinearLayout {

    private final ErrorViewBinding mBinding;

    public CommonErrorView(@NonNull Context context) {
        this(context, null);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mBinding = ErrorViewBinding.inflate(LayoutInflater.from(context), this);
        mBinding.shimmerText.setText(R.string.uikit_loading);
        setErrorVisible(false);
        setLoadingVisible(false);
    }

    public void showLoadingPage() {
        setOnClickListener(null);
        setClickable(true);
        setErrorVisible(false);
        setLoadingVisible(true);
        mBinding.shimmerContainer.startShimmer();
        setVisibility(VISIBLE);
    }

    public void showLoadErrorPage(CharSequence message, @DrawableRes int imageRes, @Nullable View.OnClickListener retryListener) {
        mBinding.shimmerContainer.stopShimmer();
        setLoadingVisible(false);
        mBinding.errorMessage.setText(message);
        mBinding.errorImage.setImageResource(imageRes);
        setErrorVisible(true);
        // The whole page is the retry target; it also keeps taps from reaching the views below.
        setOnClickListener(retryListener);
        setClickable(true);
        setVisibility(VISIBLE);
    }

    public void hideSelf() {
        mBinding.shimmerContainer.stopShimmer();
        setOnClickListener(null);
        setVisibility(GONE);
    }

    private void setErrorVisible(boolean visible) {
        int v = visible ? VISIBLE : GONE;
        mBinding.errorPanel.setVisibility(v);
        mBinding.errorImage.setVisibility(v);
        mBinding.errorMessage.setVisibility(v);
    }

    private void setLoadingVisible(boolean visible) {
        int v = visible ? VISIBLE : GONE;
        mBinding.shimmerContainer.setVisibility(v);
        mBinding.shimmerText.setVisibility(v);
    }
}
