package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailView;

/**
 * Base binding for forty_activity_solar_term_detail.xml.
 */
public abstract class FortyActivitySolarTermDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View backgroundImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SolarTermDetailView detailView;

  @Bindable
  protected SolarTermDetailActivity mActivity;

  protected FortyActivitySolarTermDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, View backgroundImage, ImageView backButton, SolarTermDetailView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.backButton = backButton;
    this.detailView = detailView;
  }

  public abstract void setActivity(@Nullable SolarTermDetailActivity activity);

}
