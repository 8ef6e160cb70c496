/*
 * Builds the native interstitial ad view that InterstitialAdWrapper shows in a dialog. fillAdData
 * inflates the layout once and can overlay a slide-action layer sized to the ad body. It then
 * fills media, icon, title, app-download details and the ad logo, and registers the views with the
 * SDK through a view binder. A looping pulse animation on the action button starts there and runs
 * until destroy cancels it. Callers must call setAdText before fillAdData, since the text is only
 * applied during inflation, and must host the view in an Activity context, because several calls
 * cast getContext() to Activity.
 */
package com.smart.system.weather.ad;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.databinding.SmartInfoNativeInterstitialAdViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.ad.view.AbsNativeAdView;
import com.smart.system.infostream.ui.ad.view.SlideActionLayerView;
import com.smart.system.infostream.ui.ad.view.Utils;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class NativeInterstitialAdView extends AbsNativeAdView {

    /**
     * Null until the first inflate; everything in fillAdData after inflation dereferences it.
     */
    private SmartInfoNativeInterstitialAdViewBinding binding;

    private String adText;

    public NativeInterstitialAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * The binding check stops a second fillAdData from inflating the layout again; the final true
     * argument attaches the inflated layout to the given parent.
     */
    private void inflate(ViewGroup viewGroup) {
        if (binding == null) {
            binding = SmartInfoNativeInterstitialAdViewBinding.inflate(LayoutInflater.from(getContext()), viewGroup, true);
            // Text set after this point is never shown, since inflation happens once; a null text
            // keeps the layout's default.
            if (adText != null) {
                binding.adText.setText(adText);
            }
            // Gives the action button a rounded red background; the pulse animation later scales
            // this same view.
            DrawableCreater.create(getContext()).
                    setSolidColor(0xFFF34E4E)
                    .setCornerRadius(50)
                    .applyTo(binding.btnAction);
        }
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    /**
     * Held only so destroy can cancel the infinite animation; without that it keeps running after
     * the dialog closes.
     */
    private Animator pulseAnimator;

    @Override
    public void destroy() {
        // destroy only touches the animator, so a second call, as the dismiss listener and the
        // dislike path both make, finds null and does nothing.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }


    @Override
    public void fillAdData(AdSdkNativeAd nativeViewAd) {
        super.fillAdData(nativeViewAd);

        // When the ad supplies its own container, the layout goes inside it and the container
        // fills this view's width; otherwise the layout is inflated straight into this view.
        ViewGroup viewGroup = nativeViewAd.getThirdParteAdContainer(getContext());
        if (viewGroup != null) {
            inflate(viewGroup);
            addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            inflate(this);
        }

        // The flag is read here, so setSupportAdSlideAction must be called before fillAdData.
        if (mSupportAdSlideAction) {
            mSlideActionLayerView = new SlideActionLayerView(getContext());
            // The layer is added with height 0; the layout listener below gives it the ad body's
            // height once that is known.
            binding.adBodyRound.addView(mSlideActionLayerView, ViewGroup.LayoutParams.MATCH_PARENT, 0);
            setSlideActionView(mSlideActionLayerView.getGestureControlView());

            binding.adBody.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int oldHeight = oldBottom - oldTop;
                    int height = bottom - top;
                    // Layouts that only move the body are skipped. When the height changes, say
                    // from 0 to 640 px, the layer's lp.height becomes 640 and it is laid out
                    // again, while an already equal lp.height avoids a redundant setLayoutParams.
                    if (height != oldHeight) {
                        ViewGroup.LayoutParams lp = mSlideActionLayerView.getLayoutParams();
                        if (height != lp.height) {
                            if (DebugLogUtil.DEBUG) {
                                DebugLogUtil.d(TAG, "onLayoutChange: %d -> %d, lp.height[%d]-->height[%d]", oldHeight, height, lp.height, height);
                            }
                            lp.height = height;
                            mSlideActionLayerView.setLayoutParams(lp);
                        }
                    }
                }
            });
        }

        // Index of the image to show: 0 takes the first URL, and getOrNull yields null if the list
        // has none.
        int imgcount = 0;
        int adStyleType = nativeViewAd.getAdStyleType();
        View videoView = nativeViewAd.getVideoView();
        String imageUrl = CallbackUtils.getOrNull(nativeViewAd.getImageUrlList(), imgcount);
        boolean isAppDownload = nativeViewAd.isAppDownload();
        String displayTitle = nativeViewAd.getDisplayTitle();
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG, "fillAdData 广告布局类型[%d] imageUrl:%s, videoView:%s, isAppDownload:%s, showTitle:%s",
                    adStyleType,
                    imageUrl,
                    videoView, isAppDownload, displayTitle);
        }
        // A video view replaces the thumbnail; otherwise the first image is loaded into the
        // thumbnail and its blurred backdrop.
        if (videoView != null) {
            binding.ivThumb.setVisibility(View.GONE);
            binding.videoViewContainer.setVisibility(View.VISIBLE);
            binding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            binding.ivThumb.setVisibility(View.VISIBLE);
            binding.videoViewContainer.setVisibility(View.GONE);
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);
            }
            Utils.fillImage(TAG, imageUrl, binding.ivThumb, binding.ivThumbBlur, new float[]{0.00f, 0.99f});
        }

        // The icon is hidden rather than left blank when the ad has no icon URL.
        if (!TextUtils.isEmpty(nativeViewAd.getIconUrl())) {
            binding.icon.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).
                    load(nativeViewAd.getIconUrl()).
                    into(binding.icon);
        } else {
            binding.icon.setVisibility(GONE);
        }

        binding.tvTitle.setText(displayTitle);

        // The binder tells the SDK which ids in the inflated layout play each role (image,
        // dislike, title, permissions, privacy, function, version, publisher), so these ids must
        // exist in the layout passed to the builder.
        JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_interstitial_ad_view)
                .mainImageId(binding.ivThumb.getId())
                .dislikeId(binding.comBoxMisLike.getId())
                .titleId(binding.tvTitle.getId())
                .setPermissonId(binding.btnPerms.getId())
                .setPrivacyId(binding.btnPrivacyPolicy.getId())
                .setFunctionId(binding.btnFunction.getId())
                .setAppVersionId(binding.tvVer.getId())
                .setAppDevelopId(binding.tvAppPublisher.getId());

        /**注册 view 渲染所需的布局、素材的id、事件触发器(点击、曝光等)**/
        ArrayList<View> clickViewList = new ArrayList<>();
        // Views in the click list take the ad's normal click handling, while the creative list
        // holds the action button.
        ArrayList<View> creativeViewList = new ArrayList<>();
        clickViewList.add(binding.adBody);
        clickViewList.add(binding.tvTitle);
        clickViewList.add(binding.ivThumb);
        clickViewList.add(binding.videoViewClickStub);

        //自定义 创意按钮
        creativeViewList.add(binding.btnAction);
        // Download ads show progress-dependent button text, app name, publisher, version and
        // buttons that open the function, permission and privacy pages in the in-app browser, and
        // only here is the button registered as call-to-action. Non-download ads hide both
        // app-info rows and clear the version text.
        if (isAppDownload) {
            AppDownStatus appDownStatus = nativeViewAd.getAppDownStatus();
            int appDownProgress = nativeViewAd.getAppDownProgress();
            binding.btnAction.setText(AppDownStatus.getBtnText(appDownStatus, appDownProgress));
            binding.comBoxAuthor.setText(nativeViewAd.getAppNameOrBrandName());

            binding.appInfo1.setVisibility(View.VISIBLE);
            binding.appInfo2.setVisibility(View.VISIBLE);

            binding.tvAppPublisher.setText(nativeViewAd.getAppPublisher());
            binding.tvVer.setText(nativeViewAd.getAppVersion());
            binding.btnFunction.setOnClickListener(v -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(nativeViewAd.getAppFunctionUrl()).setTitle("产品功能")));
            binding.btnPerms.setOnClickListener(v -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(nativeViewAd.getAppPermissionUrl()).setTitle("权限列表")));
            binding.btnPrivacyPolicy.setOnClickListener(v -> BrowserActivity.start((Activity) getContext(), BrowserActivityParams.create().setUrl(nativeViewAd.getAppPrivacyUrl()).setTitle("隐私政策")));
            builder.callToActionId(binding.btnAction.getId());
        } else {
            binding.btnAction.setText("查看详情");
            binding.comBoxAuthor.setText(nativeViewAd.getDisplaySourceTitle());

            binding.appInfo1.setVisibility(View.GONE);
            binding.appInfo2.setVisibility(View.GONE);
            binding.tvVer.setText(null);
        }

        // Scales the button between 1.015 and 0.985 over 300 ms, reversing forever, for a pulse of
        // about 1.5 percent either way.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.btnAction,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.015f, 0.985f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.015f, 0.985f)
        ).setDuration(300);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
        pulseAnimator = objectAnimator;

        Integer adLogoResId = nativeViewAd.getAdLogoResId();
        String adLogoUrl = nativeViewAd.getAdLogoUrl();
        Bitmap bmpLogo = nativeViewAd.getAdLogo();

        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s",
                adLogoUrl,
                bmpLogo, adLogoResId);

        // Logo sources are tried in order: resource id, bitmap, then URL. Only when none exists is
        // the logo container's id handed to the binder.
        if (adLogoResId != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            binding.ivAdLogo.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            binding.adLogoCntr.setVisibility(VISIBLE);
            ImageLoader.with(getContext()).
                    load(adLogoUrl).
                    into(binding.ivAdLogo);
        } else {
            builder.logoLayoutId(binding.adLogoCntr.getId());
        }

        // Registration comes last so the binder and both lists include every view set above; the
        // cast needs getContext() to be an Activity.
        nativeViewAd.registerViewForInteraction((Activity) getContext(), binding.getRoot(), clickViewList, creativeViewList, builder.build());

        binding.comBoxMisLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dislike button only forwards to the listener; in InterstitialAdWrapper that
                // listener dismisses the dialog.
                if (mAdViewEventListener != null) {
                    mAdViewEventListener.onClickRemoved();
                }
            }
        });
    }
}
