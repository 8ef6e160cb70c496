package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;

/**
 * Base binding for air_activity_aqi_introdcution.xml.
 */
public abstract class AirActivityAqiIntrodcutionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView introductionList;

  @Bindable
  protected AirQualityIndexIntroductionActivity mActivity;

  protected AirActivityAqiIntrodcutionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView backButton, TextView titleView, TextView subtitleView, RecyclerView introductionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.introductionList = introductionList;
  }

  public abstract void setActivity(@Nullable AirQualityIndexIntroductionActivity activity);

}
