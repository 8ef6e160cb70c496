// Stand-in for com.baidu.mapapi.map.MapStatusUpdate from the Baidu map SDK (not served by any
// registry): a new center and zoom level for a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
