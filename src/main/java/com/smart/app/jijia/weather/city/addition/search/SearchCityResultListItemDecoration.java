package com.smart.app.jijia.weather.city.addition.search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin grey line between the rows of a city list (search results, added cities).
 */
public class SearchCityResultListItemDecoration extends DividerItemDecoration {

    public SearchCityResultListItemDecoration(Context context, int orientation) {
        super(context, orientation);
        GradientDrawable line = new GradientDrawable();
        line.setColor(0x1A000000);
        // one pixel across the list's orientation
        line.setSize(1, 1);
        setDrawable(line);
    }
}
