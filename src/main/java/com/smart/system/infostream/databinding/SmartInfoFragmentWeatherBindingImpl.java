package com.smart.system.infostream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.system.infostream.R;
import com.smart.system.uikit.widget.CommonErrorView;
import com.smart.system.weather.ui.CustomRecyclerView;
import com.smart.system.weather.widget.MarqueeTextView;

/**
 * Binds smart_info_fragment_weather by view id; the click listener goes to the area name, the
 * start-app button and the back button.
 */
public class SmartInfoFragmentWeatherBindingImpl extends SmartInfoFragmentWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its "layout/smart_info_fragment_weather_0" tag;
    // the other views are found by id.
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_start_app, 3);
    sViewsWithIds.put(R.id.error_page, 4);
    sViewsWithIds.put(R.id.location_tips, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.tv_area, 8);
  }

  // flag 0 (0x1L): clickListener
  // flag 1 (0x2L): everything, after invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SmartInfoFragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SmartInfoFragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (CommonErrorView) bindings[4]
        , (TextView) bindings[5]
        , (CustomRecyclerView) bindings[6]
        , (SmartRefreshLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (MarqueeTextView) bindings[8]
        );
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // 1 is clickListener in this module's binding ids (see DataBinderMapperImpl).
    if (1 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvArea.setOnClickListener(clickListener);
      this.btnStartApp.setOnClickListener(clickListener);
      this.btnBack.setOnClickListener(clickListener);
    }
  }
}
