package com.smart.app.jijia.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * A region the user has added (or the located one): its names, its location and the weather
 * cached for it. Stored by AddedRegionDao; the fields marked transient are filled at run time.
 */
@Entity
public class AddedRegion implements Parcelable {

    /** locationType of a region found by locating the device (or picked on the map). */
    public static final int TYPE_LOCATED = 2;
    /** locationType of a located region that was narrowed down to a township. */
    public static final int TYPE_LOCATED_TOWN = 4;

    @Id
    public Long id;
    /** How the region was found: 2 or 4 located, 0 (the default) added by hand. */
    public Integer locationType = 0;

    // where the device was located (or the point picked on the map)
    public String province;
    public String city;
    public String district;
    public String address;
    public String town;
    public String townCode;
    /** The administrative code of the district the location lies in. */
    public String areaCode;
    public String country;
    public float latitude;
    public float longitude;
    public String coorType;
    public long locationTime;

    // the region as named in the list of added cities
    public String provinceName;
    public String cityName;
    public String county;
    public String countyName;
    public String countyCode;
    public String displayName;
    public String regionName;
    public String searchName;
    /** The city code of the region. */
    public String areaId;
    /** The city code a location fix reports. */
    public String cityCode;
    public int sortOrder;

    // the cached weather, as the server sent it
    public String nowWeatherJson;
    public String weather15DayJson;
    public String weather40DayJson;
    /** When the weather was last fetched for this region. */
    public long updateTime;
    /** When a widget last refreshed this region; 0 until then. */
    public long refreshTime;
    /** When the weather shown was fetched, stamped beside updateTime; 0 until then. */
    public long weatherTime;
    /** When the 40-day forecast was last fetched. */
    public long fortyDaysWeatherTime;

    @Transient
    public NowWeather nowWeather;
    @Transient
    public List<Weather15DayBean> weather15DayList = new ArrayList<>();
    @Transient
    public List<Weather40DayBean> weather40DayList = new ArrayList<>();
    @Transient
    public List<WeatherAdBean> weatherAds;

    public AddedRegion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The id under which the voice broadcast screen looks the region up again. */
    public Long getRegionId() {
        return id;
    }

    public String getKey() {
        if (id != null) {
            return "region_" + id;
        }
        return (isLocated() ? "located_" : "region_") + getDisplayName();
    }

    public Integer getAreaType() {
        return locationType;
    }

    public boolean isLocated() {
        return locationType != null && (locationType == TYPE_LOCATED || locationType == TYPE_LOCATED_TOWN);
    }

    // isLocationRegion, isLocationCity, isCurrentLocation, isLocation and B all ask isLocated
    public boolean isLocationRegion() {
        return isLocated();
    }

    public boolean isLocationCity() {
        return isLocated();
    }

    public boolean isCurrentLocation() {
        return isLocated();
    }

    public boolean isLocation() {
        return isLocated();
    }

    public boolean B() {
        return isLocated();
    }

    /** The region the list starts with. */
    public boolean isDefaultRegion() {
        return sortOrder == 0;
    }

    public boolean hasLocation() {
        return latitude != 0f || longitude != 0f;
    }

    public boolean hasLatLng() {
        return hasLocation();
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getLat() {
        return latitude;
    }

    public float getLon() {
        return longitude;
    }

    public String getCoorType() {
        return coorType;
    }

    public String getProvince() {
        return !TextUtils.isEmpty(province) ? province : provinceName;
    }

    public String getCity() {
        return !TextUtils.isEmpty(city) ? city : cityName;
    }

    public String getCounty() {
        if (!TextUtils.isEmpty(county)) {
            return county;
        }
        return !TextUtils.isEmpty(countyName) ? countyName : district;
    }

    /** The district (county) name sent to the server as "area". */
    public String getArea() {
        return !TextUtils.isEmpty(district) ? district : getCounty();
    }

    public String getAreaCode() {
        return !TextUtils.isEmpty(areaCode) ? areaCode : countyCode;
    }

    public String getTown() {
        return town;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getAddress() {
        return address;
    }

    /** The place shown as the location of the region: its address, else its name. */
    public String getLocationText() {
        return !TextUtils.isEmpty(address) ? address : getDisplayName();
    }

    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        if (!TextUtils.isEmpty(regionName)) {
            return regionName;
        }
        return getCounty();
    }

    // getName, getTitle, getLocation and getLocationInfo give the display name
    public String getName() {
        return getDisplayName();
    }

    public String getTitle() {
        return getDisplayName();
    }

    public String getLocation() {
        return getDisplayName();
    }

    public String getLocationInfo() {
        return getDisplayName();
    }

    public String getRegionName() {
        return !TextUtils.isEmpty(regionName) ? regionName : getDisplayName();
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortIndex(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    // the current weather is stored as JSON in nowWeatherJson, whichever of these names sets it
    public String getNowWeatherJson() {
        return nowWeatherJson;
    }

    public String getWeatherJson() {
        return nowWeatherJson;
    }

    public void setNowWeatherJson(String json) {
        this.nowWeatherJson = json;
    }

    public void setWeatherJson(String json) {
        this.nowWeatherJson = json;
    }

    public void setWeatherCache(String json) {
        this.nowWeatherJson = json;
    }

    public void setWeatherDetails(String json) {
        this.nowWeatherJson = json;
    }

    // the 15-day forecast is stored as JSON in weather15DayJson, whichever of these names sets it
    public void setWeather15DayJson(String json) {
        this.weather15DayJson = json;
    }

    public void setDay15Json(String json) {
        this.weather15DayJson = json;
    }

    public void setDay15WeatherJson(String json) {
        this.weather15DayJson = json;
    }

    public void setDay15Weather(String json) {
        this.weather15DayJson = json;
    }

    public void set15DayJson(String json) {
        this.weather15DayJson = json;
    }

    public void setForecastJson(String json) {
        this.weather15DayJson = json;
    }

    public void setWeather40DayJson(String json) {
        this.weather40DayJson = json;
    }

    public void setWeatherAds(List<WeatherAdBean> weatherAds) {
        this.weatherAds = weatherAds;
    }

    /** Whether the current weather carries a warning. */
    public boolean hasAlert() {
        return nowWeather != null && nowWeather.getAlarmList() != null && !nowWeather.getAlarmList().isEmpty();
    }

    /** The days of the 15-day forecast that tell sunrise and sunset. */
    public List<Weather15DayBean> getSunriseSunsetList() {
        List<Weather15DayBean> days = new ArrayList<>();
        if (weather15DayList != null) {
            for (Weather15DayBean day : weather15DayList) {
                if (day != null && !TextUtils.isEmpty(day.getSunup()) && !TextUtils.isEmpty(day.getSunset())) {
                    days.add(day);
                }
            }
        }
        return days;
    }

    @Override
    public String toString() {
        return "AddedRegion{id=" + id + ", locationType=" + locationType + ", displayName='" + displayName
                + "', province='" + getProvince() + "', city='" + getCity() + "', county='" + getCounty()
                + "', areaId='" + areaId + "', sortOrder=" + sortOrder + ", updateTime=" + updateTime + '}';
    }

    protected AddedRegion(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        locationType = (Integer) in.readValue(Integer.class.getClassLoader());
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        town = in.readString();
        townCode = in.readString();
        areaCode = in.readString();
        country = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        coorType = in.readString();
        locationTime = in.readLong();
        provinceName = in.readString();
        cityName = in.readString();
        county = in.readString();
        countyName = in.readString();
        countyCode = in.readString();
        displayName = in.readString();
        regionName = in.readString();
        searchName = in.readString();
        areaId = in.readString();
        cityCode = in.readString();
        sortOrder = in.readInt();
        nowWeatherJson = in.readString();
        weather15DayJson = in.readString();
        weather40DayJson = in.readString();
        updateTime = in.readLong();
        refreshTime = in.readLong();
        fortyDaysWeatherTime = in.readLong();
        weatherTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(locationType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(town);
        dest.writeString(townCode);
        dest.writeString(areaCode);
        dest.writeString(country);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeString(coorType);
        dest.writeLong(locationTime);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(county);
        dest.writeString(countyName);
        dest.writeString(countyCode);
        dest.writeString(displayName);
        dest.writeString(regionName);
        dest.writeString(searchName);
        dest.writeString(areaId);
        dest.writeString(cityCode);
        dest.writeInt(sortOrder);
        dest.writeString(nowWeatherJson);
        dest.writeString(weather15DayJson);
        dest.writeString(weather40DayJson);
        dest.writeLong(updateTime);
        dest.writeLong(refreshTime);
        dest.writeLong(fortyDaysWeatherTime);
        dest.writeLong(weatherTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddedRegion> CREATOR = new Creator<AddedRegion>() {
        @Override
        public AddedRegion createFromParcel(Parcel in) {
            return new AddedRegion(in);
        }

        @Override
        public AddedRegion[] newArray(int size) {
            return new AddedRegion[size];
        }
    };
}
