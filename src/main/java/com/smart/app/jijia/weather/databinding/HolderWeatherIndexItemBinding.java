/*
 * Binds one tile of the weather-index grid, made of an image, a title and a value, to its
 * RelativeLayout root. bind locates the three children by id in a fixed order and passes them,
 * with the root, to the private constructor. getRoot hands the root back.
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

public final class HolderWeatherIndexItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView weatherIndexIImg;

  @NonNull
  public final TextView weatherIndexITitle;

  @NonNull
  public final TextView weatherIndexIValue;

  private HolderWeatherIndexItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView weatherIndexIImg, @NonNull TextView weatherIndexITitle,
      @NonNull TextView weatherIndexIValue) {
    this.rootView = rootView;
    this.weatherIndexIImg = weatherIndexIImg;
    this.weatherIndexITitle = weatherIndexITitle;
    this.weatherIndexIValue = weatherIndexIValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Searches for the image, then the title, then the value. The id is saved before each search, so
   * a break on null leaves it naming that view. For example, with the image present and the title
   * absent, the message names weather_index_i_title and the value id is never tried.
   */
  @NonNull
  public static HolderWeatherIndexItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.weather_index_i_img;
      ImageView weatherIndexIImg = ViewBindings.findChildViewById(rootView, R.id.weather_index_i_img);
      if (weatherIndexIImg == null) {
        break missingId;
      }

      id = R.id.weather_index_i_title;
      TextView weatherIndexITitle = ViewBindings.findChildViewById(rootView, R.id.weather_index_i_title);
      if (weatherIndexITitle == null) {
        break missingId;
      }

      id = R.id.weather_index_i_value;
      TextView weatherIndexIValue = ViewBindings.findChildViewById(rootView, R.id.weather_index_i_value);
      if (weatherIndexIValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new HolderWeatherIndexItemBinding((RelativeLayout) rootView, weatherIndexIImg,
          weatherIndexITitle, weatherIndexIValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
