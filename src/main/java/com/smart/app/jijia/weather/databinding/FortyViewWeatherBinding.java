package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import forty.Weather40DayItem;

/**
 * Base binding for forty_view_weather.xml.
 */
public abstract class FortyViewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView dayTemp;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView nightText;

  @NonNull
  public final TextView nightTemp;

  @Bindable
  protected Weather40DayItem mItem;

  protected FortyViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dayIcon, TextView dayText, TextView dayTemp, ImageView nightIcon, TextView nightText, TextView nightTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayIcon = dayIcon;
    this.dayText = dayText;
    this.dayTemp = dayTemp;
    this.nightIcon = nightIcon;
    this.nightText = nightText;
    this.nightTemp = nightTemp;
  }

  public abstract void setItem(@Nullable Weather40DayItem item);

}
