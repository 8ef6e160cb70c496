package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for holder_liveing_index_weather.xml.
 */
public abstract class HolderLiveingIndexWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout almanacEntry;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView lunarYear;

  @NonNull
  public final TextView lunarMonth;

  @NonNull
  public final TextView suitable;

  @NonNull
  public final TextView taboo;

  @NonNull
  public final RecyclerView recyclerView;

  protected HolderLiveingIndexWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, LinearLayout almanacEntry, TextView currentDate, TextView lunarYear, TextView lunarMonth, TextView suitable, TextView taboo, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.almanacEntry = almanacEntry;
    this.currentDate = currentDate;
    this.lunarYear = lunarYear;
    this.lunarMonth = lunarMonth;
    this.suitable = suitable;
    this.taboo = taboo;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HolderLiveingIndexWeatherBinding bind(@NonNull View view) {
    return (HolderLiveingIndexWeatherBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_liveing_index_weather);
  }

}
