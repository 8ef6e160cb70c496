/*
 * Turns the inflated view tree of the native ad layout with an image on top and text below into
 * one object with a typed field for each needed child, so callers skip their own lookups. The two
 * inflate methods build the tree from the layout and pass it to bind. Bind finds each required
 * child by id, casts the root and hands everything to the private constructor. The root also
 * serves as nativeAdContainer, so getRoot and that field return the same object. All references
 * are final and set once, and no lookups happen after construction.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.ui.combox.ComBoxAdView;
import com.smart.system.infostream.ui.combox.ComBoxDownload;
import com.smart.system.infostream.ui.widget.InfoFrameLayout;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class SmartInfoNativeAdTopImgBottomTxtBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, though it is the same view that nativeAdContainer
   * exposes.
   */
  @NonNull
  private final InfoFrameLayout rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final Button btnDebug;

  @NonNull
  public final TextView btnFunction;

  @NonNull
  public final TextView btnPerms;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final ComBoxAdView comBoxAdView;

  @NonNull
  public final LinearLayout comBoxDownDetail;

  @NonNull
  public final ComBoxDownload comBoxDownload;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Not found by id; bind assigns the root view itself to this field.
   */
  @NonNull
  public final InfoFrameLayout nativeAdContainer;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvAppVer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomChildLpFrameLayout videoViewContainer;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private SmartInfoNativeAdTopImgBottomTxtBinding(@NonNull InfoFrameLayout rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull LinearLayout adView, @NonNull Button btnDebug,
      @NonNull TextView btnFunction, @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy,
      @NonNull ComBoxAdView comBoxAdView, @NonNull LinearLayout comBoxDownDetail,
      @NonNull ComBoxDownload comBoxDownload, @NonNull ImageView ivAdLogo,
      @NonNull ImageView ivThumb, @NonNull InfoFrameLayout nativeAdContainer,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvAppVer, @NonNull TextView tvTitle,
      @NonNull CustomChildLpFrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.adView = adView;
    this.btnDebug = btnDebug;
    this.btnFunction = btnFunction;
    this.btnPerms = btnPerms;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.comBoxAdView = comBoxAdView;
    this.comBoxDownDetail = comBoxDownDetail;
    this.comBoxDownload = comBoxDownload;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.nativeAdContainer = nativeAdContainer;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvAppVer = tvAppVer;
    this.tvTitle = tvTitle;
    this.videoViewContainer = videoViewContainer;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, with no lookup.
   */
  @Override
  @NonNull
  public InfoFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout's root LayoutParams are not generated, and nothing is
   * attached.
   */
  @NonNull
  public static SmartInfoNativeAdTopImgBottomTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNativeAdTopImgBottomTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the inflated root and not the
    // parent. A given parent is only used to build layout params.
    View root = inflater.inflate(R.layout.smart_info_native_ad_top_img_bottom_txt, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be an InfoFrameLayout, or the cast after the first eleven lookups throws
   * ClassCastException.
   */
  @NonNull
  public static SmartInfoNativeAdTopImgBottomTxtBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // id, and only the return at the end skips the throw below. For example, if btnPerms is
    // absent, the block exits with id equal to R.id.btnPerms, and the exception names that
    // resource.
    missingId: {
      id = R.id.adLogoCntr;
      // findChildViewById searches the views beneath rootView and returns null when no match
      // exists. The result is assigned to the declared type without an explicit cast.
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnDebug;
      Button btnDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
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

      id = R.id.comBoxAdView;
      ComBoxAdView comBoxAdView = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAdView == null) {
        break missingId;
      }

      id = R.id.comBoxDownDetail;
      LinearLayout comBoxDownDetail = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownDetail == null) {
        break missingId;
      }

      id = R.id.comBoxDownload;
      ComBoxDownload comBoxDownload = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownload == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The container is the root itself, so there is no id to check and no break. Lookups for the
      // remaining views continue after this cast.
      InfoFrameLayout nativeAdContainer = (InfoFrameLayout) rootView;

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

      id = R.id.tvAppVer;
      TextView tvAppVer = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoViewContainer;
      CustomChildLpFrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root is cast again, so the first
      // argument and nativeAdContainer are the same object.
      return new SmartInfoNativeAdTopImgBottomTxtBinding((InfoFrameLayout) rootView, adLogoCntr,
          adView, btnDebug, btnFunction, btnPerms, btnPrivacyPolicy, comBoxAdView, comBoxDownDetail,
          comBoxDownload, ivAdLogo, ivThumb, nativeAdContainer, thumbCntr, tvAppPublisher, tvAppVer,
          tvTitle, videoViewContainer);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // gives a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name, in
    // a form such as package:id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
