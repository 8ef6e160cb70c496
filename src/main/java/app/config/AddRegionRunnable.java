/*
 * Adds one region on a worker thread while holding the RegionAndWeatherModel class lock. A
 * city-level entry may be seeded first. The stored list is then rebuilt around the new region and
 * saved, and the callback finally receives null rather than the list.
 */
package app.config;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import app.auth.MainThreadTask;

class AddRegionRunnable implements Runnable {
    final AddRegionTask task;

    AddRegionRunnable(AddRegionTask addRegionTask) {
        task = addRegionTask;
    }

    @Override
    public void run() {
        synchronized(RegionAndWeatherModel.class) {
            DebugLogUtil.debug("RegionAndWeatherModel", "addRegion... ");

            task.model.ensureLocatedRegion(task.region);
            List<AddedRegion> addedRegionList = task.model.rebuildRegionList(task.region);
            task.model.replaceAddedRegions(addedRegionList);

            if (task.callback != null) {
                MainThreadTask.dispatch(task.callback, null);
            }
        }
    }
}
