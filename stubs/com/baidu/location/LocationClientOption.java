// Stand-in for com.baidu.location.LocationClientOption from the Baidu location SDK (not served by
// any registry): what a LocationClient is asked for.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "bd09ll";
    boolean needAddress;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Milliseconds between results; below 1000 only one result is given per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        // There is no positioning hardware behind the stand-in, so this changes nothing.
    }
}
