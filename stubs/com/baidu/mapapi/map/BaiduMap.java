// Stand-in for com.baidu.mapapi.map.BaiduMap from the Baidu map SDK (not served by any registry).
// There are no map tiles: it keeps what it is given (center, zoom, markers, the info window and
// the click listener) so that the screen's state can be read back.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private InfoWindow infoWindow;
    private LatLng center;
    private float zoom = 12f;

    BaiduMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return mapClickListener;
    }

    /** Adds what the options describe and returns it (a Marker for MarkerOptions). */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** The overlays on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Shows the window, replacing the one shown before. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        zoom = update.zoom;
    }

    /** Center of the map, or null before one was set. */
    public LatLng getCenter() {
        return center;
    }

    public float getZoomLevel() {
        return zoom;
    }
}
