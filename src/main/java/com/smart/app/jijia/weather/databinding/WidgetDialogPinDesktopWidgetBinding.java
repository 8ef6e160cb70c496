package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for widget_dialog_pin_desktop_widget.xml.
 */
public abstract class WidgetDialogPinDesktopWidgetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewWidget;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @Bindable
  protected PinDesktopWidgetDialog mViewModel;

  protected WidgetDialogPinDesktopWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerviewWidget, LinearLayout indicator, Button btnCancel, Button btnSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewWidget = recyclerviewWidget;
    this.indicator = indicator;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
  }

  public abstract void setViewModel(@Nullable PinDesktopWidgetDialog viewModel);

  @NonNull
  public static WidgetDialogPinDesktopWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<WidgetDialogPinDesktopWidgetBinding>inflateInternal(inflater, R.layout.widget_dialog_pin_desktop_widget, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
