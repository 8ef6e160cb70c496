package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds forty_activity_solar_term_detail.xml: the root is slot 0, views with ids follow.
 */
public class FortyActivitySolarTermDetailBindingImpl extends FortyActivitySolarTermDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.detail_view, 3);
  }

  @NonNull
  private final View.OnClickListener mCallback1;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FortyActivitySolarTermDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FortyActivitySolarTermDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailView) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      SolarTermDetailActivity activity = this.mActivity;
      if (activity != null) {
        activity.finish();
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
      setActivity((SolarTermDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable SolarTermDetailActivity activity) {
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
    }
  }
}
