/*
 * Holds the region data for the air-quality screen across configuration changes. requestRegion
 * starts a BackgroundTask on the shared TaskExecutor, and inside it the repository loads the
 * region by id and publishes it into regionLiveData, which the activity observes.
 */
package com.smart.app.jijia.weather.air;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import aqi.AirQualityResult;

import location.RegionLocationSaver;

import region.RegionRepository;

import task.BackgroundTask;
import task.TaskExecutor;

public class AirQualityViewModel extends ViewModel {
    private final MutableLiveData<AddedRegion> regionLiveData = new MutableLiveData<>();
    private final MutableLiveData<AirQualityResult> airQualityLiveData = new MutableLiveData<>();
    private final TaskExecutor taskRunner;
    private final RegionRepository weatherRepository;
    private final RegionLocationSaver dataSource;

    public AirQualityViewModel() {
        taskRunner = TaskExecutor.getInstance();
        weatherRepository = new RegionRepository();
        dataSource = new RegionLocationSaver();
    }

    /**
     * The load runs on the executor, not on the calling thread; the repository receives the
     * MutableLiveData itself and writes the loaded region, which the activity treats as a failure
     * when it is null.
     */
    public void requestRegion(String regionId) {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void run() {
                weatherRepository.loadRegion(regionId, regionLiveData);
            }
        });
    }

    /**
     * Exposed as LiveData so that observers can read the region but cannot set it.
     */
    public LiveData<AddedRegion> getRegionLiveData() {
        return regionLiveData;
    }
}
