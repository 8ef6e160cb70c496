/*
 * Holds typed references to the views of an interstitial ad layout whose root is a FrameLayout.
 * inflate builds the layout using parent only for layout parameters, optionally adds the new root
 * to parent, and hands that root to bind. bind resolves each required child in turn and either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * ID. bind casts the root to FrameLayout, so it must be given a view of that class.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.RoundLinearLayout;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

public final class NativeInterstitialAdViewBinding implements ViewBinding {
  /**
   * This field is typed as FrameLayout because bind casts the root before construction, which lets
   * getRoot return it without a cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearLayout adBody;

  @NonNull
  public final FrameLayout adLogoContainer;

  @NonNull
  public final LinearLayout appInfo1;

  @NonNull
  public final LinearLayout appInfo2;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RatioRoundImageView ivThumb;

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
   * Only stores the references, which bind has already checked for null. The parameter order must
   * match the argument order in bind.
   */
  private NativeInterstitialAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout adBody, @NonNull FrameLayout adLogoContainer,
      @NonNull LinearLayout appInfo1, @NonNull LinearLayout appInfo2, @NonNull TextView btnAction,
      @NonNull TextView btnFunction, @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView comBoxAuthor, @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon,
      @NonNull ImageView ivAdLogo, @NonNull RatioRoundImageView ivThumb,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adLogoContainer = adLogoContainer;
    this.appInfo1 = appInfo1;
    this.appInfo2 = appInfo2;
    this.btnAction = btnAction;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.icon = icon;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeInterstitialAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root.
    // It also returns the new root itself rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.native_interstitial_ad_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the lookups run over the new root's descendants only.
    return bind(root);
  }

  @NonNull
  public static NativeInterstitialAdViewBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that could not be
    // found.
    int id;
    // This is a labeled block. Any failed lookup breaks out of it and skips the return, so the
    // throw after the block runs only when some required view is absent.
    missingId: {
      id = R.id.adBody;
      RoundLinearLayout adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      // This ID is read from a different package's R class than most others here, as are icon and
      // tvTitle below. Each must still equal the ID used in the layout, or bind throws.
      id = com.smart.system.webview.R.id.adLogoCntr;
      FrameLayout adLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adLogoContainer == null) {
        break missingId;
      }

      id = R.id.appInfo1;
      LinearLayout appInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (appInfo1 == null) {
        break missingId;
      }

      id = R.id.appInfo2;
      LinearLayout appInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (appInfo2 == null) {
        break missingId;
      }

      id = R.id.btnAction;
      // Each lookup casts its result to the declared type on assignment. A view with this ID but
      // of another class fails with a ClassCastException rather than breaking out.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnFunction;
      TextView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.btnPerms;
      TextView btnPerms = ViewBindings.findChildViewById(rootView, id);
      if (btnPerms == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.comBoxAuthor;
      TextView comBoxAuthor = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAuthor == null) {
        break missingId;
      }

      id = R.id.comBoxMisLike;
      ImageView comBoxMisLike = ViewBindings.findChildViewById(rootView, id);
      if (comBoxMisLike == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      id = R.id.tvAppPublisher;
      TextView tvAppPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPublisher == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout, even when every
      // child above was found.
      return new NativeInterstitialAdViewBinding((FrameLayout) rootView, adBody, adLogoContainer,
          appInfo1, appInfo2, btnAction, btnFunction, btnPerms, btnPrivacyPolicy, comBoxAuthor,
          comBoxMisLike, icon, ivAdLogo, ivThumb, thumbCntr, tvAppPublisher, tvTitle, tvVer,
          videoViewContainer);
    }
    // Example: if ivThumb is missing, id still holds its ID, and the message ends with a resource
    // name of the form package:id/ivThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
