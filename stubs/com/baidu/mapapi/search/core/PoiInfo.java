// Stand-in for com.baidu.mapapi.search.core.PoiInfo from the Baidu map SDK (not served by any
// registry): a named place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private final String name;
    private final LatLng location;
    private final String postCode;

    public PoiInfo(String name, LatLng location, String postCode) {
        this.name = name;
        this.location = location;
        this.postCode = postCode;
    }

    public String getName() {
        return name;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getPostCode() {
        return postCode;
    }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", location=" + location + "}";
    }
}
