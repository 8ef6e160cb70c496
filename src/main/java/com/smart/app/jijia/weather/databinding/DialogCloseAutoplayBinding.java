package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.popup.AutoPlayCloseDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for dialog_close_autoplay.xml.
 */
public abstract class DialogCloseAutoplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout closeHintView;

  @NonNull
  public final LinearLayout openHintView;

  @NonNull
  public final TextView hintText;

  @Bindable
  protected AutoPlayCloseDialog mPresenter;

  protected DialogCloseAutoplayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LinearLayout closeHintView, LinearLayout openHintView, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeHintView = closeHintView;
    this.openHintView = openHintView;
    this.hintText = hintText;
  }

  public abstract void setPresenter(@Nullable AutoPlayCloseDialog presenter);

  @NonNull
  public static DialogCloseAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogCloseAutoplayBinding>inflateInternal(inflater, R.layout.dialog_close_autoplay, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
