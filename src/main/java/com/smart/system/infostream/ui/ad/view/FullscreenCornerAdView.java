/*
 * Shows a native ad as a small corner card. fillAdData inflates the layout into the ad's
 * container, or into this view when there is none, then fills the thumbnail, title, action text
 * and ad logo, sets a status listener, and registers the views with the ad. For download ads,
 * updateDownloadStatus turns the download status and progress into the button text. destroy
 * removes the listener again.
 */
package com.smart.system.infostream.ui.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.advertisement.JJAdNativeBaseViewBinder;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoFullscreenBottomCornerAdBinding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.widget.ViewUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏底部小图片区域广告View
 */
public class FullscreenCornerAdView extends AbsNativeAdView {

	public static final int AD_WIDTH_DP = 78;
	private SmartInfoFullscreenBottomCornerAdBinding mBinding;

	public FullscreenCornerAdView(@NonNull Context context) {
		super(context);
		// Gives the card 5dp of padding on every side.
		int padding = ViewUtils.dip2px(context, 5);
		setPadding(padding, padding, padding, padding);
	}

	/**
	 * Inflates only once; later calls keep the existing binding and the container it was built in.
	 */
	private void inflate(ViewGroup container) {
		if (mBinding == null) {
			mBinding = SmartInfoFullscreenBottomCornerAdBinding.inflate(LayoutInflater.from(getContext()),
					container, true);
		}
	}

	@Override
	public void destroy() {
		if (mNativeAd != null) {
			mNativeAd.setNewsStatusListener(null);
		}
	}

	@Override
	public void fillAdData(AdSdkNativeAd ad) {
		super.fillAdData(ad);

		JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(
				R.layout.smart_info_fullscreen_bottom_corner_ad);
		// When the ad supplies a container, the layout goes inside it, and the container is added
		// at full width and content height.
		ViewGroup thirdPartAdContainer = ad.getThirdParteAdContainer(getContext());
		if (thirdPartAdContainer != null) {
			inflate(thirdPartAdContainer);
			addView(thirdPartAdContainer, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			inflate(this);
		}

		String imageUrl = CommonUtils.getListIndex(
				ad.getImageUrlList(), 0);
		DebugLogUtil.d(TAG, "fillAdData imageUrl:" + imageUrl);
		if (!TextUtils.isEmpty(imageUrl)) {
			mBinding.ivThumb.setVisibility(View.VISIBLE);
			ImageLoader.with(SmartInfoStream.getAppCtx()).load(imageUrl).into(mBinding.ivThumb);
		} else {
			// With no image URL the thumbnail is hidden; the branch above shows it again.
			mBinding.ivThumb.setVisibility(View.GONE);
		}

		mBinding.tvTitle.setText(getTitle(ad));

		// Download ads take their button text from the current status and progress; other ads get
		// a fixed details label.
		if (ad.isAppDownload()) {
			updateDownloadStatus(ad.getAppDownStatus(), ad.getAppDownProgress());
		} else {
			mBinding.btnAction.setText("查看详情");
		}

		// 设置下载监听
		ad.setNewsStatusListener(mOnStatusListener);
		// This view itself, the title and the thumbnail group are clickable views, and the action
		// button is the only creative view.
		List<View> clickableViews = new ArrayList<>();
		List<View> creativeViews = new ArrayList<>();
		creativeViews.add(mBinding.btnAction);

		clickableViews.add(this);
		clickableViews.add(mBinding.tvTitle);
		clickableViews.add(mBinding.vgThumb);

		builder.mainImageId(mBinding.ivThumb.getId())
				.dislikeId(mBinding.btnClose.getId())
				.titleId(mBinding.tvTitle.getId())
				.callToActionId(mBinding.btnAction.getId());

		Integer adLogoResId = ad.getAdLogoResId();
		String adLogoUrl = ad.getAdLogoUrl();
		Bitmap bmpLogo = ad.getAdLogo();
		DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
		// The logo source is chosen in order: resource id, then bitmap, then URL. When none
		// exists, the logo container's id is handed to the binder instead, and its visibility is
		// left as the layout sets it.
		if (adLogoResId != null) {
			mBinding.adLogoCntr.setVisibility(View.VISIBLE);
			mBinding.ivAdLogo.setImageResource(adLogoResId);
		} else if (bmpLogo != null) {
			mBinding.adLogoCntr.setVisibility(View.VISIBLE);
			mBinding.ivAdLogo.setImageBitmap(bmpLogo);
		} else if (!TextUtils.isEmpty(adLogoUrl)) {
			mBinding.adLogoCntr.setVisibility(View.VISIBLE);
			ImageLoader.with(getContext()).load(adLogoUrl).into(mBinding.ivAdLogo);
		} else {
			builder.logoLayoutId(mBinding.adLogoCntr.getId());
		}

		ad.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(),
				clickableViews, creativeViews, builder.build());
	}

	@Override
	protected void updateDownloadStatus(AppDownStatus downStatus, int progress) {
		String btnText = AppDownStatus.getBtnText(downStatus, progress);
		mBinding.btnAction.setText(btnText);
	}
}
