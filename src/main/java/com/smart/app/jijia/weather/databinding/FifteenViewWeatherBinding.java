package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.weather.model.WeatherDayInfo;

/**
 * Base binding for fifteen_view_weather.xml.
 */
public abstract class FifteenViewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView dayWeatherText;

  @NonNull
  public final TextView dayTemperatureText;

  @NonNull
  public final LinearLayout dayPrecipitationLayout;

  @NonNull
  public final TextView dayPrecipitationText;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView nightWeatherText;

  @NonNull
  public final TextView nightTemperatureText;

  @NonNull
  public final LinearLayout nightPrecipitationLayout;

  @NonNull
  public final TextView nightPrecipitationText;

  @Bindable
  protected WeatherDayInfo mWeather;

  protected FifteenViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dayIcon, TextView dayWeatherText, TextView dayTemperatureText, LinearLayout dayPrecipitationLayout, TextView dayPrecipitationText, ImageView nightIcon, TextView nightWeatherText, TextView nightTemperatureText, LinearLayout nightPrecipitationLayout, TextView nightPrecipitationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayIcon = dayIcon;
    this.dayWeatherText = dayWeatherText;
    this.dayTemperatureText = dayTemperatureText;
    this.dayPrecipitationLayout = dayPrecipitationLayout;
    this.dayPrecipitationText = dayPrecipitationText;
    this.nightIcon = nightIcon;
    this.nightWeatherText = nightWeatherText;
    this.nightTemperatureText = nightTemperatureText;
    this.nightPrecipitationLayout = nightPrecipitationLayout;
    this.nightPrecipitationText = nightPrecipitationText;
  }

  public abstract void setWeather(@Nullable WeatherDayInfo weather);

}
