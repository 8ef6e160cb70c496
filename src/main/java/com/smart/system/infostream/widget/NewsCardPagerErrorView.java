package com.smart.system.infostream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoNewsCardPagerErrorViewBinding;

/**
 * Covers a news page while it loads (a shimmer) or after loading failed (icon, text, and a tap
 * to try again). setGone hides it.
 */
public class NewsCardPagerErrorView extends FrameLayout {

    private final SmartInfoNewsCardPagerErrorViewBinding mBinding;

    public NewsCardPagerErrorView(Context context) {
        this(context, null);
    }

    public NewsCardPagerErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsCardPagerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = SmartInfoNewsCardPagerErrorViewBinding.inflate(LayoutInflater.from(context), this);
    }

    public void showLoadingPage() {
        setVisibility(VISIBLE);
        setOnClickListener(null);
        setClickable(true);
        mBinding.errorCntr.setVisibility(GONE);
        mBinding.ivErrIcon.setVisibility(GONE);
        mBinding.tvErrDesc.setVisibility(GONE);
        mBinding.shimmerCntr.setVisibility(VISIBLE);
        mBinding.tvShimmer.setVisibility(VISIBLE);
        mBinding.shimmerCntr.startShimmer();
    }

    public void showLoadErrorPage(@Nullable View.OnClickListener retryListener) {
        showLoadErrorPage("加载失败，点击页面重试", 0, retryListener);
    }

    /** The error page with the given text and icon (0 keeps the layout's icon). */
    public void showLoadErrorPage(String desc, @DrawableRes int iconResId, @Nullable View.OnClickListener retryListener) {
        setVisibility(VISIBLE);
        mBinding.shimmerCntr.stopShimmer();
        mBinding.shimmerCntr.setVisibility(GONE);
        mBinding.tvShimmer.setVisibility(GONE);
        mBinding.errorCntr.setVisibility(VISIBLE);
        mBinding.ivErrIcon.setVisibility(VISIBLE);
        if (iconResId != 0) {
            mBinding.ivErrIcon.setImageResource(iconResId);
        }
        mBinding.tvErrDesc.setVisibility(VISIBLE);
        mBinding.tvErrDesc.setText(desc);
        setOnClickListener(retryListener == null ? null : v -> {
            showLoadingPage();
            retryListener.onClick(v);
        });
    }

    public void setGone() {
        mBinding.shimmerCntr.stopShimmer();
        setOnClickListener(null);
        setVisibility(GONE);
    }
}
