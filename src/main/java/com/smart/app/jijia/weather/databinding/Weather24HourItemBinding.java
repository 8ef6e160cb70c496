/*
 * Binds the three children of the weather_24_hour_item layout, two TextViews and an ImageView, to
 * a LineChart24ViewItemView root. It follows the same inflate-then-bind path as the other item
 * bindings: inflate unattached, optionally add to parent, then look up each id and throw on the
 * first missing one.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.widget.LineChart24ViewItemView;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class Weather24HourItemBinding implements ViewBinding {
    @NonNull
    private final LineChart24ViewItemView rootView;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ImageView weatherIcon;

    private Weather24HourItemBinding(@NonNull LineChart24ViewItemView rootView,
                                     @NonNull TextView tvTemperature, @NonNull TextView tvTime,
                                     @NonNull ImageView weatherIcon) {
        this.rootView = rootView;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.weatherIcon = weatherIcon;
    }

    @Override
    @NonNull
    public LineChart24ViewItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static Weather24HourItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the item view as its root; attaching, when
        // requested, happens through addView.
        View root = inflater.inflate(R.layout.weather_24_hour_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tvTime is the only missing id, tvTemperature is found first, then id is set to tvTime's
     * id and the lookup returns null. The block is left holding that id, so the thrown message
     * ends with the tvTime resource name.
     */
    @NonNull
    public static Weather24HourItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        missingId:
        {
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

            id = R.id.weatherIcon;
            ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed.
            return new Weather24HourItemBinding((LineChart24ViewItemView) rootView, tvTemperature,
                    tvTime, weatherIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
