/*
 * Binds one item of R.layout.smart_info_weather_15_days_item, whose root is a
 * LineChat15DayItemView, to twelve typed child views: two ImageViews, two Space views and eight
 * TextViews. inflate builds the tree and hands the root to bind. bind looks up each child by id in
 * a fixed order and throws a NullPointerException naming the first one missing. bind only builds a
 * binding after all twelve are found, so every field is non-null. getRoot returns the
 * LineChat15DayItemView type rather than a plain View, so callers can use its own methods without
 * a cast.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.weather.ui.LineChat15DayItemView;

public final class SmartInfoWeather15DaysItemBinding implements ViewBinding {
  /**
   * Typed LineChat15DayItemView because bind casts the root to that type; getRoot exposes it.
   */
  @NonNull
  private final LineChat15DayItemView rootView;

  @NonNull
  public final ImageView dayWeatherIcon;

  @NonNull
  public final ImageView nightWeatherIcon;

  /**
   * The Space views are required like the others, so a layout without point1 or point2 also fails
   * bind.
   */
  @NonNull
  public final Space point1;

  @NonNull
  public final Space point2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayWeather;

  @NonNull
  public final TextView tvMaxTemperature;

  @NonNull
  public final TextView tvMinTemperature;

  @NonNull
  public final TextView tvNightWeather;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindPower;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked.
   */
  private SmartInfoWeather15DaysItemBinding(@NonNull LineChat15DayItemView rootView,
      @NonNull ImageView dayWeatherIcon, @NonNull ImageView nightWeatherIcon,
      @NonNull Space point1, @NonNull Space point2, @NonNull TextView tvDate,
      @NonNull TextView tvDayWeather, @NonNull TextView tvMaxTemperature,
      @NonNull TextView tvMinTemperature, @NonNull TextView tvNightWeather,
      @NonNull TextView tvWeek, @NonNull TextView tvWind, @NonNull TextView tvWindPower) {
    this.rootView = rootView;
    this.dayWeatherIcon = dayWeatherIcon;
    this.nightWeatherIcon = nightWeatherIcon;
    this.point1 = point1;
    this.point2 = point2;
    this.tvDate = tvDate;
    this.tvDayWeather = tvDayWeather;
    this.tvMaxTemperature = tvMaxTemperature;
    this.tvMinTemperature = tvMinTemperature;
    this.tvNightWeather = tvNightWeather;
    this.tvWeek = tvWeek;
    this.tvWind = tvWind;
    this.tvWindPower = tvWindPower;
  }

  @Override
  @NonNull
  public LineChat15DayItemView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent.
   */
  @NonNull
  public static SmartInfoWeather15DaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeather15DaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it calls parent directly, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smart_info_weather_15_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeather15DaysItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks twelve ids in a fixed order, from dayWeatherIcon to tvWindPower. If point1 and tvWind
    // are both missing, point1 is reported, because it is checked third and the block exits there.
    missingId: {
      id = R.id.dayWeatherIcon;
      ImageView dayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.nightWeatherIcon;
      ImageView nightWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightWeatherIcon == null) {
        break missingId;
      }

      id = R.id.point1;
      Space point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      Space point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayWeather;
      TextView tvDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeather == null) {
        break missingId;
      }

      id = R.id.tvMaxTemperature;
      TextView tvMaxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemperature == null) {
        break missingId;
      }

      id = R.id.tvMinTemperature;
      TextView tvMinTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemperature == null) {
        break missingId;
      }

      id = R.id.tvNightWeather;
      TextView tvNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWeather == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvWind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tvWindPower;
      TextView tvWindPower = ViewBindings.findChildViewById(rootView, id);
      if (tvWindPower == null) {
        break missingId;
      }

      // A root that is not a LineChat15DayItemView throws ClassCastException here, and only after
      // all twelve lookups have passed.
      return new SmartInfoWeather15DaysItemBinding((LineChat15DayItemView) rootView, dayWeatherIcon,
          nightWeatherIcon, point1, point2, tvDate, tvDayWeather, tvMaxTemperature,
          tvMinTemperature, tvNightWeather, tvWeek, tvWind, tvWindPower);
    }
    // Maps the id of the failing lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
