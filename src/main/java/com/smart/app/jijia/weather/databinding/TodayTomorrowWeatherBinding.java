/*
 * Holds typed references to sixteen views of a today and tomorrow weather layout whose root is a
 * linear layout. The static bind method looks up each child by ID in a fixed order and passes all
 * of them to the private constructor, so an instance exists only when every view was found. The
 * first failed lookup ends the search, and its ID, still held in id, is turned into a resource
 * name for the exception message.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class TodayTomorrowWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout todayContent;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final LinearLayout todayRainPro;

  /**
   * Filled from the view with ID today_t.
   */
  @NonNull
  public final TextView todayTemp;

  @NonNull
  public final TextView todayView;

  @NonNull
  public final ImageView todayWeatherImg;

  @NonNull
  public final TextView todayWind;

  @NonNull
  public final TextView tomInfo;

  @NonNull
  public final LinearLayout tomRainPro;

  /**
   * Filled from the view with ID tom_t.
   */
  @NonNull
  public final TextView tomTemp;

  @NonNull
  public final TextView tomView;

  @NonNull
  public final ImageView tomWeatherImg;

  @NonNull
  public final TextView tomWind;

  @NonNull
  public final RelativeLayout tomorrowContent;

  /**
   * Unlike todayRainPro, which is a LinearLayout, this field is the TextView with ID
   * tvTodayRainPro.
   */
  @NonNull
  public final TextView tvTodayRainPro;

  @NonNull
  public final TextView tvTomRainPro;

  private TodayTomorrowWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout todayContent, @NonNull TextView todayInfo,
      @NonNull LinearLayout todayRainPro, @NonNull TextView todayTemp, @NonNull TextView todayView,
      @NonNull ImageView todayWeatherImg, @NonNull TextView todayWind, @NonNull TextView tomInfo,
      @NonNull LinearLayout tomRainPro, @NonNull TextView tomTemp, @NonNull TextView tomView,
      @NonNull ImageView tomWeatherImg, @NonNull TextView tomWind,
      @NonNull RelativeLayout tomorrowContent, @NonNull TextView tvTodayRainPro,
      @NonNull TextView tvTomRainPro) {
    this.rootView = rootView;
    this.todayContent = todayContent;
    this.todayInfo = todayInfo;
    this.todayRainPro = todayRainPro;
    this.todayTemp = todayTemp;
    this.todayView = todayView;
    this.todayWeatherImg = todayWeatherImg;
    this.todayWind = todayWind;
    this.tomInfo = tomInfo;
    this.tomRainPro = tomRainPro;
    this.tomTemp = tomTemp;
    this.tomView = tomView;
    this.tomWeatherImg = tomWeatherImg;
    this.tomWind = tomWind;
    this.tomorrowContent = tomorrowContent;
    this.tvTodayRainPro = tvTodayRainPro;
    this.tvTomRainPro = tvTomRainPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayTomorrowWeatherBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the view that failed;
    // for example, if today_content is found but today_info is not, id holds R.id.today_info when
    // control reaches the throw.
    int id;
    missingId: {
      // The lookup order only decides which view is reported when several are missing:
      // today_content is checked first and tvTomRainPro last.
      id = R.id.today_content;
      RelativeLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_info;
      TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      id = R.id.todayRainPro;
      LinearLayout todayRainPro = ViewBindings.findChildViewById(rootView, id);
      if (todayRainPro == null) {
        break missingId;
      }

      id = R.id.today_t;
      TextView todayTemp = ViewBindings.findChildViewById(rootView, id);
      if (todayTemp == null) {
        break missingId;
      }

      id = R.id.today_view;
      TextView todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      id = R.id.today_weather_img;
      ImageView todayWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherImg == null) {
        break missingId;
      }

      id = R.id.today_wind;
      TextView todayWind = ViewBindings.findChildViewById(rootView, id);
      if (todayWind == null) {
        break missingId;
      }

      id = R.id.tom_info;
      TextView tomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tomInfo == null) {
        break missingId;
      }

      id = R.id.tomRainPro;
      LinearLayout tomRainPro = ViewBindings.findChildViewById(rootView, id);
      if (tomRainPro == null) {
        break missingId;
      }

      id = R.id.tom_t;
      TextView tomTemp = ViewBindings.findChildViewById(rootView, id);
      if (tomTemp == null) {
        break missingId;
      }

      id = R.id.tom_view;
      TextView tomView = ViewBindings.findChildViewById(rootView, id);
      if (tomView == null) {
        break missingId;
      }

      id = R.id.tom_weather_img;
      ImageView tomWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (tomWeatherImg == null) {
        break missingId;
      }

      id = R.id.tom_wind;
      TextView tomWind = ViewBindings.findChildViewById(rootView, id);
      if (tomWind == null) {
        break missingId;
      }

      id = R.id.tomorrow_content;
      RelativeLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContent == null) {
        break missingId;
      }

      id = R.id.tvTodayRainPro;
      TextView tvTodayRainPro = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRainPro == null) {
        break missingId;
      }

      id = R.id.tvTomRainPro;
      TextView tvTomRainPro = ViewBindings.findChildViewById(rootView, id);
      if (tvTomRainPro == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TodayTomorrowWeatherBinding((LinearLayout) rootView, todayContent, todayInfo,
          todayRainPro, todayTemp, todayView, todayWeatherImg, todayWind, tomInfo, tomRainPro,
          tomTemp, tomView, tomWeatherImg, tomWind, tomorrowContent, tvTodayRainPro, tvTomRainPro);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a missing
    // tom_wind ends the message with id/tom_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
