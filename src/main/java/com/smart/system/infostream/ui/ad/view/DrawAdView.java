/*
 * Renders a native ad in the full-height video-feed style. fillAdData inflates the bound layout
 * into a container supplied by the ad, or into this view when there is none, then fills the title,
 * media, icon and action texts and registers the clickable views with the ad. When the ad has a
 * video view, it is placed over a blurred copy of the first image; otherwise the first image is
 * shown over its own blurred backdrop. The attach listener set at inflation adjusts bottom padding
 * for one container class. startAppearAnimation reads the binding, so it relies on fillAdData
 * having run, and it slides the bottom area in and cross-fades the two action buttons once per
 * view.
 */
package com.smart.system.infostream.ui.ad.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.glide.BlurTransformation;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdDrawBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.ui.NewsCardParams;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频流广告样式。
 */
public class DrawAdView extends AbsNativeAdView {

    /**
     * Guards startAppearAnimation so the slide and fade run only once; nothing in this class sets
     * it back to false.
     */
    private boolean mAppearAnimationStarted = false;
    /**
     * Created by the first inflate call and reused afterwards; every other method reaches the
     * views through it.
     */
    private SmartInfoNativeAdDrawBinding mBinding;

    public DrawAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates only while the binding is null, so a second fillAdData on the same view keeps the
     * first layout rather than adding another copy; styling from mNewsCardParams is likewise
     * applied only at this first inflation.
     */
    private void inflate(ViewGroup container) {
        if (mBinding == null) {
            mBinding = SmartInfoNativeAdDrawBinding.inflate(LayoutInflater.from(getContext()), container, true);
            // The listener sits on the inflated root, so on attach it sees the root's real parent,
            // which is the ad's container when one was supplied.
            mBinding.getRoot().addOnAttachStateChangeListener(mOnAttachStateChangeListener);
            // The bottom area gets a two-colour gradient starting from transparent, and the two
            // action buttons get rounded solid backgrounds in different colours, which the appear
            // animation later cross-fades.
            DrawableCreater.create(getContext()).setColors(new int[]{Color.TRANSPARENT, 0x80000000}).applyTo(mBinding.bottomArea);
            DrawableCreater.create(getContext()).setCornerRadius(9).setSolidColor(0xFFEF3737).applyTo(mBinding.btnAction);
            DrawableCreater.create(getContext()).setCornerRadius(9).setSolidColor(0x33FFFFFF).applyTo(mBinding.btnAction2);

            if (mNewsCardParams != null) {
                Rect rcPadding = mNewsCardParams.getNewsLayoutPadding();
                if (rcPadding != null) {
                    mBinding.adView.setPadding(rcPadding.left, rcPadding.top, rcPadding.right, rcPadding.bottom);
                }

                int titleTextSize = mNewsCardParams.getTitleTextSize();//标题字体大小
                // The size is applied in raw pixels; zero or a negative value keeps the size set
                // by the layout.
                if (titleTextSize > 0) {
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                }

                Integer titleTextColor = mNewsCardParams.getTitleTextColor();
                if (titleTextColor != null) {
                    mBinding.tvTitle.setTextColor(titleTextColor);
                }

                int titleMaxLines = mNewsCardParams.getTitleMaxLines();//标题最大行数
                // Skips the call when the layout already uses that line count.
                if (titleMaxLines > 0 && titleMaxLines != mBinding.tvTitle.getMaxLines()) {
                    mBinding.tvTitle.setMaxLines(titleMaxLines);
                }
            }
            // A debug-only button that prints this view tree and the ad object to logcat.
            if (DebugLogUtil.isLogcatEnable()) {
                mBinding.btnDebug.setVisibility(View.VISIBLE);
                mBinding.btnDebug.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewUtils2.printViewsTree(TAG, DrawAdView.this);
                        DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
                    }
                });
            }
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd ad) {
        super.fillAdData(ad);
        // A non-null container means the layout must be built inside the ad's own view group,
        // which is then added to fill this view; with null, the layout goes straight into this
        // view.
        ViewGroup thirdPartAdContainer = ad.getThirdParteAdContainer(getContext());
        if (thirdPartAdContainer != null) {
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "fillAdData thirdPartAdContainer: LayoutParams:%s", thirdPartAdContainer.getLayoutParams());
            }
            // Lets children of the container draw outside its bounds.
            thirdPartAdContainer.setClipChildren(false);
            inflate(thirdPartAdContainer);
            addView(thirdPartAdContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            inflate(this);
        }

        // The binder maps the ad's asset roles to view ids in the inflated layout; the
        // call-to-action id is added only in the app-download branch below.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_big_img)
                .mainImageId(mBinding.ivThumb.getId())
                .titleId(mBinding.tvTitle.getId())
                .setPermissonId(mBinding.btnPerms.getId())
                .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                .setFunctionId(mBinding.btnFunction.getId())
                .setAppVersionId(mBinding.tvAppVer.getId())
                .setAppDevelopId(mBinding.tvAppPublisher.getId())
        ;

        int adLogoResId = ad.getAdLogoResId2();
        String title = getTitle(ad);
        // Only the first image URL is used; it feeds either the blurred backdrop behind a video or
        // the plain thumbnail.
        String imageUrl = CommonUtils.getListIndex(ad.getImageUrlList(), 0);
        // The title is built by Utils as a spannable that carries the ad logo drawable alongside
        // the text.
        mBinding.tvTitle.setText(Utils.newAdTitleSpannable(title, getContext().getDrawable(adLogoResId)));
        View videoView = ad.getVideoView();
        // Video ads hide the static thumbnail and add the ad's video view to fill its container,
        // centred vertically, over a blurred copy of the first image.
        if (videoView != null) {
            mBinding.videoViewContainer.setVisibility(View.VISIBLE);
            mBinding.ivThumb.setVisibility(View.GONE);
            if (DebugLogUtil.isLogcatEnable()) {
                DebugLogUtil.d(TAG, "fillAdData videoView: LayoutParams:%s", videoView.getLayoutParams());
            }

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            mBinding.videoViewContainer.addView(videoView, lp);

            // Loaded with the application context, so the request follows the app's lifecycle
            // rather than this view's activity.
            ImageLoader.with(SmartInfoStream.getAppCtx())
                    .load(imageUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16)))
                    .into(mBinding.ivThumbBlur);
        } else {
            mBinding.videoViewContainer.setVisibility(View.GONE);
            mBinding.ivThumb.setVisibility(View.VISIBLE);
            DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);
            // Without video, Utils fills both the sharp thumbnail and its blurred backdrop from
            // the same URL.
            Utils.fillImage(TAG, imageUrl, mBinding.ivThumb, mBinding.ivThumbBlur, new float[]{1.70f, 10.0f});
        }

        // The avatar is shown only when the icon URL is non-empty; a null or empty URL hides it.
        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            mBinding.comBoxAvatar.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(ad.getIconUrl())
                    .into(mBinding.comBoxAvatar);
        } else {
            mBinding.comBoxAvatar.setVisibility(View.GONE);
        }

        // Download ads show the app name, a download label on both buttons, and the publisher,
        // version and three links that each open one of the ad's URLs in the in-app browser; the
        // casts need this view's context to be an Activity.
        if (ad.isAppDownload()) {
            mBinding.tvAuthor.setText(ad.getAppNameOrBrandName());
            mBinding.btnAction.setText("立即下载");
            mBinding.btnAction2.setText("立即下载");

            builder.callToActionId(mBinding.btnAction.getId())
                    .setPermissonId(mBinding.btnPerms.getId())
                    .setFunctionId(mBinding.btnFunction.getId())
                    .setPrivacyId(mBinding.btnPrivacyPolicy.getId())
                    .setAppVersionId(mBinding.tvAppVer.getId());

            mBinding.comBoxDownDetail.setVisibility(View.VISIBLE);
            mBinding.tvAppPublisher.setText(ad.getAppPublisher());
            mBinding.tvAppVer.setText(ad.getAppVersion());
            mBinding.btnFunction.setOnClickListener(view -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.builder()
                    .url(ad.getAppFunctionUrl())
                    .title("产品功能")));
            mBinding.btnPerms.setOnClickListener(view -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.builder()
                    .url(ad.getAppPermissionUrl())
                    .title("权限列表")));
            mBinding.btnPrivacyPolicy.setOnClickListener(view -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.builder()
                    .url(ad.getAppPrivacyUrl())
                    .title("隐私政策")));
        } else {
            // Other ads show the source title, a view label on both buttons, and hide the download
            // details block.
            mBinding.tvAuthor.setText(ad.getDisplaySourceTitle());
            mBinding.btnAction.setText("立即查看");
            mBinding.btnAction2.setText("立即查看");
            mBinding.comBoxDownDetail.setVisibility(View.GONE);
        }

        // Only the primary action button goes into the second list passed to the ad; the bottom
        // area, adView, title and thumbnail are registered as ordinary clickable views under the
        // inflated root.
        List<View> clickableViews = new ArrayList<>();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mBinding.btnAction);

        clickableViews.add(mBinding.bottomArea);
        clickableViews.add(mBinding.adView);
        clickableViews.add(mBinding.tvTitle);
        clickableViews.add(mBinding.ivThumb);
        ad.registerViewForInteraction((Activity) getContext(),
                mBinding.getRoot(),
                clickableViews, clickViews,
                builder.build()
        );
    }

    /**
     * On attach, when the root's parent is the exact container class named below, adView's bottom
     * padding becomes 20dp and the other three sides keep their current values, including any
     * padding from mNewsCardParams; for example, padding of 12, 8, 12, 0 becomes 12, 8, 12, 20dp.
     */
    private OnAttachStateChangeListener mOnAttachStateChangeListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            ViewParent parent = view.getParent();
            if (parent != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parent.getClass().getName())) {
                int paddingLeft = mBinding.adView.getPaddingLeft();
                int paddingTop = mBinding.adView.getPaddingTop();
                int paddingRight = mBinding.adView.getPaddingRight();
                int paddingBottom = mBinding.adView.getPaddingBottom();
                DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
                mBinding.adView.setPadding(paddingLeft, paddingTop, paddingRight, ViewUtils2.dp2px(getContext(), 20));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {

        }
    };

    @Override
    public void startAppearAnimation(String callScene) {
        super.startAppearAnimation(callScene);

        if (DebugLogUtil.isLogcatEnable()) {
            DebugLogUtil.d(TAG, "startAppearAnimation callScene[%s] mAppearAnimationStarted[%s]", callScene, mAppearAnimationStarted);
        }

        // Any later call, from any scene, returns here after logging.
        if (mAppearAnimationStarted) {
            return;
        }
        mAppearAnimationStarted = true;

        View bottomArea = mBinding.bottomArea;
        // Slides the bottom area from its current translationY back to 0; if it is already at 0,
        // the move has no visible effect.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(bottomArea, "translationY", bottomArea.getTranslationY(), 0);
        translationAnimator.setDuration(500);

        // Drives the cross-fade: at a value of 0.3 the main button is at alpha 0.3 and the
        // secondary one at 0.7, ending with only the main button visible.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(500);
        alphaAnimator.setStartDelay(1000);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                mBinding.btnAction.setAlpha(alpha);
                mBinding.btnAction2.setAlpha(1 - alpha);
            }
        });

        // Timeline: a 2000 ms delay, the 500 ms slide, then a 1000 ms delay and the 500 ms fade,
        // so the buttons finish swapping about 4000 ms after the call.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationAnimator, alphaAnimator);
        animatorSet.setStartDelay(2000);
        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

}
