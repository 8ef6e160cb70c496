/*
 * Holds the festival list for the UI. loadFestivals passes the mutable holder itself to
 * LoadMoreUiHandler.loadFestivals, so any value that call sets reaches observers of getFestivals,
 * which is typed as plain LiveData.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calendar.SolarTermItemModel;

import loader.LoadMoreUiHandler;

import java.util.List;

public class FestivalViewModel extends ViewModel {
    private final MutableLiveData<List<SolarTermItemModel>> festivals = new MutableLiveData<>();
    private final LoadMoreUiHandler festivalRepository = new LoadMoreUiHandler();

    public void loadFestivals() {
        festivalRepository.loadFestivals(festivals);
    }

    public LiveData<List<SolarTermItemModel>> getFestivals() {
        return festivals;
    }
}
