package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_reward_guid.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class DialogRewardGuidBinding extends ViewDataBinding {
  protected DialogRewardGuidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
