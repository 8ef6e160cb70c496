/*
 * A minimal download card that shows an app name, a download button and a dislike view. The button
 * text comes from AppDownStatus, based on a status and a progress value. The name and button text
 * are filled either from an ad object or from a feed item. Only clicks on the dislike view are
 * forwarded, to the listener set by setOnComBoxDownloadClickListener.
 */
package com.smart.system.infostream.ui.combox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.infostream.databinding.SmartInfoComboxDownload4Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

public class ComBoxDownload4 extends AbsComBoxDownload implements View.OnClickListener {

    /**
     * Null until setOnComBoxDownloadClickListener is called; onClick ignores clicks while it is
     * null.
     */
    private OnComboxDownClickListener mOnClickListener;

    private SmartInfoComboxDownload4Binding mBinding;

    public ComBoxDownload4(Context context) {
        this(context, null);
    }

    public ComBoxDownload4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxDownload4(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ComBoxDownload4(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(VERTICAL);

        // Passing this view as the parent attaches the inflated children to it. Only the dislike
        // view gets a click listener below.
        mBinding = SmartInfoComboxDownload4Binding.inflate(LayoutInflater.from(context), this);

        mBinding.downTvMisLike.setOnClickListener(this);
    }

    @Override
    public void refreshNewsCardParams(NewsCardParams cardParams) {
        if (cardParams != null) {
            cardParams.getPropertyTextColor();
            // Sizes are applied in pixels and only when positive. For example, a size of 24 sets
            // both the name and the button text to 24px, while 0 or a negative value leaves their
            // current sizes.
            int textSize = cardParams.getPropertyTextSize();
            if (textSize > 0) {
                mBinding.appName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mBinding.download.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }

    public void setComboxDownButtonActionBgEnable(boolean enable) {
        // 不支持
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void fillNativeAdData(AdSdkNativeAd adSdkNativeAd) {
        // The ad object must be non-null. Only the button text and the name are filled, because
        // this class binds no other views.
        setDownStatus(adSdkNativeAd.getAppDownStatus(), adSdkNativeAd.getAppDownProgress());

        mBinding.appName.setText(adSdkNativeAd.getAppNameOrBrandName());
    }

    @Override
    public void onBindViewHolder(IBaseNews news, int position) {
        mBinding.download.setText(AppDownStatus.getBtnText(news.getAppDownStatus(), news.getAppDownProgress()));

        if (!TextUtils.isEmpty(news.getAppName())) {
            mBinding.appName.setText(news.getAppName());
        } else {
            // An empty or null name falls back to this fixed label, so a reused view never keeps
            // the previous item's name.
            mBinding.appName.setText("精选推荐");
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener != null) {
            // The dislike view is the only child with this class as its click listener, so this is
            // the only click that is forwarded.
            if (view == mBinding.downTvMisLike) {
                mOnClickListener.onClickDownloadAppMisLike();
            }
        }
    }

    @Override
    public void setDownStatus(AppDownStatus downStatus, int progress) {
        // A status or progress update changes only the button text.
        mBinding.download.setText(AppDownStatus.getBtnText(downStatus, progress));
    }

    @Override
    public void setOnComBoxDownloadClickListener(OnComboxDownClickListener listener) {
        this.mOnClickListener = listener;
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns the same bound views that the fill and bind methods update, so any text a caller
     * sets is overwritten on the next fill or bind.
     */
    @NonNull
    public TextView geTvAppName() {
        return mBinding.appName;
    }

    @NonNull
    public TextView getBtnDownload() {
        return mBinding.download;
    }

    public View getBtnMisLike() {
        return mBinding.downTvMisLike;
    }
}
