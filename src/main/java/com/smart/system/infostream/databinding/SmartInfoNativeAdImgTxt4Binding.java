package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.ui.combox.ComBoxAdViewStyle2;
import com.smart.system.infostream.ui.combox.ComBoxDownload2;
import com.smart.system.infostream.widget.SpaceView;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Binding for smart_info_native_ad_img_txt_4: a native ad with picture or video, title, the app
 * facts row and the download or ad source row. Instances come from inflate or bind.
 */
public abstract class SmartInfoNativeAdImgTxt4Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout appInfoArea;

  @NonNull
  public final LinearLayout appPublisherArea;

  @NonNull
  public final Button btnDebug;

  @NonNull
  public final ComBoxAdViewStyle2 comBoxAdView;

  @NonNull
  public final ComBoxDownload2 comBoxDownload;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivThumbBlur;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppFunction;

  @NonNull
  public final View tvAppFunctionDivider;

  @NonNull
  public final TextView tvAppPermission;

  @NonNull
  public final View tvAppPermissionDivider;

  @NonNull
  public final TextView tvAppPrivacy;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SpaceView videoViewClickStub;

  @NonNull
  public final CustomChildLpFrameLayout videoViewContainer;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoNativeAdImgTxt4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adLogoCntr, LinearLayout adView, LinearLayout appInfoArea,
      LinearLayout appPublisherArea, Button btnDebug, ComBoxAdViewStyle2 comBoxAdView,
      ComBoxDownload2 comBoxDownload, ImageView ivAdLogo, ImageView ivThumb, ImageView ivThumbBlur,
      CustomFrameLayout thumbCntr, TextView tvAppFunction, View tvAppFunctionDivider,
      TextView tvAppPermission, View tvAppPermissionDivider, TextView tvAppPrivacy,
      TextView tvAppPublisher, TextView tvAppVersion, TextView tvTitle,
      SpaceView videoViewClickStub, CustomChildLpFrameLayout videoViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLogoCntr = adLogoCntr;
    this.adView = adView;
    this.appInfoArea = appInfoArea;
    this.appPublisherArea = appPublisherArea;
    this.btnDebug = btnDebug;
    this.comBoxAdView = comBoxAdView;
    this.comBoxDownload = comBoxDownload;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.ivThumbBlur = ivThumbBlur;
    this.thumbCntr = thumbCntr;
    this.tvAppFunction = tvAppFunction;
    this.tvAppFunctionDivider = tvAppFunctionDivider;
    this.tvAppPermission = tvAppPermission;
    this.tvAppPermissionDivider = tvAppPermissionDivider;
    this.tvAppPrivacy = tvAppPrivacy;
    this.tvAppPublisher = tvAppPublisher;
    this.tvAppVersion = tvAppVersion;
    this.tvTitle = tvTitle;
    this.videoViewClickStub = videoViewClickStub;
    this.videoViewContainer = videoViewContainer;
  }

  /** The layout's root is a FrameLayout; the ad SDK registers it as the ad's container. */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoNativeAdImgTxt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoNativeAdImgTxt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartInfoNativeAdImgTxt4Binding>inflateInternal(inflater, R.layout.smart_info_native_ad_img_txt_4, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoNativeAdImgTxt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoNativeAdImgTxt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartInfoNativeAdImgTxt4Binding>inflateInternal(inflater, R.layout.smart_info_native_ad_img_txt_4, null, false, component);
  }

  public static SmartInfoNativeAdImgTxt4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoNativeAdImgTxt4Binding bind(@NonNull View view, @Nullable Object component) {
    return (SmartInfoNativeAdImgTxt4Binding)bind(component, view, R.layout.smart_info_native_ad_img_txt_4);
  }
}
