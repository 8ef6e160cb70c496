/*
 * Binds the smart_info_activity_debug_native_ad layout, which holds two spinners, a load button
 * and a container for an ad view, plus a bindable click listener. Instances come from the inflate
 * overloads or from bind on an already inflated view, and each route goes through ViewDataBinding
 * with either DataBindingUtil's default component or one from the caller. The view fields are
 * final and assigned once in the constructor. The listener is read through getClickListener and
 * stored by the subclass's setClickListener.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.system.infostream.R;

/**
 * Abstract because setClickListener has no body here, so the static factories are the way to get
 * an instance.
 */
public abstract class SmartInfoActivityDebugNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button btnLoadAd;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Spinner spinnerAdId;

  @NonNull
  public final Spinner spinnerAdPosition;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoActivityDebugNativeAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adViewContainer, Button btnLoadAd, FrameLayout rootView,
      Spinner spinnerAdId, Spinner spinnerAdPosition) {
    // The superclass gets the root view and the observable local field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.btnLoadAd = btnLoadAd;
    this.rootView = rootView;
    this.spinnerAdId = spinnerAdId;
    this.spinnerAdPosition = spinnerAdPosition;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Until an implementing subclass stores a listener through this method, getClickListener returns
   * null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoActivityDebugNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, root must be non-null so the
    // inflated view can be added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityDebugNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartInfoActivityDebugNativeAdBinding>inflateInternal(inflater, R.layout.smart_info_activity_debug_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoActivityDebugNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoActivityDebugNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must put getRoot() into a view tree itself.
    return ViewDataBinding.<SmartInfoActivityDebugNativeAdBinding>inflateInternal(inflater, R.layout.smart_info_activity_debug_native_ad, null, false, component);
  }

  public static SmartInfoActivityDebugNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoActivityDebugNativeAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, and the cast holds only if that view was inflated from this same
    // layout.
    return (SmartInfoActivityDebugNativeAdBinding)bind(component, view, R.layout.smart_info_activity_debug_native_ad);
  }
}
