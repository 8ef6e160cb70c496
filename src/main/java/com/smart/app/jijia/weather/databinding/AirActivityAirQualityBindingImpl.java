package com.smart.app.jijia.weather.databinding;

import air.AirQuality;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds air_activity_air_quality.xml: the root is slot 0, views with ids follow, then the click views found by their binding_N tags.
 */
public class AirActivityAirQualityBindingImpl extends AirActivityAirQualityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.air_quality_view, 1);
    sViewsWithIds.put(R.id.dashboard_view, 2);
    sViewsWithIds.put(R.id.container_layout, 3);
    sViewsWithIds.put(R.id.back_button, 4);
    sViewsWithIds.put(R.id.header_layout, 5);
    sViewsWithIds.put(R.id.title_view, 6);
    sViewsWithIds.put(R.id.ad_container, 7);
    sViewsWithIds.put(R.id.status_text, 8);
  }

  @NonNull
  private final android.widget.TextView introductionEntry;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  // one bit per variable, then 0x8L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AirActivityAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AirActivityAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView) bindings[1]
        , (com.smart.app.jijia.weather.air.view.AirQualityDashboardView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout.setTag(null);
    this.introductionEntry = (android.widget.TextView) bindings[9];
    this.introductionEntry.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      AirQualityActivity activity = this.activity;
      if (activity != null) {
        activity.finish();
      }
    };
    mCallback2 = v -> {
      AirQualityActivity activity = this.activity;
      if (activity != null) {
        activity.openIntroduction();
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
    if (27 == variableId) {
      setRegion((AddedRegion) variable);
    }
    else if (1 == variableId) {
      setAirData((AirQuality) variable);
    }
    else if (23 == variableId) {
      setActivity((AirQualityActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRegion(@Nullable AddedRegion region) {
    this.region = region;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setAirData(@Nullable AirQuality airData) {
    this.airData = airData;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable AirQualityActivity activity) {
    this.activity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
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
    if ((dirtyFlags & 0x8L) != 0) {
      this.backButton.setOnClickListener(mCallback1);
      this.introductionEntry.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      AddedRegion region = this.region;
      this.titleView.setText(region != null ? region.getName() : null);
    }
  }
}
