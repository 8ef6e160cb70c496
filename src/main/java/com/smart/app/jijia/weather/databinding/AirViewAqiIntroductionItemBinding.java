package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for air_view_aqi_introduction_item.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class AirViewAqiIntroductionItemBinding extends ViewDataBinding {
  protected AirViewAqiIntroductionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
