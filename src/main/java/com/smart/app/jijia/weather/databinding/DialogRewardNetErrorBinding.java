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
import app.dialog.popup.RewardNetErrorDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for dialog_reward_net_error.xml.
 */
public abstract class DialogRewardNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected RewardNetErrorDialog mPresenter;

  protected DialogRewardNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusImage, TextView titleText, TextView messageText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  public abstract void setPresenter(@Nullable RewardNetErrorDialog presenter);

  @NonNull
  public static DialogRewardNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRewardNetErrorBinding>inflateInternal(inflater, R.layout.dialog_reward_net_error, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
