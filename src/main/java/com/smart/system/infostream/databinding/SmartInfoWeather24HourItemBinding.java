/*
 * Binds one item of R.layout.smart_info_weather_24_hour_item, whose root is a
 * LineChart24ViewItemView, to seven typed child views: three Space views, three TextViews and one
 * ImageView. inflate builds the tree and passes the root to bind. bind checks the ids in order and
 * throws a NullPointerException naming the first missing view, so only a tree where every view is
 * found yields a binding. getRoot returns the LineChart24ViewItemView type rather than a plain
 * View.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.weather.ui.LineChart24ViewItemView;

public final class SmartInfoWeather24HourItemBinding implements ViewBinding {
  /**
   * Holds the root as a LineChart24ViewItemView; the cast in bind is what guarantees this type.
   */
  @NonNull
  private final LineChart24ViewItemView rootView;

  /**
   * The three Space fields are required like the rest, and a missing one stops bind.
   */
  @NonNull
  public final Space point1;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Private, so bind is the only caller, and every view it passes has already been checked for
   * null.
   */
  private SmartInfoWeather24HourItemBinding(@NonNull LineChart24ViewItemView rootView,
      @NonNull Space point1, @NonNull Space space1, @NonNull Space space2,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.point1 = point1;
    this.space1 = space1;
    this.space2 = space2;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LineChart24ViewItemView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout params from a parent.
   */
  @NonNull
  public static SmartInfoWeather24HourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeather24HourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_info_weather_24_hour_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeather24HourItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The order is point1, space1, space2, tvTemperature, tvTime, tvWeather, weatherIcon. If
    // tvTime is the only missing view, four lookups pass and the exception names tvTime.
    missingId: {
      id = R.id.point1;
      Space point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The cast runs after all seven views are found; any other root type fails with
      // ClassCastException.
      return new SmartInfoWeather24HourItemBinding((LineChart24ViewItemView) rootView, point1,
          space1, space2, tvTemperature, tvTime, tvWeather, weatherIcon);
    }
    // Converts the id from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
