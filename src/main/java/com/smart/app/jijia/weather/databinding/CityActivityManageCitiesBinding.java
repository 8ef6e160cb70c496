package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;

/**
 * Base binding for city_activity_manage_cities.xml.
 */
public abstract class CityActivityManageCitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView addCityButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout splashAdContainer;

  @Bindable
  protected ManageCitiesActivity mActivity;

  protected CityActivityManageCitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView editButton, RecyclerView regionList, TextView addCityButton, FrameLayout adContainer, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.editButton = editButton;
    this.regionList = regionList;
    this.addCityButton = addCityButton;
    this.adContainer = adContainer;
    this.splashAdContainer = splashAdContainer;
  }

  public abstract void setActivity(@Nullable ManageCitiesActivity activity);

}
