/*
 * Binds the views of an ad card layout to typed fields so callers reach each child without
 * repeated lookups. Callers either use inflate, which inflates the layout into a given parent and
 * then binds that parent, or call bind directly on a view that already contains the layout. bind
 * looks up each required view by resource ID in a fixed order. It then either builds the binding
 * with all of them or throws, naming the first ID it could not find.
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
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;
import com.smart.system.webview.R;

/**
 * Holds one reference per required child view. Every field is final and non-null, so a built
 * instance always carries the full set and its views cannot be swapped later.
 */
public final class NativeAdVerticalBigImgTxtBindViewBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent container, not a view
   * created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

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
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final RatioRoundImageView icon;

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
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout tvVerLl;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Private, so bind is the only way to get an instance; bind checks every view before calling
   * this, and the constructor itself checks nothing.
   */
  private NativeAdVerticalBigImgTxtBindViewBinding(@NonNull View rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull TextView btnAction,
      @NonNull RoundedCornerFrameLayout btnActionLl, @NonNull TextView btnActionTop0,
      @NonNull ImageView btnActionTop1, @NonNull ImageView btnActionTop2,
      @NonNull TextView comBoxAuthor, @NonNull ImageView comBoxMisLike,
      @NonNull RatioRoundImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull LinearLayout nativeAdContainer,
      @NonNull LinearLayout noAdBtn, @NonNull CustomFrameLayout thumbCntr,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvVerLl,
      @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.btnAction = btnAction;
    this.btnActionLl = btnActionLl;
    this.btnActionTop0 = btnActionTop0;
    this.btnActionTop1 = btnActionTop1;
    this.btnActionTop2 = btnActionTop2;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.icon = icon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.noAdBtn = noAdBtn;
    this.thumbCntr = thumbCntr;
    this.tvTitle = tvTitle;
    this.tvVerLl = tvVerLl;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding's root ends up being parent itself, so getRoot returns the caller's container
   * rather than a new standalone view.
   */
  @NonNull
  public static NativeAdVerticalBigImgTxtBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Repeats the non-null contract at run time, so a null parent fails here with the message
    // "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it. The return value is ignored
    // because the lookups in bind start from parent.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_vertical_big_img_txt_bind_view,
        parent);
    return bind(parent);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the children of
   * rootView, so rootView itself is never a match. The declared type of each local sets the cast,
   * so a view with the right ID but the wrong class raises ClassCastException at that assignment
   * instead of breaking out.
   */
  @NonNull
  public static NativeAdVerticalBigImgTxtBindViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this block and skips the return. Lookups stop at the first
    // gap, so only the earliest missing view in this order is reported.
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      // This ID comes from a different generated R class than most lookups here; only its numeric
      // value matters to the search.
      id = com.kwad.sdk.R.id.icon;
      RatioRoundImageView icon = ViewBindings.findChildViewById(rootView, id);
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

      id = com.ssui.appupgrade.sdk.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tvVer_ll;
      LinearLayout tvVerLl = ViewBindings.findChildViewById(rootView, id);
      if (tvVerLl == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the constructor's non-null
      // fields true.
      return new NativeAdVerticalBigImgTxtBindViewBinding(rootView, adLogoCntr, btnAction,
          btnActionLl, btnActionTop0, btnActionTop1, btnActionTop2, comBoxAuthor, comBoxMisLike,
          icon, ivAdLogo, ivThumb, nativeAdContainer, noAdBtn, thumbCntr, tvTitle, tvVerLl,
          videoViewContainer);
    }
    // getResourceName turns the ID into its package:type/entry name. For example, if
    // btnAction_top1 is absent, the five earlier lookups succeed, id keeps that view's ID, and the
    // message ends in id/btnAction_top1. The local shares its name with the label, which Java
    // allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
