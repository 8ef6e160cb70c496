package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_reward_ok.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class DialogRewardOkBinding extends ViewDataBinding {
  protected DialogRewardOkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
