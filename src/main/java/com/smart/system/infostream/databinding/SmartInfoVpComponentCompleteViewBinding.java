package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Binds smart_info_vp_component_complete_view, merged into the completion layer of the player:
 * replay, next video with its title, leave-fullscreen, and the ad layer with its close button.
 */
public final class SmartInfoVpComponentCompleteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFrameLayout adLayer;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ImageView stopFullscreen;

  @NonNull
  public final TextView tvNextVTitle;

  private SmartInfoVpComponentCompleteViewBinding(@NonNull View rootView,
      @NonNull CustomFrameLayout adLayer, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView btnClose, @NonNull ImageView btnNext, @NonNull ImageView btnReplay,
      @NonNull ImageView stopFullscreen, @NonNull TextView tvNextVTitle) {
    this.rootView = rootView;
    this.adLayer = adLayer;
    this.adViewContainer = adViewContainer;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnReplay = btnReplay;
    this.stopFullscreen = stopFullscreen;
    this.tvNextVTitle = tvNextVTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoVpComponentCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_vp_component_complete_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoVpComponentCompleteViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.btn_replay;
      ImageView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_next_v_title;
      TextView tvNextVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextVTitle == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullscreen == null) {
        break missingId;
      }

      id = R.id.ad_layer;
      CustomFrameLayout adLayer = ViewBindings.findChildViewById(rootView, id);
      if (adLayer == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new SmartInfoVpComponentCompleteViewBinding(rootView, adLayer, adViewContainer, btnClose,
          btnNext, btnReplay, stopFullscreen, tvNextVTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
