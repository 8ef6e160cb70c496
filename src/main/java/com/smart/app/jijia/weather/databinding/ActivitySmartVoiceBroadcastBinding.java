/*
 * Abstract data-binding base for the activity_smart_voice_broadcast layout. It exposes the action
 * bar, back button, broadcast button, root and banner pager as typed fields, plus a bindable click
 * listener. Both inflate overloads go through ViewDataBinding.inflateInternal with no parent,
 * which builds the concrete binding for the layout and fills these fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.ViewPager2BannerView;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class ActivitySmartVoiceBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout broadcastButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager2BannerView bannerPager;

  /**
   * Bindable listener for the layout; subclasses store it through their variable setters.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivitySmartVoiceBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionBar, ImageView backButton, LinearLayout broadcastButton,
      RelativeLayout rootLayout, ViewPager2BannerView bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.broadcastButton = broadcastButton;
    this.rootLayout = rootLayout;
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static ActivitySmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null when none
    // has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, so callers must add getRoot() to a
    // container themselves.
    return ViewDataBinding.<ActivitySmartVoiceBroadcastBinding>inflateInternal(inflater, R.layout.activity_smart_voice_broadcast, null, false, component);
  }
}
