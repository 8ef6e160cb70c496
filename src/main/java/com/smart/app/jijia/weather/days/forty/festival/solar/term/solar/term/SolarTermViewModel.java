/*
 * Holds the solar-term list as LiveData for the fragment. loadTerms hands the mutable holder to a
 * repository created with the view model, and whatever that repository sets there reaches the
 * observers of getTerms, which exposes it read-only.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calendar.SolarTermItemModel;

import data.SolarTermRepository;

import java.util.List;

public class SolarTermViewModel extends ViewModel {
    private final MutableLiveData<List<SolarTermItemModel>> terms = new MutableLiveData<>();
    private final SolarTermRepository repository;

    public SolarTermViewModel() {
        repository = new SolarTermRepository();
    }

    public void loadTerms() {
        repository.loadSolarTerms(terms);
    }

    public LiveData<List<SolarTermItemModel>> getTerms() {
        return terms;
    }
}
