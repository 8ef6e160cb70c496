/*
 * Holds typed references to the sun view and title text inside an item layout whose root is a
 * LinearLayout. bind looks up sun_view first, then today_weather_title, and throws a
 * NullPointerException naming the first id it cannot find. When both exist it casts the root and
 * builds the binding, which getRoot then returns.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.SunView;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderSunupSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SunView sunView;

  @NonNull
  public final TextView todayWeatherTitle;

  private HolderSunupSetItemBinding(@NonNull LinearLayout rootView, @NonNull SunView sunView,
      @NonNull TextView todayWeatherTitle) {
    this.rootView = rootView;
    this.sunView = sunView;
    this.todayWeatherTitle = todayWeatherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSunupSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sun_view;
      SunView sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.today_weather_title;
      TextView todayWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTitle == null) {
        break missingId;
      }

      return new HolderSunupSetItemBinding((LinearLayout) rootView, sunView, todayWeatherTitle);
    }
    // id still holds the failed lookup, so getResourceName turns it into the resource name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
