/*
 * Maps the smart_info_native_interstitial_ad_view layout onto twenty-two typed child fields plus a
 * FrameLayout root. The inflate overloads inflate the layout, optionally add it to a parent, and
 * delegate to bind. bind checks each child id in a fixed order, stops at the first view not found,
 * and builds the binding only when every one is present. Unlike a binding whose root doubles as a
 * named field, this root is reachable only through getRoot.
 */
package com.smart.system.infostream.databinding;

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

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.ad.CustomChildLpFrameLayout;
import com.smart.system.infostream.widget.SpaceView;
import com.smart.system.uikit.round.RoundFrameLayout;
import com.smart.system.uikit.round.RoundImageView;
import com.smart.system.uikit.widget.CustomFrameLayout;
import com.smart.system.uikit.widget.RatioRoundImageView;

public final class SmartInfoNativeInterstitialAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adBody;

  @NonNull
  public final RoundFrameLayout adBodyRound;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView adText;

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
  public final ImageView ivThumbBlur;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvAppPublisher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final SpaceView videoViewClickStub;

  @NonNull
  public final CustomChildLpFrameLayout videoViewContainer;

  /**
   * Private, so callers always go through bind, and the null checks there are the only thing
   * keeping these fields non-null. There are twenty-three positional parameters, ten of them
   * TextView. Swapping any two same-typed arguments at the call site compiles silently and wires,
   * for example, btnAction to the btnFunction view.
   */
  private SmartInfoNativeInterstitialAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adBody, @NonNull RoundFrameLayout adBodyRound,
      @NonNull FrameLayout adLogoCntr, @NonNull TextView adText, @NonNull LinearLayout appInfo1,
      @NonNull LinearLayout appInfo2, @NonNull TextView btnAction, @NonNull TextView btnFunction,
      @NonNull TextView btnPerms, @NonNull TextView btnPrivacyPolicy, @NonNull TextView comBoxAuthor,
      @NonNull ImageView comBoxMisLike, @NonNull RoundImageView icon, @NonNull ImageView ivAdLogo,
      @NonNull RatioRoundImageView ivThumb, @NonNull ImageView ivThumbBlur,
      @NonNull CustomFrameLayout thumbCntr, @NonNull TextView tvAppPublisher,
      @NonNull TextView tvTitle, @NonNull TextView tvVer, @NonNull SpaceView videoViewClickStub,
      @NonNull CustomChildLpFrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adBodyRound = adBodyRound;
    this.adLogoCntr = adLogoCntr;
    this.adText = adText;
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
    this.ivThumbBlur = ivThumbBlur;
    this.thumbCntr = thumbCntr;
    this.tvAppPublisher = tvAppPublisher;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.videoViewClickStub = videoViewClickStub;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNativeInterstitialAdViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNativeInterstitialAdViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, because an attaching inflate returns the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.smart_info_native_interstitial_ad_view, parent, false);
    // Callers that pass true must also pass a parent, since addView runs on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNativeInterstitialAdViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break on the first failed lookup, with that lookup's id still
    // in id. A normal return happens only from inside the block.
    missingId: {
      // The lookup order decides which id is reported. If adBody through btnPerms are all found
      // and btnPrivacyPolicy is not, nine lookups succeed and the tenth leaves the block with id
      // set to R.id.btnPrivacyPolicy.
      id = R.id.adBody;
      LinearLayout adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.adBodyRound;
      RoundFrameLayout adBodyRound = ViewBindings.findChildViewById(rootView, id);
      if (adBodyRound == null) {
        break missingId;
      }

      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = R.id.adText;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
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

      id = R.id.icon;
      RoundImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      // ivThumb is typed RatioRoundImageView, while ivThumbBlur below is a plain ImageView. A view
      // with the right id but the wrong class is not reported as missing by this null check.
      id = R.id.ivThumb;
      RatioRoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbBlur;
      ImageView ivThumbBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbBlur == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVer;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.videoViewClickStub;
      SpaceView videoViewClickStub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewClickStub == null) {
        break missingId;
      }

      // Last of the twenty-two lookups; passing it is the only way to reach the constructor call.
      id = R.id.videoViewContainer;
      CustomChildLpFrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A non-FrameLayout root therefore
      // fails with ClassCastException only once all twenty-two children are present, and never
      // with the missing-view error.
      return new SmartInfoNativeInterstitialAdViewBinding((FrameLayout) rootView, adBody,
          adBodyRound, adLogoCntr, adText, appInfo1, appInfo2, btnAction, btnFunction, btnPerms,
          btnPrivacyPolicy, comBoxAuthor, comBoxMisLike, icon, ivAdLogo, ivThumb, ivThumbBlur,
          thumbCntr, tvAppPublisher, tvTitle, tvVer, videoViewClickStub, videoViewContainer);
    }
    // Resolves the id of the first failed lookup to its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
