/*
 * Declares the views of the dialog_hand_locate_alert layout (two buttons, three text views and an
 * image) plus a bindable PinDesktopWidgetDialog reference. The views are final fields filled once
 * by the subclass constructor. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and return the binding typed as this class.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class DialogHandLocateAlertBinding extends ViewDataBinding {
  @Bindable
  protected PinDesktopWidgetDialog mDialogData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  protected DialogHandLocateAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSelect, TextView distance, ImageView ivLocation,
      TextView tvAddress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.distance = distance;
    this.ivLocation = ivLocation;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHandLocateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHandLocateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root belongs to no view group. The
    // caller must place it, for example as a dialog's content view.
    return (DialogHandLocateAlertBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_hand_locate_alert, null, false, component);
  }
}
