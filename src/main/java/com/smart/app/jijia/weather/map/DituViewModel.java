/*
 * Validates a picked region and saves it off the main thread, publishing the outcome through
 * LiveData that Ditu observes. saveRegion either posts false at once for an incomplete region or
 * runs RegionRepository.addRegion on the shared TaskExecutor, passing saveResult in for the
 * repository to write the outcome. getSavingState is read by Ditu when it navigates after a
 * successful save.
 */
package com.smart.app.jijia.weather.map;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import task.BackgroundTask;
import task.TaskExecutor;

import region.RegionRepository;

public class DituViewModel extends ViewModel {
    private final RegionRepository regionRepository;
    private final MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> savingState = new MutableLiveData<>();
    /**
     * Shared executor instance that runs save tasks away from the caller's thread.
     */
    private final TaskExecutor taskExecutor = TaskExecutor.getInstance();
    public DituViewModel() {
        regionRepository = new RegionRepository();
    }

    /**
     * All five fields (areaCode, province, city, district, address) must be non-empty. Ditu builds areaCode by string
     * concatenation, so areaCode is never empty there.
     */
    private boolean isRegionComplete(AddedRegion region) {
        if (TextUtils.isEmpty(region.areaCode)) {
            return false;
        }
        if (TextUtils.isEmpty(region.province)) {
            return false;
        }
        if (TextUtils.isEmpty(region.city)) {
            return false;
        }
        if (TextUtils.isEmpty(region.district)) {
            return false;
        }
        return !TextUtils.isEmpty(region.address);
    }

    /**
     * The region must be non-null, as its fields are read at once. An incomplete region is
     * rejected with postValue, which delivers FALSE on the main thread, where Ditu shows its
     * failure toast.
     */
    public void saveRegion(AddedRegion region) {
        if (!isRegionComplete(region)) {
            saveResult.postValue(Boolean.FALSE);
        } else {
            taskExecutor.execute(new BackgroundTask() {
                @Override
                protected void run() {
                    // The repository receives saveResult itself, so success or failure is reported
                    // there rather than returned.
                    regionRepository.addRegion(region, saveResult);
                }
            });
        }
    }

    /**
     * Exposed read-only; Ditu reads only its current value, with null counting as false.
     */
    public LiveData<Boolean> getSavingState() {
        return savingState;
    }

    public LiveData<Boolean> getSaveResult() {
        return saveResult;
    }
}
