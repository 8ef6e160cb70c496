/*
 * Replaces the fragment's region list with the reloaded one, leaving it empty when the list is
 * null, reports the new count, then rebuilds the pages with the added region selected.
 */
package com.smart.app.jijia.weather.homeweather;

import java.util.List;

class AddRegionRunnable implements Runnable {
    final AddRegionCallback callback;
    final List regions;

    @Override
    public void run() {
        this.callback.homeFragment.regions.clear();
        if (this.regions != null) {
            this.callback.homeFragment.regions.addAll(this.regions);
        }
        HomeFragment.reportRegionsCount(this.callback.homeFragment.regions);
        // The count is reported even for a detached fragment; only the view rebuild is skipped.
        if (this.callback.homeFragment.getContext() == null) {
            return;
        }
        this.callback.homeFragment.refreshView(this.callback.region);
    }

    AddRegionRunnable(AddRegionCallback callback, List regions) {
        this.callback = callback;
        this.regions = regions;
    }
}
