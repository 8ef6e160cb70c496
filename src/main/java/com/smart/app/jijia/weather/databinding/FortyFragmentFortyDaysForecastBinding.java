package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for forty_fragment_forty_days_forecast.xml.
 */
public abstract class FortyFragmentFortyDaysForecastBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityName;

  @NonNull
  public final OuterRecyclerViewDispatchTouch recyclerView;

  @NonNull
  public final ErrorPageView errorPage;

  @Bindable
  protected AddedRegion mRegion;

  protected FortyFragmentFortyDaysForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cityName, OuterRecyclerViewDispatchTouch recyclerView, ErrorPageView errorPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
    this.recyclerView = recyclerView;
    this.errorPage = errorPage;
  }

  public abstract void setRegion(@Nullable AddedRegion region);

  @NonNull
  public static FortyFragmentFortyDaysForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FortyFragmentFortyDaysForecastBinding>inflateInternal(inflater, R.layout.forty_fragment_forty_days_forecast, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

}
