/*
 * Renders the info strip under an app-download card: version and publisher text, plus permission,
 * privacy and function links, each shown only when its source supplies a value. The same
 * visibility rules run from two sources: an ad-SDK native ad through fillNativeAdData and a feed
 * item through onBindViewHolder, so the strip can serve either. Taps on the three links go through
 * one onClick to whatever listener was set, and with no listener they do nothing.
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

import com.smart.system.infostream.databinding.SmartInfoComboxDownload6Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.ui.NewsCardParams;

public class ComBoxDownload6 extends AbsComBoxDownload implements View.OnClickListener {

    private SmartInfoComboxDownload6Binding mBinding;
    private OnComboxDownClickListener mOnClickListener;

    public ComBoxDownload6(Context context) {
        this(context, null);
    }

    public ComBoxDownload6(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComBoxDownload6(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ComBoxDownload6(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        // Inflates the layout straight into this view, stacked vertically by the orientation set
        // above. The three link views get this class as their click handler, so onClick can tell
        // them apart by reference.
        mBinding = SmartInfoComboxDownload6Binding.inflate(LayoutInflater.from(context), this);
        mBinding.btnPerms.setOnClickListener(this);
        mBinding.tvAppPrivacy.setOnClickListener(this);
        mBinding.tvAppFunction.setOnClickListener(this);
    }

    @Override
    public void setOnComBoxDownloadClickListener(OnComboxDownClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void setDownStatus(AppDownStatus status, int progress) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillNativeAdData(AdSdkNativeAd adSdkNativeAd) {
        setDownStatus(adSdkNativeAd.getAppDownStatus(), adSdkNativeAd.getAppDownProgress());
        mBinding.tvAppVersion.setText(adSdkNativeAd.getAppVersion());
        mBinding.tvAppPublisher.setText(adSdkNativeAd.getAppPublisher());

        // A value counts as present only when it is non-null and non-empty. The publisher flag
        // affects only whether the strip shows, not the publisher text, which is set above from
        // the raw value either way.
        boolean hasPublisher = !TextUtils.isEmpty(adSdkNativeAd.getAppPublisher());
        boolean hasAuthority = !TextUtils.isEmpty(adSdkNativeAd.getAppPermissionUrl());
        boolean hasPrivacy = !TextUtils.isEmpty(adSdkNativeAd.getAppPrivacyUrl());
        boolean hasFunction = !TextUtils.isEmpty(adSdkNativeAd.getAppFunctionUrl());
        mBinding.btnPerms.setVisibility(hasAuthority ? VISIBLE : GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacy ? VISIBLE : GONE);
        mBinding.tvAppFunction.setVisibility(hasFunction ? VISIBLE : GONE);
        // Each divider needs its own link plus at least one other link. Tracing: permission and
        // privacy gives a permission divider and no function divider; privacy and function gives
        // the reverse; all three shows both; any single link shows none.
        setVisible(mBinding.tvAppPermissionDivider, hasAuthority && (hasPrivacy || hasFunction));
        setVisible(mBinding.tvAppFunctionDivider, hasFunction && (hasPrivacy || hasAuthority));
        // The whole strip collapses when none of the four fields is present, so a card with no app
        // details leaves no empty row.
        setVisible(mBinding.bottomArea, hasPublisher || hasAuthority || hasPrivacy || hasFunction);
    }

    @Override
    public void onBindViewHolder(IBaseNews baseNews, int position) {
        boolean hasAppName = !TextUtils.isEmpty(baseNews.getAppName());
        boolean hasPublisher = !TextUtils.isEmpty(baseNews.getAppPublisher());
        // An empty publisher clears the text from the previous bind. The strip's
        // visibility still counts it as absent.
        if(hasPublisher){
            mBinding.tvAppPublisher.setText(baseNews.getAppPublisher());
        } else {
            mBinding.tvAppPublisher.setText("");
        }

        mBinding.tvAppVersion.setText(baseNews.getAppVersion());
        // Link, divider and strip visibility follow the same rules as in fillNativeAdData, read
        // from the feed item instead of the ad.
        boolean hasAuthority = !TextUtils.isEmpty(baseNews.getAppPermissionUrl());
        boolean hasPrivacy = !TextUtils.isEmpty(baseNews.getAppPrivacyUrl());
        boolean hasFunction = !TextUtils.isEmpty(baseNews.getAppFunctionUrl());
        mBinding.btnPerms.setVisibility(hasAuthority ? VISIBLE : GONE);
        mBinding.tvAppPrivacy.setVisibility(hasPrivacy ? VISIBLE : GONE);
        mBinding.tvAppFunction.setVisibility(hasFunction ? VISIBLE : GONE);
        setVisible(mBinding.tvAppPermissionDivider, hasAuthority && (hasPrivacy || hasFunction));
        setVisible(mBinding.tvAppFunctionDivider, hasFunction && (hasPrivacy || hasAuthority));
        setVisible(mBinding.bottomArea, hasPublisher || hasAuthority || hasPrivacy || hasFunction);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on the links are dropped. Views are matched by reference, so
        // only the three views wired in the constructor map to a callback.
        if (mOnClickListener != null) {
            if (v == mBinding.btnPerms) {
                mOnClickListener.onClickDownloadAppPermissions();
            } else if (v == mBinding.tvAppPrivacy) {
                mOnClickListener.onClickDownloadAppPrivacy();
            } else if (v == mBinding.tvAppFunction) {
                mOnClickListener.onClickDownloadAppFunction();
            }
        }
    }

    /**
     * Shared helper that uses GONE rather than INVISIBLE, so hidden parts take up no layout space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void refreshNewsCardParams(NewsCardParams cardParams) {
        if (cardParams != null) {
            Integer iTextColor = cardParams.getPropertyTextColor();
            int textSize = cardParams.getPropertyTextSize();
        }
    }

    /**
     * Exposes the link views so callers can adjust them directly; the binding is created in the
     * constructor, so these getters never return null.
     */
    @NonNull
    public TextView getBtnAppPermission() {
        return mBinding.btnPerms;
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
    public TextView getAppVersion() {
        return mBinding.tvAppVersion;
    }

    public TextView getTvAppPublisher() {
        return mBinding.tvAppPublisher;
    }

}
