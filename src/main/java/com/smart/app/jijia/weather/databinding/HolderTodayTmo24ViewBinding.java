/*
 * Holds typed references to a LineChart24View2, a title text, and a text view with its enclosing
 * LinearLayout, all from an item layout rooted in a LinearLayout. bind resolves the four children
 * in order, stops at the first missing one and throws with its resource name. Otherwise it builds
 * the binding, whose getRoot returns the bound root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.widget.LineChart24View2;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderTodayTmo24ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart24View2 lineChart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayTomorrowTvContrast;

  @NonNull
  public final LinearLayout todayTomorrowTvContrastLl;

  private HolderTodayTmo24ViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart24View2 lineChart, @NonNull TextView title,
      @NonNull TextView todayTomorrowTvContrast,
      @NonNull LinearLayout todayTomorrowTvContrastLl) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.title = title;
    this.todayTomorrowTvContrast = todayTomorrowTvContrast;
    this.todayTomorrowTvContrastLl = todayTomorrowTvContrastLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTodayTmo24ViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lineChart;
      LineChart24View2 lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // title's id is read from another package's R class; the search uses only its integer value,
      // so the layout must carry a view with that id.
      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_tomorrow_tv_contrast;
      TextView todayTomorrowTvContrast = ViewBindings.findChildViewById(rootView, id);
      if (todayTomorrowTvContrast == null) {
        break missingId;
      }

      id = R.id.today_tomorrow_tv_contrast_ll;
      LinearLayout todayTomorrowTvContrastLl = ViewBindings.findChildViewById(rootView, id);
      if (todayTomorrowTvContrastLl == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new HolderTodayTmo24ViewBinding((LinearLayout) rootView, lineChart, title,
          todayTomorrowTvContrast, todayTomorrowTvContrastLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
