/*
 * Loads one ad through FeedAdWrapper and shows it as a modal interstitial dialog. A ready-made SDK
 * view goes to showFeedAd, while native ad data goes to showNativeAd, which lays it out in this
 * app's own layouts and then calls fillAdData. One instance keeps the native dialog, its outer
 * view and any SDK container across loads, so a repeat show dismisses the old dialog and reuses
 * the same outer view. lastDislikeTime, set by the native close button, blocks both show paths for
 * 15 seconds. skipCountdown drives an optional countdown before the native ad can be skipped
 * without confirmation.
 */
package com.smart.app.jijia.weather.ad.InterstitialAd;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.FeedAdWrapper;
import com.smart.app.jijia.weather.ad.nativeAd.BlurTransformation;
import com.smart.app.jijia.weather.ad.nativeAd.NativeAd;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.ui.dialog.CustomViewDialog;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.AdBaseData;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.advertisement.JJComplianceInfo;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.auth.AppConfig;
import app.config.ConfigManager;
import appconfig.NoticeManager;
import config.AppConfigHelper;
import dialog.DialogCallback;

public class NativeInterstitialAd {

    /**
     * Kept from the last loadAd call so that a ReloadTask can request the same placement again
     * after an ad click.
     */
    String adCode;
    int adType;
    String adTag;

    /**
     * Seconds left before the native ad may be closed without the confirmation step. fillAdData
     * sets it from config or to 0, and skipCountdownTask decrements it once a second down to 0.
     */
    int skipCountdown = 5;
    /**
     * Posted on the status bar view. It is removed while the skip confirmation is open and posted
     * again on cancel, so the countdown pauses rather than restarts.
     */
    Runnable skipCountdownTask;

    /**
     * SDK-supplied container used when the native ad requires one. layoutListener watches it, and
     * the dialog's dismiss listener detaches that watcher.
     */
    ViewGroup adContainer;

    /**
     * Native-ad dialog, built on the first native show and reused afterwards; showNativeAd
     * dismisses it and clears its container before filling it again.
     */
    Dialog dialog;

    /**
     * Outer dialog layout, inflated only on the first native show; bCreated in showNativeAd marks
     * that first pass.
     */
    View dialogView;

    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Time in ms of the last non-countdown close of the native ad. The initial 0 lets the first
     * show through, since current time minus 0 is far above 15000.
     */
    private long lastDislikeTime = 0;

    /**
     * Binds one native ad into the inflated item view: compliance rows, texts, skip controls,
     * media, icon and logo, and finally registers views with the SDK. The logo step must come
     * before registerViewForInteraction, because the binder is built there and the logoLayoutId
     * set in the fallback branch only counts if set first.
     */
    private void fillAdData(View contentView, ViewHolder holder, NativeAd ad, Activity activity, Dialog dialog, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        AdBaseData adBaseData = ad.getAdBaseData();

        bindComplianceInfo(activity, adBaseData, holder);

        // Clicks on these views reach the SDK as ordinary ad clicks; the action button alone is
        // passed as a creative view.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(holder.adBody);
        clickViews.add(holder.developerText);
        clickViews.add(holder.titleView);
        clickViews.add(holder.brandText);
        clickViews.add(holder.iconView);
        clickViews.add(holder.mainImage);

        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.actionButton);

        DebugLogUtil.debug("NativeInterstitialAd1", "ad.getDisplayTit：" + ad.getDisplayTitle());
        holder.titleView.setText(ad.getDisplayTitle());

        // Brand label precedence is compliance app name, then the data's brand name, then a fixed
        // fallback label. For example, with no compliance info and an empty brand name, the
        // fallback is shown.
        JJComplianceInfo complianceInfo = adBaseData.getComplianceInfo();
        if (complianceInfo == null) {
            holder.brandText.setText(!TextUtils.isEmpty(adBaseData.getBrandName()) ? adBaseData.getBrandName() : "精选推荐");
        } else {
            holder.brandText.setText(!TextUtils.isEmpty(adBaseData.getComplianceInfo().getAppName()) ? adBaseData.getComplianceInfo().getAppName() : !TextUtils.isEmpty(adBaseData.getBrandName()) ? adBaseData.getBrandName() : "精选推荐");
        }

        // Without compliance info, download ads get the app name and other ads get the brand
        // name, when set. Download ads get a download label, others a details label.
        if (adBaseData.isNeedDownloadApp()) {
            if (complianceInfo == null && !TextUtils.isEmpty(ad.getAppName())) {
                holder.brandText.setText(ad.getAppName());
            }
            holder.actionButton.setText("立即下载");
        } else {
            if (complianceInfo == null && !TextUtils.isEmpty(ad.getBrandName())) {
                holder.brandText.setText(ad.getBrandName());
            }
            holder.actionButton.setText("查看详情");
        }

        // Three modes for the no-ad button: a skip countdown when shouldShowGuide is true, a link
        // to the reward screen when splash and animation are enabled, and otherwise hidden. The
        // last two set skipCountdown to 0, so the close button never asks for confirmation in
        // them.
        if (AppConfig.shouldShowGuide(activity)) {
            CommonConfigBean configBean = ConfigManager.getInstance().getCommonConfig();
            if (configBean != null) {
                // skipTime is in milliseconds and is truncated to whole seconds, e.g. 5500 becomes
                // 5. Without a config the field keeps its current value, which is the initial 5
                // only on the first fill.
                skipCountdown = (int) (configBean.fortuneAdConfig.skipTime / 1000);
            }
            // topText and noAdArrow are looked up only for the big-image layout; in the portrait
            // layout they stay null, hence these checks.
            if (holder.topText != null) {
                holder.topText.setText(skipCountdown + "秒后可跳过或关闭广告解锁运程");
            }
            if (holder.noAdArrow != null) {
                holder.noAdArrow.setVisibility(View.GONE);
            }
            // Each run shows the remaining seconds and reposts itself one second later,
            // decrementing as it goes. For example, starting from 3 it shows 3s, 2s and 1s, then
            // the plain skip label, after which it stops reposting.
            skipCountdownTask = new Runnable() {
                @Override
                public void run() {
                    if (skipCountdown > 0) {
                        if (holder.noAdText != null) {
                            holder.noAdText.setText("跳过 " + skipCountdown + "s");
                        }
                        skipCountdown--;
                        AppConfig.getStatusBarView(activity).postDelayed(this, 1000);
                    } else if (holder.noAdText != null) {
                        holder.noAdText.setText("跳过");
                    }
                }
            };
            // The first tick runs as soon as the status bar view's queue reaches it, showing the
            // full count.
            AppConfig.getStatusBarView(activity).post(skipCountdownTask);

            // While seconds remain, a click pauses the tick and hands the remaining count to
            // AppConfig.handleDialogResult. Confirm dismisses the dialog and reports onAdShow, and
            // cancel resumes the tick. After the countdown a click just dismisses the dialog and
            // reports onAdClose.
            holder.noAdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent("no_ad_click", DataMap.create().add("from", "adCorner"));
                    if (skipCountdown > 0) {
                        AppConfig.getStatusBarView(activity).removeCallbacks(skipCountdownTask);
                        AppConfig.handleDialogResult(activity, skipCountdown, dialog, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Reposting resumes from the paused value, not from the configured
                                // start.
                                AppConfig.getStatusBarView(activity).post(skipCountdownTask);
                            }
                        });
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }
            });
        } else if (AppConfigHelper.shouldShowSplash() && AppConfig.isAnimationEnabled()) {
            skipCountdown = 0;
            holder.noAdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent("no_ad_click", DataMap.create().add("from", "adCorner"));
                    // When combos are not loaded yet they are fetched first, and the reward screen
                    // opens only if that load actually populated them.
                    if (ConfigManager.getComboManager().isComboLoaded()) {
                        UserRewardActivity.startFromAdCorner(activity);
                    } else {
                        ConfigManager.getComboManager().loadCombos(new Consumer<List<ComboBean>>() {
                            @Override
                            public void call(List<ComboBean> adConfig) {
                                if (ConfigManager.getComboManager().isComboLoaded()) {
                                    UserRewardActivity.startFromAdCorner(activity);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            skipCountdown = 0;
            holder.noAdButton.setVisibility(View.GONE);
        }

        // Pulses the action button between 101.5% and 98.5% scale, 300 ms per half cycle, with
        // infinite reversing repeats.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                holder.actionButton,
                PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f),
                PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f)
        ).setDuration(300);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        // A video view from the ad replaces the main image. Otherwise the image URL is loaded;
        // when it is empty nothing is loaded and the ImageView stays blank.
        if (ad.getVideoView() != null) {
            DebugLogUtil.debug("NativeInterstitialAd1", "ad.getVideoView() != null");
            holder.mainImage.setVisibility(View.GONE);
            holder.videoContainer.setVisibility(View.VISIBLE);
            holder.videoContainer.addView(ad.getVideoView(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
        } else {
            holder.mainImage.setVisibility(View.VISIBLE);
            holder.videoContainer.setVisibility(View.GONE);
            DebugLogUtil.debug("NativeInterstitialAd1", "ad.getAdImageUrl()=" + adBaseData.getAdImageUrl());
            if (!TextUtils.isEmpty(adBaseData.getAdImageUrl())) {
                Glide.with(activity)
                        .load(adBaseData.getAdImageUrl())
                        .into(new ImageViewTarget<Drawable>(holder.mainImage) {
                            // Custom target so the image is shown CENTER_INSIDE: the whole
                            // creative stays visible, and the blurred background set below fills
                            // the leftover space. A null resource leaves the view unchanged.
                            @Override
                            protected void setResource(@Nullable Drawable resource) {
                                if (resource != null) {
                                    int h = resource.getIntrinsicHeight();
                                    int w = resource.getIntrinsicWidth();
                                    DebugLogUtil.debugFormat("NativeInterstitialAd1", "fillAdData setResource h:%d w:%d ", resource.getIntrinsicHeight(), resource.getIntrinsicWidth());
                                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    view.setImageDrawable(resource);
                                }
                            }
                        });
                // 模糊后的同一张图作为背景
                Glide.with(activity)
                        .load(adBaseData.getAdImageUrl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(activity, BlurTransformation.defaultRadius, BlurTransformation.defaultSampling)))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                holder.mainImage.setBackground(resource);
                            }
                        });
            }
        }

        // The icon is hidden when the ad gives no icon URL.
        if (!TextUtils.isEmpty(ad.getIconUrl())) {
            holder.iconView.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(ad.getIconUrl())
                    .into(holder.iconView);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        Integer adLogoResId = ad.getAdLogoResId();
        String adLogoUrl = ad.getAdLogoUrl();
        Bitmap bmpLogo = adBaseData.getAdLog();
        DebugLogUtil.debugFormat("NativeInterstitialAd1", "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // Logo source precedence is resource id, then bitmap, then URL. With none of them, the
        // logo container's id goes to the binder so the SDK can place its own logo there.
        if (adLogoResId != null) {
            holder.adLogoContainer.setVisibility(View.VISIBLE);
            holder.adLogoView.setImageResource(adLogoResId);
        } else if (bmpLogo != null) {
            holder.adLogoContainer.setVisibility(View.VISIBLE);
            holder.adLogoView.setImageBitmap(bmpLogo);
        } else if (!TextUtils.isEmpty(adLogoUrl)) {
            holder.adLogoContainer.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(adLogoUrl)
                    .into(holder.adLogoView);
        } else {
            holder.binderBuilder
                    .logoLayoutId(holder.adLogoContainer.getId());
        }

        if (holder.marqueeText != null) {
            holder.marqueeText.setWidth(ScreenUtils.getScreenWidth(activity));
            holder.marqueeText.setSelected(true);
        }

        // Hands the views to the SDK. Its callbacks go to an AdInteractionHandler holding this
        // instance, so a click can later trigger a reload through loadAd.
        adBaseData.registerViewForInteraction(activity, ((ViewGroup) contentView), clickViews, creativeViews,
                new AdInteractionHandler(this, activity, listener, dialog),
                holder.binderBuilder.build());

        // Closing during a guide countdown takes the same confirm path as the no-ad button and
        // leaves lastDislikeTime alone. Any other close records lastDislikeTime, which blocks both
        // show methods for 15 seconds: a reload 10 s later is skipped, one 16 s later shows.
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLogUtil.debug("NativeInterstitialAd1", "mDislike......click");
                if (AppConfig.shouldShowGuide(activity) && skipCountdown > 0) {
                    AppConfig.getStatusBarView(activity).removeCallbacks(skipCountdownTask);
                    AppConfig.handleDialogResult(activity, skipCountdown, dialog, new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (listener != null) {
                                listener.onAdShow();
                            }
                        }

                        @Override
                        public void onCancel() {
                            AppConfig.getStatusBarView(activity).post(skipCountdownTask);
                        }
                    });
                } else {
                    lastDislikeTime = System.currentTimeMillis();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }
            }
        });
    }

    /**
     * Each of the three openers reads its URL from the compliance info, so bindComplianceInfo
     * wires them up only when that info is present.
     */
    private static void openFunctionDesc(Activity activity, AdBaseData adBaseData, View view){
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getFunctionDescUrl())//广告的功能介绍地址
                .setTitle("产品功能"));
    }

    private static void openPermissionList(Activity activity, AdBaseData adBaseData, View view){
        BrowserActivity.start(activity, BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getPermissionUrl())//广告的权限列表地址
                .setTitle("权限列表"));
    }

    private static void openPrivacyPolicy(Activity activity, AdBaseData adBaseData, View view){
        BrowserActivity.start(activity,BrowserActivityParams.create()
                .setUrl(adBaseData.getComplianceInfo().getPrivacyUr())//广告的隐私政策地址
                .setTitle("隐私政策"));
    }

    /**
     * 绑定合规信息
     * @param activity
     * @param adBaseData
     * @param holder
     */
    private static void bindComplianceInfo(Activity activity, AdBaseData adBaseData, ViewHolder holder) {
        if (null == holder) {
            return;
        }
        // 应用下载的情况下，可预先显示是否有应用相关合规信息
        if (adBaseData != null && adBaseData.getComplianceInfo() != null && adBaseData.isNeedDownloadApp()) {
            //带合规元素的布局
            holder.downloadInfo.setVisibility(View.VISIBLE);
            // appInfo is looked up only for the big-image layout, so it is null for the portrait
            // layout.
            if (holder.appInfo != null){
                holder.appInfo.setVisibility(View.VISIBLE);
            }
            holder.developerText.setText(adBaseData.getComplianceInfo().getDeveloperName());
            // The developer name is always set here, while the version text is written only when
            // non-empty; otherwise the view's text is left as it was.
            if (!TextUtils.isEmpty(adBaseData.getComplianceInfo().getAppVersion())) {
                holder.appVersionText.setText("v" + adBaseData.getComplianceInfo().getAppVersion());
            }
            holder.functionButton.setOnClickListener(view -> {
                //进入广告的功能介绍地址
                openFunctionDesc(activity, adBaseData, view);
            });
            holder.permissionButton.setOnClickListener(view -> {
                //进入广告的权限列表地址
                openPermissionList(activity, adBaseData, view);
            });
            holder.privacyButton.setOnClickListener(view -> {
                //进入广告的隐私政策地址
                openPrivacyPolicy(activity, adBaseData, view);
            });
        } else {
            // For ads without compliance info, or ads that need no download, the compliance rows
            // are hidden and the three buttons get no new handlers.
            holder.downloadInfo.setVisibility(View.GONE);
            if (holder.appInfo != null){
                holder.appInfo.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Wraps a ready-made SDK view in a new dialog on each call. Unlike showNativeAd, it stores no
     * dialog in a field and never sets lastDislikeTime, though it checks it. The SDK's remove
     * callback and the close button both dismiss the dialog and report onAdClose.
     */
    private void showFeedAd(Activity activity, AdBaseView adView, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener) {

        View contentView = activity.getLayoutInflater().inflate(R.layout.intertital_ad_use_feed_dialog, null);
        ((ViewGroup) contentView.findViewById(R.id.ad_container)).addView(adView);
        Dialog feedDialog = new CustomViewDialog.Builder(activity)
                .setMargin(30)
                .setContentView(contentView)
                .build();
        adView.setFeedViewOperateListener(new AdBaseView.FeedViewOperateListener() {
            @Override
            public void onRemoveView() {
                if (feedDialog != null && feedDialog.isShowing()) {
                    feedDialog.dismiss();
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        // Here the no-ad button opens the reward screen directly, without the combo check used for
        // native ads, and only when splash is enabled.
        if (AppConfigHelper.shouldShowSplash()) {
            contentView.findViewById(R.id.no_ad_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.onEvent("no_ad_click", DataMap.create().add("from", "adCorner"));
                    UserRewardActivity.startFromAdCorner(activity);
                }
            });
        } else {
            contentView.findViewById(R.id.no_ad_btn).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedDialog != null && feedDialog.isShowing()) {
                    feedDialog.dismiss();
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        DebugLogUtil.debug("NativeInterstitialAd1", "disLikeClickTime：" + lastDislikeTime);
        if (System.currentTimeMillis() - lastDislikeTime > 15000) { //用户点击不感兴趣后的15秒内无法再展示广告
            // onADExposure is reported only when the dialog is actually shown.
            feedDialog.show();
            if (listener != null){
                listener.onADExposure("");
            }
        }
    }

    /**
     * Builds the item view for the ad's style and places it into the reused outer view, either
     * directly or inside an SDK container. It then sets up the notice bar, fills the ad and shows
     * the dialog. At exactly 15000 ms since the last dislike, the first check passes but the later
     * one fails, so the dialog is filled but not shown.
     */
    private void showNativeAd(Activity activity, NativeAd ad, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        DebugLogUtil.debug("NativeInterstitialAd1", "showNativeAd:" + ad.getAdStyle());
        DebugLogUtil.debug("NativeInterstitialAd1", "showNativeAd boolean:" + (System.currentTimeMillis() - lastDislikeTime < 15000));
        if (System.currentTimeMillis() - lastDislikeTime < 15000) { //用户点击不感兴趣后的15秒内无法再展示广告
            return;
        }
        // An earlier native dialog is dismissed before reuse; its dismiss listener, if set,
        // detaches the old layout watcher.
        if (dialog != null) {
            DebugLogUtil.debug("NativeInterstitialAd1", "mDialog ！= null");
            dialog.dismiss();
        } else {
            DebugLogUtil.debug("NativeInterstitialAd1", "mDialog == null");
        }

        ViewHolder holder = new ViewHolder();
        View adItemView;
        // Style 111 uses the portrait layout and any other style uses the big-image layout. Both
        // map the same ids, but only the big-image branch also looks up topText, noAdArrow and
        // appInfo.
        if (ad.getAdStyle() == 111) {
            adItemView = activity.getLayoutInflater().inflate(R.layout.portrait_native_intertital_ad_dialog, null);
            // The binder tells the SDK which ids in the layout hold each element. fillAdData may
            // add the logo id and then builds it.
            JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.portrait_native_intertital_ad_dialog)
                    .mainImageId(R.id.ivThumb)
                    .mediaViewIdId(R.id.videoViewContainer)
                    .dislikeId(R.id.close)
                    .titleId(R.id.tvTitle)
                    .callToActionId(R.id.btnAction)
                    .iconImageId(com.kwad.sdk.R.id.icon)
                    .setPermissonId(R.id.btnPerms)
                    .setPrivacyId(R.id.btnPrivacyPolicy)
                    .setFunctionId(R.id.btnFunction)
                    .setAppVersionId(R.id.app_version);
            holder.adBody = adItemView.findViewById(R.id.adBody);
            holder.noAdButton = adItemView.findViewById(R.id.no_ad_btn);
            holder.noAdText = adItemView.findViewById(R.id.no_ad_tv);
            holder.downloadInfo = adItemView.findViewById(R.id.download_info);
            holder.mainImage = adItemView.findViewById(R.id.ivThumb);
            holder.closeButton = adItemView.findViewById(R.id.close);
            holder.titleView = adItemView.findViewById(R.id.tvTitle);
            holder.appVersionText = adItemView.findViewById(R.id.app_version);
            holder.brandText = adItemView.findViewById(R.id.brand_ad);
            holder.functionButton = adItemView.findViewById(R.id.btnFunction);
            holder.actionButton = adItemView.findViewById(R.id.btnAction);
            holder.iconView = adItemView.findViewById(com.kwad.sdk.R.id.icon);
            holder.permissionButton = adItemView.findViewById(R.id.btnPerms);
            holder.privacyButton = adItemView.findViewById(R.id.btnPrivacyPolicy);
            holder.videoContainer = adItemView.findViewById(R.id.videoViewContainer);
            holder.developerText = adItemView.findViewById(R.id.comBoxAuthor);
            holder.adLogoContainer = adItemView.findViewById(R.id.adLogoCntr);
            holder.adLogoView = adItemView.findViewById(R.id.ivAdLogo);
            holder.binderBuilder = builder;
        } else {
            adItemView = activity.getLayoutInflater().inflate(R.layout.bigimg_native_intertital_ad_dialog, null);
            JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.bigimg_native_intertital_ad_dialog)
                    .mainImageId(R.id.ivThumb)
                    .mediaViewIdId(R.id.videoViewContainer)
                    .dislikeId(R.id.close)
                    .titleId(R.id.tvTitle)
                    .callToActionId(R.id.btnAction)
                    .iconImageId(com.kwad.sdk.R.id.icon)
                    .setPermissonId(R.id.btnPerms)
                    .setPrivacyId(R.id.btnPrivacyPolicy)
                    .setFunctionId(R.id.btnFunction)
                    .setAppVersionId(R.id.app_version);
            holder.adBody = adItemView.findViewById(R.id.adBody);
            holder.noAdButton = adItemView.findViewById(R.id.no_ad_btn);
            holder.noAdText = adItemView.findViewById(R.id.no_ad_tv);
            holder.noAdArrow = adItemView.findViewById(R.id.no_ad_arrow);
            holder.topText = adItemView.findViewById(R.id.top_tv);
            holder.downloadInfo = adItemView.findViewById(R.id.download_info);
            holder.appInfo = adItemView.findViewById(R.id.app_info1);
            holder.mainImage = adItemView.findViewById(R.id.ivThumb);
            holder.closeButton = adItemView.findViewById(R.id.close);
            holder.titleView = adItemView.findViewById(R.id.tvTitle);
            holder.appVersionText = adItemView.findViewById(R.id.app_version);
            holder.brandText = adItemView.findViewById(R.id.brand_ad);
            holder.functionButton = adItemView.findViewById(R.id.btnFunction);
            holder.actionButton = adItemView.findViewById(R.id.btnAction);
            holder.iconView = adItemView.findViewById(com.kwad.sdk.R.id.icon);
            holder.permissionButton = adItemView.findViewById(R.id.btnPerms);
            holder.privacyButton = adItemView.findViewById(R.id.btnPrivacyPolicy);
            holder.videoContainer = adItemView.findViewById(R.id.videoViewContainer);
            holder.developerText = adItemView.findViewById(R.id.comBoxAuthor);
            holder.adLogoContainer = adItemView.findViewById(R.id.adLogoCntr);
            holder.adLogoView = adItemView.findViewById(R.id.ivAdLogo);
            holder.binderBuilder = builder;
        }

        // The item view fills the container with 30 dp side margins, converted to pixels for this
        // screen.
        final FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int padding = DisplayUtils.dpToPx(activity, 30);
        rl.setMargins(padding, 0, padding, 0);

        // dialogView is inflated only on the first native show; later shows reuse it and refresh
        // only the container inside it.
        boolean bCreated = (dialogView == null);
        if (bCreated) {
            dialogView = activity.getLayoutInflater().inflate(R.layout.native_intertital_ad_dialog, null);
        }

        FrameLayout adContainer = dialogView.findViewById(R.id.container);
        // The dialog exists from the first show on, so on later shows the previous ad view is
        // removed before the new one is added.
        if (dialog != null) {
            adContainer.removeAllViews();
        }
        DebugLogUtil.debug("NativeInterstitialAd1", "adBaseData.isNeedThirdAdContainer()：" + ad.isNeedThirdAdContainer());
        // When the ad requires an SDK container, the item view goes inside it and the container
        // goes into the dialog, so the SDK can empty or collapse it.
        if (ad.isNeedThirdAdContainer()) {
            this.adContainer = ad.getThirdAdContainer(activity);
            this.adContainer.addView(adItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adContainer.addView(this.adContainer, rl);
            // 第三方容器被清空或高度为0时关闭弹窗
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // The watcher removes itself before dismissing, so it acts once; any
                        // exception just ends this check.
                        if ((NativeInterstitialAd.this.adContainer.getChildCount() == 0 || NativeInterstitialAd.this.adContainer.getHeight() == 0) && dialog != null) {
                            EventTracker.onEvent("ad_removed", DataMap.create().add("situation", "inter_ad"));
                            NativeInterstitialAd.this.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            };
            this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            adContainer.addView(adItemView, rl);
        }

        dialogView.findViewById(R.id.container_tv_container).setVisibility(View.GONE);
        // The notice bar shows only when there is notice text. Its text and sliding animation are
        // set up only when dialogView was just inflated, so later shows keep the first text.
        if (TextUtils.isEmpty(NoticeManager.getInstance().getNoticeText())) {
            dialogView.findViewById(R.id.container_tv_container).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.container_tv_container).setVisibility(View.VISIBLE);
            if (bCreated) {
                TextView marqueeText = dialogView.findViewById(R.id.container_tv);
                marqueeText.setText(NoticeManager.getInstance().getNoticeText());

                // Slides the notice from 90% of its own width to almost 0 over 10 s; one second
                // after the slide ends, the text switches to marquee scrolling.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.9f,
                        Animation.RELATIVE_TO_SELF, 0.002f,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(10000);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        marqueeText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                marqueeText.setSelected(true);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                marqueeText.startAnimation(animation);
            }
        }

        // Created once with no margin around dialogView; later shows reuse it with the refreshed
        // container.
        if (dialog == null) {
            dialog = new CustomViewDialog.Builder(activity)
                    .setMargin(0)
                    .setContentView(dialogView)
                    .build();
        }

        // Filling needs the dialog to exist, since the close and skip handlers capture it.
        fillAdData(adItemView, holder, ad, activity, dialog, listener);
        DebugLogUtil.debug("NativeInterstitialAd1", "disLikeClickTime：" + lastDislikeTime);
        if (System.currentTimeMillis() - lastDislikeTime > 15000) { //用户点击不感兴趣后的15秒内无法再展示广告
            dialog.show();
            // Set after show and replaced on every show, this listener detaches the layout watcher
            // from the current SDK container and swallows any error.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        if (ad.isNeedThirdAdContainer()) {
                            DebugLogUtil.debug("NativeInterstitialAd1", "removeOnGlobalLayoutListener");
                            NativeInterstitialAd.this.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                            DebugLogUtil.debug("NativeInterstitialAd1", "removeOnGlobalLayoutListener ok");
                        }
                    } catch (Exception e) {
                    }
                }
            });
            if (listener != null){
                // Exposure is reported here with an empty string when the dialog appears; the
                // SDK's own exposure callback only logs.
                listener.onADExposure("");
            }
        }
    }



    /**
     * Stores the placement arguments for later reloads, then requests ads. ReloadTask calls this
     * method from a background thread.
     */
    public void loadAd(Activity activity, String adCode, int adType, String adTag, @Nullable MoreInterstitialAdWrapper.InterstitialAdListenerAdapter listener) {
        this.adCode = adCode;
        this.adType = adType;
        this.adTag= adTag;
        FeedAdWrapper.loadFeedAd(activity, adCode, adType, 0, adTag, new FeedAdWrapper.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<AdBaseView> adBaseViewList, List<AdBaseData> nativeAdList) {
                super.onLoadSuccess(adBaseViewList, nativeAdList);
                DebugLogUtil.debug("NativeInterstitialAd1", "showAd loadAdSuccess..." + adBaseViewList + ";nativeAdList:" + nativeAdList);
                // Only the first entry of each list is used, and a template view wins over native
                // data. If the activity is destroyed, both branches are skipped and onError is
                // reported, e.g. when a reload finishes after the user left the screen.
                if (adBaseViewList != null && adBaseViewList.size() > 0 && !activity.isDestroyed()) {
                    showFeedAd(activity, adBaseViewList.get(0), listener);
                } else if (nativeAdList != null && nativeAdList.size() > 0 && !activity.isDestroyed()) {
                    showNativeAd(activity, new NativeAd(nativeAdList.get(0)), listener);
                } else {
                    if (listener != null){
                        listener.onError();
                    }
                }
            }
        });
    }


    /**
     * References to the views of one inflated item layout, made fresh on each native show; fields
     * a layout does not provide stay null.
     */
    static class ViewHolder {
        JJAdNativeBaseViewBinder.Builder binderBuilder = null;
        View adBody = null;
        ImageView mainImage = null;
        ImageView iconView = null;
        TextView titleView = null;
        ImageView closeButton = null;
        TextView actionButton = null;
        LinearLayout downloadInfo = null;
        LinearLayout appInfo = null;
        LinearLayout noAdButton = null;
        TextView noAdText = null;
        TextView topText = null;
        ImageView noAdArrow = null;
        TextView permissionButton = null;
        TextView privacyButton = null;
        TextView appVersionText = null;
        TextView developerText = null;
        TextView functionButton = null;
        TextView marqueeText = null;
        TextView brandText = null;
        FrameLayout videoContainer = null;
        FrameLayout adLogoContainer = null;
        ImageView adLogoView = null;

        private ViewHolder() {
        }
    }
}
