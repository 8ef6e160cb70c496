package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fifteen_view_air_quality.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class FifteenViewAirQualityBinding extends ViewDataBinding {
  protected FifteenViewAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
