package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.mine.ConfirmOpenQqDialog;

/**
 * Base binding for mine_dialog_confirm_open_qq.xml.
 */
public abstract class MineDialogConfirmOpenQqBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView mineQqTvMessage;

  @NonNull
  public final TextView confirmText;

  @Bindable
  protected ConfirmOpenQqDialog mListener;

  protected MineDialogConfirmOpenQqBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView mineQqTvMessage, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.mineQqTvMessage = mineQqTvMessage;
    this.confirmText = confirmText;
  }

  public abstract void setListener(@Nullable ConfirmOpenQqDialog listener);

  public void setDialog(@Nullable ConfirmOpenQqDialog dialog) {
    setListener(dialog);
  }

}
