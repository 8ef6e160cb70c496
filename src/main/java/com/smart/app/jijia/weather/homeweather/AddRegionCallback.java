/*
 * Receives the reloaded list of added regions and hands it, with the region that was just added,
 * to an AddRegionRunnable posted on the fragment's main-looper handler, so the list swap and view
 * refresh run on the main thread.
 */
package com.smart.app.jijia.weather.homeweather;

import app.auth.MainThreadTask;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

class AddRegionCallback extends MainThreadTask<List<AddedRegion>> {
    final HomeFragment homeFragment;
    final AddedRegion region;

    @Override
    public void call(@Nullable List<AddedRegion> data) {
        DebugLogUtil.debug("HomeFragment", "addRegion....111");
        homeFragment.mainHandler.post(new AddRegionRunnable(this,data));
    }

    AddRegionCallback(HomeFragment homeFragment, AddedRegion region) {
        this.homeFragment = homeFragment;
        this.region = region;
    }
}
