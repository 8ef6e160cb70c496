package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for forty_view_year_list_item.xml.
 */
public abstract class FortyViewYearListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView yearText;

  @Bindable
  protected String mYear;

  protected FortyViewYearListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yearText = yearText;
  }

  public abstract void setYear(@Nullable String year);

}
