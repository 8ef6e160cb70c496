package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.jijia.weather.widget.SunView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for holder_home_sunup_set_item.xml.
 */
public final class HolderHomeSunupSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todayWeatherTitle;

  @NonNull
  public final SunView sunView;

  private HolderHomeSunupSetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView todayWeatherTitle, @NonNull SunView sunView) {
    this.rootView = rootView;
    this.todayWeatherTitle = todayWeatherTitle;
    this.sunView = sunView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static HolderHomeSunupSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.today_weather_title;
      TextView todayWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayWeatherTitle == null) {
        break missingId;
      }

      id = R.id.sun_view;
      SunView sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      return new HolderHomeSunupSetItemBinding((LinearLayout) rootView, todayWeatherTitle, sunView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
