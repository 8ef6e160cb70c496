/*
 * Loads the stored region list on an IO worker while holding the RegionAndWeatherModel class lock,
 * then sorts it by sortOrder. It posts a ShowRegionListRunnable to the model's main-looper
 * handler, which refreshes the in-memory list and calls back.
 */
package app.config;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.util.List;

import task.BackgroundTask;
import app.auth.MainThreadTask;
import com.smart.app.jijia.weather.bean.AddedRegion;

// 线程任务
class LoadRegionsTask extends BackgroundTask {
    final RegionAndWeatherModel model;
    final MainThreadTask callback;

    LoadRegionsTask(RegionAndWeatherModel model, MainThreadTask callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    protected void doInBackground() {
        // 从数据库加载地址列表
        synchronized (RegionAndWeatherModel.class) {
            List<AddedRegion> addedRegions = model.loadAllRegions();
            DebugLogUtil.debug("RegionAndWeatherModel", "getAddedRegionList...fromdb 1111");
            // The list is sorted only when the DAO returns one; a null list still reaches the
            // runnable, which then leaves the cache empty.
            if (addedRegions != null) {
                //排序
                model.sortRegions(addedRegions);
            }
            DebugLogUtil.debug("RegionAndWeatherModel", "getAddedRegionList...fromdb addedRegions...." + (addedRegions != null ? addedRegions.size() : "null"));

            model.handler.post(new ShowRegionListRunnable(this, addedRegions));
        }
    }
}
