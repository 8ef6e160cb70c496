package com.smart.system.weather;

/**
 * What WeatherFragment was opened with: where from, whether the first refresh is forced, and
 * whether it shows a back button.
 */
public class WeatherArguments {

    private final String from;
    private final boolean forceRefresh;
    public final boolean showBackButton;

    public WeatherArguments(String from, boolean forceRefresh, boolean showBackButton) {
        this.from = from;
        this.forceRefresh = forceRefresh;
        this.showBackButton = showBackButton;
    }

    public String getFrom() {
        return from;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
