package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_user_reward.xml. The reward view is attached to the root, so
 * rewardContainer is the root layout itself.
 */
public abstract class ActivityUserRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rewardContainer;

  protected ActivityUserRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rewardContainer = rootLayout;
  }

}
