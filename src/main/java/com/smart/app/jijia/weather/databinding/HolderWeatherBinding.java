/*
 * Holds typed references to the views of the current-weather card, found by id under a
 * RelativeLayout root. The static bind method looks up seventeen child views in a fixed order.
 * Only when all of them are present does it pass them to the private constructor, which also
 * exposes heatIndex under a second field. Callers get the root back through getRoot. The fields
 * are final, so an instance stays tied to the view tree it was built from.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.air.view.SquareFrameLayout;
import com.smart.app.jijia.weather.homeweather.LocationStateView;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherWarning;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderWeatherBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareFrameLayout airBg;

  @NonNull
  public final RelativeLayout aqiContent;

  @NonNull
  public final TextView aqiDescription;

  @NonNull
  public final LinearLayout aqiDescriptionLl;

  @NonNull
  public final TextView aqiValue;

  @NonNull
  public final LinearLayout feedback;

  /**
   * Also stored as tvWeatherDetail, so both fields are one TextView and text set through either
   * replaces the text set through the other.
   */
  @NonNull
  public final TextView heatIndex;

  @NonNull
  public final LocationStateView homeTvLocationState;

  @NonNull
  public final RelativeLayout homeTvLocationStateLl;

  @NonNull
  public final ImageButton nowLlVoiceBroadcast;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Typed as plain View, so bind accepts any view class at voice_broadcast_btn.
   */
  @NonNull
  public final View voiceBroadcastBtn;

  @NonNull
  public final LottieAnimationView voiceBtnStopImg;

  @NonNull
  public final WeatherWarning weatherAlarm;

  @NonNull
  public final LinearLayout weatherNowTemperatureHumidity;


  /*
   * The name WeatherViewHolder reads for the feels-like line: the same view as heatIndex.
   */
  @NonNull
  public final TextView tvWeatherDetail;
  /**
   * Takes no argument for tvWeatherDetail; that field is filled from heatIndex, so giving it a
   * separate view would need a new parameter and a new lookup in bind.
   */
  private HolderWeatherBinding(@NonNull RelativeLayout rootView, @NonNull SquareFrameLayout airBg,
      @NonNull RelativeLayout aqiContent, @NonNull TextView aqiDescription,
      @NonNull LinearLayout aqiDescriptionLl, @NonNull TextView aqiValue,
      @NonNull LinearLayout feedback, @NonNull TextView heatIndex,
      @NonNull LocationStateView homeTvLocationState, @NonNull RelativeLayout homeTvLocationStateLl,
      @NonNull ImageButton nowLlVoiceBroadcast, @NonNull TextView symbol, @NonNull TextView tvInfo,
      @NonNull TextView tvTemperature, @NonNull View voiceBroadcastBtn,
      @NonNull LottieAnimationView voiceBtnStopImg, @NonNull WeatherWarning weatherAlarm,
      @NonNull LinearLayout weatherNowTemperatureHumidity) {
    this.rootView = rootView;
    this.airBg = airBg;
    this.aqiContent = aqiContent;
    this.aqiDescription = aqiDescription;
    this.aqiDescriptionLl = aqiDescriptionLl;
    this.aqiValue = aqiValue;
    this.feedback = feedback;
    this.heatIndex = heatIndex;
    this.homeTvLocationState = homeTvLocationState;
    this.homeTvLocationStateLl = homeTvLocationStateLl;
    this.nowLlVoiceBroadcast = nowLlVoiceBroadcast;
    this.symbol = symbol;
    this.tvInfo = tvInfo;
    this.tvTemperature = tvTemperature;
    this.voiceBroadcastBtn = voiceBroadcastBtn;
    this.voiceBtnStopImg = voiceBtnStopImg;
    this.weatherAlarm = weatherAlarm;
    this.weatherNowTemperatureHumidity = weatherNowTemperatureHumidity;
    this.tvWeatherDetail = heatIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding from an already inflated view tree. Each step stores the id in id before
   * searching, so on a null result the break leaves id pointing at the first missing view, and
   * later ids are never looked up. For example, if air_bg is found but aqi_content is not, id
   * holds R.id.aqi_content and the exception names that resource.
   */
  @NonNull
  public static HolderWeatherBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Running this block to its end always returns, so the code after it runs only when a break
    // skips the return.
    missingId: {
      id = R.id.air_bg;
      SquareFrameLayout airBg = ViewBindings.findChildViewById(rootView, R.id.air_bg);
      if (airBg == null) {
        break missingId;
      }

      id = R.id.aqi_content;
      RelativeLayout aqiContent = ViewBindings.findChildViewById(rootView, R.id.aqi_content);
      if (aqiContent == null) {
        break missingId;
      }

      id = R.id.aqi_description;
      TextView aqiDescription = ViewBindings.findChildViewById(rootView, R.id.aqi_description);
      if (aqiDescription == null) {
        break missingId;
      }

      id = R.id.aqi_description_ll;
      LinearLayout aqiDescriptionLl = ViewBindings.findChildViewById(rootView, R.id.aqi_description_ll);
      if (aqiDescriptionLl == null) {
        break missingId;
      }

      id = R.id.aqi_value;
      TextView aqiValue = ViewBindings.findChildViewById(rootView, R.id.aqi_value);
      if (aqiValue == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.heat_index;
      TextView heatIndex = ViewBindings.findChildViewById(rootView, R.id.heat_index);
      if (heatIndex == null) {
        break missingId;
      }

      id = R.id.home_tv_location_state;
      LocationStateView homeTvLocationState = ViewBindings.findChildViewById(rootView, R.id.home_tv_location_state);
      if (homeTvLocationState == null) {
        break missingId;
      }

      id = R.id.home_tv_location_state_ll;
      RelativeLayout homeTvLocationStateLl = ViewBindings.findChildViewById(rootView, R.id.home_tv_location_state_ll);
      if (homeTvLocationStateLl == null) {
        break missingId;
      }

      id = R.id.now_ll_voice_broadcast;
      ImageButton nowLlVoiceBroadcast = ViewBindings.findChildViewById(rootView, R.id.now_ll_voice_broadcast);
      if (nowLlVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, R.id.symbol);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, R.id.tv_temperature);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.voice_broadcast_btn;
      View voiceBroadcastBtn = ViewBindings.findChildViewById(rootView, R.id.voice_broadcast_btn);
      if (voiceBroadcastBtn == null) {
        break missingId;
      }

      id = R.id.voice_btn_stop_img;
      LottieAnimationView voiceBtnStopImg = ViewBindings.findChildViewById(rootView, R.id.voice_btn_stop_img);
      if (voiceBtnStopImg == null) {
        break missingId;
      }

      id = R.id.weather_alarm;
      WeatherWarning weatherAlarm = ViewBindings.findChildViewById(rootView, R.id.weather_alarm);
      if (weatherAlarm == null) {
        break missingId;
      }

      id = R.id.weather_now_temperature_humidity;
      LinearLayout weatherNowTemperatureHumidity = ViewBindings.findChildViewById(rootView, R.id.weather_now_temperature_humidity);
      if (weatherNowTemperatureHumidity == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout throws ClassCastException only
      // after every child was found.
      return new HolderWeatherBinding((RelativeLayout) rootView, airBg, aqiContent, aqiDescription,
          aqiDescriptionLl, aqiValue, feedback, heatIndex, homeTvLocationState,
          homeTvLocationStateLl, nowLlVoiceBroadcast, symbol, tvInfo, tvTemperature,
          voiceBroadcastBtn, voiceBtnStopImg, weatherAlarm, weatherNowTemperatureHumidity);
    }
    // Turns the remembered int id into its resource name for a readable message; the lookup order
    // above decides which single name is reported when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
