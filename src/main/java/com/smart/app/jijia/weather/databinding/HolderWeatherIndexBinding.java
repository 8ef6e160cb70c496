/*
 * Binds the weather-index section, a title above a RecyclerView grid, to a RelativeLayout root.
 * bind finds both children by id and hands them, with the root, to the private constructor, and
 * getRoot returns that root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderWeatherIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView gridWeatherIndex;

  @NonNull
  public final TextView weatherTitle;

  private HolderWeatherIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridWeatherIndex, @NonNull TextView weatherTitle) {
    this.rootView = rootView;
    this.gridWeatherIndex = gridWeatherIndex;
    this.weatherTitle = weatherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the grid first, then the title; whichever is missing first is named in the
   * NullPointerException, and a title lookup is skipped if the grid is absent.
   */
  @NonNull
  public static HolderWeatherIndexBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.grid_weather_index;
      RecyclerView gridWeatherIndex = ViewBindings.findChildViewById(rootView, R.id.grid_weather_index);
      if (gridWeatherIndex == null) {
        break missingId;
      }

      id = R.id.weather_title;
      TextView weatherTitle = ViewBindings.findChildViewById(rootView, R.id.weather_title);
      if (weatherTitle == null) {
        break missingId;
      }

      // Requires the passed view to be a RelativeLayout; any other class fails the cast here.
      return new HolderWeatherIndexBinding((RelativeLayout) rootView, gridWeatherIndex,
          weatherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
