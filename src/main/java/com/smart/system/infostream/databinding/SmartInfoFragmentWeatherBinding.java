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

/**
 * Binding for smart_info_fragment_weather: the weather page of the news stream with its title bar,
 * pull-to-refresh list, location tip and error page. Instances come from inflate or bind.
 */
public abstract class SmartInfoFragmentWeatherBinding extends ViewDataBinding {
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

  @Bindable
  protected View.OnClickListener mClickListener;

  protected SmartInfoFragmentWeatherBinding(Object _bindingComponent, View _root,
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

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static SmartInfoFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartInfoFragmentWeatherBinding>inflateInternal(inflater, R.layout.smart_info_fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static SmartInfoFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartInfoFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartInfoFragmentWeatherBinding>inflateInternal(inflater, R.layout.smart_info_fragment_weather, null, false, component);
  }

  public static SmartInfoFragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartInfoFragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartInfoFragmentWeatherBinding)bind(component, view, R.layout.smart_info_fragment_weather);
  }
}
