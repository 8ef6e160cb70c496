/*
 * Concrete binding for the hand-locate alert layout. The constructor has mapBindings collect the
 * root plus six views by id into a seven-slot array, then hands them to the superclass in the
 * order its constructor expects. No expressions are bound, so the dirty flag only records that a
 * pass is pending: invalidateAll sets it to 2, executeBindings clears it, and hasPendingBindings
 * reports whether that has happened.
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
import com.smart.app.zhangtu.largeFontWeather.R;

public class DialogHandLocateAlertBindingImpl extends DialogHandLocateAlertBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_location, 1);
    sViewsWithIds.put(com.ssui.appupgrade.sdk.R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_address, 3);
    sViewsWithIds.put(R.id.distance, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    // Slots 1 to 6 are array indices for mapBindings, and slot 0 is reserved for the root, which
    // is why the array size below is 7.
    sViewsWithIds.put(R.id.btn_select, 6);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = ~0L;

  public DialogHandLocateAlertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogHandLocateAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick views by index, not by the order of the map: btnCancel is slot 5, btnSelect
    // 6, distance 4, ivLocation 1, tvAddress 3, tvTitle 2. Renumbering a slot above requires
    // changing the matching index here.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 2, so the first pass has a pending flag to clear.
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
    // Only id 23 is handled, and the cast means a value that is not a PinDesktopWidgetDialog
    // throws ClassCastException. Any other id returns false.
    if (23 == variableId) {
      setDialogData((PinDesktopWidgetDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialogData(@Nullable PinDesktopWidgetDialog DialogData) {
    // Only stores the reference; no flag is set and no rebind is requested, since executeBindings
    // reads nothing from it.
    this.mDialogData = DialogData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so a pass just clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
