/*
 * Gives typed access to a LinearLayout root holding an indicator container, a RecyclerView and a
 * title text view. bind looks up the three views in a fixed order and builds the binding only if
 * all are present. Otherwise it throws with the resource name of the first missing view.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderWeatherAllDayIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout indicator;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private HolderWeatherAllDayIndexBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout indicator, @NonNull RecyclerView recyclerview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWeatherAllDayIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the single error path with id already set; for example, if the
    // RecyclerView is missing, the error names its id and the title is never looked up.
    missingId: {
      id = R.id.indicator;
      RelativeLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HolderWeatherAllDayIndexBinding((LinearLayout) rootView, indicator, recyclerview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
