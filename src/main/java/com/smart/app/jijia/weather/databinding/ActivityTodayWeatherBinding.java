/*
 * Abstract data-binding base for the activity_today_weather layout. It gives typed fields for the
 * back button, root, content layout, title and list. It also holds two bindable variables: the
 * region to display and the activity that handles clicks. The concrete subclass implements the
 * setters and decides how these variables reach the views, and the inflate overloads build it
 * detached from any parent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class ActivityTodayWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout lifeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound region; the concrete binding feeds its name to the title and its alert state to the
   * alert icon.
   */
  @Bindable
  protected AddedRegion region;

  /**
   * Activity that receives the back-button click; while it is null, clicks do nothing.
   */
  @Bindable
  protected TodayWeatherActivity activity;

  protected ActivityTodayWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout rootLayout, LinearLayout lifeLayout, TextView titleView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.lifeLayout = lifeLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setRegion(@Nullable AddedRegion region);

  public abstract void setActivity(@Nullable TodayWeatherActivity activity);

  @NonNull
  public static ActivityTodayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTodayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityTodayWeatherBinding>inflateInternal(inflater, R.layout.activity_today_weather, null, false, component);
  }
}
