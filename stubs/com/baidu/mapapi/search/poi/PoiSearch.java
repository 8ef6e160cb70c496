// Stand-in for com.baidu.mapapi.search.poi.PoiSearch from the Baidu map SDK (not served by any
// registry). The app only creates it and sets its listener; it has no place service behind it.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }
}
