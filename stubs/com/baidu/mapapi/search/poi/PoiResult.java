// Stand-in for com.baidu.mapapi.search.poi.PoiResult from the Baidu map SDK (not served by any
// registry): a place-search answer. The stand-in PoiSearch starts no search, so none is made.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
}
