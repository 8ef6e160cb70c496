/*
 * Declares the two buttons and the content text view of the dialog_no_ad_remind layout, assigned
 * once by the protected constructor, alongside a bindable PinDesktopWidgetDialog reference. The
 * static inflate methods inflate that layout through ViewDataBinding.inflateInternal, detached
 * from any parent, and cast the result to this type.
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

public abstract class DialogNoAdRemindBinding extends ViewDataBinding {
  /**
   * Written by setDialogData in DialogNoAdRemindBindingImpl; no binding pass reads it.
   */
  @Bindable
  protected PinDesktopWidgetDialog mDialogData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvContent;

  protected DialogNoAdRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSelect, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogNoAdRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoAdRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must add the returned root to its
    // dialog or window itself.
    return (DialogNoAdRemindBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_no_ad_remind, null, false, component);
  }
}
