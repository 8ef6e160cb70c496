/*
 * Holds the two buttons and the content text view of the dialog_locate_service_guide layout as
 * final fields, set once through the protected constructor, plus a bindable PinDesktopWidgetDialog
 * reference. The static inflate methods create the view tree through
 * ViewDataBinding.inflateInternal with no parent and cast the result to this type.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class DialogLocateServiceGuideBinding extends ViewDataBinding {
  /**
   * DialogLocateServiceGuideBindingImpl writes this in setDialogData and never reads it.
   */
  @Bindable
  protected PinDesktopWidgetDialog mDialogData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvContent;

  protected DialogLocateServiceGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSelect, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogLocateServiceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocateServiceGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToParent is false, the caller decides where the
    // returned root is shown.
    return (DialogLocateServiceGuideBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_locate_service_guide, null, false, component);
  }
}
