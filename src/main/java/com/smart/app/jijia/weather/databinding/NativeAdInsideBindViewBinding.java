/*
 * Looks up five required views of an ad layout once and exposes them as typed public fields.
 * Callers either inflate the layout into a parent, which then serves as the root, or call bind on
 * an existing view tree. Both paths end in bind, which searches for the views in a fixed order and
 * fails on the first one that is absent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.webview.R;

public final class NativeAdInsideBindViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind searched, which after inflate is the parent passed in
   * rather than a separate inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adLogoCntr;

  @NonNull
  public final TextView comBoxAuthor;

  @NonNull
  public final ImageView comBoxMisLike;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final RelativeLayout nativeAdContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present.
   */
  private NativeAdInsideBindViewBinding(@NonNull View rootView, @NonNull FrameLayout adLogoCntr,
      @NonNull TextView comBoxAuthor, @NonNull ImageView comBoxMisLike,
      @NonNull ImageView ivAdLogo, @NonNull RelativeLayout nativeAdContainer) {
    this.rootView = rootView;
    this.adLogoCntr = adLogoCntr;
    this.comBoxAuthor = comBoxAuthor;
    this.comBoxMisLike = comBoxMisLike;
    this.ivAdLogo = ivAdLogo;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdInsideBindViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, so a null parent fails here with the message
    // parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null parent attaches the inflated views to parent, which is
    // why bind is then given parent rather than a returned child.
    inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.native_ad_inside_bind_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NativeAdInsideBindViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adLogoCntr;
      FrameLayout adLogoCntr = ViewBindings.findChildViewById(rootView, id);
      if (adLogoCntr == null) {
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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.ivAdLogo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = com.ssui.appupgrade.sdk.R.id.native_ad_container;
      RelativeLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new NativeAdInsideBindViewBinding(rootView, adLogoCntr, comBoxAuthor, comBoxMisLike,
          ivAdLogo, nativeAdContainer);
    }
    // Names the last id tried, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
