/*
 * Concrete binding for the launcher alert layout, which has just a root and two buttons gathered
 * by mapBindings into a three-slot array. No expressions are bound, so the dirty flag only tracks
 * whether a pass is pending: invalidateAll sets it to 2, executeBindings clears it, and
 * hasPendingBindings reports which state holds.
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

public class DialogLauncherAlertBindingImpl extends DialogLauncherAlertBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btn_cancel, 1);
    // Cancel lands in slot 1 and select in slot 2; slot 0 holds the root, hence the array size 3
    // below.
    sViewsWithIds.put(R.id.btn_select, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = ~0L;

  public DialogLauncherAlertBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogLauncherAlertBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 1 goes to the base class's btnCancel parameter and index 2 to btnSelect, matching the
    // slots mapped above.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after the fields are set: it turns the all-ones start value into 2 and schedules
    // the first pass.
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
    // Id 23 is the only accepted id, and a value of another type fails the cast with
    // ClassCastException. Other ids return false.
    if (23 == variableId) {
      setDialogData((PinDesktopWidgetDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialogData(@Nullable PinDesktopWidgetDialog DialogData) {
    // Just stores the reference, with no flag or rebind, since no binding pass reads it.
    this.mDialogData = DialogData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to apply; clearing the flags is all a pass does.
      mDirtyFlags = 0;
    }
  }
}
