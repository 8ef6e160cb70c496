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

/**
 * Binds smart_info_fullscreen_bottom_corner_ad: the corner ad of the fullscreen player with
 * thumbnail, title, action and close buttons and ad logo.
 */
public final class SmartInfoFullscreenBottomCornerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vgThumb;

  private SmartInfoFullscreenBottomCornerAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adLogoCntr, @NonNull TextView btnAction, @NonNull ImageView btnClose,
      @NonNull ImageView ivAdLogo, @NonNull ImageView ivThumb, @NonNull TextView tvTitle,
      @NonNull FrameLayout vgThumb) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.ivAdLogo = ivAdLogo;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
    this.vgThumb = vgThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoFullscreenBottomCornerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoFullscreenBottomCornerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_fullscreen_bottom_corner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoFullscreenBottomCornerAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.vg_thumb;
      FrameLayout vgThumb = ViewBindings.findChildViewById(rootView, id);
      if (vgThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ad_logo_cntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new SmartInfoFullscreenBottomCornerAdBinding((LinearLayout) rootView, adLogoCntr,
          btnAction, btnClose, ivAdLogo, ivThumb, tvTitle, vgThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
