package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fifteen_fragment_fifteen_days_forecast.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class FifteenFragmentFifteenDaysForecastBinding extends ViewDataBinding {
  protected FifteenFragmentFifteenDaysForecastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
