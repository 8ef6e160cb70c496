package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for holder_location_item.xml.
 */
public final class HolderLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvAltitude;

  private HolderLocationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLocation, @NonNull TextView tvLongitude, @NonNull TextView tvLatitude, @NonNull TextView tvAltitude) {
    this.rootView = rootView;
    this.layoutLocation = layoutLocation;
    this.tvLongitude = tvLongitude;
    this.tvLatitude = tvLatitude;
    this.tvAltitude = tvAltitude;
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
  public static HolderLocationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      return new HolderLocationItemBinding((LinearLayout) rootView, layoutLocation, tvLongitude, tvLatitude, tvAltitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
