/*
 * Holds a snapshot of the current location for feedback, serialized by Gson under the names given
 * in @SerializedName. fromRegion copies an AddedRegion, turns null strings into empty ones and
 * stamps the current time. equals and hashCode compare every field, the timestamp included.
 */
package app.feedback;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.Objects;

public class CurrentLocation {
    @Expose
    @SerializedName("province")
    private String province;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("areaCode")
    private String areaCode;
    @Expose
    @SerializedName("town")
    private String town;
    @Expose
    @SerializedName("townCode")
    private String townCode;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Copied unchanged from the region; Double.compare in equals treats NaN as equal to itself and
     * 0.0 as different from -0.0.
     */
    @Expose
    @SerializedName("lon")
    private double lon;
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("coorType")
    private String coorType;
    /**
     * Milliseconds since the epoch at the moment fromRegion ran; written to JSON as ts.
     */
    @Expose
    @SerializedName("ts")
    private long timestamp;

    public CurrentLocation() {
    }

    @NonNull
    public static CurrentLocation fromRegion(@NonNull AddedRegion region) {
        // Nulls become "", so Gson, which skips null fields by default, writes every string key
        // with an empty value instead of leaving it out.
        CurrentLocation instance = new CurrentLocation();
        instance.province = nullToEmpty(region.getProvince());
        instance.city = nullToEmpty(region.getCity());
        instance.area = nullToEmpty(region.getArea());
        instance.areaCode = nullToEmpty(region.getAreaCode());
        instance.town = nullToEmpty(region.getTown());
        instance.townCode = nullToEmpty(region.getTownCode());
        instance.address = nullToEmpty(region.getAddress());
        instance.lon = region.getLon();
        instance.lat = region.getLat();
        instance.coorType = nullToEmpty(region.getCoorType());
        // Because the timestamp takes part in equals, two snapshots of the same region taken one
        // millisecond apart compare unequal.
        instance.timestamp = System.currentTimeMillis();
        return instance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentLocation that = (CurrentLocation) o;
        return Double.compare(that.lon, lon) == 0 && Double.compare(that.lat, lat) == 0 && timestamp == that.timestamp && Objects.equals(province, that.province) && Objects.equals(city, that.city) && Objects.equals(area, that.area) && Objects.equals(areaCode, that.areaCode) && Objects.equals(town, that.town) && Objects.equals(townCode, that.townCode) && Objects.equals(address, that.address) && Objects.equals(coorType, that.coorType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(province, city, area, areaCode, town, townCode, address, lon, lat, coorType, timestamp);
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
