package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import solarterm.SolarTermDetail;

/**
 * Base binding for forty_view_solar_term_detail.xml.
 */
public abstract class FortyViewSolarTermDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView title1;

  @NonNull
  public final FrameLayout adLayout1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final FrameLayout adLayout2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final FrameLayout adLayout3;

  @NonNull
  public final FrameLayout adLayout4;

  @Bindable
  protected SolarTermDetail mDetail;

  protected FortyViewSolarTermDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title1, FrameLayout adLayout1, TextView title2, FrameLayout adLayout2, TextView title3, FrameLayout adLayout3, FrameLayout adLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title1 = title1;
    this.adLayout1 = adLayout1;
    this.title2 = title2;
    this.adLayout2 = adLayout2;
    this.title3 = title3;
    this.adLayout3 = adLayout3;
    this.adLayout4 = adLayout4;
  }

  public abstract void setDetail(@Nullable SolarTermDetail detail);

}
