package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import calendar.SolarTermItemModel;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.list.FestivalSolarTermItemView;

/**
 * Base binding for forty_view_festival_solar_term_list_item.xml.
 */
public abstract class FortyViewFestivalSolarTermListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout desLayout;

  @Bindable
  protected FestivalSolarTermItemView mItemView;

  @Bindable
  protected SolarTermItemModel mViewModel;

  protected FortyViewFestivalSolarTermListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleLayout, LinearLayout desLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.desLayout = desLayout;
  }

  public abstract void setItemView(@Nullable FestivalSolarTermItemView itemView);

  public abstract void setViewModel(@Nullable SolarTermItemModel viewModel);

}
