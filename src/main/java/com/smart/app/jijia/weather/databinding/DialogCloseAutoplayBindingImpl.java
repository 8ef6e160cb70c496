package com.smart.app.jijia.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dialog.popup.AutoPlayCloseDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Binds dialog_close_autoplay.xml: the root is slot 0, views with ids follow, then the click views found by their binding_N tags.
 */
public class DialogCloseAutoplayBindingImpl extends DialogCloseAutoplayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.close_hint_view, 2);
    sViewsWithIds.put(R.id.open_hint_view, 3);
    sViewsWithIds.put(R.id.hint_text, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.Button autoButton;
  @NonNull
  private final android.widget.Button cancelButton;
  @NonNull
  private final android.widget.Button closeButton;
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  // one bit per variable, then 0x2L for a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogCloseAutoplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogCloseAutoplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.autoButton = (android.widget.Button) bindings[5];
    this.autoButton.setTag(null);
    this.cancelButton = (android.widget.Button) bindings[6];
    this.cancelButton.setTag(null);
    this.closeButton = (android.widget.Button) bindings[7];
    this.closeButton.setTag(null);
    setRootTag(root);
    mCallback1 = v -> {
      AutoPlayCloseDialog presenter = this.mPresenter;
      if (presenter != null) {
        presenter.onAutoClick();
      }
    };
    mCallback2 = v -> {
      AutoPlayCloseDialog presenter = this.mPresenter;
      if (presenter != null) {
        presenter.onCancelClick();
      }
    };
    mCallback3 = v -> {
      AutoPlayCloseDialog presenter = this.mPresenter;
      if (presenter != null) {
        presenter.onCloseClick();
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
      setPresenter((AutoPlayCloseDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable AutoPlayCloseDialog presenter) {
    this.mPresenter = presenter;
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
      this.autoButton.setOnClickListener(mCallback1);
      this.cancelButton.setOnClickListener(mCallback2);
      this.closeButton.setOnClickListener(mCallback3);
    }
  }
}
