package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds city_activity_manage_cities.xml: the root is slot 0, views with ids follow.
 */
public class CityActivityManageCitiesBindingImpl extends CityActivityManageCitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.edit_button, 2);
    sViewsWithIds.put(R.id.region_list, 3);
    sViewsWithIds.put(R.id.add_city_button, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
    sViewsWithIds.put(R.id.splash_ad_container, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CityActivityManageCitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CityActivityManageCitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      ManageCitiesActivity activity = this.mActivity;
      if (activity != null) {
        activity.exitPage();
      }
    };
    mCallback2 = v -> {
      ManageCitiesActivity activity = this.mActivity;
      if (activity != null) {
        activity.toggleEditMode();
      }
    };
    mCallback3 = v -> {
      ManageCitiesActivity activity = this.mActivity;
      if (activity != null) {
        activity.onAddCityClick();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x3L;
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
      setActivity((ManageCitiesActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ManageCitiesActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
      this.backButton.setOnClickListener(mCallback1);
      this.editButton.setOnClickListener(mCallback2);
      this.addCityButton.setOnClickListener(mCallback3);
    }
  }
}
