package app.config;

import app.auth.MainThreadTask;
import com.smart.app.jijia.weather.bean.AddedRegion;

import task.BackgroundTask;

/**
 * Adds one region to the stored list on the IO executor; the work itself is AddRegionRunnable.
 */
class AddRegionTask extends BackgroundTask {
    final RegionAndWeatherModel model;
    final AddedRegion region;
    final MainThreadTask callback;

    AddRegionTask(RegionAndWeatherModel model, AddedRegion region, MainThreadTask callback) {
        this.model = model;
        this.region = region;
        this.callback = callback;
    }

    @Override
    protected void doInBackground() {
        new AddRegionRunnable(this).run();
    }
}
