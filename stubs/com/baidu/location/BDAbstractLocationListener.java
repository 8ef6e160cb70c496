// Stand-in for com.baidu.location.BDAbstractLocationListener from the Baidu location SDK (not
// served by any registry): receives the results of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
