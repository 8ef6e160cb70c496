package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for holder_home_40days.xml.
 */
public final class HolderHome40daysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final LinearLayout layoutTemperature;

  @NonNull
  public final TextView tvTemperatureTrend;

  @NonNull
  public final LinearLayout layoutPrecipitation;

  @NonNull
  public final TextView tvPrecipitation;

  private HolderHome40daysBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMore, @NonNull LinearLayout layoutTemperature, @NonNull TextView tvTemperatureTrend, @NonNull LinearLayout layoutPrecipitation, @NonNull TextView tvPrecipitation) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMore = tvMore;
    this.layoutTemperature = layoutTemperature;
    this.tvTemperatureTrend = tvTemperatureTrend;
    this.layoutPrecipitation = layoutPrecipitation;
    this.tvPrecipitation = tvPrecipitation;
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
  public static HolderHome40daysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.layout_temperature;
      LinearLayout layoutTemperature = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_trend;
      TextView tvTemperatureTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTrend == null) {
        break missingId;
      }

      id = R.id.layout_precipitation;
      LinearLayout layoutPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrecipitation == null) {
        break missingId;
      }

      id = R.id.tv_precipitation;
      TextView tvPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitation == null) {
        break missingId;
      }

      return new HolderHome40daysBinding((LinearLayout) rootView, tvTitle, tvMore, layoutTemperature, tvTemperatureTrend, layoutPrecipitation, tvPrecipitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
