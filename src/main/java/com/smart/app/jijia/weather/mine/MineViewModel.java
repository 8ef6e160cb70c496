/*
 * Holds two independent LiveData slots for a region. Each is filled by running
 * RegionRepository.loadSelectedRegion on the TaskExecutor, so the load stays off the calling
 * thread and observers get the result through LiveData. Both load methods call the same loader
 * method and differ only in which slot receives the result. Adding a region is forwarded to
 * RegionLocationSaver unless the name is empty.
 */
package com.smart.app.jijia.weather.mine;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import region.RegionRepository;

import task.BackgroundTask;
import task.TaskExecutor;

import location.RegionLocationSaver;

public class MineViewModel extends ViewModel {

    private final MutableLiveData<AddedRegion> regionLiveData = new MutableLiveData<>();
    private final MutableLiveData<AddedRegion> secondRegionLiveData = new MutableLiveData<>();
    private final RegionLocationSaver regionRepository = new RegionLocationSaver();
    private final RegionRepository weatherLoader = new RegionRepository();
    private final TaskExecutor taskExecutor = TaskExecutor.getInstance();


    /**
     * Null or empty names are dropped silently; the remaining arguments are passed through
     * unchecked.
     */
    public void addRegion(String regionName, int purpose, String location, boolean isLocation) {
        if (TextUtils.isEmpty(regionName)) {
            return;
        }
        regionRepository.addRegion(regionName, purpose, location, isLocation);
    }

    public LiveData<AddedRegion> getRegionLiveData() {
        return regionLiveData;
    }

    public void loadRegionData() {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                weatherLoader.loadSelectedRegion(regionLiveData);
            }
        });
    }


    public void loadSecondRegionData() {
        taskExecutor.execute(new BackgroundTask() {
            @Override
            protected void runInBackground() {
                weatherLoader.loadSelectedRegion(secondRegionLiveData);
            }
        });
    }

    public LiveData<AddedRegion> getSecondRegionLiveData() {
        return secondRegionLiveData;
    }
}
