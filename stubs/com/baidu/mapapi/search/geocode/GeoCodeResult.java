// Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult from the Baidu map SDK (not served by
// any registry): the answer to an address-to-point search, which the stand-in GeoCoder never makes.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
