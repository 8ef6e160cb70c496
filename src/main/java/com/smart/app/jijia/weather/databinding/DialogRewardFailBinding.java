package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.popup.RewardFailDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for dialog_reward_fail.xml.
 */
public abstract class DialogRewardFailBinding extends ViewDataBinding {
  @Bindable
  protected RewardFailDialog mPresenter;

  protected DialogRewardFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable RewardFailDialog presenter);

  @NonNull
  public static DialogRewardFailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRewardFailBinding>inflateInternal(inflater, R.layout.dialog_reward_fail, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
