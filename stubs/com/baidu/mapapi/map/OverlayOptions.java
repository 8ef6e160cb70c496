// Stand-in for com.baidu.mapapi.map.OverlayOptions from the Baidu map SDK (not served by any
// registry): the description of something to draw on the map, turned into an Overlay by
// BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
