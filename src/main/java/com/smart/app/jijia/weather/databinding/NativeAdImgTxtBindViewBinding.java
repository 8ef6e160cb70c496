/*
 * Gives typed, non-null access to the widgets of one ad card layout, built by checking resource
 * IDs in a fixed order under a root view. bind stops at the first absent ID and throws an
 * exception that names it; when every ID is found, it passes all the views to the private
 * constructor. inflate adds the native_ad_img_txt_bind_view layout to a caller's parent and then
 * runs bind on that parent, so the parent serves as the root. Fields are final and assigned once,
 * so a binding never changes after it is built.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;
import com.smart.system.webview.R;

/**
 * Instances come only from bind or inflate; the private constructor prevents any other way of
 * building one.
 */
public final class NativeAdImgTxtBindViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final AdSlidLayoutBinding adSlidLayout;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final RoundedCornerFrameLayout btnActionLl;

  @NonNull
  public final TextView btnActionTop0;

  @NonNull
  public final ImageView btnActionTop1;

  @NonNull
  public final ImageView btnActionTop2;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final LinearLayout comBoxDownDetail;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final FrameLayout videoViewContainer;

  private NativeAdImgTxtBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
      @NonNull AdSlidLayoutBinding adSlidLayout, @NonNull TextView btnAction,
      @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
      @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
      @NonNull TextView btnFunction, @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull LinearLayout comBoxDownDetail,
      @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.adSlidLayout = adSlidLayout;
    this.btnAction = btnAction;
    this.btnActionLl = btnActionLl;
    this.btnActionTop0 = btnActionTop0;
    this.btnActionTop1 = btnActionTop1;
    this.btnActionTop2 = btnActionTop2;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxDownDetail = comBoxDownDetail;
    this.comBoxMisLike = comBoxMisLike;
    this.icon = icon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdImgTxtBindViewBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a failed lookup it names the view that could
    // not be found.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the error code below,
    // with id still set to the ID that failed.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ad_slid_layout;
      View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSlidLayout == null) {
        break missingId;
      }
      // Built right after its view is found, before the later lookups run. If one of those later
      // lookups fails, this binding and the views already found are dropped.
      AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_ll;
      RoundedCornerFrameLayout btnActionLl = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLl == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top0;
      TextView btnActionTop0 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop0 == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top1;
      ImageView btnActionTop1 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop1 == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnAction_top2;
      ImageView btnActionTop2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionTop2 == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnPerms;
      TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPerms == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxDownDetail;
      LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownDetail == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      // This ID, like those for nativeAdContainer and tvTitle, is read from another package's R
      // class, while adLogoCntr uses the imported R. Matching is by integer value alone, so the
      // layout's view must use exactly that value.
      id = com.kwad.sdk.R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ivThumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      LinearLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The arguments must follow the
      // constructor's parameter order, because many adjacent parameters share a type and a mix-up
      // would still compile.
      return new NativeAdImgTxtBindViewBinding(rootView, adLogoCntr, binding_adSlidLayout,
          btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2, btnFunction,
          btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike, icon, ivAdLogo,
          ivThumb, nativeAdContainer, thumbCntr, tvAppPublisher, tvTitle, tvVer, videoViewContainer
          );
    }
    // Converts the failing integer into its package:type/entry resource name. For example, a
    // layout without tvVer produces the fixed prefix followed by a name ending in id/tvVer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NativeAdImgTxtBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null at run time, because the @NonNull annotation does not enforce it and bind
    // needs a root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate adds the new views to parent as
    // children.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_img_txt_bind_view, parent);
    // The lookups run over everything under parent. Any view parent already held with a matching
    // ID may be found before the newly inflated one.
    return bind(parent);
  }
}
