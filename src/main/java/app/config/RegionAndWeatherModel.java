/*
 * Keeps the user's stored weather regions and sends the weather requests made for them. Region
 * changes run on IO executors, write through greenDAO, and mostly hold the RegionAndWeatherModel
 * class lock. replaceAddedRegions and updateRegionWeather each finish by deleting older located
 * rows. Loaded lists are cached in addedRegions on the main thread through handler. Weather calls
 * build common params, run on the io scheduler and observe on the main thread. Observers then
 * report timing and errors, and the current-weather and feedback calls retry on code 1004.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import app.api.ServiceGenerator;
import app.auth.AppConfig;
import app.auth.MainThreadTask;
import app.feedback.HomeLocation;
import app.feedback.WeatherStore;
import app.region.model.AreaInfo;
import app.region.model.RegionMatcher;
import api.ApiResponse;
import app.log.LogPayload;
import com.google.gson.Gson;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.homeweather.DatabaseManager;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseHelper;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import region.RegionRepository;
import task.BackgroundTask;
import task.IoExecutor;
import task.TaskExecutor;
import stats.ErrorCode;
import stats.StatsError;
import stats.StatsEvents;
import weatherdb.DaoSession;

// 本地天气数据模型，单例
public class RegionAndWeatherModel {

    //单例
    private static volatile RegionAndWeatherModel instance;

    //已添加的地区列表
    List<AddedRegion> addedRegions = new ArrayList<>();
    /**
     * Bound to the main looper; LoadRegionsTask posts ShowRegionListRunnable through it, so the
     * load path writes the addedRegions cache on the main thread.
     */
    Handler handler = new Handler (Looper.getMainLooper());

    /**
     * Field initializers run before the constructor body, so this session is ready when the
     * constructor asks it for addedRegionDao.
     */
    final DaoSession daoSession = DatabaseManager.getDaoSession();
    private AddedRegionDao addedRegionDao;

    /**
     * A static plain ArrayList with no locking: addListener accepts the same listener twice, and
     * getListeners hands out this live list.
     */
    private static List<RegionChangeListener> listeners = new ArrayList<>();
    //数据库
    private AreaDao areaDao;
    //使用私有的构造方法防止外部构造
    private RegionAndWeatherModel(){
        // Regions come from the weather database session. Area lookups use the separate area
        // database queried by findAreaIdByRegion and findAreaIdByName.
        addedRegionDao = daoSession.getAddedRegionDao();
        areaDao = AreaDatabaseHelper.getDaoSession().getAreaDao();
    }

    //外部获取一个实例的唯一入口
    public static RegionAndWeatherModel getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance. The second check under the class lock stops two threads from both
        // constructing one.
        if (instance == null) {
            //简单同步方法
            synchronized (RegionAndWeatherModel.class) {
                if (instance == null)
                    instance = new RegionAndWeatherModel();
            }
        }
        return instance;
    }


    // 新增一个地区，并重建已添加列表
    public void addNewRegion(AddedRegion addedRegion, MainThreadTask callback) {
        DebugLogUtil.debug("RegionAndWeatherModel", ".addNewRegion." + addedRegion);
        // Returns at once; the add runs on an IO thread through AddRegionTask, whose model, region
        // and callback fields AddRegionRunnable reads.
        IoExecutor.getInstance().execute(new AddRegionTask(this, addedRegion, callback));
    }

    //给定一个region，拉最新天气数据
    public void refreshCurrentWeather(AddedRegion addedRegion, MainThreadTask<ApiResponse<NowWeather>> callback ) {
        // Starts on the quick path with one retry. The current time goes in as requestDelay, which
        // the request chain only passes along.
        requestCurrentWeatherQuick(addedRegion, 1, callback, System.currentTimeMillis());
    }

    /**
     * 更新当前地址天气数据
     */
    public static void requestCurrentWeatherForeground(AddedRegion addedRegion, int retryCount, MainThreadTask<ApiResponse<NowWeather>> callback, long requestDelay) {
        DebugLogUtil.debug("RegionAndWeatherModel", "requestCurrentWeather_foreground");

        // 天气请求(前台)
        final long startTime = System.currentTimeMillis();

        // Common request params are built from the same startTime that is used to time the
        // request.
        Map<String, String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());

        DebugLogUtil.debug("RegionAndWeatherModel","addedRegion.getCounty()：" + addedRegion.getCounty());

        // Foreground requests send 1 as the third and fifth arguments and include the ad-block
        // flag in the sixth; the background and quick paths do neither.
        ServiceGenerator.getWeatherApi().getCurrentWeather(
                addedRegion.getCounty(),
                addedRegion.getCity(),
                1,
                1,
                1,
                (AppConfig.isCrashReportOn() || AppConfig.isAdBlocked() || AppConfig.isOfflineMode()) ? 1 : 0,
                AppConfig.isAdBlocked() ? 1 : 0,
                addedRegion.getLon(),
                addedRegion.getLat(),
                addedRegion.getCoorType(),
                addedRegion.getAreaType(),
                addedRegion.getAddress(),
                addedRegion.getProvince(),
                addedRegion.getCity(),
                addedRegion.getTown(),
                addedRegion.getTownCode(),
                param
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForegroundWeatherObserver(retryCount, addedRegion, callback, requestDelay, startTime));
    }

    /**
     * 更新当前地址天气数据（后台）
     */
    public static void requestCurrentWeatherBackground(final AddedRegion addedRegion, boolean isTaskCheck, int retryCount, MainThreadTask<ApiResponse<NowWeather>> callback, long requestDelay, int source) {
        // 天气请求(后台)
        DebugLogUtil.debug("RegionAndWeatherModel", "requestCurrentWeather_background");

        final long startTime = System.currentTimeMillis();
        Map<String, String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());

        // Matches the foreground request except for the isTaskCheck flag, the source and the sixth
        // argument. All of these are handed to BackgroundWeatherObserver so a retry repeats them.
        ServiceGenerator.getWeatherApi().getCurrentWeather(
                addedRegion.getCounty(),
                addedRegion.getCity(),
                isTaskCheck ? 1 : 0,
                1,
                source,
                (AppConfig.isCrashReportOn() || AppConfig.isOfflineMode()) ? 1 : 0,
                AppConfig.isAdBlocked() ? 1 : 0,
                addedRegion.getLon(),
                addedRegion.getLat(),
                addedRegion.getCoorType(),
                addedRegion.getAreaType(),
                addedRegion.getAddress(),
                addedRegion.getProvince(),
                addedRegion.getCity(),
                addedRegion.getTown(),
                addedRegion.getTownCode(),
                param
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackgroundWeatherObserver(retryCount, addedRegion, isTaskCheck, callback, requestDelay, source, startTime));
    }

    /**
     * Sends a WeatherStore feedback. FeedbackWeatherObserver reports it and, on code 1004 with
     * retries left, re-sends it after a new location.
     */
    public static void requestFeedbackWeather(WeatherStore feedback, int retryCount, MainThreadTask<ApiResponse<Object>> callback) {
        // 请求天气反馈
        DebugLogUtil.debug("RegionAndWeatherModel", "requestFeefBackWeather");
        final long startTime = System.currentTimeMillis();
        Map<String, String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());

        ServiceGenerator.getWeatherApi().sendFeedback(
                feedback,
                param
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackWeatherObserver(retryCount, feedback, callback, startTime));
    }


    /**
     * Entry point used by refreshCurrentWeather. It sends null as the third and fifth arguments
     * and handles the result inline rather than through an observer class.
     */
    private static void requestCurrentWeatherQuick(AddedRegion addedRegion, int retryCount, MainThreadTask<ApiResponse<NowWeather>> callback, long requestDelay) {
        DebugLogUtil.debug("RegionAndWeatherModel", "requestCurrentWeather_foreground");

        // 天气请求(前台)
        final long startTime = System.currentTimeMillis();

        Map<String, String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());

        ServiceGenerator.getWeatherApi().getCurrentWeather(
                addedRegion.getCounty(),
                addedRegion.getCity(),
                null,
                1,
                null,
                (AppConfig.isCrashReportOn() || AppConfig.isOfflineMode()) ? 1 : 0,
                AppConfig.isAdBlocked() ? 1 : 0,
                addedRegion.getLon(),
                addedRegion.getLat(),
                addedRegion.getCoorType(),
                addedRegion.getAreaType(),
                addedRegion.getAddress(),
                addedRegion.getProvince(),
                addedRegion.getCity(),
                addedRegion.getTown(),
                addedRegion.getTownCode(),
                param
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<NowWeather>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<NowWeather> nowWeatherApiResponse) {
                        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onNext:" + nowWeatherApiResponse);
                        // When a retry is started, only the retry's result is sent to the
                        // callback.
                        if (nowWeatherApiResponse.code == 1004 && retryCount > 0) {
                            // 重新调当前天气接口
                            requestCurrentWeatherForeground(addedRegion, retryCount - 1, callback, requestDelay);
                        } else if (callback != null) {
                            MainThreadTask.dispatch(callback, nowWeatherApiResponse);
                        }
                        // Stats still run after a retry is sent, so the quick attempt is reported
                        // separately from the retry.
                        long costTime = System.currentTimeMillis() - startTime;
                        if (nowWeatherApiResponse.data == null) {
                            StatsError error = ErrorCode.fromCode(nowWeatherApiResponse.code);
                            uploadWeatherLog(error, nowWeatherApiResponse);
                            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", error, null, costTime, null);
                        } else {
                            //请求成功后更新已定位地址
                            if (addedRegion.isLocated()){
                                HomeLocation.save(HomeLocation.fromRegion(addedRegion));
                            }
                            StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", ErrorCode.SUCCESS, null, costTime, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegionWeather onError:");
                        if (DebugLogUtil.isDebugEnabled()) Log.d("RegionAndWeatherModel","getSelectedRegionWeather onError: ", e);
                        // Errors are not retried; the callback receives null.
                        if (callback != null) {
                            MainThreadTask.dispatch(callback, null);
                        }
                        long requestTime = System.currentTimeMillis() - startTime;
                        StatsError error = ErrorCode.fromThrowable(e);
                        StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/current.do", error, null, requestTime, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //替换已添加地区列表
    final synchronized void replaceAddedRegions(List<AddedRegion> regions) {
        // Writes the whole list in one transaction before the located-row cleanup below reads it
        // back.
        addedRegionDao.insertOrReplaceInTx(regions);
        //这里要删除多余的定位地址。
        List<AddedRegion> addedRegions =
                addedRegionDao.queryBuilder().
                        orderDesc(AddedRegionDao.Properties.Id).list();
        // Rows come back newest id first, so the first located row is kept and each later one is
        // deleted. For example, with located rows 9 and 4, row 4 is removed.
        boolean locatedOne = false;
        for (AddedRegion region: addedRegions) {
            if (region.isLocated()) {
                if(locatedOne) {
                    addedRegionDao.delete(region);
                }
                locatedOne = true;
            }
        }
    }

    //给定一个region，根据情况重构已添加列表
    final List<AddedRegion> rebuildRegionList(AddedRegion region) {
        // Reads the database rather than the addedRegions cache, so the rebuilt list includes a
        // row that ensureLocatedRegion has just written.
        List<AddedRegion> addedRegionList = loadAllRegions();
        if (addedRegionList.isEmpty()) {
            DebugLogUtil.debug("RegionAndWeatherModel", "rebuildAddedRegionToList... addedRegionList.isEmpty()");
            return initRegionList(region, addedRegionList);
        } else {
            //根据新添加的地址以及已存在的地址，重新构建地址列表
            return insertRegionIntoList(region, addedRegionList);
        }
    }

    /**
     * The list is known to be empty here, so the new region becomes its only entry, with sortOrder
     * 0.
     */
    private List<AddedRegion> initRegionList(AddedRegion region, List<AddedRegion> emptyList) {
        region.sortOrder = 0;
        emptyList.add(region);
        return emptyList;
    }

    /**
     * Works on sortOrder values: it sorts, places the region, sorts again, then writes each row's
     * position as its sort index. Example: with the located row at 0 and others at 1 and 2, a new
     * non-located region gets 1. The others move to 2 and 3, giving indices 0 to 3 in that order.
     */
    private List<AddedRegion> insertRegionIntoList(AddedRegion region, List<AddedRegion> existList) {
        //addedRegions不为空
        sortRegions(existList);
        // The first located row in sort order, or null when none is stored.
        AddedRegion located = findLocatedRegion(existList);

        if (region.isLocated()) {
            // 定位地址
            placeDefaultRegion(region, existList, located);
        } else {
            // 新的地址
            placeRegularRegion(region, existList, located);
        }
        // Re-sorting orders rows by sortOrder again, so the order placeDefaultRegion built is
        // replaced by sortOrder order.
        sortRegions(existList);
        // The sort index is the 0-based position after sorting, whatever gaps sortOrder has after
        // a matching row was dropped.
        for (int i = 0; i < existList.size(); ++i) {
            existList.get(i).setSortIndex(i);
        }
        return existList;
    }

    /**
     * 定位地址,存储到地址列表最后.
     */
    private void placeDefaultRegion(AddedRegion region, List<AddedRegion> existList, AddedRegion located) {
        int newSort = 0;
        if (located != null) {
            // 移除旧的定位地址
            existList.remove(located);
            // The new located region inherits the old one's sortOrder. The old row is removed from
            // the list and deleted from the database here, not by replaceAddedRegions.
            newSort = located.getSortOrder();

            // 保持定位地址排序
            region.sortOrder = newSort;

            // 删除原数据库数据
            addedRegionDao.delete(located);
        } else {
            // With no located row, the list is still non-empty because rebuildRegionList handles
            // the empty case, so get(0) holds the lowest sortOrder. The region takes that number
            // and every other row moves up by one: 0,1 becomes the region at 0 and the others at 1
            // and 2.
            newSort = existList.get(0).sortOrder;
            region.sortOrder = newSort;
            // 其余地址排序号后移
            for (final AddedRegion selectedAddedRegion : existList) {
                selectedAddedRegion.sortOrder += 1;
            }
        }

        // Drops any located row still in the list and appends the new one, so the returned list
        // holds exactly one located region.
        List<AddedRegion> defaultFirstRegion = new ArrayList<>();
        // 过滤掉现存的定位地址
        for (AddedRegion addedRegion : existList) {
            if (!addedRegion.isLocated()){
                defaultFirstRegion.add(addedRegion);
            }
        }
        // 定位地址新加到最后
        defaultFirstRegion.add(region);

        existList.clear();
        existList.addAll(defaultFirstRegion);
    }

    /**
     * 其它地址,存储到地址列表里,并更新排序号.
     */
    private void placeRegularRegion(AddedRegion region, List<AddedRegion> existList, AddedRegion located) {
        int newSort;
        if (located != null) {
            // 排在定位地址之后
            newSort = located.sortOrder + 1;
        } else {
            // Without a located row, the new region takes the lowest sortOrder and sorts first.
            newSort = existList.get(0).sortOrder;
        }

        // 查找同名地址并覆盖
        AddedRegion needRemoveRegion = null;
        // Located rows are never replaced. If several rows match, the last one wins, and its
        // search name is carried over to the new region.
        for (AddedRegion addedRegion : existList) {
            if (!addedRegion.isLocated() && RegionMatcher.match(addedRegion, region)) {
                needRemoveRegion = addedRegion;
                region.setSearchName(addedRegion.getSearchName());
            }
        }

        // 从列表移除同名地址
        existList.remove(needRemoveRegion);

        // 其余非定位地址排序号后移
        for (AddedRegion addedRegion : existList) {
            // Every non-located row moves up by one, while the located row keeps its number and so
            // stays ahead of the new region's newSort.
            if (!addedRegion.isLocated()){
                addedRegion.sortOrder = addedRegion.sortOrder + 1;
            }
        }
        region.sortOrder = newSort;

        existList.add(region);
    }


    /**
     * Returns the first located row in list order, or null.
     */
    private AddedRegion findLocatedRegion(List<AddedRegion> regions) {
        //查找已定位城市
        for (AddedRegion regionRecord : regions) {
            if (regionRecord.isLocated()) {
                return regionRecord;
            }
        }
        return(null);
    }

    /**
     * 已添加列表为空时,按region所在城市补充一个地址
     *
     * @param region 定位数据
     */
    final void ensureLocatedRegion(AddedRegion region) {
        // Any exception is logged and dropped, including one from the area query or from getCounty
        // returning null, so the add that follows still runs.
        try {
            AddedRegion locatedAddedRegion = new AddedRegion();
            // The city-level entry uses the region's city name as its display, city and county
            // names, plus the area code found for that name.
            String cityId = locatedAddedRegion.areaId = findAreaIdByRegion(region);
            locatedAddedRegion.displayName =
                    locatedAddedRegion.cityName = region.cityName;
            locatedAddedRegion.provinceName = region.provinceName;
            locatedAddedRegion.countyName = region.cityName;
            // Nothing is seeded when no area row matches the city name.
            if (cityId != null) {
                List<AddedRegion> addedRegionList = loadAllRegions();
                // Seeding happens only into an empty list, and only when the city entry does not
                // match the region itself and the region's county differs from its address. The
                // seeded city then becomes the first row, before the region is added.
                if (addedRegionList.isEmpty()
                        && (!RegionMatcher.match(locatedAddedRegion, region)) && !region.getCounty().equals(region.getAddress())) {
                    addedRegionList = rebuildRegionList(locatedAddedRegion);
                    replaceAddedRegions(addedRegionList);
                }
            }
        } catch (Exception e) {
            DebugLogUtil.error("RegionAndWeatherModel", Log.getStackTraceString(e));
        }
    }

    //从数据库加载所有的地点
    final List<AddedRegion> loadAllRegions() {
        // A direct DAO read on the calling thread; the callers in this package run it on worker
        // threads.
        return addedRegionDao.loadAll();
    }

    /** The same as loadAddedRegions, under the name the 40-day page uses. */
    public void queryAddedRegions(MainThreadTask<List<AddedRegion>> callback, boolean forceRefresh) {
        loadAddedRegions(callback, forceRefresh);
    }

    public void loadAddedRegions(MainThreadTask<List<AddedRegion>> callback, boolean forceRefresh) {
        //如果内存中有list，并且不是强制刷新，直接返回
        if ((!forceRefresh) && addedRegions.size() > 0 && callback != null) {
            MainThreadTask.dispatch(callback, addedRegions);
            return;
        }

        DebugLogUtil.debug("RegionAndWeatherModel", "getAddedRegionList...fromdb ");
        IoExecutor.getInstance().execute(new LoadRegionsTask(this, callback));
    }


    /**
     * Unlike current weather, the 15-day and 40-day requests have no retry. Stats come before the
     * callback on the 15-day path and after it on the 40-day path.
     */
    public void load15DayWeather(AddedRegion addedRegion, MainThreadTask<ApiResponse<List<Weather15DayBean>>> callback){
        final long startTime = System.currentTimeMillis();
        Map<String,String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());
        ServiceGenerator.getWeatherApi().get15DayForecast(
                addedRegion.getCounty(),
                addedRegion.getCity(),
                addedRegion.getLon(),
                addedRegion.getLat(),
                addedRegion.getCoorType(),
                addedRegion.getAreaType(),
                addedRegion.getAddress(),
                addedRegion.getProvince(),
                addedRegion.getCity(),
                addedRegion.getTown(),
                addedRegion.getTownCode(),
                param
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<Weather15DayBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion15DayWeather onSubscribe:");

            }

            @Override
            public void onNext(ApiResponse<List<Weather15DayBean>> dayBeanApiResponse) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion15DayWeather onNext:" + dayBeanApiResponse);
                long costTime = System.currentTimeMillis() - startTime;

                // A response without data is counted as failed by its code and may trigger a debug
                // log upload; the callback still receives the response.
                if (dayBeanApiResponse == null || dayBeanApiResponse.data == null) {
                    StatsError error = ErrorCode.fromCode(dayBeanApiResponse.code);
                    uploadWeatherLog(error, dayBeanApiResponse);
                    StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day15.do", error, null, costTime, null);
                } else {
                    StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day15.do", ErrorCode.SUCCESS, null, costTime, null);
                }
                if(callback != null){
                    MainThreadTask.dispatch(callback, dayBeanApiResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion15DayWeather onError:");
                if (DebugLogUtil.isDebugEnabled()) Log.d("RegionAndWeatherModel", "getSelectedRegion15DayWeather onError: ", e);
                if(callback != null){
                    // Errors hand null to the callback.
                    MainThreadTask.dispatch(callback,null);
                }
                long costTime = System.currentTimeMillis() - startTime;
                StatsError error = ErrorCode.fromThrowable(e);
                StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day15.do", error, null, costTime, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void load40DayWeather(AddedRegion addedRegion, MainThreadTask<ApiResponse<List<Weather40DayBean>>> callback) {
        final long startTime = System.currentTimeMillis();
        Map<String, String> param = CommonParams.buildParams(startTime, new CustomArrayMap<>());
        ServiceGenerator.getWeatherApi().get40DayForecast(
                addedRegion.getCounty(),
                addedRegion.getCity(),
                addedRegion.getLon(),
                addedRegion.getLat(),
                addedRegion.getCoorType(),
                addedRegion.getAreaType(),
                addedRegion.getAddress(),
                addedRegion.getProvince(),
                addedRegion.getCity(),
                addedRegion.getTown(),
                addedRegion.getTownCode(),
                param
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<Weather40DayBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion40DayWeather onSubscribe:");

            }

            @Override
            public void onNext(ApiResponse<List<Weather40DayBean>> dayBeanApiResponse) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion40DayWeather onNext:" + dayBeanApiResponse);
                // The callback receives the response before the stats are reported.
                if (callback != null) {
                    MainThreadTask.dispatch(callback, dayBeanApiResponse);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (dayBeanApiResponse == null || dayBeanApiResponse.data == null) {
                    StatsError error = ErrorCode.fromCode(dayBeanApiResponse.code);
                    uploadWeatherLog(error, dayBeanApiResponse);
                    StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day40.do", error, null, costTime, null);
                } else {
                    StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day40.do", ErrorCode.SUCCESS, null, costTime, null);
                }

            }

            @Override
            public void onError(Throwable e) {
                DebugLogUtil.debug("RegionAndWeatherModel", "getSelectedRegion40DayWeather onError:");
                if (DebugLogUtil.isDebugEnabled()) Log.d("RegionAndWeatherModel", "getSelectedRegion40DayWeather onError: ", e);
                if (callback != null) {
                    MainThreadTask.dispatch(callback, null);
                }
                long costTime = System.currentTimeMillis() - startTime;
                StatsError error = ErrorCode.fromThrowable(e);
                StatsEvents.reportRequestApi(AppContext.getContext(), "/api/weather/forecast/day40.do", error, null, costTime, null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Refreshes the location first, then sends one foreground request with one retry, whatever
     * errorCode the location step returns. The time taken before locating goes in as requestDelay.
     */
    public void requestCurrentWeatherWhenReady(AddedRegion region, MainThreadTask<ApiResponse<NowWeather>> callback) {
        final long startTime = System.currentTimeMillis();
        ConfigManager.getInstance().requestLocation(WeatherApplication.getInstance(), false, new ConfigManager.LocationCallback() {
            @Override
            public void onLocated(CommonConfigBean config, int errorCode) {
                requestCurrentWeatherForeground(region, 1, callback, startTime);
            }
        });
    }

    public static void addListener(RegionChangeListener listener) {
        listeners.add(listener);
    }

    public static List<RegionChangeListener> getListeners() {
        return listeners;
    }

    public static void removeListener(RegionChangeListener listener) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice stays
        // registered once.
        listeners.remove(listener);
    }

    public static void uploadWeatherLog(StatsError statsError, ApiResponse apiResponse) {
        // 只有debug版本才上传日志
        if(ServiceGenerator.isDebugEnabled() == false){
            return;
        }

        // Uploads only when the error's message equals "code_0"; any other StatsError is ignored.
        if("code_0".equals(statsError.message)){
            LogPayload body = new LogPayload();
            try {
                body.url = ServiceGenerator.getUrl();
                DebugLogUtil.debug("WeatherNotifyManager", "newUrl.toString:" + body.url);

                // The request URL and the response as JSON form the log body. If building them
                // throws, the URL is used as the content instead.
                body.content = new Gson().toJson(apiResponse);
            } catch (Exception e) {
                DebugLogUtil.debug("WeatherNotifyManager", "newUrl.toString:error");
                body.content = ServiceGenerator.getUrl();
            }

            // 请求通用参数
            long curTime = System.currentTimeMillis();
            Map<String, String> param = CommonParams.buildParams(curTime, new CustomArrayMap<>());
            // A fire-and-forget upload: the result is only logged and errors are ignored, so a
            // failing upload never reaches the weather callers.
            ServiceGenerator.getWeatherApi().uploadDebugLog(body, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if (response != null) {
                            DebugLogUtil.debug("RegionAndWeatherModel", "uploadLog onNext:" + response.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }

    }


    //跟region内容一致的area地址
    @NonNull
    private String findAreaIdByRegion(AddedRegion region) {
        // Matches area rows whose City and County both equal the region's city name, since
        // greenDAO ANDs the two where calls. Returns the first row's code, or null when nothing
        // matches.
        QueryBuilder<AreaInfo> builder = areaDao.queryBuilder();
        builder.where(AreaDao.Properties.City.eq(region.cityName))
                .where(AreaDao.Properties.County.eq(region.cityName));
        Query<AreaInfo> query = builder.build();
        List<AreaInfo> areaInfos = query.list();
        for (AreaInfo areaInfo : areaInfos) {
            return areaInfo.code;
        }
        return null;
    }

    //根据名称，找到region的areaId
    @NonNull
    public String findAreaIdByName(String regionName) {
        // The same query as findAreaIdByRegion, keyed by a plain name.
        QueryBuilder<AreaInfo> builder = areaDao.queryBuilder();
        builder.where(AreaDao.Properties.City.eq(regionName))
                .where(AreaDao.Properties.County.eq(regionName));
        Query<AreaInfo> query = builder.build();
        List<AreaInfo> areaInfos = query.list();
        for (AreaInfo areaInfo : areaInfos) {
            return areaInfo.code;
        }
        return null;
    }

    public void syncRegion(AddedRegion region) {
        // Saves through RegionRepository on TaskExecutor, without the class lock that the other
        // region writes take.
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                new RegionRepository().save(region);
            }
        });
    }

    public void updateRegionWeather(AddedRegion region, MainThreadTask<AddedRegion> callback) {
        // 更新本地数据/数据库
        IoExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                // The class lock keeps this read, update and cleanup sequence from interleaving
                // with LoadRegionsTask and AddRegionRunnable.
                synchronized(RegionAndWeatherModel.class) {
                    boolean foundIt = false;
                    List<AddedRegion> addedRegions =
                            addedRegionDao.queryBuilder().orderDesc(AddedRegionDao.Properties.Id).list();
                    for (AddedRegion addedRegion : addedRegions) {
                        //更新已定位地址天气数据
                        if (region.isLocated() && addedRegion.isLocated()) {
                            DebugLogUtil.debug("RegionAndWeatherModel", "updateWeatherData: " + region.getCounty());
                            addedRegionDao.update(region);
                            foundIt = true;
                            break;
                        }
                    }
                    if (!foundIt) {
                        addedRegionDao.insertOrReplace(region);
                    }

                    // 删除多余的定位地址
                    boolean locatedOne = false;
                    // The same cleanup as replaceAddedRegions: the located row with the newest id
                    // is kept and older located rows are deleted.
                    for (AddedRegion addedRegion : addedRegionDao.queryBuilder().orderDesc(AddedRegionDao.Properties.Id).list()) {
                        if (addedRegion.isLocated()) {
                            if (locatedOne) {
                                addedRegionDao.delete(addedRegion);
                            }
                            locatedOne = true;
                        }
                    }
                    if (callback != null) {
                        // The callback receives the region that was passed in, not a row read back
                        // from the database.
                        MainThreadTask.dispatch(callback, region);
                    }
                }
            }
        });
    }

    public void clearAddedRegions(){
        // Empties only the memory cache, so the next loadAddedRegions reads the database. This
        // runs on the caller's thread, not through the handler.
        addedRegions.clear();
    }

    /**
     * 按排序号升序排列地区列表
     */
    final void sortRegions(List<AddedRegion> regions) {
        Collections.sort(regions, new Comparator<AddedRegion>() {
            @Override
            public int compare(AddedRegion first, AddedRegion second) {
                // Sorts ascending by sortOrder; Collections.sort is stable, so rows with equal
                // numbers keep their current order.
                return first.sortOrder - second.sortOrder;
            }
        });
    }
}
