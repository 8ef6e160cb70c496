/*
 * Declares the data-binding contract for an air-quality layout: one exposed TextView, one bindable
 * air-quality variable, and a setter that subclasses implement. The static bind methods attach a
 * binding to a view that is already inflated and cast the result to this type. The one-argument
 * form uses the default binding component.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class HolderWeatherAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected AirQualityView.AirQualityInfo mAirQuality;

  protected HolderWeatherAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
  }

  public abstract void setAirQuality(@Nullable AirQualityView.AirQualityInfo airQuality);

  public static HolderWeatherAirQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderWeatherAirQualityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the data binding library which implementation to create for this view.
    return (HolderWeatherAirQualityBinding)bind(bindingComponent, view, R.layout.holder_weather_air_quality);
  }
}
