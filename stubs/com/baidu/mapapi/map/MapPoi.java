// Stand-in for com.baidu.mapapi.map.MapPoi from the Baidu map SDK (not served by any registry): a
// named place on the map that was tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final String name;
    private final LatLng position;
    private final String uid;

    public MapPoi(String name, LatLng position, String uid) {
        this.name = name;
        this.position = position;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getUid() {
        return uid;
    }

    /** Traffic reports are not known here, so there is none. */
    public String getTrafficUGCType() {
        return null;
    }
}
