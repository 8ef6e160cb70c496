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
import com.smart.app.jijia.weather.city.addition.selection.hierarchy.township.SelectTownshipActivity;

/**
 * Base binding for city_activity_select_township.xml.
 */
public abstract class CityActivitySelectTownshipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final RecyclerView rvTownships;

  @Bindable
  protected SelectTownshipActivity mActivity;

  protected CityActivitySelectTownshipBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView backButton, TextView tvProvince, TextView tvCity, TextView tvCounty, RecyclerView rvTownships) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.tvProvince = tvProvince;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
    this.rvTownships = rvTownships;
  }

  public abstract void setActivity(@Nullable SelectTownshipActivity activity);

}
