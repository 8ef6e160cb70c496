/*
 * Wraps an ad slot whose root is a CustomViewGroup holding one RoundedCornerFrameLayout; bind
 * finds that child, and the constructor keeps both.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ad.nativeAd.CustomViewGroup;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class HomePlateAdContainerBinding implements ViewBinding {
  @NonNull
  private final CustomViewGroup rootView;

  @NonNull
  public final RoundedCornerFrameLayout adViewContainer;

  private HomePlateAdContainerBinding(@NonNull CustomViewGroup rootView,
      @NonNull RoundedCornerFrameLayout adViewContainer) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
  }

  @Override
  @NonNull
  public CustomViewGroup getRoot() {
    return rootView;
  }

  /**
   * With one child to find, no id variable or labeled block is needed: a null lookup throws at
   * once with the name of R.id.adViewContainer. The root is cast only after the child is found, so
   * a root of another class fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static HomePlateAdContainerBinding bind(@NonNull View rootView) {
    RoundedCornerFrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, R.id.adViewContainer);
    if (adViewContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adViewContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomePlateAdContainerBinding((CustomViewGroup) rootView, adViewContainer);
  }
}
