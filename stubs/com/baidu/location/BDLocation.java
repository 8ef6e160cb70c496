// Stand-in for com.baidu.location.BDLocation from the Baidu location SDK (not served by any
// registry): one location result. A failed one has the type TypeCriteriaException and no place.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String coorType;
    private final LocationSetting place;
    private final boolean withAddress;

    BDLocation(int locType, LocationSetting place, String coorType, boolean withAddress) {
        this.locType = locType;
        this.place = place;
        this.latitude = place != null ? place.latitude : Double.MIN_VALUE;
        this.longitude = place != null ? place.longitude : Double.MIN_VALUE;
        this.coorType = coorType;
        this.withAddress = withAddress && place != null;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return withAddress ? place.province : null;
    }

    public String getCity() {
        return withAddress ? place.city : null;
    }

    public String getDistrict() {
        return withAddress ? place.district : null;
    }

    public String getAddrStr() {
        return withAddress ? place.address() : null;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", address=" + getAddrStr() + "}";
    }
}
