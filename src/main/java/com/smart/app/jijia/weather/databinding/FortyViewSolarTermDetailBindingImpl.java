package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.zhangtu.largeFontWeather.R;
import solarterm.SolarTermDetail;

/**
 * Binds forty_view_solar_term_detail.xml: the root is slot 0, views with ids follow.
 */
public class FortyViewSolarTermDetailBindingImpl extends FortyViewSolarTermDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title1, 1);
    sViewsWithIds.put(R.id.ad_layout1, 2);
    sViewsWithIds.put(R.id.title2, 3);
    sViewsWithIds.put(R.id.ad_layout2, 4);
    sViewsWithIds.put(R.id.title3, 5);
    sViewsWithIds.put(R.id.ad_layout3, 6);
    sViewsWithIds.put(R.id.ad_layout4, 7);
    sViewsWithIds.put(R.id.term_name, 8);
    sViewsWithIds.put(R.id.term_date, 9);
    sViewsWithIds.put(R.id.term_moral, 10);
    sViewsWithIds.put(R.id.term_climate, 11);
    sViewsWithIds.put(R.id.term_knowledge, 12);
    sViewsWithIds.put(R.id.term_diet, 13);
    sViewsWithIds.put(R.id.term_customs, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView termName;
  @NonNull
  private final android.widget.TextView termDate;
  @NonNull
  private final android.widget.TextView termMoral;
  @NonNull
  private final android.widget.TextView termClimate;
  @NonNull
  private final android.widget.TextView termKnowledge;
  @NonNull
  private final android.widget.TextView termDiet;
  @NonNull
  private final android.widget.TextView termCustoms;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FortyViewSolarTermDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FortyViewSolarTermDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.termName = (android.widget.TextView) bindings[8];
    this.termDate = (android.widget.TextView) bindings[9];
    this.termMoral = (android.widget.TextView) bindings[10];
    this.termClimate = (android.widget.TextView) bindings[11];
    this.termKnowledge = (android.widget.TextView) bindings[12];
    this.termDiet = (android.widget.TextView) bindings[13];
    this.termCustoms = (android.widget.TextView) bindings[14];
    setRootTag(root);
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
    if (30 == variableId) {
      setDetail((SolarTermDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable SolarTermDetail detail) {
    this.mDetail = detail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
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
    if ((dirtyFlags & 0x3L) != 0) {
      SolarTermDetail detail = this.mDetail;
      this.termName.setText(detail != null ? detail.name : null);
      this.termDate.setText(detail != null ? detail.date : null);
      this.termMoral.setText(detail != null ? detail.moral : null);
      this.termClimate.setText(detail != null ? detail.climate : null);
      this.termKnowledge.setText(detail != null ? detail.knowledge : null);
      this.termDiet.setText(detail != null ? detail.diet : null);
      this.termCustoms.setText(detail != null ? detail.customs : null);
    }
  }
}
