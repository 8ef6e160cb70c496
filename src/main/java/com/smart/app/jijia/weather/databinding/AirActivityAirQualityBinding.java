/*
 * Abstract data-binding base for the air quality screen. It holds typed fields for the root, two
 * air quality views, a container, the back button, the header, the title, an ad container and a
 * status text. It adds three bindable variables, the region, the air data and the activity. Their
 * setters are abstract and are left to a concrete subclass.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;

import air.AirQuality;

public abstract class AirActivityAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AirQualityView airQualityView;

  @NonNull
  public final AirQualityDashboardView dashboardView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView statusText;

  /**
   * Bindable variables are protected, so only subclass setters write them, and each may be null.
   */
  @Bindable
  protected AddedRegion region;

  @Bindable
  protected AirQuality airData;

  @Bindable
  protected AirQualityActivity activity;

  /**
   * Takes every view already resolved and does no lookup itself, so the caller must pass the views
   * of the matching layout.
   */
  protected AirActivityAirQualityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, AirQualityView airQualityView,
      AirQualityDashboardView dashboardView, FrameLayout containerLayout, ImageView backButton,
      RelativeLayout headerLayout, TextView titleView, FrameLayout adContainer,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.airQualityView = airQualityView;
    this.dashboardView = dashboardView;
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.adContainer = adContainer;
    this.statusText = statusText;
  }

  /**
   * Setters are abstract; the concrete binding decides which views each variable updates and how
   * it schedules a rebind.
   */
  public abstract void setRegion(@Nullable AddedRegion region);

  public abstract void setAirData(@Nullable AirQuality airData);

  public abstract void setActivity(@Nullable AirQualityActivity activity);
}
