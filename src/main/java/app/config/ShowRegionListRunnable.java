/*
 * Runs on the main thread once LoadRegionsTask posts it. It replaces the model's cached region
 * list with the loaded one, leaving the cache empty when the list is null, and hands the cache
 * list itself to the callback.
 */
package app.config;

import java.util.List;

import app.auth.MainThreadTask;

class ShowRegionListRunnable implements Runnable {
    final List regions;
    final LoadRegionsTask task;

    ShowRegionListRunnable(LoadRegionsTask loadRegionsTask, List addedRegions) {
        task = loadRegionsTask;
        regions = addedRegions;
    }

    @Override
    public void run() {
        // 刷新内存中的地址列表，并回调
        task.model.addedRegions.clear();
        if (regions != null) {
            task.model.addedRegions.addAll(regions);
        }

        if (task.callback != null) {
            MainThreadTask.dispatch(task.callback, task.model.addedRegions);
        }
    }
}
