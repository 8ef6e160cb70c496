package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for location_view_location_state.xml.
 */
public abstract class LocationViewLocationStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView stateText;

  protected LocationViewLocationStateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
  }

}
