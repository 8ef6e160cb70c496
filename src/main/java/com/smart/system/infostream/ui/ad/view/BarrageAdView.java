package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.R;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoBarrageAdViewBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.ad.BarrageAd;

import imageloader.GlideUtil;

import java.util.ArrayList;

/**
 * One-line ad item showing an icon, a title and an action button.
 */
public class BarrageAdView extends AbsNativeAdView {

    final Params mParams;

    private SmartInfoBarrageAdViewBinding mBinding;
    private String mTitle;

    public BarrageAdView(Context context, Params params) {
        super(context);
        // Null params fall back to defaults, so mParams is never null.
        if (params == null) {
            params = new Params();
        }
        this.mParams = params;
    }

    private void inflate(ViewGroup viewGroup) {
        // Inflates only once. Later calls reuse the binding and the container it was first
        // attached to.
        if (mBinding == null) {
            mBinding = SmartInfoBarrageAdViewBinding.inflate(LayoutInflater.from(getContext()), viewGroup, true);
            ViewUtils2.setGradientDrawable(mBinding.content, Integer.MAX_VALUE, mParams.getBgColor(), 0, Color.WHITE);
        }
    }

    @Override
    public void destroy() {
        if (mNativeAd != null) {
            mNativeAd.setNewsStatusListener(null);
        }
    }

    @Override
    public void fillAdData(AdSdkNativeAd data) {
        super.fillAdData(data);
        DebugLogUtil.d(TAG, "fillAdData %s", data);
        ViewGroup viewGroup = data.getThirdParteAdContainer(getContext());
        if (viewGroup != null) {
            inflate(viewGroup);
            // The layout goes inside the third-party container, and that container is added to this
            // view. On a later fill the layout moves into that ad's container, which is added once.
            View root = mBinding.getRoot();
            if (root.getParent() != viewGroup) {
                ViewUtils2.removeFromParent(root);
                viewGroup.addView(root);
            }
            if (viewGroup.getParent() != this) {
                addView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            inflate(this);
        }

        updateTitle(data);

        String iconUrl = data.getIconUrl();
        DebugLogUtil.d(TAG, "fillAdData iconUrl:" + iconUrl);
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideUtil.with(getContext()).load(iconUrl).into(mBinding.icon);
        } else {
            mBinding.icon.setVisibility(GONE);
        }
        // Download ads show button text built from their current status and progress. All other
        // ads get a fixed label.
        if (data.isAppDownload()) {
            updateDownloadStatus(data.getAppDownStatus(), data.getAppDownProgress());
        } else {
            mBinding.btnAction.setText("查看详情");
        }
        data.setNewsStatusListener(mOnStatusListener);
        // 点击区域
        ArrayList<View> clickViews = new ArrayList<>();
        // This view, the title, the icon and the button all count as click areas. Only the button
        // is also a call-to-action view.
        ArrayList<View> ctaViews = new ArrayList<>();
        ctaViews.add(mBinding.btnAction);
        clickViews.add(this);
        clickViews.add(mBinding.tvTitle);
        clickViews.add(mBinding.icon);
        clickViews.add(mBinding.btnAction);

        JJAdNativeBaseViewBinder.Builder jjAdNativeBaseViewBuilder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_barrage_ad_view)
                .mainImageId(mBinding.icon.getId())
                .dislikeId(mBinding.btnClose.getId())
                .titleId(mBinding.tvTitle.getId())
                .callToActionId(mBinding.btnAction.getId()
        );
        Integer adLogoResId = data.getAdLogoResId();
        String adLogoUrl = data.getAdLogoUrl();
        Bitmap bmpLogo = data.getAdLogo();
        DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
        // The logo source is chosen in this order: resource id, then bitmap, then URL. If none is
        // available, the logo container id goes to the binder so the ad SDK can place its own logo
        // there.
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
            jjAdNativeBaseViewBuilder.logoLayoutId(mBinding.adLogoCntr.getId());
        }
        // getContext() must be an Activity; any other context throws ClassCastException here.
        data.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), clickViews, ctaViews, jjAdNativeBaseViewBuilder.build());
    }

    @Override
    public String toString() {
        return "BarrageAdView{" +
                "mTitle='" + mTitle + '\'' +
                '}' + super.toString();
    }

    @Override
    protected void updateDownloadStatus(AppDownStatus downStatus, int downProgress) {
        // Needs mBinding, which exists only after fillAdData has inflated the layout.
        mBinding.btnAction.setText(AppDownStatus.getBtnText(downStatus, downProgress));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Picks and trims the title. Lengths are measured with getTextLength. Example: a title of
     * length 4 with a desc of length 25 switches to the desc, which is then cut to its first 20
     * characters (the default maximum).
     */
    public void updateTitle(AdSdkNativeAd adSdkNativeAd) {
        String title = adSdkNativeAd.getTitle();
        String desc = adSdkNativeAd.getDesc();

        int titleLength = CommonUtils.getTextLength(title);
        int descLength = CommonUtils.getTextLength(desc);
        // 若 title 长度不超过5且 desc 长度大于 title，显示 desc 文案
        if (titleLength <= 5 && descLength > titleLength) {
            title = desc;
        }
        //限制title长度
        int titleMaxLength = mParams.getTitleMaxLength();
        if (CommonUtils.getTextLength(title) > titleMaxLength) {
            title = title.substring(0, titleMaxLength);
        }
        // With logcat enabled, a barrage title gets its id and next show count as a prefix, e.g.
        // id 7 already shown twice gives "7-3-…". The prefix is added after trimming, so the
        // result can exceed the maximum length.
        if (DebugLogUtil.isLogcatEnable() && adSdkNativeAd instanceof BarrageAd) {
            BarrageAd barrageAd = (BarrageAd) adSdkNativeAd;
            title = barrageAd.id + "-" + (barrageAd.showCount + 1) + "-" + title;
        }
        mTitle = title;
        mBinding.tvTitle.setText(mTitle);
    }

    public static class Params {
        /**
         * Defaults used when no Params is supplied or a setter is never called.
         */
        int bgColor = 1291845632;
        int titleMaxLength = 20;

        public int getBgColor() {
            return bgColor;
        }

        public Params setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public int getTitleMaxLength() {
            return titleMaxLength;
        }

        public Params setTitleMaxLength(int titleMaxLength) {
            this.titleMaxLength = titleMaxLength;
            return this;
        }
    }
}
