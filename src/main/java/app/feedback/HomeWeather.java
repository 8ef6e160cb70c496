/*
 * Pairs the home weather text with a timestamp, serialized by Gson as weather and ts. Equality and
 * the hash both depend on the text and the timestamp together.
 */
package app.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class HomeWeather {

    @Expose
    @SerializedName("weather")
    private String weather;

    @Expose
    @SerializedName("ts")
    private long timestamp;

    public HomeWeather() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeWeather that = (HomeWeather) o;
        // Objects.equals lets a null weather match only another null weather.
        return timestamp == that.timestamp && Objects.equals(weather, that.weather);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weather, timestamp);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
