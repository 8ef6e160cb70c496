/*
 * Exposes the five views of the dialog_locate_backgroud_guide layout (two buttons, two images and
 * a text view), assigned once by the subclass constructor, together with a bindable
 * PinDesktopWidgetDialog reference. Callers get an instance from the static inflate methods. These
 * inflate the layout through ViewDataBinding.inflateInternal without a parent and cast the result.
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

public abstract class DialogLocateBackgroudGuideBinding extends ViewDataBinding {
  /**
   * Set by setDialogData in DialogLocateBackgroudGuideBindingImpl and not read by its bind pass.
   */
  @Bindable
  protected PinDesktopWidgetDialog mDialogData;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView notiImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView widgetImage;

  protected DialogLocateBackgroudGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSelect, ImageView notiImage,
      TextView tvContent, ImageView widgetImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.notiImage = notiImage;
    this.tvContent = tvContent;
    this.widgetImage = widgetImage;
  }

  @NonNull
  public static DialogLocateBackgroudGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLocateBackgroudGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root view is detached, and the
    // caller has to place it.
    return (DialogLocateBackgroudGuideBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_locate_backgroud_guide, null, false, component);
  }
}
