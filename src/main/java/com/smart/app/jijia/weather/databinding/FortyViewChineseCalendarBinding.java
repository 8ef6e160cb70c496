package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for forty_view_chinese_calendar.xml.
 */
public abstract class FortyViewChineseCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView yiText;

  @NonNull
  public final TextView jiText;

  protected FortyViewChineseCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView monthTitle, TextView dateText, TextView yiText, TextView jiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthTitle = monthTitle;
    this.dateText = dateText;
    this.yiText = yiText;
    this.jiText = jiText;
  }

}
