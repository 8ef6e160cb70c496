package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for fragment_smart_voice_broadcast.xml.
 */
public abstract class FragmentSmartVoiceBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView playAllButton;

  @NonNull
  public final FrameLayout guideContainer;

  @Bindable
  protected AddedRegion mRegion;

  protected FragmentSmartVoiceBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager, TextView playAllButton, FrameLayout guideContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.playAllButton = playAllButton;
    this.guideContainer = guideContainer;
  }

  public abstract void bindRegion(@Nullable AddedRegion region);

  @NonNull
  public static FragmentSmartVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSmartVoiceBroadcastBinding>inflateInternal(inflater, R.layout.fragment_smart_voice_broadcast, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
