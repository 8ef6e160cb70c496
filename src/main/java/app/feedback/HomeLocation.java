/*
 * Describes the home location for feedback, built from an AddedRegion and persisted as JSON in
 * AppPrefs. fromRegion copies the region's fields, turns null strings into empty ones, stamps the
 * creation time and maps the region's area type onto the values 0 to 3. save restamps the object
 * and writes it on a background thread, and load reads the same preference key back through Gson.
 * equals and hashCode cover every field, the timestamp included.
 */
package app.feedback;

import app.auth.AppPrefs;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.lang.reflect.Type;
import java.util.Objects;

public class HomeLocation {

    /**
     * load only finds what save wrote under this same key.
     */
    private static final String KEY_HOME_LOCATION = "homeLocationString";

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 0 when fromRegion met an area type outside 1 to 4, otherwise 1, 2 or 3.
     */
    @Expose
    @SerializedName("areaType")
    private int areaType;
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
    @Expose
    @SerializedName("lon")
    private double lon;
    @Expose
    @SerializedName("lat")
    private double lat;
    @Expose
    @SerializedName("coorType")
    private String coorType;
    @Expose
    @SerializedName("ts")
    private long timestamp;

    @NonNull
    public static HomeLocation fromRegion(@NonNull AddedRegion region) {
        HomeLocation instance = new HomeLocation();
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
        instance.timestamp = System.currentTimeMillis();

        // A null area type gives 1, 1 gives 1, 2 or 4 gives 2, and 3 gives 3. Any other value, say
        // 7, hits the default branch and leaves the field at 0.
        Integer areaType = region.getAreaType();
        if (areaType != null) {
            switch (areaType) {
                case 1:
                    instance.areaType = 1;
                    break;
                case 2:
                case 4:
                    instance.areaType = 2;
                    break;
                case 3:
                    instance.areaType = 3;
                    break;
                default:
                    break;
            }
        } else {
            instance.areaType = 1;
        }
        return instance;
    }

    public static HomeLocation load() {
        // Gson yields null for the empty default string, so callers receive null when nothing has
        // been saved yet.
        String locationJson = AppPrefs.getString2(KEY_HOME_LOCATION, "");
        HomeLocation location = new GsonBuilder().create().fromJson(locationJson, new TypeToken<HomeLocation>() {
        }.getType());
        DebugLogUtil.debug("HomeLocation", "addedRegionString: " + locationJson);
        DebugLogUtil.debug("HomeLocation", "get: " + location);
        return location;
    }

    public static void save(final HomeLocation location) {
        // The timestamp is set on the caller's thread, mutating the passed object, before the
        // background thread serializes it.
        location.setTimestamp(System.currentTimeMillis());
        // Serialization runs on a new thread, and putStringAsync then stores the resulting JSON
        // string.
        new Thread() {
            @Override
            public void run() {
                DebugLogUtil.debug("HomeLocation", "save: " + location);
                Type type = new TypeToken<HomeLocation>() {
                }.getType();
                AppPrefs.putStringAsync(KEY_HOME_LOCATION, new GsonBuilder().create().toJson(location, type));
            }
        }.start();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeLocation that = (HomeLocation) o;
        return areaType == that.areaType && Double.compare(that.lon, lon) == 0 && Double.compare(that.lat, lat) == 0 && timestamp == that.timestamp && Objects.equals(province, that.province) && Objects.equals(city, that.city) && Objects.equals(area, that.area) && Objects.equals(areaCode, that.areaCode) && Objects.equals(town, that.town) && Objects.equals(townCode, that.townCode) && Objects.equals(address, that.address) && Objects.equals(coorType, that.coorType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(areaType, province, city, area, areaCode, town, townCode, address, lon, lat, coorType, timestamp);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
