package com.smart.app.jijia.weather.days.fifteen;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import java.lang.reflect.Type;
import java.util.List;

import api.ApiResponse;
import app.api.ServiceGenerator;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;
import app.region.model.RegionMatcher;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State shared by the pages of one activity: the region they show, the row the 40-day list opens
 * at and whether the home header is collapsed (it is while the info stream owns the scroll).
 * The region follows the choices made on the city pages; until one is made it is the first added
 * region.
 */
public class MainViewModel extends ViewModel implements RegionChangeListener {

    private static final String TAG = "MainViewModel";

    private final MutableLiveData<AddedRegion> currentRegion = new MutableLiveData<>();
    private final MutableLiveData<Integer> scrollPosition = new MutableLiveData<>();
    private final MutableLiveData<Boolean> headerHidden = new MutableLiveData<>(false);

    /**
     * Set by the main page before it refreshes: the next region load reads the database instead
     * of the cached list.
     */
    private boolean forceRefresh;

    public MainViewModel() {
        RegionAndWeatherModel.addListener(this);
        loadRegion(false, true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RegionAndWeatherModel.removeListener(this);
    }

    public LiveData<AddedRegion> getCurrentRegion() {
        return currentRegion;
    }

    public void setCurrentRegion(AddedRegion region) {
        currentRegion.setValue(region);
    }

    public LiveData<Integer> getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int position) {
        scrollPosition.setValue(position);
    }

    public LiveData<Boolean> getHeaderHidden() {
        return headerHidden;
    }

    public void setHeaderHidden(boolean hidden) {
        headerHidden.setValue(hidden);
    }

    /**
     * The info stream of a city page took over the scroll (or gave it back): the header collapses
     * while it has it.
     */
    public void setEnterChildZone(boolean enter) {
        headerHidden.setValue(enter);
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Reloads the shown region, so every page observing it redraws with the stored data.
     */
    public void refresh(boolean force) {
        loadRegion(force, false);
    }

    private void loadRegion(boolean force, final boolean onlyIfUnset) {
        boolean fromDatabase = force || forceRefresh;
        forceRefresh = false;
        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                if (regions == null || regions.isEmpty()) {
                    return;
                }
                AddedRegion shown = currentRegion.getValue();
                if (onlyIfUnset && shown != null) {
                    return;
                }
                AddedRegion found = regions.get(0);
                if (shown != null) {
                    for (AddedRegion region : regions) {
                        if (RegionMatcher.isSameRegion(region, shown)) {
                            found = region;
                            break;
                        }
                    }
                }
                currentRegion.setValue(found);
            }
        }, fromDatabase);
    }

    @Override
    public void onRegionAdded(AddedRegion region) {
        if (currentRegion.getValue() == null) {
            currentRegion.setValue(region);
        }
    }

    @Override
    public void onRegionSelected(AddedRegion region) {
        if (region != null) {
            currentRegion.setValue(region);
        }
    }

    @Override
    public void onRegionChanged(AddedRegion region) {
        if (region != null) {
            currentRegion.setValue(region);
        }
    }

    /**
     * Fetches the 40-day forecast of the region and stores it with the region; the pages showing
     * that region are told through the region.
     */
    public void load40DayWeather(final AddedRegion region) {
        if (region == null) {
            return;
        }
        RegionAndWeatherModel.getInstance().load40DayWeather(region, new MainThreadTask<ApiResponse<List<Weather40DayBean>>>() {
            @Override
            public void call(@Nullable ApiResponse<List<Weather40DayBean>> response) {
                if (response == null || response.data == null || response.data.isEmpty()) {
                    DebugLogUtil.debug(TAG, "load40DayWeather failed: " + (response == null ? "null" : response.code));
                    return;
                }
                Type listType = new TypeToken<List<Weather40DayBean>>() {
                }.getType();
                region.fortyDaysWeatherTime = System.currentTimeMillis();
                region.weather40DayList = response.data;
                region.setWeather40DayJson(new GsonBuilder().create().toJson(response.data, listType));
                RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
                AddedRegion shown = currentRegion.getValue();
                if (shown != null && RegionMatcher.isSameRegion(shown, region)) {
                    currentRegion.setValue(region);
                }
            }
        });
    }

    /**
     * Binds the located region to this device on the server, so pushes are about where the user
     * is.
     */
    public void requestRegionData(String areaCode, Integer areaType, String area) {
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        ServiceGenerator.getWeatherApi().bindArea(
                areaCode,
                areaType == null ? 0 : areaType,
                area,
                CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<>())
        ).subscribeOn(Schedulers.io()).subscribe(new Observer<Result<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result<String> result) {
                DebugLogUtil.debug(TAG, "requestRegionData " + areaCode + ": " + result);
            }

            @Override
            public void onError(Throwable e) {
                DebugLogUtil.debug(TAG, "requestRegionData " + areaCode + " failed: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
