/*
 * Binds the smart_info_activity_debug_main layout, which exposes one button, btnNativeAd, plus a
 * bindable click listener. The inflate overloads build the layout, bind wraps an existing view
 * from it, and all of them delegate to ViewDataBinding with the default or a given binding
 * component. The listener is read through getClickListener and set through setClickListener, which
 * a concrete subclass implements.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;

public abstract class SmartInfoActivityDebugMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNativeAd;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoActivityDebugMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNativeAd) {
    // Must run before btnNativeAd is assigned, because the superclass takes the root view and the
    // count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNativeAd = btnNativeAd;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoActivityDebugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityDebugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; attachToRoot true adds the new
    // view to root.
    return ViewDataBinding.<SmartInfoActivityDebugMainBinding>inflateInternal(inflater, R.layout.smart_info_activity_debug_main, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoActivityDebugMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityDebugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no parent layout params and must be added by the
    // caller.
    return ViewDataBinding.<SmartInfoActivityDebugMainBinding>inflateInternal(inflater, R.layout.smart_info_activity_debug_main, null, false, component);
  }

  public static SmartInfoActivityDebugMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoActivityDebugMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from smart_info_activity_debug_main, or the cast to this type can fail.
    return (SmartInfoActivityDebugMainBinding)bind(component, view, R.layout.smart_info_activity_debug_main);
  }
}
