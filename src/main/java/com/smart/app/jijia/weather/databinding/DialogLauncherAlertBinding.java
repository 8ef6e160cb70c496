/*
 * Holds the two buttons of the dialog_launcher_alert layout as final fields set by the subclass
 * constructor, plus a bindable PinDesktopWidgetDialog reference. The static inflate methods create
 * the layout through ViewDataBinding.inflateInternal, unattached to any parent, and cast the
 * result to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class DialogLauncherAlertBinding extends ViewDataBinding {
  /**
   * Written by setDialogData in DialogLauncherAlertBindingImpl; that class never reads it back.
   */
  @Bindable
  protected PinDesktopWidgetDialog mDialogData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  protected DialogLauncherAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
  }

  @NonNull
  public static DialogLauncherAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLauncherAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false keeps the root detached; the caller decides where it is
    // shown.
    return (DialogLauncherAlertBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_launcher_alert, null, false, component);
  }
}
