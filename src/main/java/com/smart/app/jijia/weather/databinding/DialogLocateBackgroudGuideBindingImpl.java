/*
 * Concrete binding for the locate-background guide layout. The constructor has mapBindings collect
 * the root and five views by id into a six-slot array, passes them to the superclass by index,
 * then calls invalidateAll. With no expressions to evaluate, the dirty flag only marks a pending
 * pass: invalidateAll sets it to 2 and executeBindings resets it to 0, which is what
 * hasPendingBindings checks.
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

public class DialogLocateBackgroudGuideBindingImpl extends DialogLocateBackgroudGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The tv_content id comes from the R class imported at the top, while the other four come from
    // com.smart.app.zhangtu.largeFontWeather.R. mapBindings only needs the numeric id, and each
    // view gets its own slot from 1 to 5.
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.widgetImaget, 2);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.notiImaget, 3);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_cancel, 4);
    sViewsWithIds.put(com.smart.app.zhangtu.largeFontWeather.R.id.btn_select, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = ~0L;

  public DialogLocateBackgroudGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 covers slot 0 for the root plus slots 1 to 5 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogLocateBackgroudGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index order differs from parameter order: btnCancel 4, btnSelect 5, notiImage 3, tvContent
    // 1, widgetImage 2. A slot renumbered above must be changed here too.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the first pass is scheduled only after all fields are assigned.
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
    // Accepts id 23 only, casting to PinDesktopWidgetDialog, so a wrong type throws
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
    // No dirty flag or rebind follows, because executeBindings uses nothing from this value.
    this.mDialogData = DialogData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flags; there are no views to update.
      mDirtyFlags = 0;
    }
  }
}
