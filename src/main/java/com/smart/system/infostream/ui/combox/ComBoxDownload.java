/*
 * A vertical download-ad card showing app name, version, publisher, download button text, and
 * optional permission, privacy and function links. It has two fill paths: fillNativeAdData reads
 * an AdSdkNativeAd, and onBindViewHolder reads IBaseNews data. Both apply the same visibility
 * rules to the links, their dividers and the bottom area. Clicks on the three links and on the
 * dislike view go through onClick to the OnComboxDownClickListener passed to
 * setOnComBoxDownloadClickListener.
 */
package com.smart.system.infostream.ui.combox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.smart.system.infostream.databinding.SmartInfoComboxDownloadBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

/**
 * 下载广告组件
 */
@Deprecated
public class ComBoxDownload extends AbsComBoxDownload implements View.OnClickListener {
    /**
     * Inflated in the four-argument constructor before any click listener is attached, since that
     * wiring reads its views.
     */
    private SmartInfoComboxDownloadBinding mBinding;
    /**
     * Null until setOnComBoxDownloadClickListener is called; clicks before then are dropped by
     * onClick.
     */
    private OnComboxDownClickListener mOnClickListener;

    public ComBoxDownload(Context context) {
        this(context, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillNativeAdData(AdSdkNativeAd nativeAd) {
        // Button text comes from the same setDownStatus path that external status updates use.
        setDownStatus(nativeAd.getAppDownStatus(), nativeAd.getAppDownProgress());

        mBinding.appName.setText(nativeAd.getAppNameOrBrandName());
        mBinding.tvAppVersion.setText(nativeAd.getAppVersion());
        mBinding.tvAppPublisher.setText(nativeAd.getAppPublisher()
        );
        // The publisher flag only decides whether the bottom area shows; the publisher text itself
        // is set above regardless.
        boolean hasPublishers = !TextUtils.isEmpty(nativeAd.getAppPublisher());
        boolean hasPermissions = !TextUtils.isEmpty(nativeAd.getAppPermissionUrl());
        boolean hasPrivacies = !TextUtils.isEmpty(nativeAd.getAppPrivacyUrl());
        boolean hasFunction = !TextUtils.isEmpty(nativeAd.getAppFunctionUrl());

        mBinding.tvAppPermission.setVisibility(hasPermissions ? VISIBLE : GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacies ? VISIBLE : GONE);
        mBinding.tvAppFunction.setVisibility(hasFunction ? VISIBLE : GONE);

        // A divider shows only when its link and at least one other link are visible. With
        // permission and privacy but no function, the permission divider shows and the function
        // divider is GONE. With permission alone, both are GONE.
        setVisible(mBinding.tvAppPermissionDivider, hasPermissions && (hasPrivacies || hasFunction));
        setVisible(mBinding.tvAppFunctionDivider, hasFunction && (hasPrivacies || hasPermissions));

        // The whole bottom area is GONE only when publisher and all three URLs are empty.
        setVisible(mBinding.bottomArea, hasPublishers || hasPermissions || hasPrivacies || hasFunction);
    }

    @Override
    public void onBindViewHolder(IBaseNews newsData, int position) {
        // Button text is derived from the data's status and progress, matching what setDownStatus
        // would show.
        mBinding.download.setText(AppDownStatus.getBtnText(newsData.getAppDownStatus(), newsData.getAppDownProgress()));

        // An empty app name falls back to a fixed label, so the name view is always overwritten on
        // bind.
        if (!TextUtils.isEmpty(newsData.getAppName())) {
            mBinding.appName.setText(newsData.getAppName());
        } else {
            mBinding.appName.setText("精选推荐");
        }

        boolean hasPublishers = !TextUtils.isEmpty(newsData.getAppPublisher());
        // When the publisher is empty, the text is cleared.
        if (hasPublishers) {
            mBinding.tvAppPublisher.setText(newsData.getAppPublisher());
        } else {
            // Unlike fillNativeAdData, this path writes an explicit empty string rather than
            // passing the value through.
            mBinding.tvAppPublisher.setText("");
        }

        mBinding.tvAppVersion.setText(newsData.getAppVersion());

        boolean hasPermissions = !TextUtils.isEmpty(newsData.getAppPermissionUrl());
        boolean hasPrivacies = !TextUtils.isEmpty(newsData.getAppPrivacyUrl());
        boolean hasFunction = !TextUtils.isEmpty(newsData.getAppFunctionUrl());

        mBinding.tvAppPermission.setVisibility(hasPermissions ? VISIBLE : GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacies ? VISIBLE : GONE);
        mBinding.tvAppFunction.setVisibility(hasFunction ? VISIBLE : GONE);

        setVisible(mBinding.tvAppPermissionDivider, hasPermissions && (hasPrivacies || hasFunction));
        setVisible(mBinding.tvAppFunctionDivider, hasFunction && (hasPrivacies || hasPermissions));

        setVisible(mBinding.bottomArea, hasPublishers || hasPermissions || hasPrivacies || hasFunction);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden links and dividers release their space in the
     * layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound views; a click on any other view, or
        // with no listener set, is ignored.
        if (mOnClickListener != null) {
            // i: 点击三个元素
            if (v == mBinding.tvAppPermission) {
                mOnClickListener.onClickDownloadAppPermissions();
            } else if (v == mBinding.tvAppPrivacy) {
                mOnClickListener.onClickDownloadAppPrivacy();
            } else if (v == mBinding.tvAppFunction) {
                mOnClickListener.onClickDownloadAppFunction();
            } else if (v == mBinding.downTvMisLike) {
                // ii: 点击 不喜欢 按钮
                mOnClickListener.onClickDownloadAppMisLike();
            }
        }
    }

    @Override
    public void refreshNewsCardParams(NewsCardParams newsCardParams) {
        if (newsCardParams != null) {
            newsCardParams.getPropertyTextColor();
            newsCardParams.getPropertyTextSize();
        }
    }

    /**
     * Passing false detaches only the three link listeners. The dislike view keeps its listener,
     * because the constructor attaches it separately.
     */
    public void setImplement3ElementsClickListener(boolean enable) {
        if (enable) {
            mBinding.tvAppPermission.setOnClickListener(this);
            mBinding.tvAppPrivacy.setOnClickListener(this);
            mBinding.tvAppFunction.setOnClickListener(this);
        } else {
            mBinding.tvAppPermission.setOnClickListener(null);
            mBinding.tvAppPrivacy.setOnClickListener(null);
            mBinding.tvAppFunction.setOnClickListener(null);
        }
    }

    public ComBoxDownload(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxDownload(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The binding must be inflated before setImplement3ElementsClickListener runs, because that
     * method dereferences mBinding's views.
     */
    public ComBoxDownload(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        mBinding = SmartInfoComboxDownloadBinding.inflate(LayoutInflater.from(context), this);
        setImplement3ElementsClickListener(true);
        mBinding.downTvMisLike.setOnClickListener(this);
    }

    @NonNull
    public TextView geTvAppName() {
        return mBinding.appName;
    }

    /**
     * Updates only the button text; the name and link views are left as they are.
     */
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

    public TextView getTvAppPublisher() {
        return mBinding.tvAppPublisher;
    }

    @NonNull
    public TextView getAppVersion() {
        return mBinding.tvAppVersion;
    }

    @NonNull
    public TextView getAppFunction() {
        return mBinding.tvAppFunction;
    }

    @NonNull
    public TextView getBtnAppPermission() {
        return mBinding.tvAppPermission;
    }

    @NonNull
    public TextView getBtnAppPrivacy() {
        return mBinding.tvAppPrivacy;
    }

    public View getBtnMisLike() {
        return mBinding.downTvMisLike;
    }
}
