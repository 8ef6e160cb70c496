/*
 * Binds the weather_24_hour_item2 layout. inflate creates the view tree and passes it to bind,
 * which finds seven children (three Space views, three TextViews and one ImageView) by id and
 * stores them with a LineChart24ViewItemView root. All lookups must succeed before the cast and
 * the constructor run, so a returned binding has every field set.
 */
package com.smart.app.jijia.weather.databinding;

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

import com.smart.app.jijia.weather.ui.widget.LineChart24ViewItemView;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class Weather24HourItem2Binding implements ViewBinding {
    /**
     * Uses the same LineChart24ViewItemView root type as the weather_24_hour_item binding, so
     * getRoot returns the custom view directly.
     */
    @NonNull
    private final LineChart24ViewItemView rootView;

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

    private Weather24HourItem2Binding(@NonNull LineChart24ViewItemView rootView,
                                      @NonNull Space point1, @NonNull Space space1, @NonNull Space space2,
                                      @NonNull TextView tvTemperature, @NonNull TextView tvTime,
                                      @NonNull TextView tvWeather, @NonNull ImageView weatherIcon) {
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

    @NonNull
    public static Weather24HourItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item rather than parent. If
        // attachToParent is true while parent is null, the call fails at addView before bind runs.
        View root = inflater.inflate(R.layout.weather_24_hour_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order point1, space1, space2, tvTemperature, tvTime, tvWeather,
     * weatherIcon. If both space2 and tvTime were absent, id would hold space2's id at the break,
     * and only that name would be reported.
     */
    @NonNull
    public static Weather24HourItem2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        missingId:
        {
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

            // The cast happens only after all seven children are found. A root of another type
            // throws ClassCastException here instead of the missing-view error.
            return new Weather24HourItem2Binding((LineChart24ViewItemView) rootView, point1, space1,
                    space2, tvTemperature, tvTime, tvWeather, weatherIcon);
        }
        // Converts the id left by the failed step into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
