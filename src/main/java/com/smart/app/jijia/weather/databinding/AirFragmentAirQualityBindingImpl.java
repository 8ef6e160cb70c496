package com.smart.app.jijia.weather.databinding;

import air.AirQuality;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.mine.AirFragment;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds air_fragment_air_quality.xml: the root is slot 0, views with ids follow, then the click views found by their binding_N tags.
 */
public class AirFragmentAirQualityBindingImpl extends AirFragmentAirQualityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.region_name, 1);
    sViewsWithIds.put(R.id.aqi_header, 2);
    sViewsWithIds.put(R.id.aqi_detail, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.aqi_p1_ad_container, 5);
    sViewsWithIds.put(R.id.aqi_p2_ad_container, 6);
    sViewsWithIds.put(R.id.aqi_p3_ad_container, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView introductionEntry;
  @NonNull
  private final View.OnClickListener mCallback1;
  // one bit per variable, then 0x8L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AirFragmentAirQualityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AirFragmentAirQualityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView) bindings[2]
        , (com.smart.app.jijia.weather.air.view.AirQualityDashboardView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.introductionEntry = (android.widget.TextView) bindings[8];
    this.introductionEntry.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      AirFragment fragment = this.mFragment;
      if (fragment != null) {
        fragment.openAqiIntroduction();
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
    if (2 == variableId) {
      setAirQuality((AirQuality) variable);
    }
    else if (27 == variableId) {
      setRegion((AddedRegion) variable);
    }
    else if (23 == variableId) {
      setFragment((AirFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAirQuality(@Nullable AirQuality airQuality) {
    this.mAirQuality = airQuality;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
  public void setFragment(@Nullable AirFragment fragment) {
    this.mFragment = fragment;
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
      this.introductionEntry.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      AddedRegion region = this.mRegion;
      this.regionName.setText(region != null ? region.getName() : null);
    }
  }
}
