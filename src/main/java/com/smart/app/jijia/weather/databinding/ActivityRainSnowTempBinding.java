/*
 * Gives typed access to the views of the activity_rain_snow_temp layout. Callers either use one of
 * the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required child by id and throws if any is absent, so a built instance
 * has every field set. The root RelativeLayout is kept privately for getRoot and is also published
 * as rootContainer.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ssui.appupgrade.sdk.R;

public final class ActivityRainSnowTempBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same object for rootContainer as well.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout lifeContent;

  @NonNull
  public final NestedScrollView lifeContentScroll;

  @NonNull
  public final LinearLayout lifeTop;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRainSnowTempBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backButton, @NonNull LinearLayout lifeContent,
      @NonNull NestedScrollView lifeContentScroll, @NonNull LinearLayout lifeTop,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.lifeContent = lifeContent;
    this.lifeContentScroll = lifeContentScroll;
    this.lifeTop = lifeTop;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainSnowTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the method returns
    // the layout's own root rather than the parent; with attachToParent true and a null parent it
    // fails at addView.
    View root = inflater.inflate(com.smart.app.zhangtu.largeFontWeather.R.layout.activity_rain_snow_temp,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRainSnowTempBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of the labeled block leaves id
    // naming the first view that was not found; lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content;
      LinearLayout lifeContent = ViewBindings.findChildViewById(rootView, id);
      if (lifeContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.life_content_scroll;
      NestedScrollView lifeContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (lifeContentScroll == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.life_top;
      LinearLayout lifeTop = ViewBindings.findChildViewById(rootView, id);
      if (lifeTop == null) {
        break missingId;
      }

      // Not looked up, because this field is the root itself; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = com.smart.app.zhangtu.largeFontWeather.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityRainSnowTempBinding((RelativeLayout) rootView, backButton, lifeContent,
          lifeContentScroll, lifeTop, rootContainer, recyclerView, titleView);
    }
    // Turns the failing int id into its package:type/name resource name, so if the title_view
    // lookup fails, the message ends with that view's full resource name; it is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
