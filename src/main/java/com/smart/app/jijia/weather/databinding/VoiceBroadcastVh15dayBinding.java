package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for voice_broadcast_vh_15day.xml.
 */
public final class VoiceBroadcastVh15dayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView maxTempDesc;

  @NonNull
  public final TextView minTempDesc;

  @NonNull
  public final TextView rainSnowText;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout adContainer;

  private VoiceBroadcastVh15dayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull TextView broadcastText, @NonNull TextView maxTemp, @NonNull TextView minTemp, @NonNull TextView maxTempDesc, @NonNull TextView minTempDesc, @NonNull TextView rainSnowText, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout footerView, @NonNull View bottomView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.broadcastText = broadcastText;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.maxTempDesc = maxTempDesc;
    this.minTempDesc = minTempDesc;
    this.rainSnowText = rainSnowText;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
    this.bottomView = bottomView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastVh15dayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_vh_15day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastVh15dayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.broadcast_text;
      TextView broadcastText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.max_temp;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.min_temp;
      TextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.max_temp_desc;
      TextView maxTempDesc = ViewBindings.findChildViewById(rootView, id);
      if (maxTempDesc == null) {
        break missingId;
      }

      id = R.id.min_temp_desc;
      TextView minTempDesc = ViewBindings.findChildViewById(rootView, id);
      if (minTempDesc == null) {
        break missingId;
      }

      id = R.id.rain_snow_text;
      TextView rainSnowText = ViewBindings.findChildViewById(rootView, id);
      if (rainSnowText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new VoiceBroadcastVh15dayBinding((LinearLayout) rootView, cardView, headerView, lottieView, broadcastText, maxTemp, minTemp, maxTempDesc, minTempDesc, rainSnowText, recyclerView, footerView, bottomView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
