/*
 * Gives typed access to the views of the weather_15_days_item layout. inflate builds the view tree
 * and hands it to bind, and bind looks up seventeen child views by id and wraps them with the root
 * in one object whose fields never change. Callers that already hold an inflated row can call bind
 * directly. The root must be a LineChat15DayItemView and all seventeen ids must be found beneath
 * it; otherwise bind throws instead of returning a partly filled binding.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.widget.LineChat15DayItemView;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class Weather15DaysItemBinding implements ViewBinding {
    /**
     * Kept as the concrete item view type so getRoot returns it without a cast by the caller; it
     * is also the view under which every child lookup in bind was made.
     */
    @NonNull
    private final LineChat15DayItemView rootView;

    @NonNull
    public final ImageView dayWeatherIcon;

    @NonNull
    public final LinearLayout guide;

    @NonNull
    public final ImageView nightWeatherIcon;

    @NonNull
    public final Space point1;

    @NonNull
    public final Space point2;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDayWeather;

    @NonNull
    public final TextView tvDayWeatherIcon;

    @NonNull
    public final TextView tvMaxTemperature;

    @NonNull
    public final TextView tvMinTemperature;

    @NonNull
    public final TextView tvNightWeather;

    @NonNull
    public final TextView tvNightWeatherIcon;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvWind;

    @NonNull
    public final TextView tvWindPower;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final LinearLayout weatherLayout2;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found and is non-null.
     */
    private Weather15DaysItemBinding(@NonNull LineChat15DayItemView rootView,
                                     @NonNull ImageView dayWeatherIcon, @NonNull LinearLayout guide, @NonNull ImageView nightWeatherIcon,
                                     @NonNull Space point1, @NonNull Space point2, @NonNull TextView tvDate,
                                     @NonNull TextView tvDayWeather, @NonNull TextView tvDayWeatherIcon,
                                     @NonNull TextView tvMaxTemperature, @NonNull TextView tvMinTemperature,
                                     @NonNull TextView tvNightWeather, @NonNull TextView tvNightWeatherIcon,
                                     @NonNull TextView tvWeek, @NonNull TextView tvWind, @NonNull TextView tvWindPower,
                                     @NonNull LinearLayout weatherLayout, @NonNull LinearLayout weatherLayout2) {
        this.rootView = rootView;
        this.dayWeatherIcon = dayWeatherIcon;
        this.guide = guide;
        this.nightWeatherIcon = nightWeatherIcon;
        this.point1 = point1;
        this.point2 = point2;
        this.tvDate = tvDate;
        this.tvDayWeather = tvDayWeather;
        this.tvDayWeatherIcon = tvDayWeatherIcon;
        this.tvMaxTemperature = tvMaxTemperature;
        this.tvMinTemperature = tvMinTemperature;
        this.tvNightWeather = tvNightWeather;
        this.tvNightWeatherIcon = tvNightWeatherIcon;
        this.tvWeek = tvWeek;
        this.tvWind = tvWind;
        this.tvWindPower = tvWindPower;
        this.weatherLayout = weatherLayout;
        this.weatherLayout2 = weatherLayout2;
    }

    /**
     * Returns the same object on every call: the view that bind was given, narrowed to
     * LineChat15DayItemView.
     */
    @Override
    @NonNull
    public LineChat15DayItemView getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * row. When it is false, parent may be null and only supplies layout parameters to the
     * inflater.
     */
    @NonNull
    public static Weather15DaysItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new row itself rather
        // than parent, which is what bind needs as its root; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.weather_15_days_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id throws only after the row has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order and stops at the first one with no matching child, so when
     * several are absent only the earliest in this order is reported. A root that holds all
     * seventeen children but is not a LineChat15DayItemView fails at the cast with a
     * ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static Weather15DaysItemBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the error code below; a run in which every lookup succeeds never reaches that
        // code.
        missingId:
        {
            // This is the first lookup, so if the root belongs to a different layout and none of
            // the ids match, dayWeatherIcon is the name that ends up in the exception.
            id = R.id.dayWeatherIcon;
            ImageView dayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (dayWeatherIcon == null) {
                break missingId;
            }

            id = R.id.guide;
            LinearLayout guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.nightWeatherIcon;
            ImageView nightWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (nightWeatherIcon == null) {
                break missingId;
            }

            id = R.id.point1;
            Space point1 = ViewBindings.findChildViewById(rootView, id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            Space point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDayWeather;
            TextView tvDayWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeather == null) {
                break missingId;
            }

            id = R.id.tvDayWeatherIcon;
            TextView tvDayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tvMaxTemperature;
            TextView tvMaxTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTemperature == null) {
                break missingId;
            }

            id = R.id.tvMinTemperature;
            TextView tvMinTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvMinTemperature == null) {
                break missingId;
            }

            id = R.id.tvNightWeather;
            TextView tvNightWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvNightWeather == null) {
                break missingId;
            }

            id = R.id.tvNightWeatherIcon;
            TextView tvNightWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvNightWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tvWind;
            TextView tvWind = ViewBindings.findChildViewById(rootView, id);
            if (tvWind == null) {
                break missingId;
            }

            id = R.id.tvWindPower;
            TextView tvWindPower = ViewBindings.findChildViewById(rootView, id);
            if (tvWindPower == null) {
                break missingId;
            }

            id = R.id.weatherLayout;
            LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherLayout == null) {
                break missingId;
            }

            id = R.id.weatherLayout2;
            LinearLayout weatherLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (weatherLayout2 == null) {
                break missingId;
            }

            return new Weather15DaysItemBinding((LineChat15DayItemView) rootView, dayWeatherIcon,
                    guide, nightWeatherIcon, point1, point2, tvDate, tvDayWeather, tvDayWeatherIcon,
                    tvMaxTemperature, tvMinTemperature, tvNightWeather, tvNightWeatherIcon, tvWeek,
                    tvWind, tvWindPower, weatherLayout, weatherLayout2);
        }
        // getResourceName turns the numeric id into its full name in the package:id/entry form,
        // ending in id/tvWind when tvWind is the missing one, so the message names the view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so a caller never receives a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
