/*
 * Groups the home weather, home location, feedback weather and current location into one object
 * that Gson can serialize. Equality and the hash are delegated to each of the four parts.
 */
package app.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class WeatherStore {

    /**
     * Every part starts as an empty instance, so getFeedbackWeather and getHomeWeather return
     * objects that callers can fill through their setters. The two location setters can replace
     * parts, null included.
     */
    public WeatherStore() {
        this.homeWeather = new HomeWeather();
        this.homeLocation = new HomeLocation();
        this.feedbackWeather = new FeedbackWeather();
        this.currentLocation = new CurrentLocation();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WeatherStore that = (WeatherStore) o;
        // Comparison recurses into each part's equals, and those include timestamps, so stores
        // that differ only in one timestamp are unequal.
        return Objects.equals(homeWeather, that.homeWeather) && Objects.equals(homeLocation, that.homeLocation) && Objects.equals(feedbackWeather, that.feedbackWeather) && Objects.equals(currentLocation, that.currentLocation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(homeWeather, homeLocation, feedbackWeather, currentLocation);
    }

    @Expose
    @SerializedName("homeWeather")
    private HomeWeather homeWeather;

    @Expose
    @SerializedName("homeLocation")
    private HomeLocation homeLocation;

    @Expose
    @SerializedName("feedbackWeather")
    private FeedbackWeather feedbackWeather;

    @Expose
    @SerializedName("currentLocation")
    private CurrentLocation currentLocation;

    public FeedbackWeather getFeedbackWeather() {
        return feedbackWeather;
    }

    public HomeWeather getHomeWeather() {
        return homeWeather;
    }

    public void setCurrentLocation(CurrentLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setHomeLocation(HomeLocation homeLocation) {
        this.homeLocation = homeLocation;
    }
}
