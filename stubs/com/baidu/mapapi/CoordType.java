// Stand-in for com.baidu.mapapi.CoordType from the Baidu map SDK (not served by any registry): the
// coordinate system that map points are given in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
