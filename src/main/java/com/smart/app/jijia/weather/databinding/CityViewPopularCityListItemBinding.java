package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for city_view_popular_city_list_item.xml.
 */
public final class CityViewPopularCityListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCity;

  private CityViewPopularCityListItemBinding(@NonNull View rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static CityViewPopularCityListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new CityViewPopularCityListItemBinding((View) rootView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
