/*
 * Holds typed references to the image and text views of an item layout rooted in a RelativeLayout.
 * These cover sunrise and sunset, day and night entries, a title and two content sections. bind
 * first treats the root itself as the container, then finds each remaining child by id in a fixed
 * order, throwing a NullPointerException named after the first missing id. getRoot and container
 * both give back that same root view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderTodayWeatherItemBinding implements ViewBinding {
  /**
   * Same object as container; kept private so the root is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView sunriseImg;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final ImageView sunsetImg;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final RelativeLayout todayContent;

  @NonNull
  public final TextView todayDayT;

  @NonNull
  public final ImageView todayDayWeather;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayNightInfo;

  @NonNull
  public final TextView todayNightT;

  @NonNull
  public final ImageView todayNightWeather;

  @NonNull
  public final TextView todayWeatherTitle;

  @NonNull
  public final RelativeLayout tomorrowContent;

  private HolderTodayWeatherItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView sunriseImg,
      @NonNull TextView sunriseText, @NonNull ImageView sunsetImg, @NonNull TextView sunsetText,
      @NonNull RelativeLayout todayContent, @NonNull TextView todayDayT,
      @NonNull ImageView todayDayWeather, @NonNull TextView todayInfo,
      @NonNull TextView todayNightInfo, @NonNull TextView todayNightT,
      @NonNull ImageView todayNightWeather, @NonNull TextView todayWeatherTitle,
      @NonNull RelativeLayout tomorrowContent) {
    this.rootView = rootView;
    this.container = container;
    this.sunriseImg = sunriseImg;
    this.sunriseText = sunriseText;
    this.sunsetImg = sunsetImg;
    this.sunsetText = sunsetText;
    this.todayContent = todayContent;
    this.todayDayT = todayDayT;
    this.todayDayWeather = todayDayWeather;
    this.todayInfo = todayInfo;
    this.todayNightInfo = todayNightInfo;
    this.todayNightT = todayNightT;
    this.todayNightWeather = todayNightWeather;
    this.todayWeatherTitle = todayWeatherTitle;
    this.tomorrowContent = tomorrowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTodayWeatherItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path always reports the id that just failed.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException at once; no id is checked for container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.sunrise_img;
      // Lookups search only below the root, so a match on the root's own id would not count; only
      // children and deeper descendants are found.
      ImageView sunriseImg = ViewBindings.findChildViewById(rootView, id);
      if (sunriseImg == null) {
        break missingId;
      }

      id = R.id.sunrise_text;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunset_img;
      ImageView sunsetImg = ViewBindings.findChildViewById(rootView, id);
      if (sunsetImg == null) {
        break missingId;
      }

      id = R.id.sunset_text;
      TextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.today_content;
      RelativeLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_day_t;
      TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
      if (todayDayT == null) {
        break missingId;
      }

      id = R.id.today_day_weather;
      ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayDayWeather == null) {
        break missingId;
      }

      id = R.id.today_info;
      TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      id = R.id.today_night_info;
      TextView todayNightInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayNightInfo == null) {
        break missingId;
      }

      id = R.id.today_night_t;
      TextView todayNightT = ViewBindings.findChildViewById(rootView, id);
      if (todayNightT == null) {
        break missingId;
      }

      id = R.id.today_night_weather;
      ImageView todayNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayNightWeather == null) {
        break missingId;
      }

      // Example: a layout lacking today_weather_title but having every earlier view breaks out
      // here with id set to that value, so tomorrow_content is never searched.
      id = R.id.today_weather_title;
      TextView todayWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTitle == null) {
        break missingId;
      }

      id = R.id.tomorrow_content;
      RelativeLayout tomorrowContent = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowContent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object passed
      // as container.
      return new HolderTodayWeatherItemBinding((RelativeLayout) rootView, container, sunriseImg,
          sunriseText, sunsetImg, sunsetText, todayContent, todayDayT, todayDayWeather, todayInfo,
          todayNightInfo, todayNightT, todayNightWeather, todayWeatherTitle, tomorrowContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
