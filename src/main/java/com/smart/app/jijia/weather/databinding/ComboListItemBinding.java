package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.reward.ComboListItemView;
import com.smart.app.jijia.weather.reward.beans.ComboBean;

/**
 * Base binding for combo_list_item.xml.
 */
public abstract class ComboListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView purchasedTag;

  @NonNull
  public final TextView comboName;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView originalPrice;

  @Bindable
  protected ComboListItemView mView;

  @Bindable
  protected ComboBean mComboBean;

  @Bindable
  protected boolean mPreferred;

  protected ComboListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tagImage, TextView purchasedTag, TextView comboName, TextView couponPrice, TextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagImage = tagImage;
    this.purchasedTag = purchasedTag;
    this.comboName = comboName;
    this.couponPrice = couponPrice;
    this.originalPrice = originalPrice;
  }

  public abstract void setView(@Nullable ComboListItemView view);

  public abstract void setComboBean(@Nullable ComboBean comboBean);

  public abstract void setPreferred(@Nullable boolean preferred);

}
