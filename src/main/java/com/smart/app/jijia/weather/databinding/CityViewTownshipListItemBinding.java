package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for city_view_township_list_item.xml.
 */
public final class CityViewTownshipListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTownship;

  private CityViewTownshipListItemBinding(@NonNull View rootView, @NonNull TextView tvTownship) {
    this.rootView = rootView;
    this.tvTownship = tvTownship;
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
  public static CityViewTownshipListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_township;
      TextView tvTownship = ViewBindings.findChildViewById(rootView, id);
      if (tvTownship == null) {
        break missingId;
      }

      return new CityViewTownshipListItemBinding((View) rootView, tvTownship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
