package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import festivaldetail.FestivalDetail;

/**
 * Base binding for forty_view_festival_detail.xml.
 */
public abstract class FortyViewFestivalDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView originContent;

  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final TextView customsContent;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final FrameLayout adContainer3;

  @Bindable
  protected FestivalDetail mFestivalDetail;

  protected FortyViewFestivalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView originContent, FrameLayout adContainer1, TextView customsContent, FrameLayout adContainer2, FrameLayout adContainer3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originContent = originContent;
    this.adContainer1 = adContainer1;
    this.customsContent = customsContent;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
  }

  public abstract void setFestivalDetail(@Nullable FestivalDetail festivalDetail);

}
