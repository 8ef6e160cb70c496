// Stand-in for com.baidu.mapapi.SDKInitializer from the Baidu map SDK (not served by any
// registry): holds the coordinate system the map stand-ins work in. They take and return points
// unchanged, so it stays BD09LL.
package com.baidu.mapapi;

public class SDKInitializer {
    private static final CoordType COORD_TYPE = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static CoordType getCoordType() {
        return COORD_TYPE;
    }
}
