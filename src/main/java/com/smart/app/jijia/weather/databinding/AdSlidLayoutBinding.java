/*
 * Typed view references for a layout with a FrameLayout root that holds a content LinearLayout, an
 * animation view and a text view. Only bind is offered, so callers inflate the layout themselves
 * and pass in its root. bind resolves each child by id and throws, naming the first one that is
 * missing.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class AdSlidLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; no lookup is made for it.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  private AdSlidLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView animationView,
      @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdSlidLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id is updated before each one, so the break leaves the failing
    // id for the message.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, after all the children have been found.
      return new AdSlidLayoutBinding((FrameLayout) rootView, contentLayout, animationView,
          textView);
    }
    // Converts the id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
