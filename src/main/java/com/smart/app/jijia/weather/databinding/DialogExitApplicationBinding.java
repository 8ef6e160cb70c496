package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.popup.ExitAppDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for dialog_exit_application.xml.
 */
public abstract class DialogExitApplicationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @Bindable
  protected ExitAppDialog mCallback;

  protected DialogExitApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, Button btnCancel, Button btnSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
  }

  public abstract void setCallback(@Nullable ExitAppDialog callback);

  /**
   * The dialog passes itself as the presenter; it is the callback variable of this layout.
   */
  public void setPresenter(@Nullable ExitAppDialog presenter) {
    setCallback(presenter);
  }

  @NonNull
  public static DialogExitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogExitApplicationBinding>inflateInternal(inflater, R.layout.dialog_exit_application, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
