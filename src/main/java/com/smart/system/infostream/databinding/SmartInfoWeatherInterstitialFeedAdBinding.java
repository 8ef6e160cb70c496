/*
 * Binds the smart_info_weather_interstitial_feed_ad layout: a RelativeLayout root that holds a
 * RoundFrameLayout adContainer and an ImageView btnClose. inflate creates the tree detached,
 * attaches it to parent on request, and hands the root to bind. bind requires both children and
 * throws a NullPointerException naming the first one absent.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.uikit.round.RoundFrameLayout;

public final class SmartInfoWeatherInterstitialFeedAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundFrameLayout, so bind fails with ClassCastException if the view with this id is
   * of a different type.
   */
  @NonNull
  public final RoundFrameLayout adContainer;

  @NonNull
  public final ImageView btnClose;

  private SmartInfoWeatherInterstitialFeedAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundFrameLayout adContainer, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherInterstitialFeedAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeatherInterstitialFeedAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; passing parent only affects its layout parameters.
    View root = inflater.inflate(R.layout.smart_info_weather_interstitial_feed_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeatherInterstitialFeedAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adContainer;
      RoundFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; both children have already been found, so
      // only the root type can fail here.
      return new SmartInfoWeatherInterstitialFeedAdBinding((RelativeLayout) rootView, adContainer,
          btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
