// Stand-in for the maker's ad layer (com.smart.system.advertisement): base of one partner ad; it
// times the load and gives the timing for load reports.
package com.smart.system.advertisement;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAd extends AdInstance {
    private long loadStartTime;

    /** Marks the start of a load; getReportInfo measures from here. */
    protected void markLoadStart() {
        loadStartTime = SystemClock.elapsedRealtime();
    }

    /** Values to send with a load report: how long the load has taken so far, in ms. */
    protected Map<String, String> getReportInfo() {
        Map<String, String> info = new HashMap<>();
        if (loadStartTime > 0) {
            info.put("load_time", String.valueOf(SystemClock.elapsedRealtime() - loadStartTime));
        }
        return info;
    }
}
