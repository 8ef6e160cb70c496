package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.reward.UserRewardView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds user_reward_view.xml: the root is slot 0, views with ids follow, then the click views found by their binding_N tags.
 */
public class UserRewardViewBindingImpl extends UserRewardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arrow_left, 1);
    sViewsWithIds.put(R.id.combo_list, 2);
    sViewsWithIds.put(R.id.arrow_right, 3);
    sViewsWithIds.put(R.id.tv_agreement, 4);
    sViewsWithIds.put(R.id.expire_layout, 5);
    sViewsWithIds.put(R.id.tv_expire_date, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView closeButton;
  @NonNull
  private final android.widget.TextView wechatOption;
  @NonNull
  private final android.widget.TextView alipayOption;
  @NonNull
  private final android.widget.Button purchaseButton;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;
  @NonNull
  private final View.OnClickListener mCallback5;
  @NonNull
  private final View.OnClickListener mCallback6;
  // one bit per variable, then 0x10L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserRewardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private UserRewardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.closeButton = (android.widget.ImageView) bindings[7];
    this.closeButton.setTag(null);
    this.wechatOption = (android.widget.TextView) bindings[8];
    this.wechatOption.setTag(null);
    this.alipayOption = (android.widget.TextView) bindings[9];
    this.alipayOption.setTag(null);
    this.purchaseButton = (android.widget.Button) bindings[10];
    this.purchaseButton.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.finishActivity();
      }
    };
    mCallback2 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.scrollToStart();
      }
    };
    mCallback3 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.scrollToEnd();
      }
    };
    mCallback4 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.selectWechat();
      }
    };
    mCallback5 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.selectAlipay();
      }
    };
    mCallback6 = v -> {
      UserRewardView view = this.mView;
      if (view != null) {
        view.purchase();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (23 == variableId) {
      setView((UserRewardView) variable);
    }
    else if (15 == variableId) {
      setShowDes((String) variable);
    }
    else if (16 == variableId) {
      setShowDes2((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable UserRewardView view) {
    this.mView = view;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setPayType(@Nullable int payType) {
    this.mPayType = payType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setShowDes(@Nullable String showDes) {
    this.mShowDes = showDes;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setShowDes2(@Nullable String showDes2) {
    this.mShowDes2 = showDes2;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.closeButton.setOnClickListener(mCallback1);
      this.arrowLeft.setOnClickListener(mCallback2);
      this.arrowRight.setOnClickListener(mCallback3);
      this.wechatOption.setOnClickListener(mCallback4);
      this.alipayOption.setOnClickListener(mCallback5);
      this.purchaseButton.setOnClickListener(mCallback6);
    }
  }
}
