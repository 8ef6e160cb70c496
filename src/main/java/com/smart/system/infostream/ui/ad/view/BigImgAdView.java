package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdBigImgBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;

import imageloader.GlideUtil;

import java.util.ArrayList;

/**
 * 大图样式信息广告项布局
 * <p>
 * 弃用
 */
@Deprecated
public class BigImgAdView extends AbsNativeAdView {


    private SmartInfoNativeAdBigImgBinding mBinding;

    private ViewAnimatorRunningHelper mImgAnimatorHelper;

    public BigImgAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates only once. mNewsCardParams is applied only here, so it must be set before the first
     * fillAdData; later changes do not reach a layout that already exists.
     */
    private void inflate(ViewGroup viewGroup) {
        if (mBinding == null) {
            mBinding = SmartInfoNativeAdBigImgBinding.inflate(LayoutInflater.from(getContext()), viewGroup, true);
            mBinding.getRoot().addOnAttachStateChangeListener(mOnAttachStateChangeListener);
            mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildScaleAnim(mBinding.thumbCntr));

            if (mNewsCardParams != null) {
                // padding
                Rect newsLayoutPadding = mNewsCardParams.getNewsLayoutPadding();
                // Each override applies only when it is present. Null padding, color or radius,
                // and a size or line count of zero or less, keep the layout's own values.
                if (newsLayoutPadding != null) {
                    mBinding.adView.setPadding(newsLayoutPadding.left, newsLayoutPadding.top, newsLayoutPadding.right, newsLayoutPadding.bottom);
                }
                // title：text size
                int titleTextSize = mNewsCardParams.getTitleTextSize();
                if (titleTextSize > 0) {
                    // The size is applied in pixels, not sp.
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                }
                // title：text color
                Integer titleTextColor = mNewsCardParams.getTitleTextColor();
                if (titleTextColor != null) {
                    mBinding.tvTitle.setTextColor(titleTextColor);
                }
                // title：max lines
                int titleMaxLines = mNewsCardParams.getTitleMaxLines();
                // Max lines are set only when the value is positive and differs from the current
                // one.
                if (titleMaxLines > 0 && titleMaxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(titleMaxLines);
                }
                // InfoComboxView
                mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
                mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);
                // radius
                Integer cornerRadius = mNewsCardParams.getImageCornerRadius();
                if (cornerRadius != null) {
                    mBinding.thumbCntr.setCornerRadius(cornerRadius);
                }
            }

            // The debug button appears only when logcat logging is on. It prints the view tree and
            // the bound ad.
            if (DebugLogUtil.isLogcatEnable()) {
                // 点击后打印视图树及当前广告信息
                mBinding.btnDebug.setVisibility(View.VISIBLE);
                mBinding.btnDebug.setOnClickListener(v -> {
                    ViewUtils2.printViewsTree(TAG, this);
                    DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                });
            }
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd data) {
        super.fillAdData(data);

        ViewGroup viewGroup = data.getThirdParteAdContainer(getContext());
        if (viewGroup != null) {
            inflate(viewGroup);
            View root = mBinding.getRoot();
            ViewParent rootParent = root.getParent();
            if (rootParent != viewGroup) {
                if (rootParent instanceof ViewGroup) {
                    ((ViewGroup) rootParent).removeView(root);
                }
                viewGroup.addView(root);
            }
            // The container matches the parent's width and wraps its content height.
            if (viewGroup.getParent() != this) {
                addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            inflate(this);
        }

        // Base binder. The download branch below sets the same app-info ids again and adds the
        // call-to-action and dislike ids.
        JJAdNativeBaseViewBinder.Builder nativeBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                .setAppDevelopId(mBinding.comBoxDownload.getTvAppPublisher().getId());

        mBinding.tvTitle.setText(getTitle(data));
        View video = data.getVideoView();
        // A video view from the ad replaces the thumbnail. Otherwise the first image URL is
        // loaded, and when no URL is found the thumbnail is shown without loading anything.
        mBinding.videoViewContainer.removeAllViews();
        if (null != video) {
            if (video.getParent() instanceof ViewGroup) {
                ((ViewGroup) video.getParent()).removeView(video);
            }
            mBinding.videoViewContainer.setVisibility(View.VISIBLE);
            mBinding.ivThumb.setVisibility(View.GONE);
            mBinding.videoViewContainer.addView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mBinding.videoViewContainer.setVisibility(View.GONE);
            mBinding.ivThumb.setVisibility(View.VISIBLE);
            String imageUrl = CommonUtils.getListIndex(data.getImageUrlList(), 0);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:" + imageUrl);
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtil.with(SmartInfoStream.getAppCtx()).load(imageUrl).into(mBinding.ivThumb);
            }
        }

        Integer adLogoResId = data.getAdLogoResId();
        String adLogoUrl = data.getAdLogoUrl();
        Bitmap bmpLogo = data.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Same order as in the other views: resource id, bitmap, URL. If none is available, the
        // logo container id is handed to the binder.
        if (adLogoResId != null) {
            mBinding.adLogoCntr.setVisibility(View.VISIBLE);
            mBinding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            mBinding.adLogoCntr.setVisibility(View.VISIBLE);
            mBinding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            mBinding.adLogoCntr.setVisibility(View.VISIBLE);
            GlideUtil.with(getContext()).load(adLogoUrl).into(mBinding.ivAdLogo);
        } else {
            nativeBuilder.logoLayoutId(mBinding.adLogoCntr.getId());
        }

        // Download ads show the download box, wired to this view's info-page callbacks, and bind
        // its button as call-to-action plus its dislike button. Other ads show the plain box with
        // only its dislike button bound.
        if (data.isAppDownload()) {
            mBinding.comBoxDownload.setVisibility(View.VISIBLE);
            mBinding.comBoxDownload.fillNativeAdData(data);
            mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);
            nativeBuilder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
                    .setPermissonId(mBinding.comBoxDownload.getBtnAppPermission().getId())
                    .setFunctionId(mBinding.comBoxDownload.getAppFunction().getId())
                    .setPrivacyId(mBinding.comBoxDownload.getBtnAppPrivacy().getId())
                    .setAppVersionId(mBinding.comBoxDownload.getAppVersion().getId())
                    .dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());

            mBinding.comBoxAdView.setVisibility(GONE);
        } else {
            mBinding.comBoxDownload.setVisibility(GONE);
            mBinding.comBoxAdView.setVisibility(View.VISIBLE);
            mBinding.comBoxAdView.fillNativeAdData(data);
            nativeBuilder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
        }

        // 点击区域
        ArrayList<View> clickViews = new ArrayList<>();
        ArrayList<View> ctaViews = new ArrayList<>();
        // The download button is always in the call-to-action list, even when its box is hidden
        // for non-download ads.
        ctaViews.add(mBinding.comBoxDownload.getBtnDownload());
        clickViews.add(this);
        clickViews.add(mBinding.adView);
        clickViews.add(mBinding.tvTitle);
        clickViews.add(mBinding.ivThumb);
        clickViews.add(mBinding.comBoxDownload);
        clickViews.add(mBinding.comBoxAdView);
        // getContext() must be an Activity, or this cast throws ClassCastException.
        data.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickViews, ctaViews, nativeBuilder.build());

        // The scale animation runs only for ads flagged with the animation style. The helper
        // exists once inflate has run.
        if (data.isAnimStyle()) {
            if (mImgAnimatorHelper != null) {
                mImgAnimatorHelper.start();
            }
        }
    }

    private View.OnAttachStateChangeListener mOnAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewParent parent = v.getParent();
            if (parent != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parent.getClass().getName())) {
                // 广告添加到优量汇容器中之后布局，底部 padding 需要显示 20 dp 距离
                int left = mBinding.adView.getPaddingLeft();
                int top = mBinding.adView.getPaddingTop();
                int right = mBinding.adView.getPaddingRight();
                int bottom = mBinding.adView.getPaddingBottom();
                DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
                mBinding.adView.setPadding(left, top, right, ViewUtils2.dp2px(getContext(), 20));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // nothing
        }
    };
}
