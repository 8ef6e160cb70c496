/*
 * Loads the cities of a province off the main thread and exposes them as LiveData for
 * SelectCityActivity to observe.
 */
package com.smart.app.jijia.weather.city.addition.selection.hierarchy.city;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.region.model.CityRepository;
import app.region.model.CityInfo;

import task.TaskExecutor;
import task.BackgroundTask;

public class SelectCityViewModel extends ViewModel {
    private final MutableLiveData<List<CityInfo>> cities = new MutableLiveData<>();
    private final CityRepository repository= new CityRepository();
    public LiveData<List<CityInfo>> getCities() {
        return cities;
    }
    public void loadCities(String provinceName) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                // The repository is handed the LiveData itself rather than returning a list. Each
                // call to loadCities starts a new background task.
                repository.loadCities(provinceName, cities);
            }
        });
    }
}
