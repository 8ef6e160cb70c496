// Stand-in for com.baidu.mapapi.map.BitmapDescriptor from the Baidu map SDK (not served by any
// registry): the image of a marker, kept as the drawable resource it came from.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
