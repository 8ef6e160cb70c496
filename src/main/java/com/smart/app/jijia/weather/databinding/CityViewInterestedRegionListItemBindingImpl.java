package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.management.InterestedRegionListItemView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds city_view_interested_region_list_item.xml: the root is slot 0, views with ids follow.
 */
public class CityViewInterestedRegionListItemBindingImpl extends CityViewInterestedRegionListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.normal_mode_view, 1);
    sViewsWithIds.put(R.id.location_mark, 2);
    sViewsWithIds.put(R.id.region_name_view, 3);
    sViewsWithIds.put(R.id.weather_icon, 4);
    sViewsWithIds.put(R.id.temperature_view, 5);
    sViewsWithIds.put(R.id.edit_mode_view, 6);
    sViewsWithIds.put(R.id.delete_button, 7);
    sViewsWithIds.put(R.id.title_view, 8);
    sViewsWithIds.put(R.id.order_view, 9);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final View.OnClickListener mCallback1;
  // one bit per variable, then 0x4L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CityViewInterestedRegionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CityViewInterestedRegionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      InterestedRegionListItemView itemView = this.mItemView;
      if (itemView != null) {
        itemView.deleteRegion();
      }
    };
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x7L;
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
      setItemView((InterestedRegionListItemView) variable);
    }
    else if (27 == variableId) {
      setRegion((AddedRegion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemView(@Nullable InterestedRegionListItemView itemView) {
    this.mItemView = itemView;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setRegion(@Nullable AddedRegion region) {
    this.mRegion = region;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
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
    if ((dirtyFlags & 0x4L) != 0) {
      this.deleteButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      AddedRegion region = this.mRegion;
      this.regionNameView.setText(region != null ? region.getName() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      AddedRegion region = this.mRegion;
      this.titleView.setText(region != null ? region.getName() : null);
    }
  }
}
