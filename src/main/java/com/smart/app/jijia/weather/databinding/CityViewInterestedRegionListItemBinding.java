package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;

/**
 * Base binding for city_view_interested_region_list_item.xml.
 */
public abstract class CityViewInterestedRegionListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout normalModeView;

  @NonNull
  public final ImageView locationMark;

  @NonNull
  public final TextView regionNameView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView temperatureView;

  @NonNull
  public final LinearLayout editModeView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView orderView;

  @Bindable
  protected InterestedRegionListItemView mItemView;

  @Bindable
  protected AddedRegion mRegion;

  protected CityViewInterestedRegionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout normalModeView, ImageView locationMark, TextView regionNameView, ImageView weatherIcon, TextView temperatureView, LinearLayout editModeView, ImageView deleteButton, TextView titleView, ImageView orderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalModeView = normalModeView;
    this.locationMark = locationMark;
    this.regionNameView = regionNameView;
    this.weatherIcon = weatherIcon;
    this.temperatureView = temperatureView;
    this.editModeView = editModeView;
    this.deleteButton = deleteButton;
    this.titleView = titleView;
    this.orderView = orderView;
  }

  public abstract void setItemView(@Nullable InterestedRegionListItemView itemView);

  public abstract void setRegion(@Nullable AddedRegion region);

}
