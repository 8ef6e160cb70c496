package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for title_des.xml.
 */
public abstract class TitleDesBinding extends ViewDataBinding {
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView title;

  protected TitleDesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView des, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.des = des;
    this.title = title;
  }

}
