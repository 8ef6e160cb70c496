/*
 * Holds the saved-region list and the edit-mode flag for the city management screen as LiveData,
 * and runs each repository read or write in a BackgroundTask on the shared TaskExecutor. After
 * saving the order or deleting a region, the task asks the repository to post the regions again
 * into the same LiveData, which drives the activity's observer.
 */
package com.smart.app.jijia.weather.city.management;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.ArrayList;
import java.util.List;

import task.BackgroundTask;
import task.TaskExecutor;

import region.RegionRepository;

public class ManageCitiesViewModel extends ViewModel {

    private final MutableLiveData<List<AddedRegion>> regionsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> editModeLiveData = new MutableLiveData<>();
    private final RegionRepository repository = new RegionRepository();
    private final TaskExecutor executor = TaskExecutor.getInstance();

    public void toggleEditMode() {
        // A null flag before the first toggle counts as false, so the first toggle turns edit mode
        // on; setValue must run on the main thread.
        boolean inEdit = Boolean.TRUE.equals(editModeLiveData.getValue());
        editModeLiveData.setValue(!inEdit);
    }

    public LiveData<Boolean> getEditMode() {
        return editModeLiveData;
    }


    public LiveData<List<AddedRegion>> getRegions() {
        return regionsLiveData;
    }

    /**
     * Receives the adapter's own list, which is copied before the background task reads it.
     */
    public void saveRegionOrder(List<AddedRegion> regions) {
        final List<AddedRegion> snapshot = new ArrayList<>(regions);
        executor.submit(new BackgroundTask() {
            @Override
            protected void execute() {
                // The order is saved before the list is posted, so observers receive the list in
                // its new order.
                repository.saveOrder(snapshot);
                repository.postRegions(regionsLiveData);
            }
        });
    }

    public void loadRegions() {
        executor.submit(new BackgroundTask() {

            @Override
            protected void execute() {
                // The repository is handed the LiveData itself and fills it with the loaded list.
                repository.fetchRegions(regionsLiveData);
            }
        });
    }

    public void deleteRegion(AddedRegion region) {
        executor.submit(new BackgroundTask() {
            @Override
            protected void execute() {
                // Removal comes before the post, so the posted list no longer holds the deleted
                // region.
                repository.removeRegion(region);
                repository.postRegions(regionsLiveData);
            }
        });
    }
}
