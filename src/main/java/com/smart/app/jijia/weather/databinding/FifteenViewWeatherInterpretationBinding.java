package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fifteen_view_weather_interpretation.xml.
 */
public abstract class FifteenViewWeatherInterpretationBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper interpretationFlipper;

  @NonNull
  public final LinearLayout fifteenDaysEntry;

  @NonNull
  public final TextView fifteenDaysTitle;

  @NonNull
  public final LinearLayout fortyDaysEntry;

  @NonNull
  public final TextView fortyDaysTitle;

  protected FifteenViewWeatherInterpretationBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewFlipper interpretationFlipper, LinearLayout fifteenDaysEntry, TextView fifteenDaysTitle, LinearLayout fortyDaysEntry, TextView fortyDaysTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interpretationFlipper = interpretationFlipper;
    this.fifteenDaysEntry = fifteenDaysEntry;
    this.fifteenDaysTitle = fifteenDaysTitle;
    this.fortyDaysEntry = fortyDaysEntry;
    this.fortyDaysTitle = fortyDaysTitle;
  }

}
