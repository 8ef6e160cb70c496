package com.smart.system.weather;

import android.view.View;

import androidx.annotation.Keep;

/**
 * The weather card a host app places in its own pages (see WeatherSdkManager.newWeatherWidget).
 */
@Keep
public interface WeatherWidget {

    /** The card's view, to be added to the host's layout. */
    View getView();

    /** What the host hears from the card. */
    @Keep
    interface Listener {
        /** The card was tapped; the host usually opens the weather page. */
        void onClick(View view);
    }
}
