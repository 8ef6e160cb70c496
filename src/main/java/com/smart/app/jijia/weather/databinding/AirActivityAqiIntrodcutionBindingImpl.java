package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds air_activity_aqi_introdcution.xml: the root is slot 0, views with ids follow.
 */
public class AirActivityAqiIntrodcutionBindingImpl extends AirActivityAqiIntrodcutionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.subtitle_view, 3);
    sViewsWithIds.put(R.id.introduction_list, 4);
  }

  @NonNull
  private final View.OnClickListener mCallback1;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AirActivityAqiIntrodcutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AirActivityAqiIntrodcutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      AirQualityIndexIntroductionActivity activity = this.mActivity;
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
      setActivity((AirQualityIndexIntroductionActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable AirQualityIndexIntroductionActivity activity) {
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
