package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.widget.ErrorPageView;

/**
 * Base binding for fortydays_view_trend_item.xml.
 */
public abstract class FortydaysViewTrendItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ErrorPageView errorPage;

  protected FortydaysViewTrendItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, ErrorPageView errorPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.errorPage = errorPage;
  }

}
