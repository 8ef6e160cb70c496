/*
 * Binds the views of the big-top-image exit-dialog native ad layout to typed fields, so callers
 * can fill and wire them without repeated lookups. Callers either pass an existing view tree to
 * bind, or call inflate, which adds the layout's views directly to a parent container and then
 * binds that parent. bind looks up each required child in a fixed order and builds an instance
 * only when every lookup succeeds; otherwise it throws, naming the first missing view. All fields
 * are final and set once, so a binding reflects the tree as it was when bound.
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

import java.util.Objects;

/**
 * The constructor is private, so instances come only from bind, and every field below is non-null
 * once a caller holds one.
 */
public final class NativeAdBigTopImageExitDialogBindViewBinding implements ViewBinding {
  /**
   * This is the view given to bind. With inflate it is the caller's parent container, not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  /**
   * Holds a nested binding for the sliding-layout child rather than the child view itself. It is
   * built by passing the found child view to AdSlidLayoutBinding.bind.
   */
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

  /**
   * Typed as RoundImageView here, while the card binding types the same id as a plain ImageView.
   * The layout each binding is used with must use a matching class, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

  @NonNull
  public final LinearLayout nativeAdContainer;

  @NonNull
  public final LinearLayout noAdBtn;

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

  /**
   * Only stores references. All lookups and null checks happen in bind before this runs.
   */
  private NativeAdBigTopImageExitDialogBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull AdSlidLayoutBinding adSlidLayout,
      @NonNull TextView btnAction, @NonNull RoundedCornerFrameLayout btnActionLl,
      @NonNull TextView btnActionTop0, @NonNull ImageView btnActionTop1,
      @NonNull ImageView btnActionTop2, @NonNull TextView btnFunction, @NonNull TextView btnPerms,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull LinearLayout comBoxDownDetail, @NonNull ImageView comBoxMisLike,
      @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
      @NonNull LinearLayout nativeAdContainer, @NonNull LinearLayout noAdBtn,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer, @NonNull FrameLayout videoViewContainer) {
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
    this.noAdBtn = noAdBtn;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root passed to bind. After inflate that is the parent, which may hold other
    // views besides this layout.
    return rootView;
  }

  @NonNull
  public static NativeAdBigTopImageExitDialogBindViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the views are attached into it and it becomes the
    // binding root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and returns parent, so the
    // result is not kept; bind then searches the parent for the ids.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_big_top_image_exit_dialog_bind_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdBigTopImageExitDialogBindViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so that after a break the error names exactly the view that
    // was not found.
    int id;
    // In this labelled block, each failed lookup breaks out to the throw below and skips the
    // remaining lookups. Falling through to the return means all twenty-three views were found.
    missingId: {
      id = R.id.adLogoCntr;
      // findChildViewById searches beneath rootView, so rootView itself is never matched; the
      // result is cast to the declared type.
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ad_slid_layout;
      View adSlidLayout = ViewBindings.findChildViewById(rootView, id);
      if (adSlidLayout == null) {
        break missingId;
      }
      // This is only reached when the child exists, so the nested binding never receives null. The
      // binding, not the raw view, is what goes to the constructor.
      AdSlidLayoutBinding binding_adSlidLayout = AdSlidLayoutBinding.bind(adSlidLayout);

      // Lookups run in this fixed order. For example, if btnAction is present but btnAction_ll and
      // tvVer are both absent, the break happens at btnAction_ll and the message names only that
      // id.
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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.no_ad_btn;
      LinearLayout noAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAdBtn == null) {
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

      return new NativeAdBigTopImageExitDialogBindViewBinding(rootView, adLogoCntr,
          binding_adSlidLayout, btnAction, btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2,
          btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor, comBoxDownDetail, comBoxMisLike,
          icon, ivAdLogo, ivThumb, nativeAdContainer, noAdBtn, thumbCntr, tvAppPublisher, tvTitle,
          tvVer, videoViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name; for example, a missing videoViewContainer yields a
    // message ending in id/videoViewContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
