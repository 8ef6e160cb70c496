/*
 * Looks up the line chart child of a relative-layout root and wraps both in a binding, and throws
 * as soon as the chart cannot be found.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.widget.LineChart24View;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class Today24WeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart24View lineChart;

  private Today24WeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart24View lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Today24WeatherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the exception, which
    // names the missing ID; a root that is not a RelativeLayout fails the cast instead.
    missingId: {
      id = R.id.lineChart;
      LineChart24View lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      return new Today24WeatherBinding((RelativeLayout) rootView, lineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
