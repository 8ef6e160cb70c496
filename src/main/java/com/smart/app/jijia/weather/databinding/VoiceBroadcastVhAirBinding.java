package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View binding for voice_broadcast_vh_air.xml.
 */
public final class VoiceBroadcastVhAirBinding implements ViewBinding {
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
  public final ImageView aqiIcon;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView pm25Value;

  @NonNull
  public final TextView pm10Value;

  @NonNull
  public final TextView no2Label;

  @NonNull
  public final TextView no2Value;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout adContainer;

  private VoiceBroadcastVhAirBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull TextView broadcastText, @NonNull ImageView aqiIcon, @NonNull TextView qualityText, @NonNull TextView pm25Value, @NonNull TextView pm10Value, @NonNull TextView no2Label, @NonNull TextView no2Value, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout footerView, @NonNull View bottomView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.broadcastText = broadcastText;
    this.aqiIcon = aqiIcon;
    this.qualityText = qualityText;
    this.pm25Value = pm25Value;
    this.pm10Value = pm10Value;
    this.no2Label = no2Label;
    this.no2Value = no2Value;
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
  public static VoiceBroadcastVhAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_vh_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastVhAirBinding bind(@NonNull View rootView) {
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

      id = R.id.aqi_icon;
      ImageView aqiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aqiIcon == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.pm25_value;
      TextView pm25Value = ViewBindings.findChildViewById(rootView, id);
      if (pm25Value == null) {
        break missingId;
      }

      id = R.id.pm10_value;
      TextView pm10Value = ViewBindings.findChildViewById(rootView, id);
      if (pm10Value == null) {
        break missingId;
      }

      id = R.id.no2_label;
      TextView no2Label = ViewBindings.findChildViewById(rootView, id);
      if (no2Label == null) {
        break missingId;
      }

      id = R.id.no2_value;
      TextView no2Value = ViewBindings.findChildViewById(rootView, id);
      if (no2Value == null) {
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

      return new VoiceBroadcastVhAirBinding((LinearLayout) rootView, cardView, headerView, lottieView, broadcastText, aqiIcon, qualityText, pm25Value, pm10Value, no2Label, no2Value, recyclerView, footerView, bottomView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
