/*
 * Renders a native ad as an image-and-text card and registers its views with the ad SDK for
 * impression and click tracking. fillAdData drives the flow. It inflates the layout once, into the
 * ad's own container if one is supplied or into this view, and applies any card params. It can add
 * a slide-gesture layer sized to the card, then fills the title, the video or image, the logo, and
 * either the download box or the plain action box. Last, it builds an ID binder and calls
 * registerViewForInteraction. The other callbacks read mBinding, so fillAdData must run before
 * onClick, updateDownloadStatus or the attach listener fire.
 */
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
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.databinding.SmartInfoNativeAdImgTxt4Binding;
import com.smart.system.infostream.entity.AdSdkNativeAd;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.ui.NewsCardParams;
import com.smart.system.infostream.ui.ViewAnimatorRunningHelper;
import com.smart.system.infostream.ui.combox.ComBoxDownload;
import com.smart.system.infostream.ui.newscard.ImageSize;

import imageloader.ImageLoader;

import java.util.ArrayList;

public class ImgTxtAdView4 extends AbsNativeAdView {
	/**
	 * Created lazily by inflate and null until the first fillAdData call.
	 */
	private SmartInfoNativeAdImgTxt4Binding mBinding;
	/**
	 * Shake animation on the thumbnail container; it is started only for ads that report an
	 * animated style.
	 */
	private ViewAnimatorRunningHelper mImgAnimatorHelper;

	public ImgTxtAdView4(@NonNull Context context) {
		super(context);
	}

	/**
	 * Inflates only while mBinding is null, so later calls, even with a different parent, do
	 * nothing. Card params are applied only here, so later changes to mNewsCardParams do not reach
	 * these steps.
	 */
	private void inflate(ViewGroup parent) {
		if (mBinding == null) {
			// attachToRoot is true, so the inflated layout is added to parent at once.
			mBinding = SmartInfoNativeAdImgTxt4Binding.inflate(LayoutInflater.from(getContext()), parent, true);
			// Registered right after inflation so the padding check in the listener can run on the
			// first attach.
			mBinding.getRoot().addOnAttachStateChangeListener(mOnAttachStateChangeListener);
			mImgAnimatorHelper = new ViewAnimatorRunningHelper(mBinding.thumbCntr, Utils.buildVerticalShakeAnim(mBinding.thumbCntr));
			mBinding.setClickListener(this);

			if (mNewsCardParams != null) {
				Rect padding = mNewsCardParams.getNewsLayoutPadding();
				if (padding != null) {
					mBinding.adView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
				}

				ImageSize imageSize = mNewsCardParams.getImageSize();
				if (imageSize != null) {
					// The existing LayoutParams are changed in place; no setLayoutParams call
					// follows.
					ViewGroup.LayoutParams lp = mBinding.thumbCntr.getLayoutParams();
					lp.width = imageSize.getWidth();
					lp.height = imageSize.getHeight();
				}

				Integer radius = mNewsCardParams.getImageCornerRadius();
				if (radius != null) {
					mBinding.thumbCntr.setCornerRadius(radius);
				}

				// Zero or less keeps the size from the layout.
				int textSizePx = mNewsCardParams.getTitleTextSize();
				if (textSizePx > 0) {
					mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
				}

				Integer textColor= mNewsCardParams.getTitleTextColor();
				if (textColor != null) {
					mBinding.tvTitle.setTextColor(textColor);
				}

				int maxLines= mNewsCardParams.getTitleMaxLines();
				// Skipped when equal, which avoids a needless text relayout.
				if (maxLines > 0 && maxLines != mBinding.tvTitle.getMaxLines()) {
					mBinding.tvTitle.setMaxLines(maxLines);
				}
				mBinding.comBoxDownload.refreshNewsCardParams(mNewsCardParams);
				mBinding.comBoxAdView.refreshNewsCardParams(mNewsCardParams);
			}

			// The debug button appears only when logcat logging is on; it dumps the view tree and
			// the ad object.
			if (DebugLogUtil.isLogcatEnable()) {
				mBinding.btnDebug.setVisibility(View.VISIBLE);
				mBinding.btnDebug.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ViewUtils2.printViewsTree(TAG, ImgTxtAdView4.this);

						DebugLogUtil.d(TAG, "返回元素广告：%s", mNativeAd);
					}
				});
			}

		}
	}


	@Override
	public void destroy() {
		// Detaches the status listener from the current ad; the binding and the animator are left
		// as they are.
		if (mNativeAd != null) {
			mNativeAd.setNewsStatusListener(null);
		}
	}

	@Override
	public void fillAdData(AdSdkNativeAd adData) {
		super.fillAdData(adData);

		// With a container from the ad, the card is inflated into it and the container is added to
		// this view at full width. Otherwise the card is inflated straight into this view.
		ViewGroup container = adData.getThirdParteAdContainer(getContext());
		if (container != null) {
			//子View不受父View clip属性影响
			container.setClipChildren(false);
			inflate(container);
			addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			inflate(this);
		}


		// The layer starts at height 0; the layout listener below keeps it as tall as the card
		// root.
		if (mNewsCardParams != null && mNewsCardParams.supportAdSlideAction()) {
			//创建一个View用于捕获滑屏事件
			mSlideActionLayerView = new SlideActionLayerView(getContext());
			addView(mSlideActionLayerView, LayoutParams.MATCH_PARENT, 0);
			setSlideActionView(mSlideActionLayerView.getGestureControlView());

			//动态调整大小
			mBinding.getRoot().addOnLayoutChangeListener(new OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					int oldHeight = oldBottom - oldTop;
					int height = bottom - top;
					// Resizes only when the root height differs from the layer's height, including
					// a new layer added on refill. For example, if the root grows from 300 to 360 px, the layer
					// height becomes 360. Unchanged heights skip setLayoutParams and the extra
					// layout pass it would cause.
					if (height != oldHeight || height != mSlideActionLayerView.getLayoutParams().height) {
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


		// Collects the view IDs the SDK should treat as title, image, logo, call-to-action and so
		// on; build() is called only at registration.
		JJAdNativeBaseViewBinder.Builder builder = new JJAdNativeBaseViewBinder.Builder(R.layout.smart_info_native_ad_img_txt);
		//设置广告标题或者主内容文本在布局上的位置
		builder.mainImageId(mBinding.ivThumb.getId())
				.titleId(mBinding.tvTitle.getId())
				//权限
				.setPermissonId(mBinding.tvAppPermission.getId())
				//隐私
				.setPrivacyId(mBinding.tvAppPrivacy.getId())
				//功能
				.setFunctionId(mBinding.tvAppFunction.getId())
				.setAppVersionId(mBinding.tvAppVersion.getId())
				.setAppDevelopId(mBinding.tvAppPublisher.getId());

		// The text comes from getTitle on the base class.
		mBinding.tvTitle.setText(getTitle(adData));

		// 显示视频
		View videoView = adData.getVideoView();
		// Video takes precedence over the image. The thumbnail is hidden and the video fills its
		// container.
		if (videoView != null) {
			mBinding.videoViewContainer.setVisibility(View.VISIBLE);
			mBinding.videoViewContainer.setForceLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			mBinding.ivThumb.setVisibility(View.GONE);
			mBinding.videoViewContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			mBinding.videoViewContainer.setVisibility(View.GONE);
			mBinding.ivThumb.setVisibility(View.VISIBLE);
			//显示图片
			String imageUrl = CommonUtils.getListIndex(adData.getImageUrlList(), 0);
			DebugLogUtil.d(TAG, "fillAdData imageUrl:%s", imageUrl);
			Utils.fillImage(TAG, imageUrl, mBinding.ivThumb, mBinding.ivThumbBlur, new float[]{0f, 0.99f});
		}

		//显示广告Logo
		Integer adLogoResId = adData.getAdLogoResId();
		String adLogoUrl = adData.getAdLogoUrl();
		Bitmap bmpLogo = adData.getAdLogo();
		DebugLogUtil.d(TAG, "fillAdData adLogoUrl:%s, bmpLogo:%s, adLogoResId:%s", adLogoUrl, bmpLogo, adLogoResId);
		// Logo precedence is resource ID, then bitmap, then URL. Only when none is present is the
		// logo container's ID given to the builder, leaving that slot to the SDK.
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

		if (adData.isAppDownload()) {
			// Download ads give one title line to the download box, with a floor of one. For
			// example, 3 max lines becomes 2, and 1 stays 1.
			if (mNewsCardParams != null && mNewsCardParams.getTitleMaxLines() > 0) {
				int maxLines = Math.max(1, mNewsCardParams.getTitleMaxLines() - 1);
				if (maxLines != mBinding.tvTitle.getMaxLines()) {
					mBinding.tvTitle.setMaxLines(maxLines);
				}
			}
			mBinding.comBoxDownload.setVisibility(VISIBLE);
			mBinding.comBoxDownload.fillNativeAdData(adData);
			mBinding.comBoxDownload.setOnComBoxDownloadClickListener(this);

			//设置可交互控件的ID
			builder.callToActionId(mBinding.comBoxDownload.getBtnDownload().getId())
				.setPermissonId(mBinding.tvAppPermission.getId())
				.setFunctionId(mBinding.tvAppFunction.getId())
				.setPrivacyId(mBinding.tvAppPrivacy.getId())
				.setAppVersionId(mBinding.tvAppVersion.getId())
			.dislikeId(mBinding.comBoxDownload.getBtnMisLike().getId());

			// The publisher text is replaced only when non-empty; the publisher area is shown
			// either way.
			if (!TextUtils.isEmpty(adData.getAppPublisher())) {
				mBinding.tvAppPublisher.setText(adData.getAppPublisher());
			}
			mBinding.appPublisherArea.setVisibility(View.VISIBLE);
			mBinding.tvAppVersion.setText(adData.getAppVersion());

			boolean hasPermissionUrl = !TextUtils.isEmpty(adData.getAppPermissionUrl());
			boolean hasPrivacyUrl = !TextUtils.isEmpty(adData.getAppPrivacyUrl());
			boolean hasFunctionUrl = !TextUtils.isEmpty(adData.getAppFunctionUrl());
			mBinding.tvAppPermission.setVisibility(hasPermissionUrl ? View.VISIBLE : View.GONE);
			mBinding.tvAppPrivacy.setVisibility(hasPrivacyUrl ? View.VISIBLE : View.GONE);
			mBinding.tvAppFunction.setVisibility(hasFunctionUrl ? View.VISIBLE : View.GONE);
			// Each divider shows only when its link and at least one other link are present. For
			// example, with permission and privacy links but no function link, the permission
			// divider shows and the function divider is hidden.
			ComBoxDownload.setVisible(mBinding.tvAppPermissionDivider, (hasPermissionUrl && (hasPrivacyUrl || hasFunctionUrl)));
			ComBoxDownload.setVisible(mBinding.tvAppFunctionDivider, (hasFunctionUrl) && (hasPrivacyUrl || hasPermissionUrl));

			// The whole app-info row is hidden when none of the three links exists.
			ComBoxDownload.setVisible(mBinding.appInfoArea, hasPermissionUrl|| hasPrivacyUrl || hasFunctionUrl);
			mBinding.comBoxAdView.setVisibility(GONE);
		} else {
			// Non-download ads use the plain action box, and its dislike button is the dislike
			// target.
			mBinding.comBoxDownload.setVisibility(GONE);
			mBinding.comBoxAdView.setVisibility(VISIBLE);
			mBinding.comBoxAdView.fillNativeAdData(adData);
			builder.dislikeId(mBinding.comBoxAdView.getBtnMisLike().getId());
		}

		ArrayList<View> allViews = new ArrayList<>();
		ArrayList<View> clickViews = new ArrayList<>();
		// The download button is always in the click list, even when the download box is hidden.
		clickViews.add(mBinding.comBoxDownload.getBtnDownload());
		allViews.add(this);
		allViews.add(mBinding.adView);
		allViews.add(mBinding.tvTitle);
		allViews.add(mBinding.ivThumb);
		allViews.add(mBinding.comBoxDownload);
		allViews.add(mBinding.comBoxAdView);
		allViews.add(mBinding.videoViewClickStub);
		//注册可交互的控件
		adData.registerViewForInteraction((Activity) getContext(), mBinding.getRoot(), allViews, clickViews, builder.build());

		// The animation is only started here; nothing in this class stops it.
		if (adData.isAnimStyle()) {
			if (mImgAnimatorHelper != null) {
				mImgAnimatorHelper.start();
			}
		}
	}

	//优量汇广告标识问题
	private View.OnAttachStateChangeListener mOnAttachStateChangeListener = new OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
			ViewParent parentObject = v.getParent();
			// The parent is matched by fully qualified class name, with no reference to that
			// class's type. On a match, only the bottom padding changes, to 20dp, replacing any
			// bottom padding set from the card params.
			if (parentObject != null && "com.qq.e.ads.nativ.widget.NativeAdContainer".equals(parentObject.getClass().getName())) {
				int adViewPaddingLeft = mBinding.adView.getPaddingLeft();
				int adViewPaddingTop = mBinding.adView.getPaddingTop();
				int adViewPaddingRight = mBinding.adView.getPaddingRight();
				int adViewPaddingBottom = mBinding.adView.getPaddingBottom();

				DebugLogUtil.d(TAG, "这是优量汇广告，刷新 adView paddingBottom, 解决优量汇广告标识问题");
				mBinding.adView.setPadding(adViewPaddingLeft, adViewPaddingTop, adViewPaddingRight, ViewUtils2.dp2px(getContext(), 20));
			}
		}

		@Override
		public void onViewDetachedFromWindow(View v) {

		}
	};

	@Override
	public void onClick(View v) {
		if (v == mBinding.tvAppFunction) {
			onClickDownloadAppFunction();
		} else if (v == mBinding.tvAppPermission) {
			onClickDownloadAppPermissions();
		} else if (v == mBinding.tvAppPrivacy) {
			onClickDownloadAppPrivacy();
		}
	}

	@Override
	protected void updateDownloadStatus(AppDownStatus status, int percent) {
		// The button text is derived from the status and the percent value, so it can show
		// download progress.
		mBinding.comBoxDownload.getBtnDownload().setText(AppDownStatus.getBtnText(status, percent));
	}
}
