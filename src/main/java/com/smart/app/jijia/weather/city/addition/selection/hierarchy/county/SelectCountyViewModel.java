/*
 * Runs three background jobs for SelectCountyActivity on the shared TaskExecutor: loading a city's
 * counties, loading whether regions have already been added, and saving a chosen AddedRegion. Each
 * job hands one MutableLiveData to a repository, and the activity observes the read-only LiveData
 * views. No order is enforced between the jobs, so the added state may still be unset when a save
 * result arrives.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.county;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import app.region.model.CityRepository;
import app.region.model.CountyItem;

import task.TaskExecutor;
import task.BackgroundTask;

import region.RegionRepository;

public class SelectCountyViewModel extends ViewModel {
    private final MutableLiveData<List<CountyItem>> counties = new MutableLiveData<>();
    private final MutableLiveData<Boolean> addedState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    private final CityRepository repository = new CityRepository();
    private final RegionRepository regionRepository = new RegionRepository();
    private final TaskExecutor executor = TaskExecutor.getInstance();

    /**
     * The result goes into addedState, which the activity reads only after a successful save.
     */
    public void checkAdded() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                regionRepository.loadAddedState(addedState);
            }
        });
    }

    public LiveData<List<CountyItem>> getCounties() {
        return counties;
    }

    public LiveData<Boolean> getAddedState() {
        return addedState;
    }

    public void loadCounties(String provinceName, String cityName) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                repository.loadCounties(provinceName, cityName, counties);
            }
        });
    }


    /**
     * Each call starts a new task. The outcome lands in saveResult, which the activity treats as
     * true for success and false for failure.
     */
    public void saveRegion(AddedRegion region) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                regionRepository.saveRegion(region, saveResult);
            }
        });
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }
}
