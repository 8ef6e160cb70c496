package com.smart.app.jijia.weather.databinding;

import air.AirQuality;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.mine.AirFragment;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for air_fragment_air_quality.xml.
 */
public abstract class AirFragmentAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView regionName;

  @NonNull
  public final AirQualityView aqiHeader;

  @NonNull
  public final AirQualityDashboardView aqiDetail;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout aqiP1AdContainer;

  @NonNull
  public final FrameLayout aqiP2AdContainer;

  @NonNull
  public final FrameLayout aqiP3AdContainer;

  @Bindable
  protected AirQuality mAirQuality;

  @Bindable
  protected AddedRegion mRegion;

  @Bindable
  protected AirFragment mFragment;

  protected AirFragmentAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView regionName, AirQualityView aqiHeader, AirQualityDashboardView aqiDetail, TextView content, FrameLayout aqiP1AdContainer, FrameLayout aqiP2AdContainer, FrameLayout aqiP3AdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionName = regionName;
    this.aqiHeader = aqiHeader;
    this.aqiDetail = aqiDetail;
    this.content = content;
    this.aqiP1AdContainer = aqiP1AdContainer;
    this.aqiP2AdContainer = aqiP2AdContainer;
    this.aqiP3AdContainer = aqiP3AdContainer;
  }

  public abstract void setAirQuality(@Nullable AirQuality airQuality);

  public abstract void setRegion(@Nullable AddedRegion region);

  public abstract void setFragment(@Nullable AirFragment fragment);

  @NonNull
  public static AirFragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AirFragmentAirQualityBinding>inflateInternal(inflater, R.layout.air_fragment_air_quality, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
