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
 * View binding for voice_broadcast_vh_today_weather.xml.
 */
public final class VoiceBroadcastVhTodayWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView firstPeriod;

  @NonNull
  public final TextView firstDate;

  @NonNull
  public final ImageView firstWeatherIcon;

  @NonNull
  public final TextView firstWeather;

  @NonNull
  public final TextView firstTemperature;

  @NonNull
  public final TextView secondPeriod;

  @NonNull
  public final TextView secondDate;

  @NonNull
  public final ImageView secondWeatherIcon;

  @NonNull
  public final TextView secondWeather;

  @NonNull
  public final TextView secondTemperature;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout adContainer;

  private VoiceBroadcastVhTodayWeatherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull TextView textView, @NonNull TextView regionName, @NonNull ImageView locationIcon, @NonNull TextView firstPeriod, @NonNull TextView firstDate, @NonNull ImageView firstWeatherIcon, @NonNull TextView firstWeather, @NonNull TextView firstTemperature, @NonNull TextView secondPeriod, @NonNull TextView secondDate, @NonNull ImageView secondWeatherIcon, @NonNull TextView secondWeather, @NonNull TextView secondTemperature, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout footerView, @NonNull View bottomView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.textView = textView;
    this.regionName = regionName;
    this.locationIcon = locationIcon;
    this.firstPeriod = firstPeriod;
    this.firstDate = firstDate;
    this.firstWeatherIcon = firstWeatherIcon;
    this.firstWeather = firstWeather;
    this.firstTemperature = firstTemperature;
    this.secondPeriod = secondPeriod;
    this.secondDate = secondDate;
    this.secondWeatherIcon = secondWeatherIcon;
    this.secondWeather = secondWeather;
    this.secondTemperature = secondTemperature;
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
  public static VoiceBroadcastVhTodayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_vh_today_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastVhTodayWeatherBinding bind(@NonNull View rootView) {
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

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.first_period;
      TextView firstPeriod = ViewBindings.findChildViewById(rootView, id);
      if (firstPeriod == null) {
        break missingId;
      }

      id = R.id.first_date;
      TextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.first_weather_icon;
      ImageView firstWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstWeatherIcon == null) {
        break missingId;
      }

      id = R.id.first_weather;
      TextView firstWeather = ViewBindings.findChildViewById(rootView, id);
      if (firstWeather == null) {
        break missingId;
      }

      id = R.id.first_temperature;
      TextView firstTemperature = ViewBindings.findChildViewById(rootView, id);
      if (firstTemperature == null) {
        break missingId;
      }

      id = R.id.second_period;
      TextView secondPeriod = ViewBindings.findChildViewById(rootView, id);
      if (secondPeriod == null) {
        break missingId;
      }

      id = R.id.second_date;
      TextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.second_weather_icon;
      ImageView secondWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondWeatherIcon == null) {
        break missingId;
      }

      id = R.id.second_weather;
      TextView secondWeather = ViewBindings.findChildViewById(rootView, id);
      if (secondWeather == null) {
        break missingId;
      }

      id = R.id.second_temperature;
      TextView secondTemperature = ViewBindings.findChildViewById(rootView, id);
      if (secondTemperature == null) {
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

      return new VoiceBroadcastVhTodayWeatherBinding((LinearLayout) rootView, cardView, headerView, lottieView, textView, regionName, locationIcon, firstPeriod, firstDate, firstWeatherIcon, firstWeather, firstTemperature, secondPeriod, secondDate, secondWeatherIcon, secondWeather, secondTemperature, recyclerView, footerView, bottomView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
