package com.smart.system.infostream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;

/**
 * Binds smart_info_activity_debug_native_ad by view id; the click listener goes to the load button.
 */
public class SmartInfoActivityDebugNativeAdBindingImpl extends SmartInfoActivityDebugNativeAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its "layout/smart_info_activity_debug_native_ad_0" tag;
    // the other views are found by id.
    sViewsWithIds.put(R.id.ad_view_container, 1);
    sViewsWithIds.put(R.id.btn_load_ad, 2);
    sViewsWithIds.put(R.id.spinner_ad_id, 3);
    sViewsWithIds.put(R.id.spinner_ad_position, 4);
  }

  // flag 0 (0x1L): clickListener
  // flag 1 (0x2L): everything, after invalidateAll
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SmartInfoActivityDebugNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SmartInfoActivityDebugNativeAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (Button) bindings[2]
        , (FrameLayout) bindings[0]
        , (Spinner) bindings[3]
        , (Spinner) bindings[4]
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
      this.btnLoadAd.setOnClickListener(clickListener);
    }
  }
}
