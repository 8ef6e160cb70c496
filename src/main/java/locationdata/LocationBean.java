package locationdata;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * A position the weather is asked for: coordinates as sent to the server, the area codes, the
 * place name, whether it came from a device fix, and when it was taken.
 */
public class LocationBean {

    private String latitude;
    private String longitude;
    private String adCode;
    private String cityCode;
    private String name;
    private boolean located;
    private long timeMillis;

    public LocationBean() {
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether this position came from a device fix. */
    public boolean isLocated() {
        return located;
    }

    public void setLocated(boolean located) {
        this.located = located;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /** Has coordinates to ask the weather for. */
    public boolean isValid() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    @NonNull
    @Override
    public String toString() {
        return "LocationBean{" + latitude + "," + longitude + ", adCode=" + adCode + ", cityCode=" + cityCode
                + ", name=" + name + ", located=" + located + ", time=" + timeMillis + '}';
    }
}
