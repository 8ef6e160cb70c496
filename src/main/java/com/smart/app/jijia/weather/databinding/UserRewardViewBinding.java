package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.app.jijia.weather.reward.UserRewardView;

/**
 * Base binding for user_reward_view.xml.
 */
public abstract class UserRewardViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final RecyclerView comboList;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final LinearLayout expireLayout;

  @NonNull
  public final TextView tvExpireDate;

  @Bindable
  protected UserRewardView mView;

  @Bindable
  protected int mPayType;

  @Bindable
  protected String mShowDes;

  @Bindable
  protected String mShowDes2;

  protected UserRewardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowLeft, RecyclerView comboList, ImageView arrowRight, TextView tvAgreement, LinearLayout expireLayout, TextView tvExpireDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.comboList = comboList;
    this.arrowRight = arrowRight;
    this.tvAgreement = tvAgreement;
    this.expireLayout = expireLayout;
    this.tvExpireDate = tvExpireDate;
  }

  public abstract void setView(@Nullable UserRewardView view);

  public abstract void setPayType(@Nullable int payType);

  public abstract void setShowDes(@Nullable String showDes);

  public abstract void setShowDes2(@Nullable String showDes2);

}
