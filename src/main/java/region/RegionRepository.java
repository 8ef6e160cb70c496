package region;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.homeweather.DatabaseManager;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.ApiResponse;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;
import app.region.model.RegionMatcher;
import area.AreaUtil;
import task.BackgroundTask;
import task.IoExecutor;

/**
 * Reads and writes the added regions (the AddedRegion table) for the screens and widgets.
 * Methods taking LiveData run on the caller's (background) thread and post their result; methods
 * taking a listener or a MainThreadTask do their work on the IO executor and answer on the main
 * thread.
 */
public class RegionRepository {

    private static final String TAG = "RegionRepository";

    private AddedRegionDao dao() {
        return DatabaseManager.getDaoSession().getAddedRegionDao();
    }

    /** All stored regions in their list order (ascending sortOrder). */
    public List<AddedRegion> loadRegions() {
        List<AddedRegion> regions = new ArrayList<>(dao().loadAll());
        Collections.sort(regions, new Comparator<AddedRegion>() {
            @Override
            public int compare(AddedRegion first, AddedRegion second) {
                return first.sortOrder - second.sortOrder;
            }
        });
        return regions;
    }

    private AddedRegion findLocated(List<AddedRegion> regions) {
        for (AddedRegion region : regions) {
            if (region.isLocated()) {
                return region;
            }
        }
        return null;
    }

    // ---- synchronous calls (run them off the main thread) ----

    /** Writes the region as it is. */
    public void save(AddedRegion region) {
        if (region != null) {
            dao().insertOrReplace(region);
        }
    }

    /** Adds the region to the list and posts whether it was stored. */
    public void save(AddedRegion region, MutableLiveData<Boolean> result) {
        result.postValue(addSync(region));
    }

    public void saveRegion(AddedRegion region, MutableLiveData<Boolean> result) {
        save(region, result);
    }

    public void addRegion(AddedRegion region, MutableLiveData<Boolean> result) {
        save(region, result);
    }

    private boolean addSync(AddedRegion region) {
        if (region == null) {
            return false;
        }
        try {
            if (region.isLocated()) {
                prepareLocated(region);
            }
            // addNewRegion works on the IO executor and answers on the main thread, where the
            // pages listening for the list are told of the new region.
            final CountDownLatch done = new CountDownLatch(1);
            RegionAndWeatherModel.getInstance().addNewRegion(region, new MainThreadTask<Object>() {
                @Override
                public void call(Object value) {
                    AreaUtil.reset();
                    for (RegionChangeListener listener : new ArrayList<>(RegionAndWeatherModel.getListeners())) {
                        listener.onRegionAdded(region);
                    }
                    done.countDown();
                }
            });
            done.await(10, TimeUnit.SECONDS);
            RegionAndWeatherModel.getInstance().clearAddedRegions();
            return isStored(region);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "add region failed: " + e);
            return false;
        }
    }

    private boolean isStored(AddedRegion region) {
        for (AddedRegion stored : dao().loadAll()) {
            if (stored.isLocated() == region.isLocated() && RegionMatcher.match(stored, region)) {
                return true;
            }
        }
        return false;
    }

    /** Posts whether any region has been added before. */
    public void loadAddedState(MutableLiveData<Boolean> addedState) {
        addedState.postValue(!dao().loadAll().isEmpty());
    }

    /** Same answer as loadAddedState: whether the list already holds regions. Nothing is deleted. */
    public void clear(MutableLiveData<Boolean> result) {
        loadAddedState(result);
    }

    /**
     * Stores the given order: each region's sortOrder becomes its position. The pages listening
     * for the list load it again.
     */
    public void saveOrder(List<AddedRegion> regions) {
        if (regions == null) {
            return;
        }
        List<AddedRegion> copy = new ArrayList<>(regions);
        for (int i = 0; i < copy.size(); i++) {
            copy.get(i).sortOrder = i;
        }
        dao().updateInTx(copy);
        RegionAndWeatherModel.getInstance().clearAddedRegions();
        for (RegionChangeListener listener : new ArrayList<>(RegionAndWeatherModel.getListeners())) {
            listener.onRegionsChanged();
        }
    }

    public void fetchRegions(MutableLiveData<List<AddedRegion>> regions) {
        regions.postValue(loadRegions());
    }

    public void postRegions(MutableLiveData<List<AddedRegion>> regions) {
        fetchRegions(regions);
    }

    public void removeRegion(AddedRegion region) {
        if (region == null) {
            return;
        }
        dao().delete(region);
        RegionAndWeatherModel.getInstance().clearAddedRegions();
        for (RegionChangeListener listener : new ArrayList<>(RegionAndWeatherModel.getListeners())) {
            listener.onRegionsChanged();
        }
    }

    /** Posts the first region of the list (the one the home page opens on), or null. */
    public void loadSelectedRegion(MutableLiveData<AddedRegion> region) {
        List<AddedRegion> regions = loadRegions();
        region.postValue(regions.isEmpty() ? null : regions.get(0));
    }

    /** Posts the region with the given id, or null. */
    public void loadRegion(String regionId, MutableLiveData<AddedRegion> region) {
        AddedRegion found = null;
        if (!TextUtils.isEmpty(regionId)) {
            List<AddedRegion> matches = dao().queryBuilder()
                    .where(AddedRegionDao.Properties.Id.eq(regionId)).list();
            if (!matches.isEmpty()) {
                found = matches.get(0);
            }
        }
        region.postValue(found);
    }

    // ---- a new location: store it as the located region ----

    /**
     * Fills the list fields of a freshly located region (names and area id) from its address
     * parts.
     */
    private void prepareLocated(AddedRegion located) {
        if (TextUtils.isEmpty(located.provinceName)) {
            located.provinceName = located.province;
        }
        if (TextUtils.isEmpty(located.cityName)) {
            located.cityName = located.city;
        }
        if (TextUtils.isEmpty(located.countyName)) {
            located.countyName = !TextUtils.isEmpty(located.district) ? located.district : located.city;
        }
        if (TextUtils.isEmpty(located.displayName)) {
            located.displayName = located.countyName;
        }
        if (TextUtils.isEmpty(located.areaId)) {
            String areaId = RegionAndWeatherModel.getInstance().findAreaIdByName(located.countyName);
            if (areaId == null) {
                areaId = RegionAndWeatherModel.getInstance().findAreaIdByName(located.cityName);
            }
            located.areaId = areaId;
        }
    }

    /**
     * Stores the located region in place of the previous one and tells the listener: unchanged
     * when it names the same place as the stored located region, updated otherwise (also under
     * the other names listeners implement), and onRegionAdded as well when there was none before.
     */
    public void updateLocationRegion(final AddedRegion located, final RegionChangeListener listener) {
        IoExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                final AddedRegion previous;
                try {
                    prepareLocated(located);
                    synchronized (RegionAndWeatherModel.class) {
                        previous = findLocated(dao().loadAll());
                    }
                } catch (Exception e) {
                    DebugLogUtil.error(TAG, "update location region failed: " + e);
                    dispatchFailure(listener);
                    return;
                }
                if (previous != null && RegionMatcher.match(previous, located)) {
                    previous.latitude = located.latitude;
                    previous.longitude = located.longitude;
                    previous.address = located.address;
                    previous.locationTime = located.locationTime;
                    save(previous);
                    dispatch(listener, previous, false, false);
                    return;
                }
                if (previous == null) {
                    RegionAndWeatherModel.getInstance().addNewRegion(located, new MainThreadTask<Object>() {
                        @Override
                        public void call(Object value) {
                            RegionAndWeatherModel.getInstance().clearAddedRegions();
                            RegionRepository.dispatch(listener, located, true, true);
                        }
                    });
                } else {
                    located.sortOrder = previous.sortOrder;
                    RegionAndWeatherModel.getInstance().updateRegionWeather(located, new MainThreadTask<AddedRegion>() {
                        @Override
                        public void call(AddedRegion value) {
                            RegionAndWeatherModel.getInstance().clearAddedRegions();
                            RegionRepository.dispatch(listener, located, true, false);
                        }
                    });
                }
            }
        });
    }

    public void updateLocatedRegion(AddedRegion located, RegionChangeListener listener) {
        updateLocationRegion(located, listener);
    }

    public void updateRegion(AddedRegion located, RegionChangeListener listener) {
        updateLocationRegion(located, listener);
    }

    public void resolveRegion(AddedRegion located, RegionChangeListener listener) {
        updateLocationRegion(located, listener);
    }

    public void selectRegion(AddedRegion located, RegionChangeListener listener) {
        updateLocationRegion(located, listener);
    }

    public void addRegion(AddedRegion located, RegionChangeListener listener) {
        updateLocationRegion(located, listener);
    }

    /** Stores the located region and answers with it (code 0), or with code -1 and no data. */
    public void queryRegion(AddedRegion located, final MainThreadTask<ApiResponse<AddedRegion>> callback) {
        updateLocationRegion(located, new RegionChangeListener() {
            @Override
            public void onRegionUpdated(AddedRegion region) {
                MainThreadTask.dispatch(callback, new ApiResponse<>(0, "ok", region));
            }

            @Override
            public void onRegionUnchanged(AddedRegion region) {
                MainThreadTask.dispatch(callback, new ApiResponse<>(0, "ok", region));
            }

            @Override
            public void onError() {
                MainThreadTask.dispatch(callback, new ApiResponse<AddedRegion>(-1, "failed", null));
            }
        });
    }

    private static void dispatch(final RegionChangeListener listener, final AddedRegion region,
                                 final boolean changed, final boolean added) {
        if (listener == null) {
            return;
        }
        MainThreadTask.dispatch(new MainThreadTask<AddedRegion>() {
            @Override
            public void call(AddedRegion value) {
                if (!changed) {
                    listener.onRegionUnchanged(value);
                    return;
                }
                if (added) {
                    listener.onRegionAdded(value);
                }
                listener.onRegionUpdated(value);
                listener.onRegionChanged(value);
                listener.onRegionSaved(value);
                listener.onRegionSelected(value);
                listener.onSuccess(value);
                listener.onFinish(value);
            }
        }, region);
    }

    private static void dispatchFailure(final RegionChangeListener listener) {
        if (listener == null) {
            return;
        }
        MainThreadTask.dispatch(new MainThreadTask<Object>() {
            @Override
            public void call(Object value) {
                listener.onError();
                listener.onFailed();
                listener.onCancel();
                listener.onSelectionCancelled();
            }
        }, null);
    }
}
