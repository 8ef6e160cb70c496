/*
 * Holds the single text view of a layout with a LinearLayout root. bind finds that view under the
 * given root and returns a binding; if the view is absent, it throws NullPointerException naming
 * the missing resource.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.zhangtu.largeFontWeather.R;

public final class HolderWeatherAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmType;

  private HolderWeatherAlarmItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmType) {
    this.rootView = rootView;
    this.alarmType = alarmType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWeatherAlarmItemBinding bind(@NonNull View rootView) {
    // Holds the id that was searched for, so the error message can name it.
    int id;
    missingId: {
      id = R.id.alarm_type;
      TextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HolderWeatherAlarmItemBinding((LinearLayout) rootView, alarmType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
