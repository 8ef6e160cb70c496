/*
 * Runs the township screen's data work off the main thread. Each public action either posts an
 * immediate result or submits a BackgroundTask to the shared TaskExecutor, which hands one of
 * three LiveData holders to a repository. The activity observes the township list and the save
 * result, and reads the clear result only once a save succeeds.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.township;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.ArrayList;
import java.util.List;

import app.region.model.CityRepository;

import task.TaskExecutor;
import task.BackgroundTask;

import region.RegionRepository;

import township.Township;

public class SelectTownshipViewModel extends ViewModel {

    private final MutableLiveData<List<Township>> townshipsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveResultLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> clearResultLiveData = new MutableLiveData<>();

    private final TaskExecutor executor;
    private final CityRepository townshipRepository;
    private final RegionRepository regionRepository;

    public SelectTownshipViewModel() {
        this.executor = TaskExecutor.getInstance();
        this.townshipRepository = new CityRepository();
        this.regionRepository = new RegionRepository();
    }

    /**
     * A region is saved only when county code, province, city, county and display name are all
     * non-empty; town and townCode are not checked, so a county-level region passes.
     */
    private boolean isRegionValid(AddedRegion region) {
        if (TextUtils.isEmpty(region.countyCode)) {
            return false;
        }

        if (TextUtils.isEmpty(region.province)) {
            return false;
        }

        if (TextUtils.isEmpty(region.city)) {
            return false;
        }

        if (TextUtils.isEmpty(region.county)) {
            return false;
        }

        return !TextUtils.isEmpty(region.displayName);
    }

    public void loadTownships(String countyCode) {
        // An empty or null code skips the background task and posts an empty list, which the
        // activity treats as a county with no townships.
        if (TextUtils.isEmpty(countyCode)) {
            townshipsLiveData.postValue(new ArrayList<>());
            return;
        }

        executor.submit(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                townshipRepository.loadTownships(countyCode, townshipsLiveData);
            }
        });
    }

    public void saveRegion(AddedRegion region) {
        // Invalid regions are rejected without reaching the repository; postValue can be called
        // from any thread and delivers false to the observer on the main thread.
        if (!isRegionValid(region)) {
            saveResultLiveData.postValue(Boolean.FALSE);
            return;
        }

        executor.submit(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                regionRepository.save(region, saveResultLiveData);
            }
        });
    }

    public void clearRegions() {
        executor.submit(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                regionRepository.clear(clearResultLiveData);
            }
        });
    }

    public LiveData<Boolean> getClearResult() {
        return clearResultLiveData;
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResultLiveData;
    }

    public LiveData<List<Township>> getTownships() {
        return townshipsLiveData;
    }
}
