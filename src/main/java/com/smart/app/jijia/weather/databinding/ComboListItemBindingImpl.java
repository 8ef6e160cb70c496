package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.reward.ComboListItemView;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds combo_list_item.xml: the root is slot 0, views with ids follow.
 */
public class ComboListItemBindingImpl extends ComboListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tag_image, 1);
    sViewsWithIds.put(R.id.purchased_tag, 2);
    sViewsWithIds.put(R.id.combo_name, 3);
    sViewsWithIds.put(R.id.coupon_price, 4);
    sViewsWithIds.put(R.id.original_price, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;
  // one bit per variable, then 0x8L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ComboListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ComboListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      ComboListItemView view = this.mView;
      if (view != null) {
        view.markPreferred();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xfL;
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
      setView((ComboListItemView) variable);
    }
    else if (9 == variableId) {
      setComboBean((ComboBean) variable);
    }
    else if (28 == variableId) {
      setPreferred((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable ComboListItemView view) {
    this.mView = view;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setComboBean(@Nullable ComboBean comboBean) {
    this.mComboBean = comboBean;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setPreferred(@Nullable boolean preferred) {
    this.mPreferred = preferred;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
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
    if ((dirtyFlags & 0x2L) != 0) {
      this.comboName.setText(mComboBean != null ? mComboBean.name : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setSelected(mPreferred);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.comboName.setOnClickListener(mCallback1);
    }
  }
}
