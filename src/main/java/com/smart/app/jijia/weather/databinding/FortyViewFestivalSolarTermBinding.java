package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermView;

/**
 * Base binding for forty_view_festival_solar_term.xml.
 */
public abstract class FortyViewFestivalSolarTermBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FestivalSolarTermView mHandler;

  protected FortyViewFestivalSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setHandler(@Nullable FestivalSolarTermView handler);

}
