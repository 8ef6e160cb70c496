package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for weather_warning.xml. The mapper builds it from an array of root views.
 */
public abstract class WeatherWarningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ImageSwitcher warningSwitcher;

  @NonNull
  public final TextView warningCount;

  protected WeatherWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView warningIcon, ImageSwitcher warningSwitcher, TextView warningCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningIcon = warningIcon;
    this.warningSwitcher = warningSwitcher;
    this.warningCount = warningCount;
  }

}
