package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailView;

/**
 * Base binding for forty_activity_festival_detail.xml.
 */
public abstract class FortyActivityFestivalDetailBinding extends ViewDataBinding {
  @NonNull
  public final View festivalBackground;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FestivalDetailView festivalDetailView;

  @NonNull
  public final FrameLayout splashAdContainer;

  @Bindable
  protected FestivalDetailActivity mActivity;

  protected FortyActivityFestivalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View festivalBackground, ImageView backButton, FestivalDetailView festivalDetailView, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.festivalBackground = festivalBackground;
    this.backButton = backButton;
    this.festivalDetailView = festivalDetailView;
    this.splashAdContainer = splashAdContainer;
  }

  public abstract void setActivity(@Nullable FestivalDetailActivity activity);

}
