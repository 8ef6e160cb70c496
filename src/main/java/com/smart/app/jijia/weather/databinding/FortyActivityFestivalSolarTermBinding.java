package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermActivity;

/**
 * Base binding for forty_activity_festival_solar_term.xml.
 */
public abstract class FortyActivityFestivalSolarTermBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected FestivalSolarTermActivity mHandler;

  protected FortyActivityFestivalSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView backButton, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable FestivalSolarTermActivity handler);

}
