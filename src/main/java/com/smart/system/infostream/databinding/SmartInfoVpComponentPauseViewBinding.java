package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.uikit.widget.CustomFrameLayout;

/**
 * Binds smart_info_vp_component_pause_view, merged into the pause layer of the player: the play
 * toggle and the ad layer with its close button.
 */
public final class SmartInfoVpComponentPauseViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFrameLayout adLayer;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnTogglePlay;

  private SmartInfoVpComponentPauseViewBinding(@NonNull View rootView,
      @NonNull CustomFrameLayout adLayer, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView btnClose, @NonNull ImageView btnTogglePlay) {
    this.rootView = rootView;
    this.adLayer = adLayer;
    this.adViewContainer = adViewContainer;
    this.btnClose = btnClose;
    this.btnTogglePlay = btnTogglePlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoVpComponentPauseViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a <merge>: its views become children of parent, which is what bind
    // receives and what getRoot returns.
    inflater.inflate(R.layout.smart_info_vp_component_pause_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoVpComponentPauseViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in 'id'.
    int id;
    missingId: {
      id = R.id.btn_toggle_play;
      ImageView btnTogglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePlay == null) {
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

      return new SmartInfoVpComponentPauseViewBinding(rootView, adLayer, adViewContainer, btnClose,
          btnTogglePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
