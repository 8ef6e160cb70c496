/*
 * Holds typed references to the children of the big-image ad layout: an ad logo, a title, a
 * thumbnail image and its container, and three combo-box views of different types. The inflate
 * overloads build the layout and pass the result to bind, which can also be called on an existing
 * tree. bind fetches the seven children in a fixed order and gives up at the first missing one,
 * throwing a NullPointerException that names its resource. Any binding it returns therefore has
 * every field set. The root is held only privately and is reached through getRoot.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.combox.ComBoxAdViewStyle2;
import com.smart.system.infostream.ui.combox.ComBoxDownload2;
import com.smart.system.infostream.ui.combox.ComBoxDownload6;
import com.smart.system.infostream.ui.widget.AdLogoView;
import com.smart.system.infostream.ui.widget.InfoLinearLayout;
import com.smart.system.uikit.widget.CustomFrameLayout;

public final class SmartInfoNewsBigImgAdBinding implements ViewBinding {
  @NonNull
  private final InfoLinearLayout rootView;

  @NonNull
  public final AdLogoView adLogo;

  @NonNull
  public final ComBoxAdViewStyle2 comBoxAdView;

  @NonNull
  public final ComBoxDownload2 comBoxDownload;

  /**
   * Held apart from comBoxDownload; both download views must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ComBoxDownload6 comBoxDownload6;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final CustomFrameLayout thumbCntr;

  @NonNull
  public final TextView tvTitle;

  private SmartInfoNewsBigImgAdBinding(@NonNull InfoLinearLayout rootView,
      @NonNull AdLogoView adLogo, @NonNull ComBoxAdViewStyle2 comBoxAdView,
      @NonNull ComBoxDownload2 comBoxDownload, @NonNull ComBoxDownload6 comBoxDownload6,
      @NonNull ImageView ivThumb, @NonNull CustomFrameLayout thumbCntr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.comBoxAdView = comBoxAdView;
    this.comBoxDownload = comBoxDownload;
    this.comBoxDownload6 = comBoxDownload6;
    this.ivThumb = ivThumb;
    this.thumbCntr = thumbCntr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public InfoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoNewsBigImgAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so nothing adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoNewsBigImgAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_info_news_big_img_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoNewsBigImgAdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.adLogo;
      AdLogoView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.comBoxAdView;
      ComBoxAdViewStyle2 comBoxAdView = ViewBindings.findChildViewById(rootView, id);
      if (comBoxAdView == null) {
        break missingId;
      }

      id = R.id.comBoxDownload;
      ComBoxDownload2 comBoxDownload = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownload == null) {
        break missingId;
      }

      id = R.id.comBoxDownload6;
      ComBoxDownload6 comBoxDownload6 = ViewBindings.findChildViewById(rootView, id);
      if (comBoxDownload6 == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.thumbCntr;
      CustomFrameLayout thumbCntr = ViewBindings.findChildViewById(rootView, id);
      if (thumbCntr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SmartInfoNewsBigImgAdBinding((InfoLinearLayout) rootView, adLogo, comBoxAdView,
          comBoxDownload, comBoxDownload6, ivThumb, thumbCntr, tvTitle);
    }
    // id names the lookup that failed, because each step sets id before searching and breaks right
    // after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
