package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.smart.app.zhangtu.largeFontWeather.R;
import festivaldetail.FestivalDetail;

/**
 * Binds forty_view_festival_detail.xml: the root is slot 0, views with ids follow.
 */
public class FortyViewFestivalDetailBindingImpl extends FortyViewFestivalDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.origin_content, 1);
    sViewsWithIds.put(R.id.ad_container1, 2);
    sViewsWithIds.put(R.id.customs_content, 3);
    sViewsWithIds.put(R.id.ad_container2, 4);
    sViewsWithIds.put(R.id.ad_container3, 5);
    sViewsWithIds.put(R.id.festival_title, 6);
    sViewsWithIds.put(R.id.festival_date, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView festivalTitle;
  @NonNull
  private final android.widget.TextView festivalDate;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FortyViewFestivalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FortyViewFestivalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.festivalTitle = (android.widget.TextView) bindings[6];
    this.festivalDate = (android.widget.TextView) bindings[7];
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
    if (17 == variableId) {
      setFestivalDetail((FestivalDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFestivalDetail(@Nullable FestivalDetail festivalDetail) {
    this.mFestivalDetail = festivalDetail;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
      FestivalDetail festivalDetail = this.mFestivalDetail;
      this.festivalTitle.setText(festivalDetail != null ? festivalDetail.title : null);
      this.festivalDate.setText(festivalDetail != null ? festivalDetail.lunarDate : null);
      this.originContent.setText(festivalDetail != null ? festivalDetail.origin : null);
      this.customsContent.setText(festivalDetail != null ? festivalDetail.customs : null);
    }
  }
}
