/*
 * A download card showing an app name, an optional icon, version, publisher and three link labels,
 * filled either from an ad object (fillNativeAdData) or from a feed item (onBindViewHolder). The
 * button text comes from AppDownStatus, based on a status and a progress value. Visibility of each
 * link label, its dividers and the top area depends on which strings are non-empty. In feed
 * binding the publisher text is written explicitly, and an empty value clears it. Taps on the
 * labels and on the dislike view go through onClick to the single listener set by
 * setOnComBoxDownloadClickListener.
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

import com.smart.system.infostream.R;
import com.smart.system.infostream.databinding.SmartInfoComboxDownload5Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

import imageloader.ImageLoader;

public class ComBoxDownload5 extends AbsComBoxDownload implements View.OnClickListener {

    /**
     * Stays null until a listener is set; onClick ignores every click while it is null.
     */
    private OnComboxDownClickListener mOnClickListener;

    /**
     * Set once from the styled attribute. When it is false, the icon is hidden in the constructor
     * and fillNativeAdData never loads an image into it.
     */
    private boolean mIsIconEnable = true;
    /**
     * Mirrors the last value passed to setBtnActionBgEnable. Because it starts at true, an initial
     * call with true leaves the layout's own button background unchanged.
     */
    private boolean mBtnActionBgEnable = true;
    private final int mBtnActionDrawableResId = R.drawable.smart_info_btn_square_round_corner_blue;

    /**
     * Assigned in the four-argument constructor, which every other constructor reaches, so it is
     * ready before any other method runs.
     */
    private SmartInfoComboxDownload5Binding mBinding;

    public ComBoxDownload5(Context context) {
        this(context, null);
    }

    public ComBoxDownload5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxDownload5(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ComBoxDownload5(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setOrientation(VERTICAL);

        // Passing this view as the parent attaches the inflated children to it.
        mBinding = SmartInfoComboxDownload5Binding.inflate(LayoutInflater.from(context), this);

        // Connects the three link labels to onClick right away.
        // setImplement3ElementsClickListener(false) can detach them later.
        setImplement3ElementsClickListener(true);
        mBinding.downTvMisLike.setOnClickListener(this);

        // 初始化参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartInfoComBoxDownload);
        // A null AttributeSet yields the default true, so the icon starts visible.
        mIsIconEnable = typedArray.getBoolean(R.styleable.SmartInfoComBoxDownload_smart_info_icon_enable, true);
        mBinding.icon.setVisibility(mIsIconEnable ? View.VISIBLE : View.GONE);
        // Any exception from recycling is swallowed so the constructor always completes.
        try {
            typedArray.recycle();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void refreshNewsCardParams(NewsCardParams cardParams) {
        if (cardParams != null) {
            cardParams.getPropertyTextColor();
            cardParams.getPropertyTextSize();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void fillNativeAdData(AdSdkNativeAd adSdkNativeAd) {
        // The ad object must be non-null. The button text follows the same rule that setDownStatus
        // uses for later updates.
        setDownStatus(adSdkNativeAd.getAppDownStatus(), adSdkNativeAd.getAppDownProgress());

        mBinding.appName.setText(adSdkNativeAd.getAppNameOrBrandName());

        // A disabled icon skips this block and stays GONE. When the icon is enabled, an empty URL
        // hides it instead of showing a previous image.
        if (mIsIconEnable) {
            String iconUrl = adSdkNativeAd.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                mBinding.icon.setVisibility(View.VISIBLE);
                ImageLoader.with(getContext()).load(iconUrl).into(mBinding.icon);
            } else {
                mBinding.icon.setVisibility(View.GONE);
            }
        }

        mBinding.tvAppVersion.setText(adSdkNativeAd.getAppVersion());
        mBinding.tvAppPublisher.setText(adSdkNativeAd.getAppPublisher());

        boolean hasPublisher = !TextUtils.isEmpty(adSdkNativeAd.getAppPublisher());
        boolean hasPermissionUrl = !TextUtils.isEmpty(adSdkNativeAd.getAppPermissionUrl());
        boolean hasPrivacyUrl = !TextUtils.isEmpty(adSdkNativeAd.getAppPrivacyUrl());
        boolean hasFunctionUrl = !TextUtils.isEmpty(adSdkNativeAd.getAppFunctionUrl());

        mBinding.tvAppPermission.setVisibility(hasPermissionUrl ? View.VISIBLE : View.GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacyUrl ? View.VISIBLE : View.GONE);
        mBinding.tvAppFunction.setVisibility(hasFunctionUrl ? View.VISIBLE : View.GONE);

        // Each divider needs its own label plus at least one other label. Example: only the
        // privacy and function URLs present: the permission divider is hidden (no permission URL)
        // and the function divider is shown (privacy is present).
        setVisible(mBinding.tvAppPermissionDivider, hasPermissionUrl && (hasPrivacyUrl || hasFunctionUrl));
        setVisible(mBinding.tvAppFunctionDivider, hasFunctionUrl && (hasPrivacyUrl || hasPermissionUrl));

        // The version does not count, so with no publisher and no URLs the top area is GONE even
        // when a version is set.
        setVisible(mBinding.comboxDownTopArea, hasPublisher || hasPermissionUrl || hasPrivacyUrl || hasFunctionUrl);
    }

    @Override
    public void onBindViewHolder(IBaseNews news, int position) {
        // Feed-item binding applies the same label and divider rules as fillNativeAdData, but
        // leaves the icon in whatever state it already had.
        mBinding.download.setText(AppDownStatus.getBtnText(news.getAppDownStatus(), news.getAppDownProgress()));

        if (!TextUtils.isEmpty(news.getAppName())) {
            mBinding.appName.setText(news.getAppName());
        } else {
            // An empty or null name is replaced with this fixed label, so a reused view never
            // shows the previous item's name.
            mBinding.appName.setText("精选推荐");
        }

        boolean hasPublisher = !TextUtils.isEmpty(news.getAppPublisher());
        // The publisher view is cleared when there is no publisher. hasPublisher also feeds the
        // top-area check below.
        if (hasPublisher) {
            mBinding.tvAppPublisher.setText(news.getAppPublisher());
        } else {
            mBinding.tvAppPublisher.setText("");
        }
        mBinding.tvAppVersion.setText(news.getAppVersion());

        boolean hasPermissionUrl = !TextUtils.isEmpty(news.getAppPermissionUrl());
        boolean hasPrivacyUrl = !TextUtils.isEmpty(news.getAppPrivacyUrl());
        boolean hasFunctionUrl = !TextUtils.isEmpty(news.getAppFunctionUrl());

        mBinding.tvAppPermission.setVisibility(hasPermissionUrl ? VISIBLE : GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacyUrl ? VISIBLE : GONE);
        mBinding.tvAppFunction.setVisibility(hasFunctionUrl ? VISIBLE : GONE);

        setVisible(mBinding.tvAppPermissionDivider, hasPermissionUrl && (hasPrivacyUrl || hasFunctionUrl));
        setVisible(mBinding.tvAppFunctionDivider, hasFunctionUrl && (hasPrivacyUrl || hasPermissionUrl));
        setVisible(mBinding.comboxDownTopArea, hasPublisher || hasPermissionUrl || hasPrivacyUrl || hasFunctionUrl);
    }

    @Override
    public void onClick(View view) {
        // Compares the tapped view by identity with the bound children. Unmatched views do
        // nothing.
        if (mOnClickListener != null) {
            if (view == mBinding.tvAppPermission) {
                mOnClickListener.onClickDownloadAppPermissions();
            } else if (view == mBinding.tvAppPrivacy) {
                mOnClickListener.onClickDownloadAppPrivacy();
            } else if (view == mBinding.tvAppFunction) {
                mOnClickListener.onClickDownloadAppFunction();
            } else if (view == mBinding.downTvMisLike) {
                mOnClickListener.onClickDownloadAppMisLike();
            }
        }
    }

    @Override
    public void setDownStatus(AppDownStatus downStatus, int progress) {
        // Changes only the button text; used for progress updates.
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
     * 是否启用“权限说明、隐私协议、功能介绍”的点击监听操作，启用后，可执行相关跳转操作
     *
     * @param enable true：启用， false：不启用
     */
    public void setImplement3ElementsClickListener(boolean enable) {
        // Passing this view sends taps on the three labels to onClick, while null stops them from
        // reaching any listener. The dislike view is not affected.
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

    public void setBtnActionBgEnable(boolean enable) {
        // Does nothing when the value is unchanged. False removes the button background; a later
        // true sets the drawable in mBtnActionDrawableResId.
        if (mBtnActionBgEnable != enable) {
            mBtnActionBgEnable = enable;
            if (enable) {
                mBinding.download.setBackgroundResource(mBtnActionDrawableResId);
            } else {
                mBinding.download.setBackground(null);
            }
        }
    }

    /**
     * These accessors return the same views that the fill and bind methods write to, so any change
     * a caller makes is overwritten on the next fill or bind.
     */
    @NonNull
    public TextView geTvAppName() {
        return mBinding.appName;
    }

    public TextView getTvAppPublisher() {
        return mBinding.tvAppPublisher;
    }

    @NonNull
    public TextView getAppVersion() {
        return mBinding.tvAppVersion;
    }

    @NonNull
    public TextView getBtnAppPermission() {
        return mBinding.tvAppPermission;
    }

    @NonNull
    public TextView getBtnAppPrivacy() {
        return mBinding.tvAppPrivacy;
    }

    @NonNull
    public TextView getAppFunction() {
        return mBinding.tvAppFunction;
    }

    @NonNull
    public TextView getBtnDownload() {
        return mBinding.download;
    }

    public View getBtnMisLike() {
        return mBinding.downTvMisLike;
    }

    public interface OnClickListener {
        void onClickDownloadAppPermissions();

        void onClickDownloadAppPrivacy();

        void onClickDownloadAppFunction();

        void onClickDownloadAppMisLike();
    }
}
