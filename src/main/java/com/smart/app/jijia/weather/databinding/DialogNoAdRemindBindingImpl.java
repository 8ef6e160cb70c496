/*
 * Concrete binding for the no-ad reminder layout. The constructor lets mapBindings place the root
 * and three views into a four-slot array, forwards the views to the superclass by index, then
 * schedules the first pass. No expressions are bound, so the dirty flag only says whether a pass
 * is pending: invalidateAll sets it to 2, executeBindings clears it, and hasPendingBindings tests
 * it.
 */
package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;
import com.smart.system.infostream.R;

public class DialogNoAdRemindBindingImpl extends DialogNoAdRemindBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots run tv_content 1, btn_cancel 2, btn_select 3, with slot 0 for the root, so the size
    // passed below is 4.
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_cancel, 2);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_select, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = ~0L;

  public DialogNoAdRemindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogNoAdRemindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These indices must follow the slots above: buttons come from 2 and 3, and the text view from
    // 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Placed after the field assignments, it swaps the all-ones start value for 2 and requests a
    // pass.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 23 is recognised, and a value of the wrong type throws ClassCastException on the
    // cast. Every other id returns false.
    if (23 == variableId) {
      setDialogData((PinDesktopWidgetDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialogData(@Nullable PinDesktopWidgetDialog DialogData) {
    // Stores the value without marking flags or requesting a rebind, since executeBindings does
    // not use it.
    this.mDialogData = DialogData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No views depend on variables, so a pass only resets the flags to 0.
      mDirtyFlags = 0;
    }
  }
}
