/*
 * A compact vertical download-ad card with app name, an optional icon loaded through ImageLoader,
 * a download button whose background can be switched off, and a dislike view. The constructor
 * reads XML attributes that fix whether the icon is used and set the button's initial background
 * state. mIsIconEnable then decides whether fillNativeAdData touches the icon at all. Only dislike
 * clicks are reported to the listener.
 */
package com.smart.system.infostream.ui.combox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.R;
import com.smart.system.infostream.databinding.SmartInfoComboxDownload2Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ad.view.NativeNewsAdViewParams;

import imageloader.ImageLoader;

/**
 * 下载广告组件
 */
public class ComBoxDownload2 extends AbsComBoxDownload implements View.OnClickListener {
    private SmartInfoComboxDownload2Binding mBinding;
    private OnComboxDownClickListener mOnClickListener;
    /**
     * Set from the smart_info_icon_enable attribute. When false, the icon stays GONE and
     * fillNativeAdData never shows or loads it.
     */
    private boolean mIsIconEnable = true;
    /**
     * Starts true and records the last applied state, so setBtnActionBgEnable skips repeated calls
     * with the same value.
     */
    private boolean mBtnActionBgEnable = true;
    private int mBtnActionDrawableResId = R.drawable.smart_info_btn_square_round_corner_blue;

    public ComBoxDownload2(Context context) {
        this(context, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillNativeAdData(AdSdkNativeAd nativeAd) {
        setDownStatus(nativeAd.getAppDownStatus(), nativeAd.getAppDownProgress());

        mBinding.appName.setText(nativeAd.getAppNameOrBrandName());
        // With the icon enabled, an empty URL hides the icon. Otherwise it is made visible and the
        // image is loaded into it.
        if (mIsIconEnable) {
            if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                mBinding.icon.setVisibility(VISIBLE);
                ImageLoader.with(getContext()).load(nativeAd.getIconUrl()).into(mBinding.icon);
            } else {
                mBinding.icon.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(IBaseNews newsData, int position) {
        // This path updates the button text and name but leaves the icon as last set.
        mBinding.download.setText(AppDownStatus.getBtnText(newsData.getAppDownStatus(), newsData.getAppDownProgress()));

        if (!TextUtils.isEmpty(newsData.getAppName())) {
            mBinding.appName.setText(newsData.getAppName());
        } else {
            mBinding.appName.setText("精选推荐");
        }

        TextUtils.isEmpty(newsData.getAppPublisher());
    }

    @Override
    public void onClick(View v) {
        // Only the dislike view has this class as its click listener, and clicks arriving with no
        // listener set are dropped.
        if (mOnClickListener != null) {
            if (v == mBinding.downTvMisLike) {
                // 点击 不喜欢 按钮
                mOnClickListener.onClickDownloadAppMisLike();
            }
        }
    }

    @Override
    public void refreshNewsCardParams(NewsCardParams newsCardParams) {
        if (newsCardParams != null) {
            newsCardParams.getPropertyTextColor();
            newsCardParams.getPropertyTextSize();
            // A null value leaves the button background as it is.
            Boolean bgEnable = newsCardParams.getComboxDownloadBtnActionBgEnable();
            if (bgEnable != null) {
                this.setBtnActionBgEnable(bgEnable);
            }
        }
    }

    /**
     * Trace: if the XML attribute is false, the constructor's call flips the flag from true to
     * false and clears the background. A later call with true restores mBtnActionDrawableResId.
     */
    public void setBtnActionBgEnable(boolean enable) {
        if (this.mBtnActionBgEnable != enable) {
            this.mBtnActionBgEnable = enable;
            if (enable) {
                mBinding.download.setBackgroundResource(mBtnActionDrawableResId);
            } else {
                mBinding.download.setBackground(null);
            }
        }
    }

    public ComBoxDownload2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxDownload2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ComBoxDownload2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        mBinding = SmartInfoComboxDownload2Binding.inflate(LayoutInflater.from(context), this);
        mBinding.downTvMisLike.setOnClickListener(this);

        // When attrs is null, as with the one-argument constructor, no attributes are found and
        // both getBoolean calls return their default of true.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmartInfoComBoxDownload);
        mIsIconEnable = array.getBoolean(R.styleable.SmartInfoComBoxDownload_smart_info_icon_enable, true);
        boolean btnActionBgEnable = array.getBoolean(R.styleable.SmartInfoComBoxDownload_smart_info_btn_action_bg_enable, true);
        mBinding.icon.setVisibility(mIsIconEnable ? VISIBLE : GONE);
        // Since the field starts true, an attribute value of true changes nothing; only false
        // clears the background.
        this.setBtnActionBgEnable(btnActionBgEnable);
        // The TypedArray is recycled after both values are read; any exception from recycling is
        // caught and ignored.
        try {
            array.recycle();
        } catch (Exception e) {
        }
    }

    /**
     * Reads getComboxDownButtonActionBgEnabled and leaves the background unchanged when it is
     * null.
     */
    public void refreshNewsCardParams(@Nullable NativeNewsAdViewParams nativeNewsCardParams) {
        if (nativeNewsCardParams != null) {
            Boolean bgEnable = nativeNewsCardParams.getComboxDownButtonActionBgEnabled();
            if (bgEnable != null) {
                this.setBtnActionBgEnable(bgEnable);
            }
        }
    }

    /**
     * Uses GONE, so a hidden view takes no space.
     */
    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    @NonNull
    public TextView geTvAppName() {
        return mBinding.appName;
    }

    @Override
    public void setDownStatus(AppDownStatus status, int progress) {
        mBinding.download.setText(AppDownStatus.getBtnText(status, progress));
    }

    @Override
    public void setOnComBoxDownloadClickListener(OnComboxDownClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @NonNull
    public TextView getBtnDownload() {
        return mBinding.download;
    }

    public View getBtnMisLike() {
        return mBinding.downTvMisLike;
    }
}
