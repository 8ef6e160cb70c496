// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory from the Baidu map SDK (not served by
// any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    /** Centers the map on the point at the zoom level, clamped to the map's range 4 to 21. */
    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return new MapStatusUpdate(target, Math.max(4f, Math.min(21f, zoom)));
    }
}
