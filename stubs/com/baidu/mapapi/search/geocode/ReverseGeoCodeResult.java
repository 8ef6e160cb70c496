// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult from the Baidu map SDK (not
// served by any registry): the address found for a point, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    /** The parts of an address, from province down. Unknown parts are null or empty, an unknown adcode 0. */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String town;
        public String townCode;
        public String street;
        public int adcode;
    }

    private final LatLng location;
    private final String address;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    /** An answer with nothing found for the point. */
    ReverseGeoCodeResult(LatLng location) {
        super(ERRORNO.RESULT_NOT_FOUND);
        this.location = location;
        this.address = null;
        this.addressDetail = null;
        this.poiList = Collections.emptyList();
    }

    ReverseGeoCodeResult(LatLng location, String address, AddressComponent addressDetail, List<PoiInfo> poiList) {
        super(ERRORNO.NO_ERROR);
        this.location = location;
        this.address = address;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult{error=" + error + ", location=" + location + ", address=" + address + "}";
    }
}
