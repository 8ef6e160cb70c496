// Stand-in for com.baidu.mapapi.map.Overlay from the Baidu map SDK (not served by any registry):
// something drawn on a BaiduMap until it is removed.
package com.baidu.mapapi.map;

public abstract class Overlay {
    private BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    /** Takes it off its map; later calls do nothing. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    public boolean isRemoved() {
        return map == null;
    }
}
