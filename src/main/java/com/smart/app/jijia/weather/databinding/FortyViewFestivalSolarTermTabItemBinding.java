package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for forty_view_festival_solar_term_tab_item.xml.
 */
public abstract class FortyViewFestivalSolarTermTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  protected String mTitle;

  protected FortyViewFestivalSolarTermTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

}
