package com.smart.app.jijia.weather.city.addition;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.region.model.AreaInfo;
import app.region.model.ProvinceInfo;
import region.RegionRepository;
import search.CitySearchResult;
import task.BackgroundTask;
import task.TaskExecutor;

/**
 * Data of the add-city page: the province list, the name search over the area database, and
 * saving the picked region. Every lookup runs on TaskExecutor and answers through LiveData.
 */
public class AddCityViewModel extends ViewModel {

    /** At most this many search results are shown. */
    private static final int MAX_RESULTS = 50;

    private final MutableLiveData<List<ProvinceInfo>> provinces = new MutableLiveData<>();
    private final MutableLiveData<List<CitySearchResult>> searchResults = new MutableLiveData<>();
    /** True once a picked or located region has been stored, false when storing failed. */
    private final MutableLiveData<Boolean> addResult = new MutableLiveData<>();
    private final RegionRepository regionRepository = new RegionRepository();
    private final TaskExecutor executor = TaskExecutor.getInstance();

    /** The keyword of the newest search; answers to older ones are dropped. */
    private volatile String latestKeyword = "";

    private AreaDao areaDao() {
        return AreaDatabaseHelper.getDaoSession().getAreaDao();
    }

    public LiveData<List<ProvinceInfo>> getProvinces() {
        return provinces;
    }

    public LiveData<List<CitySearchResult>> getSearchResults() {
        return searchResults;
    }

    public LiveData<Boolean> getLocateLiveData() {
        return addResult;
    }

    /** Every province of the area table, each once, in table order. */
    public void loadProvinces() {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                Set<String> names = new LinkedHashSet<>();
                for (AreaInfo area : areaDao().queryBuilder().list()) {
                    if (!TextUtils.isEmpty(area.province)) {
                        names.add(area.province);
                    }
                }
                List<ProvinceInfo> list = new ArrayList<>();
                for (String name : names) {
                    list.add(new ProvinceInfo(name, null));
                }
                provinces.postValue(list);
            }
        });
    }

    /**
     * Finds the counties whose own name or city name contains the keyword. A blank keyword gives
     * an empty list.
     */
    public void search(String keyword) {
        final String key = keyword == null ? "" : keyword.trim();
        latestKeyword = key;
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                List<CitySearchResult> results = new ArrayList<>();
                if (!key.isEmpty()) {
                    String pattern = "%" + key + "%";
                    List<AreaInfo> areas = areaDao().queryBuilder()
                            .whereOr(AreaDao.Properties.County.like(pattern), AreaDao.Properties.City.like(pattern))
                            .limit(MAX_RESULTS)
                            .list();
                    for (AreaInfo area : areas) {
                        String name = TextUtils.isEmpty(area.county) ? area.city : area.county;
                        results.add(new CitySearchResult(name, area.city, area.province, area.code));
                    }
                }
                if (key.equals(latestKeyword)) {
                    searchResults.postValue(results);
                }
            }
        });
    }

    /**
     * Adds a popular city by its name: the county of that name when the table has one, else the
     * city itself. Answers false through the add result when the name is unknown.
     */
    public void addCityByName(String cityName) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                AddedRegion region = findRegion(cityName);
                if (region == null) {
                    addResult.postValue(false);
                    return;
                }
                regionRepository.addRegion(region, addResult);
            }
        });
    }

    private AddedRegion findRegion(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<AreaInfo> counties = areaDao().queryBuilder()
                .where(AreaDao.Properties.County.eq(name)).limit(1).list();
        AddedRegion region = new AddedRegion();
        if (!counties.isEmpty()) {
            AreaInfo area = counties.get(0);
            region.province = area.province;
            region.city = area.city;
            region.county = area.county;
            region.countyCode = area.code;
        } else {
            List<AreaInfo> cities = areaDao().queryBuilder()
                    .where(AreaDao.Properties.City.eq(name)).limit(1).list();
            if (cities.isEmpty()) {
                return null;
            }
            region.province = cities.get(0).province;
            region.city = name;
            region.county = name;
        }
        region.displayName = name;
        region.regionName = name;
        return region;
    }

    /** Stores the region; the outcome arrives through {@link #getLocateLiveData()}. */
    public void addRegion(AddedRegion region) {
        executor.execute(new BackgroundTask() {
            @Override
            protected void onRun() {
                regionRepository.addRegion(region, addResult);
            }
        });
    }
}
