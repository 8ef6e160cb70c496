/*
 * Exposes the views of the smart_info_weather_activity_home_weather layout as typed fields and
 * holds a bindable click listener for them. The static inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the concrete binding and passes the found views into the
 * protected constructor. The result is then cast to this abstract type. The one-argument forms
 * fill in DataBindingUtil's default component and delegate to the forms that take a component.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.system.infostream.R;
import com.smart.system.uikit.widget.CommonErrorView;
import com.smart.system.weather.ui.CustomRecyclerView;
import com.smart.system.weather.widget.MarqueeTextView;

public abstract class SmartInfoWeatherActivityHomeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnStartApp;

  @NonNull
  public final CommonErrorView errorPage;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MarqueeTextView tvArea;

  /**
   * Returned by getClickListener; how and when it is set is left to the subclass that implements
   * setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes to ViewDataBinding along with the root and component, and each view
   * argument is stored unchanged in its final field.
   */
  protected SmartInfoWeatherActivityHomeWeatherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionBar, ImageView btnBack, TextView btnStartApp,
      CommonErrorView errorPage, TextView locationTips, CustomRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rootView, MarqueeTextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnStartApp = btnStartApp;
    this.errorPage = errorPage;
    this.locationTips = locationTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.tvArea = tvArea;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Binds a view tree of this layout that is already inflated, using the default binding
   * component.
   */
  public static SmartInfoWeatherActivityHomeWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for this layout id; the cast assumes the view tree
   * came from smart_info_weather_activity_home_weather.
   */
  @Deprecated
  public static SmartInfoWeatherActivityHomeWeatherBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartInfoWeatherActivityHomeWeatherBinding)bind(component, view, R.layout.smart_info_weather_activity_home_weather);
  }

  @Deprecated
  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; a non-null root also
    // supplies the layout parameters.
    return (SmartInfoWeatherActivityHomeWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.smart_info_weather_activity_home_weather, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartInfoWeatherActivityHomeWeatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false inflates a detached tree with no parent layout parameters,
    // which the caller must add to a hierarchy itself.
    return (SmartInfoWeatherActivityHomeWeatherBinding)ViewDataBinding.<SmartInfoWeatherActivityHomeWeatherBinding>inflateInternal(inflater, R.layout.smart_info_weather_activity_home_weather, null, false, component);
  }
}
