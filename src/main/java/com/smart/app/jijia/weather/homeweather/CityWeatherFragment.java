/*
 * Shows one saved region's weather as a pull-to-refresh list of cards and ad slots, and keeps that
 * region's data current. The region arrives in the fragment arguments. initData renders its cached
 * JSON at once. After that, resume, pull-to-refresh or a permission result decide whether to run
 * location first or go straight to loadWeather. loadWeather hands a NowWeatherCallback to
 * RegionAndWeatherModel; that callback, or the ad and 40-day callbacks in AQI style, writes new
 * data into currentRegion and then calls buildModuleList and refreshView. forceLocate,
 * lastLoadTime and a location timestamp in AppPrefs gate how often the page locates and reloads,
 * using a five-minute window.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.city.addition.location.PermissionRationaleDialog;
import com.smart.app.jijia.weather.city.addition.location.StartApplicationDetailsSettingsDialog;
import com.smart.app.jijia.weather.databinding.FragmentCurrenweatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.InfoStreamViewHolder;
import com.smart.app.jijia.weather.map.Ditu;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.service.WallpagerService;
import com.smart.app.jijia.weather.service.WidgetService;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.utils.permission.FineLocationPermissionHelper;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.jijia.weather.widget.nestedrecycler.NestedLinearLayoutManager;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CallbackUtils;

import app.ad.place.AdPlaceBean;
import frequency.AdFrequencyManager;
import analytics.EventTracker;
import config.AppConfigHelper;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.MainTabConfig;
import app.auth.MainThreadTask;
import homecard.HomeCardItem;
import homecard.ItemActionListener;
import location.LocationHelper;
import notice.NoticeScheduler;
import app.notify.NotificationChannels;
import app.notify.NotificationPrompter;
import app.region.model.RegionMatcher;
import location.RegionLocationSaver;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import weathercard.WeatherCardHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list's SwipeRefreshLayout listener and as its OuterRecyclerViewDispatchTouch
 * scroll and touch listener. initView registers these and onDestroy clears the scroll and touch
 * ones.
 */
public class CityWeatherFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OuterRecyclerViewDispatchTouch.OuterScrollListener, OuterRecyclerViewDispatchTouch.TouchMoveListener {
    /**
     * Static, so every instance shares it. Each newInstance call overwrites it, so all pages log
     * under the tag of the fragment created last, built from that instance's hash and city.
     */
    static String logTag = "CityWeatherFragment1";
    /**
     * The region this page shows. It starts as the parcel from the arguments and is mutated in
     * place by onLocationSuccess and the weather callbacks. After a successful relocation it is
     * replaced by the object the model returns.
     */
    AddedRegion currentRegion;
    /**
     * Given the current region in onResume and by the callbacks after each load, whenever it is
     * not null.
     */
    HomeFragment homeFragment;
    MainViewModel mainViewModel;
    /**
     * Static flag read by insertAdIntoPlate: while it is true, every AdPlaceBean gets 0L as its
     * last argument instead of the plate's getfIv() value.
     */
    public static Boolean sFirstLoad = false;
    /**
     * Receives permission, scroll, region-loaded and weather-updated events; the host sets it
     * through setPageListener.
     */
    private PageCallback pageListener;

    /**
     * One location client per page, used by locateThenLoad and requestLocation and released in
     * onDestroy.
     */
    private final LocationHelper locationManager = new LocationHelper();

    /**
     * True while the list reports the touch inside a child scroll area. onResume skips
     * reloadDataIfNeeded while it is set, and resetToTop clears it.
     */
    private boolean enterChildZone = false;

    /**
     * One-shot override. It makes reloadDataIfNeeded reload regardless of lastLoadTime, and makes
     * shouldLocate ignore the five-minute location interval. It is set when permission is denied
     * forever or the device location switch is found off, and shouldLocate clears it.
     */
    private boolean forceLocate = false;
    /**
     * Time of the last successful weather load. Starting it 300001 ms in the past means the first
     * reloadDataIfNeeded sees more than 300000 ms elapsed and loads at once.
     */
    long lastLoadTime = System.currentTimeMillis() - (300 * 1000) - 1;

    /**
     * Events this page reports to its host; PageCallback methods run on the main thread from the
     * callers in this class.
     */
    public interface PageCallback {
        void onPermissionHandled();

        void onRegionScrollChanged(AddedRegion region, int pos);

        void onPermissionPermanentlyDenied();

        void onRegionLoaded(AddedRegion region);

        void onWeatherUpdated(AddedRegion region, int pos);

    }

    FragmentCurrenweatherBinding binding;
    private HomeWeatherModulesAdapter modulesAdapter;
    /**
     * Guards the in-place update in refreshView. initData clears it before its own render. The
     * first later refresh whose list size matches uses setDataOnly and sets it again. Every
     * refresh after that replaces the adapter data fully until initData runs again.
     */
    private boolean initialLoad = true;
    /**
     * List indices of the HomeCardItem entries in the last built list. refreshView notifies only
     * these positions on an in-place update, so AdPlaceBean entries between them are not rebound.
     * Example: [card 1, ad, card 23] gives 0 and 2.
     */
    List<Integer> holderPositions = new ArrayList<>();
    private FineLocationPermissionHelper permissionHelper;
    /**
     * Created lazily by attemptLocate; the permission callbacks show and dismiss it, so it has to
     * exist before permissionHelper reports back.
     */
    private PermissionRationaleDialog rationaleDialog;

    /**
     * Starts true so onScrollStateChanged reports this page's first drag exactly once; afterwards
     * it stays false.
     */
    private boolean slideReported = true;

    /**
     * Packs the region and its page index into the arguments. initData reads the region back, and
     * refreshView treats index 0 as the main region page.
     */
    public static CityWeatherFragment newInstance(AddedRegion addedRegion, int pos) {
        DebugLogUtil.debug(logTag, "newInstance...");

        CityWeatherFragment instance = new CityWeatherFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("argumennt_parcel_region", addedRegion);
        bundle.putInt("index", pos);
        instance.setArguments(bundle);

        logTag = String.format("CityWeatherFragment-%s-%s", Integer.toHexString(instance.hashCode()), addedRegion.city);

        return instance;
    }

    /**
     * 首页模块化列表
     */
    final List<Object> buildModuleList(boolean shouldInsertAd, boolean isLocationFailed, int type) {

        // The global ad switch overrides the caller's flag, so when ads are disabled none of the
        // insertAdIntoPlate calls below run.
        if (AdFrequencyManager.getInstance().isAdDisabled()) {
            shouldInsertAd = false;
        }
        // Without now-weather data nothing is built and null is returned. refreshView treats null
        // like an empty list and shows an error view only when its own shouldInsertAd argument is
        // true.
        NowWeather nowWeather = currentRegion.nowWeather;
        if (nowWeather == null) {
            return null;
        }
        if (nowWeather.getCompare() != null) {
            DebugLogUtil.debug(logTag, "rebuiltNowData... :" + currentRegion.nowWeather.getCompare().toString());
        }

        List<Object> allModules = new ArrayList<>();

        // With the health module on, the adapter gets the latest now-weather before any card is
        // built, whichever layout path follows.
        if (AppConfig.hasHealthModule()) {
            modulesAdapter.updateNowWeather(currentRegion.nowWeather);
        }

        // The server-driven layout replaces all the style blocks below. buildModulesFromConfig
        // adds its own tail cards and fills holderPositions itself.
        if (AppConfig.useConfigLayout()) {
            return buildModulesFromConfig(shouldInsertAd, isLocationFailed, type, allModules);
        }
        // Main current-weather card (view type 1). It carries this fragment, its hash and a cache
        // key built from areaId. locationFailed is true only when type is 2, the value
        // onLocationFailed passes to loadWeather. Each card in this method is followed right away
        // by the ads configured for its plate.
        if (currentRegion.nowWeather != null && currentRegion.nowWeather.getCurrent() != null) {
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setUpdateTime(currentRegion.updateTime);
            cardItem.setRegion(currentRegion);
            cardItem.requestFailed = isLocationFailed;
            cardItem.locationFailed = type == 2;
            cardItem.fragment = this;
            cardItem.setOwnerHash(hashCode());
            cardItem.setViewType(1);
            cardItem.setAddressKey(WeatherCardHelper.buildAddressKey(currentRegion, currentRegion.nowWeather));
            cardItem.setSummary(WeatherCardHelper.buildSummary(currentRegion, currentRegion.nowWeather));
            cardItem.setCacheKey("region_now_weather_" + currentRegion.areaId);
            allModules.add(cardItem);
            DebugLogUtil.debug("guanggao", "isInsertAd；" + shouldInsertAd);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "now_weather");
            }
        }
        //信息流
        if (AppConfig.isFuseStyle()) {
            // In fuse style the feed card (view type 30) is added only when AppConfigHelper
            // returns a non-null, non-empty cached list.
            ArrayList<Object> cachedObjects = AppConfigHelper.getCachedObjects();
            if (cachedObjects != null && cachedObjects.size() > 0) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setViewType(30);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "homepageFeed");
                }
            }
        }
        //今日天气+明日天气
        if (AppConfig.isFuseStyle()) {
            // The fuse-style today card (view type 2) needs current data, like card 1.
            if (currentRegion.nowWeather != null && currentRegion.nowWeather.getCurrent() != null) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(2);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "today_weather");
                }
            }
        }
        //今日天气+明日天气
        if (AppConfig.isHighFrequencyStyle()) {
            // The high-frequency style adds its today card (view type 2) without checking for
            // current data.
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setUpdateTime(currentRegion.updateTime);
            cardItem.setViewType(2);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "today_weather");
            }
        }
        /**
         * 天气数据24小时
         */
        if (AppConfig.isFuseStyle() || AppConfig.isHighFrequencyStyle()) {
            // Fuse and high-frequency styles both get the 24-hour card (view type 23) here; the
            // hourly list is not checked in this block.
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setRegion(currentRegion);
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setViewType(23);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "weather_24");
            }
        }
        //天气生活
        if (AppConfig.isHighFrequencyStyle()) {
            // High-frequency style adds the weather-life card (view type 15) and takes its ads
            // from the weather_liveing plate.
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setRegion(currentRegion);
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setViewType(15);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "weather_liveing");
            }
        }
        //华为AQI
        if (AppConfig.isAqiStyle() && "huawei".equals(WeatherApplication.getChannel())) {
            // The AQI card (view type 28) appears only in AQI style on the channel string huawei,
            // and reuses the today_weather ad plate.
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setRegion(currentRegion);
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setViewType(28);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "today_weather");
            }
        }

        // 24小时天气 + 今日天气 + 40日天气 + 15日天气
        if (AppConfig.isSunStyle() || AppConfig.isInfoStreamStyle() || AppConfig.isAqiStyle()) {
            // Sun and info-stream styles start this block with card 22. AQI style skips it and
            // instead places the today card after the 24-hour card a few lines down.
            if (!AppConfig.isAqiStyle()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setViewType(22);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "today_weather");
                }
            }
            // Within this block, the 24-hour card needs a non-empty hourly list.
            if (currentRegion.nowWeather != null && currentRegion.nowWeather.getHour24List() != null && currentRegion.nowWeather.getHour24List().size() > 0) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(23);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_24");
                }
            }
            if (AppConfig.isAqiStyle()) {//AQI展示时，24小时天气和今日天气在一起展示
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getCurrent() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(2);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "today1_weather");
                    }
                }
            }
            // The order depends on the channel. On huawei the 40-day card (24) comes before the
            // 15-day card (4), and the 40-day card is added even when no 15-day data exists.
            if ("huawei".equals(WeatherApplication.getChannel())) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(24);
                allModules.add(cardItem);
                //华为先展示40日天气
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_40day");
                }
                if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
                    HomeCardItem cardItem1 = new HomeCardItem();
                    cardItem1.setNowWeather(currentRegion.nowWeather);
                    cardItem1.setRegion(currentRegion);
                    cardItem1.setDay15List(currentRegion.weather15DayList);
                    cardItem1.setUpdateTime(currentRegion.updateTime);
                    cardItem1.setViewType(4);
                    allModules.add(cardItem1);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_15day");
                    }
                }
            } else {
                //非华为机型先展示15日天气
                if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setRegion(currentRegion);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(4);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_15day");
                    }
                }
                // Outside huawei, the 40-day card follows only when 15-day data exists, and in AQI
                // style it also needs a non-empty 40-day list. Example: AQI style with 15 days
                // loaded and an empty 40-day list adds no card 24 yet. Weather40DayCallback later
                // fills the list and rebuilds, and the card appears then.
                if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0 && (!AppConfig.isAqiStyle() || (currentRegion.weather40DayList != null && currentRegion.weather40DayList.size() != 0))) {
                    HomeCardItem cardItem1 = new HomeCardItem();
                    cardItem1.setRegion(currentRegion);
                    cardItem1.setNowWeather(currentRegion.nowWeather);
                    cardItem1.setDay15List(currentRegion.weather15DayList);
                    cardItem1.setUpdateTime(currentRegion.updateTime);
                    cardItem1.setViewType(24);
                    allModules.add(cardItem1);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_40day");
                    }
                }
            }
        }

        //健康指数
        if (AppConfig.hasHealthModule()) {
            // healthHidden suppresses only the tips card (19), which also needs a non-empty tips
            // list. Card 21 below depends only on 15-day data.
            if (!AppConfig.healthHidden) {
                if (currentRegion.nowWeather.getHealth() != null && !currentRegion.nowWeather.getHealth().getTips().isEmpty()) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setViewType(19);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "healthTips");
                    }
                }
            }
            // Card 21 needs at least one 15-day entry and draws its ads from the maxTemperature
            // plate.
            if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
                HomeCardItem cardItem2 = new HomeCardItem();
                cardItem2.setRegion(currentRegion);
                cardItem2.setNowWeather(currentRegion.nowWeather);
                cardItem2.setViewType(21);
                allModules.add(cardItem2);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "maxTemperature");
                }
            }
        }

        // Simple style takes this branch and every other style takes the else branch. The style
        // blocks above have already run for all styles by now.
        if (AppConfig.isSimpleStyle()) {
            //展示天气状况+今日天气
            if (AppConfig.isSimpleStyle()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(2);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "today_weather");
                }
            }
            //展示天气状况+今日天气
            if (AppConfig.isSimpleStyle() && !AppConfig.hideTodayDetail()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setRegion(currentRegion);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(8);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "today1_weather");
                }
            }

            //穿衣指南
            if (AppConfig.isSimpleStyle() && !AppConfig.hideTodayDetail()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(7);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "home_dress");
                }
            }

            //进入到24小时天气详情
            if (AppConfig.isSimpleStyle()) {
                // Simple-style 24-hour card (view type 3), added only with a non-empty hourly
                // list.
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getHour24List() != null && currentRegion.nowWeather.getHour24List().size() > 0) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(3);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_24");
                    }
                }
            }
            //进入到15天天气详情
            if (AppConfig.isSimpleStyle()) {
                // Simple-style 15-day card (view type 4), added only with at least one 15-day
                // entry.
                if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(4);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_15day");
                    }
                }
            }
            // 伪天气气泡
            if (AppConfig.isSimpleStyle() && currentRegion.nowWeather != null) {
                // Bubble card (view type 11); it only needs now-weather, which the early return
                // has already guaranteed.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setRegion(currentRegion);
                cardItem.setViewType(11);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weatherInter");
                }
            }
            //生活指数
            if (AppConfig.isSimpleStyle()) {
                // Life-index card (view type 5), added when the life index exists.
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getLifeIndex() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(5);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "home_liveing");
                    }
                }
            }

            //天气白天指数
            if (AppConfig.isSimpleStyle()) {
                // Day-index card (view type 9), added when today's data exists.
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getToday() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setRegion(currentRegion);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(9);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_index");
                    }
                }
            }

            if (AppConfig.isSimpleStyle()) {
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getAreaInfo() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    // Copies the region's district into the now-weather area info before adding
                    // card 10. This build therefore changes shared weather data as well as the
                    // list.
                    currentRegion.nowWeather.getAreaInfo().setDistrict(currentRegion.district);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(10);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "locationindex");
                    }
                }
            }
        } else {
            //天气播报
            if (AppConfig.isVoiceStyle()) {
                // Voice style builds its address key and key ids before the current-data check.
                // Card 17 uses the same cache key pattern as card 1.
                String addrKeyBuild = WeatherCardHelper.buildAddressKey(currentRegion, currentRegion.nowWeather);
                List<String> keyIds = WeatherCardHelper.buildKeyIds(currentRegion, currentRegion.nowWeather);
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getCurrent() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setRegion(currentRegion);
                    cardItem.setOwnerHash(hashCode());
                    cardItem.setViewType(17);
                    cardItem.setAddressKey(addrKeyBuild);
                    cardItem.setSummary(WeatherCardHelper.buildSummary(currentRegion, currentRegion.nowWeather));
                    cardItem.setCacheKey("region_now_weather_" + currentRegion.areaId);
                    cardItem.setKeyIds(keyIds);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "home_voice");
                    }
                }
            }
            //穿衣指南
            if (!AppConfig.isSimpleStyle()) {
                // From here on, most cards are switched by MainTabConfig.isModuleEnabled. Every
                // call passes the same first argument and a different power of two as the second.
                if (MainTabConfig.isModuleEnabled(7529, 2)) {
                    if (currentRegion.nowWeather != null && currentRegion.nowWeather.getLifeIndex() != null && currentRegion.nowWeather.getLifeIndex().getDress() != null) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setNowWeather(currentRegion.nowWeather);
                        cardItem.setDay15List(currentRegion.weather15DayList);
                        cardItem.setUpdateTime(currentRegion.updateTime);
                        cardItem.setViewType(7);
                        allModules.add(cardItem);
                        if (shouldInsertAd) {
                            insertAdIntoPlate(allModules, "home_dress");
                        }
                    }
                }
            }

            //综合指数-白
            if (!AppConfig.hideTodayDetail() && !AppConfig.isSimpleStyle()) {
                // Card 8 needs hideTodayDetail false, its module switch and today's data.
                if (MainTabConfig.isModuleEnabled(7529, 4)) {
                    if (currentRegion.nowWeather != null && currentRegion.nowWeather.getToday() != null) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setNowWeather(currentRegion.nowWeather);
                        cardItem.setDay15List(currentRegion.weather15DayList);
                        cardItem.setUpdateTime(currentRegion.updateTime);
                        cardItem.setViewType(8);
                        allModules.add(cardItem);
                        if (shouldInsertAd) {
                            insertAdIntoPlate(allModules, "today1_weather");
                        }
                    }
                }
            }

            // This today card (view type 2) and the 24-hour card (view type 3) below run only when
            // none of the high-frequency, fuse, AQI, sun, info-stream or simple flags is set.
            if (!AppConfig.isHighFrequencyStyle() && !AppConfig.isFuseStyle() && !AppConfig.isAqiStyle() && !AppConfig.isSunStyle() && !AppConfig.isInfoStreamStyle() && !AppConfig.isSimpleStyle()) {
                if (MainTabConfig.isModuleEnabled(7529, 8)) {
                    if (currentRegion.nowWeather != null && currentRegion.nowWeather.getToday() != null) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setNowWeather(currentRegion.nowWeather);
                        cardItem.setDay15List(currentRegion.weather15DayList);
                        cardItem.setUpdateTime(currentRegion.updateTime);
                        cardItem.setViewType(2);
                        allModules.add(cardItem);
                        if (shouldInsertAd) {
                            insertAdIntoPlate(allModules, "today_weather");
                        }
                    }
                }
            }

            //天气指数
            if (!AppConfig.isSimpleStyle()) {
                // Weather-index card (view type 9), added with its module switch and today's data.
                if (MainTabConfig.isModuleEnabled(7529, 16)) {
                    if (currentRegion.nowWeather != null && currentRegion.nowWeather.getToday() != null) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setNowWeather(currentRegion.nowWeather);
                        cardItem.setRegion(currentRegion);
                        cardItem.setDay15List(currentRegion.weather15DayList);
                        cardItem.setUpdateTime(currentRegion.updateTime);
                        cardItem.setViewType(9);
                        allModules.add(cardItem);
                        if (shouldInsertAd) {
                            insertAdIntoPlate(allModules, "weather_index");
                        }
                    }
                }
            }

            if (!AppConfig.isHighFrequencyStyle() && !AppConfig.isFuseStyle() && !AppConfig.isAqiStyle() && !AppConfig.isSunStyle() && !AppConfig.isInfoStreamStyle() && !AppConfig.isSimpleStyle()) {
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getHour24List() != null && currentRegion.nowWeather.getHour24List().size() > 0) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(3);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_24");
                    }
                }
            }

            //天气生活
            if (AppConfig.showLiveModule()) {
                // showLiveModule adds card 15 on its own flag, separately from the switch-driven
                // card 15 further down.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setViewType(15);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_liveing");
                }
            }
            // The 15-day card is left out here for the AQI, sun, info-stream and simple styles,
            // because earlier blocks already handle 15-day data for them.
            if (!AppConfig.isAqiStyle() && !AppConfig.isSunStyle() && !AppConfig.isInfoStreamStyle() && !AppConfig.isSimpleStyle()) {
                if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setRegion(currentRegion);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(4);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_15day");
                    }
                }
            }
            //15日天气
            if (AppConfig.isFuseStyle()) {
                // Fuse style adds card 31, then card 24 below, both with no data check.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setRegion(currentRegion);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(31);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_15day");
                }
            }

            // 40天天气趋势
            if (AppConfig.isFuseStyle()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setRegion(currentRegion);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(24);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_40day");
                }
            }
            //健康指数
            if (AppConfig.hasHealthModule()) {
                // Health card 20 is added whenever the health module is on and not hidden; the
                // weather data is not checked.
                if (!AppConfig.healthHidden) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setViewType(20);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "healthWeather");
                    }
                }
            }
            //24小时天气预报
            if (!AppConfig.isFuseStyle() && MainTabConfig.isModuleEnabled(7529, 1024)) {
                // Card 13 is not built in fuse style. Its ads come from the weather_40day plate.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(13);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_40day");
                }
            }

            //天气生活
            if (!AppConfig.isVoiceStyle()) {
                // Outside voice style, the switch-driven life card (15) and air-quality card (16)
                // are both left out for high-frequency and fuse styles.
                if (!AppConfig.isHighFrequencyStyle() && !AppConfig.isFuseStyle() && MainTabConfig.isModuleEnabled(7529, 2048)) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setViewType(15);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_liveing");
                    }
                }

                //空气质量
                if (!AppConfig.isHighFrequencyStyle() && !AppConfig.isFuseStyle() && MainTabConfig.isModuleEnabled(7529, 4096)) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setRegion(currentRegion);
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setViewType(16);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "weather_airquality");
                    }
                }
            }
            // 伪天气气泡
            if (!AppConfig.isSimpleStyle()) {
                // Bubble card 11 for non-simple styles, behind its own module switch.
                if (MainTabConfig.isModuleEnabled(7529, 128)) {
                    if (currentRegion.nowWeather != null) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setNowWeather(currentRegion.nowWeather);
                        cardItem.setDay15List(currentRegion.weather15DayList);
                        cardItem.setUpdateTime(currentRegion.updateTime);
                        cardItem.setRegion(currentRegion);
                        cardItem.setViewType(11);
                        allModules.add(cardItem);
                        if (shouldInsertAd) {
                            insertAdIntoPlate(allModules, "weatherInter");
                        }
                    }
                }
            }

            //首页运势
            if (AppConfig.showFateModule() || (AppConfig.isAqiStyle() && WeatherApplication.getChannel().equals("huawei"))) {
                // The fate card (29) appears when the fate module is on, or in AQI style on the
                // huawei channel. Like card 1, it carries the request-failed flag and this
                // fragment's hash.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setRegion(currentRegion);
                cardItem.requestFailed = isLocationFailed;
                cardItem.setOwnerHash(hashCode());
                cardItem.setViewType(29);
                allModules.add(cardItem);
                DebugLogUtil.debug("guanggao", "isInsertAd；" + shouldInsertAd);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "home_fate");
                }
            }

            //天气生活
            if (!AppConfig.isSimpleStyle() && MainTabConfig.isModuleEnabled(7529, 256)) {
                // Life card 5 behind its module switch, and only when the life index exists.
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getLifeIndex() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    cardItem.setRegion(currentRegion);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(5);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "home_liveing");
                    }
                }
            }
            //40天天气趋势
            if (AppConfig.isFuseStyle()) {
                // Fuse style adds card 32 near the end of the list, using the weather_40day ad
                // plate again.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setRegion(currentRegion);
                cardItem.setDay15List(currentRegion.weather15DayList);
                cardItem.setUpdateTime(currentRegion.updateTime);
                cardItem.setViewType(32);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "weather_40day");
                }
            }
            //天气简报
            if (!AppConfig.isSimpleStyle() && MainTabConfig.isModuleEnabled(7529, 512)) {
                if (currentRegion.nowWeather != null && currentRegion.nowWeather.getAreaInfo() != null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setNowWeather(currentRegion.nowWeather);
                    // Same district write as in the simple branch, done before card 10 is added.
                    currentRegion.nowWeather.getAreaInfo().setDistrict(currentRegion.district);
                    cardItem.setDay15List(currentRegion.weather15DayList);
                    cardItem.setUpdateTime(currentRegion.updateTime);
                    cardItem.setViewType(10);
                    allModules.add(cardItem);
                    if (shouldInsertAd) {
                        insertAdIntoPlate(allModules, "locationindex");
                    }
                }
            }

            // 日出日落
            if (AppConfig.isAqiStyle() && currentRegion.getSunriseSunsetList().size() > 0) {
                // AQI style adds the sunrise and sunset card (27) only when the region's list is
                // non-empty. Sun style adds card 25 below with no check.
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setViewType(27);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "wsun_up_set");
                }
            }

            // 日出日落
            if (AppConfig.isSunStyle()) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setRegion(currentRegion);
                cardItem.setNowWeather(currentRegion.nowWeather);
                cardItem.setViewType(25);
                allModules.add(cardItem);
                if (shouldInsertAd) {
                    insertAdIntoPlate(allModules, "wsun_up_set");
                }
            }
            // Voice style with the info stream initialized adds card 18 in two cases: when no
            // common config has loaded, or when infoStreamType is news or video (compared ignoring
            // case).
            if (AppConfig.isVoiceStyle() && WeatherApplication.sInfoStreamInitialized) {
                CommonConfigBean configBean = ConfigManager.getInstance().getCommonConfig();
                if (configBean == null) {
                    HomeCardItem cardItem = new HomeCardItem();
                    cardItem.setViewType(18);
                    allModules.add(cardItem);
                } else {
                    //如果是新闻或者视频
                    if ("news".equalsIgnoreCase(configBean.infoStreamType) || "video".equalsIgnoreCase(configBean.infoStreamType)) {
                        HomeCardItem cardItem = new HomeCardItem();
                        cardItem.setViewType(18);
                        allModules.add(cardItem);
                    }
                }
            }

            boolean isAddInfoStream = false;
            // The info-stream card (12) needs four things: the stream initialized, a common config
            // with home info enabled, and infoStreamPosition equal to 2. Its height is the page
            // root's measured height, which is still 0 during the build that initData runs inside
            // onCreateView.
            if (WeatherApplication.sInfoStreamInitialized && ConfigManager.getInstance().getCommonConfig() != null && ConfigManager.getInstance().getCommonConfig().isHomeInfoEnabled()
                    && MainTabConfig.infoStreamPosition == 2) {
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setHeight(binding.getRoot().getMeasuredHeight());
                cardItem.setViewType(12);
                allModules.add(cardItem);
                isAddInfoStream = true;
            }

            // As a result, this branch always ends with either card 12 or the placeholder card 26.
            if (!isAddInfoStream) {//不添加信息流，就添加占位
                HomeCardItem cardItem = new HomeCardItem();
                cardItem.setViewType(26);
                allModules.add(cardItem);
            }
        }

        // Recomputed on every build that gets this far, because refreshView's in-place update
        // depends on these indices matching the list it is given. Example: [card 1, ad, card 23,
        // card 12] gives 0, 2 and 3.
        holderPositions.clear();
        for (int i = 0; i < allModules.size(); i++) {
            if (allModules.get(i) instanceof HomeCardItem) {
                holderPositions.add(i);
            }
        }

        return allModules;
    }

    /**
     * Builds the list in the order of the server's homePageLayout. An entry is added only when its
     * enabled value is 1 and its modelName matches one of six names, ignoring case; other names
     * are skipped. Any exception, including a null config or layout, falls back to all six modules
     * in a fixed order. Each module uses ad plates named after its module.
     */
    private List<Object> buildModulesFromConfig(boolean shouldInsertAd, boolean isLocationFailed, int type, List<Object> allModules) {
        boolean isAddInfoStream = false;
        try {
            ArrayList<CommonConfigBean.HomepageFeed> homepageFeeds = ConfigManager.getInstance().getCommonConfig().homePageLayout;
            // 列表为空时抛出异常，走下面的默认模块
            if (homepageFeeds.size() == 0) {
                // Example: an empty layout becomes null, homepageFeeds.size() in the loop then
                // throws NullPointerException, and the catch adds the now, 24-hour,
                // today/tomorrow, 15-day, 40-day and life-services modules in that order.
                homepageFeeds = null;
            }
            for (int i = 0; i < homepageFeeds.size(); i++) {
                if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_nowWeather")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        addNowWeatherModule(shouldInsertAd, isLocationFailed, type, allModules);
                    }
                } else if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_24HourWeather")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        add24HourModule(shouldInsertAd, allModules);
                    }
                } else if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_todayTomorrowWeather")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        addTodayTomorrowModule(shouldInsertAd, allModules);
                    }
                } else if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_15DayWeather")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        add15DayModule(shouldInsertAd, allModules);
                    }
                } else if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_40DayWeather")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        add40DayModule(shouldInsertAd, allModules);
                    }
                } else if (homepageFeeds.get(i).modelName.equalsIgnoreCase("home_lifeServices")) {
                    if (homepageFeeds.get(i).enabled == 1) {
                        addLifeServicesModule(shouldInsertAd, allModules);
                    }
                }
            }
        } catch (Exception e) {
            addNowWeatherModule(shouldInsertAd, isLocationFailed, type, allModules);
            add24HourModule(shouldInsertAd, allModules);
            addTodayTomorrowModule(shouldInsertAd, allModules);
            add15DayModule(shouldInsertAd, allModules);
            add40DayModule(shouldInsertAd, allModules);
            addLifeServicesModule(shouldInsertAd, allModules);
        }

        // Same closing rule as the style path: card 12 when the info stream qualifies, otherwise
        // placeholder card 26.
        if (WeatherApplication.sInfoStreamInitialized && ConfigManager.getInstance().getCommonConfig() != null && ConfigManager.getInstance().getCommonConfig().isHomeInfoEnabled()
                && MainTabConfig.infoStreamPosition == 2) {
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setHeight(binding.getRoot().getMeasuredHeight());
            cardItem.setViewType(12);
            allModules.add(cardItem);
            isAddInfoStream = true;
        }

        if (!isAddInfoStream) {//不添加信息流，就添加占位
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setViewType(26);
            allModules.add(cardItem);
        }

        // Card positions are recorded here as well, because the style path's own bookkeeping is
        // skipped when it returns through this method.
        holderPositions.clear();
        for (int i = 0; i < allModules.size(); i++) {
            if (allModules.get(i) instanceof HomeCardItem) {
                holderPositions.add(i);
            }
        }
        return allModules;
    }

    /**
     * Builds the same card 1 as the style path, with ads from the home_nowWeather plate. Nothing
     * is added without current data.
     */
    private void addNowWeatherModule(boolean shouldInsertAd, boolean isLocationFailed, int type, List<Object> allModules) {
        if (currentRegion.nowWeather != null && currentRegion.nowWeather.getCurrent() != null) {
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setUpdateTime(currentRegion.updateTime);
            cardItem.setRegion(currentRegion);
            cardItem.requestFailed = isLocationFailed;
            cardItem.locationFailed = type == 2;
            cardItem.fragment = this;
            cardItem.setOwnerHash(hashCode());
            cardItem.setViewType(1);
            cardItem.setAddressKey(WeatherCardHelper.buildAddressKey(currentRegion, currentRegion.nowWeather));
            cardItem.setSummary(WeatherCardHelper.buildSummary(currentRegion, currentRegion.nowWeather));
            cardItem.setCacheKey("region_now_weather_" + currentRegion.areaId);
            allModules.add(cardItem);
            DebugLogUtil.debug("guanggao", "isInsertAd；" + shouldInsertAd);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "home_nowWeather");
            }
        }
    }

    /**
     * The 40-day card (24) is added even before any 40-day data has loaded; no list is checked.
     */
    private void add40DayModule(boolean shouldInsertAd, List<Object> allModules) {
        HomeCardItem cardItem = new HomeCardItem();
        cardItem.setRegion(currentRegion);
        cardItem.setNowWeather(currentRegion.nowWeather);
        cardItem.setDay15List(currentRegion.weather15DayList);
        cardItem.setUpdateTime(currentRegion.updateTime);
        cardItem.setViewType(24);
        allModules.add(cardItem);
        if (shouldInsertAd) {
            insertAdIntoPlate(allModules, "home_40DayWeather");
        }
    }

    /**
     * The life-services card 5 needs the life index. Unlike the style path, it sets no region on
     * the card.
     */
    private void addLifeServicesModule(boolean shouldInsertAd, List<Object> allModules) {
        if (currentRegion.nowWeather != null && currentRegion.nowWeather.getLifeIndex() != null) {
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setUpdateTime(currentRegion.updateTime);
            cardItem.setViewType(5);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "home_lifeServices");
            }
        }
    }

    /**
     * The 15-day card needs at least one entry in weather15DayList.
     */
    private void add15DayModule(boolean shouldInsertAd, List<Object> allModules) {
        if (currentRegion.weather15DayList != null && currentRegion.weather15DayList.size() > 0) {
            HomeCardItem cardItem = new HomeCardItem();
            cardItem.setNowWeather(currentRegion.nowWeather);
            cardItem.setRegion(currentRegion);
            cardItem.setDay15List(currentRegion.weather15DayList);
            cardItem.setUpdateTime(currentRegion.updateTime);
            cardItem.setViewType(4);
            allModules.add(cardItem);
            if (shouldInsertAd) {
                insertAdIntoPlate(allModules, "home_15DayWeather");
            }
        }
    }

    /**
     * The today/tomorrow card (2) has no data check of its own; buildModuleList's early return
     * already ensures now-weather exists.
     */
    private void addTodayTomorrowModule(boolean shouldInsertAd, List<Object> allModules) {
        HomeCardItem cardItem = new HomeCardItem();
        cardItem.setNowWeather(currentRegion.nowWeather);
        cardItem.setDay15List(currentRegion.weather15DayList);
        cardItem.setUpdateTime(currentRegion.updateTime);
        cardItem.setViewType(2);
        allModules.add(cardItem);
        if (shouldInsertAd) {
            insertAdIntoPlate(allModules, "home_todayTomorrowWeather");
        }
    }

    /**
     * The 24-hour card (23) is added without checking the hourly list.
     */
    private void add24HourModule(boolean shouldInsertAd, List<Object> allModules) {
        HomeCardItem cardItem = new HomeCardItem();
        cardItem.setRegion(currentRegion);
        cardItem.setNowWeather(currentRegion.nowWeather);
        cardItem.setViewType(23);
        allModules.add(cardItem);
        if (shouldInsertAd) {
            insertAdIntoPlate(allModules, "home_24HourWeather");
        }
    }

    /**
     * Keeps the stored region unchanged and loads with type 2, so card 1 is built with its
     * location-failed state.
     */
    private void onLocationFailed() {
        DebugLogUtil.info(logTag, "sdk location finish, failed");
        loadWeather(2);
    }

    private void onLocationSuccess(AddedRegion region) {
        // The result time is saved first, because shouldLocate measures its five-minute window
        // from this preference.
        AppPrefs.putLongCommit("location_last_update_time", System.currentTimeMillis());
        DebugLogUtil.debug(logTag, "onLocationSuccessful.." + region.address);

        // A result in a different region drops all cached weather, JSON and times. Stale data from
        // the old place is then neither shown nor saved under the new identity.
        if (!RegionMatcher.isSameRegion(region, currentRegion)) {
            currentRegion.weather15DayJson = "";
            currentRegion.nowWeatherJson = "";
            currentRegion.weatherTime = 0;
            currentRegion.updateTime = 0;
            currentRegion.nowWeather = null;
            currentRegion.weather15DayList.clear();
            currentRegion.weather40DayJson = "";
            currentRegion.weather40DayList.clear();
        }

        // Copies identity and coordinates into the existing object. county, countyName and
        // displayName all take the district.
        currentRegion.city = region.city;
        currentRegion.province = region.province;
        currentRegion.address = region.address;
        currentRegion.district = region.district;
        currentRegion.county = currentRegion.countyName = currentRegion.displayName = region.district;
        currentRegion.areaId = region.areaId;
        currentRegion.cityCode = region.cityCode;
        currentRegion.country = region.country;
        currentRegion.latitude = region.latitude;
        currentRegion.longitude = region.longitude;
        currentRegion.locationTime = region.locationTime;
        // Persists the changed region and gets the stored version back on the main thread. The
        // reload is posted through the refresh layout. The listener is called before currentRegion
        // is replaced, so it receives the mutated old object.
        RegionAndWeatherModel.getInstance().updateRegionWeather(currentRegion, new MainThreadTask<AddedRegion>() {
            @Override
            public void call(@Nullable AddedRegion updatedRegion) {
                DebugLogUtil.debug(logTag, "onLocationSuccessful11111" + updatedRegion);
                binding.refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (pageListener != null) {
                            pageListener.onRegionLoaded(currentRegion);
                        }

                        currentRegion = updatedRegion;
                        // Type 1 marks the load as following a successful location result;
                        // NowWeatherCallback passes it on to analytics as the source.
                        loadWeather(1);
                    }
                });
            }
        });
    }

    /**
     * Returns false only when the fragment has no context. Otherwise it creates the rationale
     * dialog if needed, because the permission callbacks use it, and then asks the helper to
     * request permission. If initPermissionHelper found no activity, the helper is null: no
     * request is made, but true is still returned.
     */
    public boolean attemptLocate() {
        Context context = getContext();

        if (context == null) {
            DebugLogUtil.warn(logTag, "attemptLocate() context is null");
            return false;
        }

        if (rationaleDialog == null) {
            rationaleDialog = new PermissionRationaleDialog(getContext());
        }
        if (permissionHelper != null) {
            permissionHelper.requestPermission();
        }
        return true;
    }

    /**
     * Builds the location-permission helper with callbacks wired to this page. It stops early when
     * the activity or the context is missing, which leaves permissionHelper null.
     */
    private void initPermissionHelper() {
        BaseActivity context = (BaseActivity) getActivity();
        Context textView = getContext();
        if (context == null) {
            return;
        }
        if (textView == null) {
            return;
        }
        permissionHelper = new FineLocationPermissionHelper(this, new FineLocationPermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDeniedForever() {

                // Reports both events to the host and sets forceLocate. The next reload after the
                // settings dialog then locates without waiting out the five-minute interval.
                pageListener.onPermissionHandled();
                pageListener.onPermissionPermanentlyDenied();
                forceLocate = true;
                new StartApplicationDetailsSettingsDialog(context).show();
            }

            @Override
            public void onPermissionRequired() {
                // 显示权限说明弹窗
                rationaleDialog.show();
                // Asks for the permission while the rationale is on screen; the denied or granted
                // callback dismisses it.
                permissionHelper.requestPermission();
            }

            @Override
            public void onPermissionDenied() {
                // A plain denial only closes the rationale; weather is not loaded from here.
                pageListener.onPermissionHandled();
                rationaleDialog.dismiss();
            }

            @Override
            public void onPermissionGranted() {
                pageListener.onPermissionHandled();
                rationaleDialog.dismiss();
                // After a grant, the page locates or loads depending on the device location
                // switch.
                handlePermissionGranted(textView);
            }
        });
    }

    /**
     * Runs location first when the device location switch is on. Otherwise it loads weather for
     * the stored region with type 0. refreshWeather and reloadDataIfNeeded also use this path once
     * shouldLocate allows it.
     */
    private void handlePermissionGranted(Context context) {
        DebugLogUtil.debug(logTag, "handlePermissionGranted..");
        if (LocationHelper.isLocationEnabled(context)) {//开启定位开关
            locateThenLoad();
        } else {
            loadWeather(0);
        }
    }

    public int getRecyclerTopMargin() {
        // Returns 0 when there is no view yet or it has been torn down.
        if (binding != null && binding.recyclerView != null) {
            return binding.recyclerView.getTopMargin();
        }
        return 0;
    }

    /** How far the page's list is scrolled, as its scroll callbacks report it. */
    public int getScrollOffset() {
        if (binding != null && binding.recyclerView != null) {
            return binding.recyclerView.computeVerticalScrollOffset();
        }
        return 0;
    }

    public NowWeather getNowWeather() {
        // Null both before a region is set and when the region has no now-weather yet.
        return currentRegion == null ? null : currentRegion.nowWeather;
    }

    public void setPageListener(PageCallback pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Restores the region and its cached JSON from the arguments, renders it once and saves it as
     * the location region when it qualifies. It runs after initView, because buildModuleList and
     * refreshView need modulesAdapter and binding.
     */
    private void initData() {
        initialLoad = true;
        if (this.getArguments() != null) {
            currentRegion = this.getArguments().getParcelable("argumennt_parcel_region");
            DebugLogUtil.debug(logTag, "onCreateView...currentRegion" + currentRegion);

            if (currentRegion != null) {
                // 历史数据
                if (!TextUtils.isEmpty(currentRegion.nowWeatherJson)) {
                    // Cached now-weather JSON is parsed straight into the region. An empty string
                    // leaves nowWeather as it came in the parcel.
                    currentRegion.nowWeather = new GsonBuilder().create().fromJson(currentRegion.nowWeatherJson, NowWeather.class);
                }

                if (!TextUtils.isEmpty(currentRegion.weather15DayJson)) {
                    Gson gson = new GsonBuilder().create();
                    Type listType = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    List<Weather15DayBean> weather15DayBeanList = gson.fromJson(currentRegion.weather15DayJson, listType);
                    DebugLogUtil.debug(logTag, "initData....weather15DayBeanList=" + weather15DayBeanList);
                    // The cached list replaces the parcelled one only when parsing yields at least
                    // one entry; the 40-day block below follows the same rule.
                    if (weather15DayBeanList.size() > 0) {
                        currentRegion.weather15DayList.clear();
                        currentRegion.weather15DayList.addAll(weather15DayBeanList);
                    }
                }

                if (!TextUtils.isEmpty(currentRegion.weather40DayJson)) {
                    Gson gson = new GsonBuilder().create();
                    Type listType = new TypeToken<List<Weather40DayBean>>() {
                    }.getType();
                    List<Weather40DayBean> weather40DayBeanList = gson.fromJson(currentRegion.weather40DayJson, listType);
                    DebugLogUtil.debug(logTag, "initData....weather40DayBeanList=" + weather40DayBeanList);
                    if (weather40DayBeanList.size() > 0) {
                        currentRegion.weather40DayList.clear();
                        currentRegion.weather40DayList.addAll(weather40DayBeanList);
                    }
                }
                // Cached data is rendered without a spinner. The network load normally follows
                // from onResume, because lastLoadTime starts more than five minutes old.
                binding.refreshLayout.setRefreshing(false);
                List<Object> allModules;
                if ((System.currentTimeMillis() - currentRegion.updateTime) <= (5 * 60 * 1000)) {
                    allModules = buildModuleList(true, false, 0);
                } else {
                    allModules = buildModuleList(true, false, 0);
                }

                // Clearing initialLoad arms the single in-place update for the first network
                // result. isInitData true forces a full setData now, and shouldInsertAd false
                // keeps an empty cache from showing an error view or reporting the render to
                // MainActivity.
                initialLoad = false;
                refreshView(allModules, false, 0, true);
            }

        }
        saveRegionIfNeeded();
    }

    /**
     * The region is saved only when its locationType is 0 and it has a non-empty areaId.
     */
    final void saveRegionIfNeeded() {
        if (currentRegion == null) {
            return;
        }

        if (currentRegion.locationType != 0 || TextUtils.isEmpty(currentRegion.areaId)) {
            return;
        }

        RegionLocationSaver.save(currentRegion);
    }

    final void showLaunchNotification() {
        // The launch notification is shown only for a region with locationType 0 and cached
        // now-weather JSON, and is skipped when the fragment has no context.
        if (currentRegion.locationType == 0 && !TextUtils.isEmpty(currentRegion.nowWeatherJson)) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            new AppLaunchNotificationHelper(context).showNotification(currentRegion);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPermissionHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.debug(logTag, "onCreateView..." + this.hashCode());
        // mainViewModel is taken from the activity, so every page in the same activity gets the
        // same instance.
        binding = FragmentCurrenweatherBinding.inflate(inflater, container, false);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // initView must come before initData because it creates modulesAdapter and sets up the
        // list.
        initView();
        initData();
        return binding.getRoot();
    }

    private void initView() {
        // Sets up refresh, the nested layout manager, the adapter with the shared view model, and
        // the custom scroll and touch listeners.
        binding.refreshLayout.setOnRefreshListener(this);
        NestedLinearLayoutManager nestedScrollViewVLayoutManager = new NestedLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        modulesAdapter = new HomeWeatherModulesAdapter(getContext(), mainViewModel);
        modulesAdapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(modulesAdapter);
        binding.recyclerView.setLayoutManager(nestedScrollViewVLayoutManager);
        binding.recyclerView.setOuterRecyclerViewScrollChange(this);
        binding.recyclerView.setTouchMoveListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh stays enabled only when the list comes to rest with position 0
                // as the first visible item. Example: resting with item 3 first disables the
                // refresh layout, and scrolling back to the top re-enables it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    NestedLinearLayoutManager nestedScrollViewLayoutManager = (NestedLinearLayoutManager) binding.recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = nestedScrollViewLayoutManager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition != 0) {
                        binding.refreshLayout.setEnabled(false);
                    } else {
                        binding.refreshLayout.setEnabled(true);
                    }
                }
            }
        });
        // With the info stream at position 2, the common config sets the list's bottom. A
        // non-default config that needs a margin gets 60 dp at the bottom; any other non-default
        // config turns nested scrolling on.
        if (MainTabConfig.infoStreamPosition == 2) {
            DebugLogUtil.debug(logTag, "initView...add_infostream_position=" + MainTabConfig.infoStreamPosition);
            ConfigManager.getInstance().loadCommonConfig(getContext(), false, new ConfigManager.LocationCallback() {
                @Override
                public void onConfigLoaded(CommonConfigBean commonConfigBean, int code) {
                    if (commonConfigBean != null && !commonConfigBean.isDefault()) {
                        if (commonConfigBean.needsBottomMargin()) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                            layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 60);
                            binding.recyclerView.setLayoutParams(layoutParams);
                        } else {
                            binding.recyclerView.setNeedNested(true);
                        }
                    }
                }
            });
        }
        modulesAdapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemExposed(Object item, int position) {
                if (item instanceof HomeCardItem) {
                    HomeCardItem cardItem = (HomeCardItem) item;
                    // Exposure events are logged only for HomeCardItem entries, with the view type
                    // as the model value; ad entries send nothing.
                    EventTracker.onEvent(WeatherApplication.getInstance(), "home_weather_exp", new DataMap().put("model", cardItem.getViewType() + ""));
                }
            }

            @Override
            public void onItemStateChanged(boolean flag, Object data, int position) {
            }

            @Override
            public void onItemClick(boolean flag, Object data, int position, View view) {
                // A tap on the location state view requests permission when it is missing. If
                // permission is held but the location switch is off, forceLocate is set so the
                // next reload tries to locate again.
                if (view instanceof LocationStateView) {
                    if (!FineLocationPermissionHelper.hasFineLocationPermission(CityWeatherFragment.this.getActivity())) {
                        attemptLocate();
                    } else {
                        if (!LocationHelper.isLocationEnabled(getContext())) {//没开开关
                            forceLocate = true;
                        }
                    }
                }
            }
        });

    }

    /**
     * Appends one AdPlaceBean for each plate config whose plateId equals the given id and whose ad
     * id is non-empty. Several matching entries add several ads, and no match adds none.
     * Payment-required mode and a missing plate config add nothing.
     */
    private void insertAdIntoPlate(List<Object> allModules, String plateId) {
        if (AppConfigHelper.isPaymentRequired()) {
            return;
        }
        if (ConfigManager.getInstance().getPlateAdConfig() != null
                && ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig plateAdCofig : ConfigManager.getInstance().getPlateAdConfig().getHomePlateAdCofigList()) {
                if (plateAdCofig.getPlateId().equals(plateId) && !TextUtils.isEmpty(plateAdCofig.getAdId())) {
                    DebugLogUtil.debug(logTag, "insertAdIntoPlate plateAdCofig；" + plateAdCofig);
                    // Each ad carries the plate id plus the plate's layout, aspect ratio and
                    // gesture settings from its config entry.
                    AdPlaceBean adPlaceBean = new AdPlaceBean(plateAdCofig.getAdId(), 2, plateId, plateAdCofig.getNativeAdLayout(),
                            plateAdCofig.getAspectRatio(), plateAdCofig.getAdGesture(), sFirstLoad ? 0L : plateAdCofig.getfIv());
                    allModules.add(adPlaceBean);
                }
            }
        }
    }

    private void locateThenLoad() {
        locationManager.startLocation(new LocationHelper.LocationListener2() {
            @Override
            public void onFailed(String errCode, String errMsg) {
                DebugLogUtil.debug(logTag, "onLocationFailed.." + errCode);
                CityWeatherFragment.this.onLocationFailed();
            }

            @Override
            public void onSuccess(AddedRegion region) {
                // Without stored coordinates, any result is taken as the new location.
                if (currentRegion.hasLocation()) {
                    LatLng newLocation = new LatLng(region.getLatitude(), region.getLongitude());
                    LatLng currentRegionLocation = new LatLng(currentRegion.getLatitude(), currentRegion.getLongitude());
                    double distance = Ditu.distanceBetween(currentRegionLocation, newLocation);
                    // Example: a result 800 from the stored coordinates only reloads weather with
                    // type 0. A result 1500 away goes through onLocationSuccess, which may wipe
                    // cached data when the region differs.
                    if (distance > 1000) {//大于1000米才更新定位
                        CityWeatherFragment.this.onLocationSuccess(region);
                    } else {
                        loadWeather(0);
                    }
                } else {
                    CityWeatherFragment.this.onLocationSuccess(region);
                }
            }
        });
    }

    /**
     * Shows the spinner and requests now-weather for currentRegion. type becomes the callback's
     * source: 0 for plain reloads, 1 after a new location, 2 after a failed one.
     */
    public void loadWeather(int type) {
        binding.refreshLayout.setRefreshing(true);
        RegionAndWeatherModel.getInstance().requestCurrentWeatherWhenReady(currentRegion, new NowWeatherCallback(this, type));
    }

    public HomeCardItem getFirstHolderData() {
        // Returns the adapter's entry at position 0 cast to HomeCardItem; the adapter's list is
        // the one the last refreshView set.
        List<Object> allModuleListData = modulesAdapter.getData();
        DebugLogUtil.debugFormat(logTag, "getFirstHolderData size:%d", CallbackUtils.getSize(allModuleListData));

        return (HomeCardItem) CallbackUtils.getItem(allModuleListData, 0);
    }

    @Override
    public void onRefresh() {
        DebugLogUtil.debug(logTag, "onRefresh..." + this.hashCode());
        refreshWeather();
    }

    /**
     * Does nothing without a region or context. Otherwise it relocates when shouldLocate allows it
     * and loads with type 0 when it does not.
     */
    void refreshWeather() {
        if (currentRegion == null) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        if (shouldLocate(context)) {
            handlePermissionGranted(context);
        } else {
            loadWeather(0);
        }
    }

    public void requestLocation() {
        // Unlike locateThenLoad, any result here goes to onLocationSuccess with no distance check.
        // The spinner is cleared on the result, but loadWeather turns it back on at once.
        binding.refreshLayout.setRefreshing(true);
        locationManager.startLocation(new LocationHelper.LocationListener2() {
            @Override
            public void onFailed(String errCode, String errMsg) {
                DebugLogUtil.debug(logTag, "onLocationFailed.." + errCode);
                binding.refreshLayout.setRefreshing(false);
                CityWeatherFragment.this.onLocationFailed();
            }

            @Override
            public void onSuccess(AddedRegion region) {
                binding.refreshLayout.setRefreshing(false);
                CityWeatherFragment.this.onLocationSuccess(region);
            }
        });
    }

    /**
     * Serializes the list into the given region's 40-day JSON and persists the region without
     * waiting for completion. The parameter shadows the field, so the caller chooses the region.
     */
    final void saveWeather40Days(AddedRegion currentRegion, List<Weather40DayBean> weather40DayBean) {
        Type listType = new TypeToken<List<Weather40DayBean>>() {
        }.getType();
        currentRegion.setWeather40DayJson(new GsonBuilder().create().toJson(weather40DayBean, listType));
        RegionAndWeatherModel.getInstance().updateRegionWeather(currentRegion, null);
    }

    private boolean shouldLocate(Context context) {
        // Only the location-based region ever locates; other saved regions always go straight to
        // loadWeather.
        if (!currentRegion.isLocationRegion()) {
            return false;
        }

        // A false needLocate means a location run has just finished, as the log says. This call
        // consumes that state by setting it back to true and clearing forceLocate, without
        // locating.
        if (!LocationHelper.needLocate()) {
            DebugLogUtil.info(logTag, "location is already finish, do not need locate again");
            LocationHelper.setNeedLocate(true);
            forceLocate = false;
            return false;
        }

        long lastUpdateTime = AppPrefs.getLong3("location_last_update_time", 0);
        long currTime = System.currentTimeMillis();
        // Example: 200000 ms since the last stored result with forceLocate unset returns false. At
        // 400000 ms, or with forceLocate set, the check moves on to permission.
        if (!forceLocate && (currTime - lastUpdateTime) <= (5 * 60 * 1000)) {
            DebugLogUtil.info(logTag, "do not need locate, last location interval <= " + (5 * 60 * 1000));
            return false;
        }

        // forceLocate is cleared before the permission check, so it applies to one attempt only,
        // even if permission turns out to be missing.
        forceLocate = false;
        return FineLocationPermissionHelper.hasFineLocationPermission(getActivity());
    }

    private void showErrorView(String warning, int errorIcon) {
        // Hides the list and shows the state view; tapping it retries with loadWeather(0).
        binding.recyclerView.setVisibility(View.GONE);
        binding.stateView.show(warning, errorIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadWeather(0);
            }
        });
    }

    /**
     * recyclerView 刷新
     */
    final void refreshView(List<Object> allModules, boolean shouldInsertAd, int serviceCode, boolean isInitData) {
        // The info stream is started lazily the first time a refresh finds it uninitialized in
        // info-stream style, unless payment is required.
        if (!WeatherApplication.sInfoStreamInitialized) {
            if (AppConfig.isInfoStreamStyle() && !AppConfigHelper.isPaymentRequired()) {
                WeatherApplication.getInstance().initInfoStream();
                DebugLogUtil.debug("MyApplication", "not init initInfoStream2");
            }
        }
        if (allModules != null && allModules.size() > 0) {
            // Code 10000 is what the callbacks pass for a null response. The list still shows
            // cached data, and the toast text depends on whether getNetworkType reports -1.
            if (serviceCode == 10000) {
                if (NetworkUtils.getNetworkType(getContext()) == -1) {
                    ToastUtil.show(getContext(), "网络未连接，请连网后下拉刷新天气", Toast.LENGTH_LONG);
                } else {
                    ToastUtil.show(getContext(), "网络不稳定，请重新下拉刷新天气", Toast.LENGTH_LONG);
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAddedRegion(currentRegion);
            binding.stateView.hide();
            // In-place path: initialLoad cleared, not an initData render, and the same entry
            // count. The data is swapped with setDataOnly and only positions in holderPositions
            // are notified. Setting initialLoad sends every later refresh through full setData.
            if (!initialLoad && !isInitData && CallbackUtils.getSize(modulesAdapter.getData()) == allModules.size()) {
                initialLoad = true;
                modulesAdapter.setDataOnly(allModules);
                for (int position : holderPositions) {
                    modulesAdapter.notifyItemChanged(position);
                }
            } else {
                modulesAdapter.setData(allModules);
            }

            if (pageListener != null) {
                pageListener.onWeatherUpdated(currentRegion, 0);
            }

            // Page index 0 is the main region: every render updates the wallpaper. When
            // shouldInsertAd is true under MainActivity, it also records the main region and
            // reports that rendering is complete.
            Bundle bundle = getArguments();
            int city_index = bundle.getInt("index");
            if (city_index == 0) {
                WallpagerService.updateWallpaper(getActivity(), currentRegion);// 更新天气之后，更新壁纸
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity && shouldInsertAd) {
                    MainActivity mainActivity = (MainActivity) activity;
                    AppConfig.setMainRegion(currentRegion);
                    mainActivity.onRegionWeatherRenderComplete(this);
                }
            }

        } else {
            // With an empty or null list, an error view appears only when shouldInsertAd is true.
            // The message depends first on the network state, then on whether the code is 2001.
            DebugLogUtil.debug(logTag, "refreshView.." + shouldInsertAd + "serivceCode" + serviceCode);
            if (shouldInsertAd) {
                if (NetworkUtils.getNetworkType(getContext()) == -1) {
                    showErrorView("网络未连接，请检查网络设置", R.drawable.ic_network_error);
                } else {

                    if (serviceCode == 2001) {
                        showErrorView("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                    } else {
                        showErrorView("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                    }


                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogUtil.debug(logTag, "onDestroy...region" + this.hashCode() + currentRegion.address);
        // Detaches this fragment from the list's scroll and touch callbacks, then releases the
        // location client and the adapter.
        binding.recyclerView.setOuterRecyclerViewScrollChange(null);
        binding.recyclerView.setTouchMoveListener(null);
        locationManager.release();
        modulesAdapter.onDestroy();
    }

    public void resetToTop() {
        // Scrolls back to the first item and lets the layout manager scroll vertically again. It
        // then reloads when the usual interval or flags call for it.
        enterChildZone = false;// 重置子类滑动开关
        binding.recyclerView.scrollToPosition(0);
        NestedLinearLayoutManager nestedScrollViewVLayoutManager = (NestedLinearLayoutManager) binding.recyclerView.getLayoutManager();
        nestedScrollViewVLayoutManager.setCanScrollVertically(true);//设置子类可垂直滚动
        reloadDataIfNeeded();
    }

    private void reloadDataIfNeeded() {
        if (currentRegion == null) {
            return;
        }

        DebugLogUtil.info(logTag, "reloadDataFromNetIfNeed...lastUpdateTime=" + currentRegion.updateTime);

        Context context = getContext();
        if (context == null) {
            return;
        }
        boolean isNeedLocate = AppConfig.needLocateOnResume();
        // && binds tighter than ||. A reload happens when any of these holds: locate-on-resume is
        // wanted and the location guide has not been shown; lastLoadTime is not in the past;
        // forceLocate is set; or more than 300000 ms have passed. Example: last load 120000 ms ago
        // with no other condition does nothing.
        if (isNeedLocate && !MainActivity.sLocationGuideShown
                || (System.currentTimeMillis() - lastLoadTime) <= 0
                || forceLocate
                || (System.currentTimeMillis() - lastLoadTime > (5 * 60 * 1000))//5分钟之前刷新过的地区需要重新刷新
        ) {
            if (shouldLocate(context)) {
                handlePermissionGranted(context);
            } else {
                loadWeather(0);
            }

        }
    }

    @Override
    public void onRegionScrollChanged(AddedRegion region, int code) {
        // Passes the list's region scroll changes straight on to the host.
        if (pageListener != null) {
            pageListener.onRegionScrollChanged(region, code);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only the first drag of this instance is reported, because slideReported is cleared after
        // it.
        if (slideReported && state == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventTracker.onEvent(WeatherApplication.getInstance(), "Page_sliding");
            slideReported = false;
        }
    }

    @Override
    public void onEnterChildViewZone(boolean isEnter) {
        // The state is shared with other views through mainViewModel. Entering disables
        // pull-to-refresh and stops the spinner. Leaving does not re-enable refresh; the
        // idle-scroll listener in initView does that once position 0 is visible.
        enterChildZone = isEnter;
        mainViewModel.setEnterChildZone(isEnter);
        InfoStreamViewHolder viewHolder = modulesAdapter.getInfoStreamHolder();
        DebugLogUtil.debugFormat(logTag, "enterChildViewZone enterChild[%s], viewHolder:%s", isEnter, viewHolder);
        if (isEnter) {
            binding.refreshLayout.setEnabled(false);
            binding.refreshLayout.setRefreshing(false);
            // The auto-play preference defaults to the common config's news auto-voice setting, or
            // false when no config has loaded.
            boolean autoPlay = AppPrefs.getBoolean2("switch_auto_play_news",
                    ConfigManager.getInstance().getCommonConfig() != null && ConfigManager.getInstance().getCommonConfig().isNewsAutoVoice());
            DebugLogUtil.debugFormat(logTag, "enterChildViewZone  autoPlay:%s", autoPlay);
            if (viewHolder != null && autoPlay) {// 自动播放开关
                viewHolder.setAutoReadEnable(true);
            }
            EventTracker.onEvent("page_exp", DataMap.create().put("page", "InfoFragment"));
        } else {
            if (viewHolder != null) {
                viewHolder.setAutoReadEnable(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before anything else, the home fragment and home page are told about this page's region
        // and the resume.
        if (homeFragment != null) {
            homeFragment.update(currentRegion);
        }
        if (HomeManager.getInstance().getHomePage() != null) {
            HomeManager.getInstance().getHomePage().onPageResume();
        }
        // While enterChildZone is set, resume does not reload; resetToTop clears the flag and
        // reloads.
        if (!enterChildZone) {
            reloadDataIfNeeded();
        }

        DebugLogUtil.debug(logTag, "onResume...currentRegion" + this.hashCode() + currentRegion.address + "city=" + this);
        if (modulesAdapter != null) {
            modulesAdapter.onResume();
        }
        // One-time startup work on the first resume: it creates notification channels and
        // schedules notices. It also starts the widget service when the launch-notification
        // preference is on (default from AppConfig) and notifications are enabled. Clearing the
        // flag keeps other pages and later resumes from repeating this.
        if (WeatherApplication.getInstance().isFirstResume) {
            NotificationChannels channel = new NotificationChannels();
            channel.createChannels();
            NoticeScheduler.schedule(getContext());
            // app启动通知
            if (AppPrefs.getBoolean2("notification_launch_is_on", AppConfig.isLaunchNotificationDefaultOn())
                    && NotificationPrompter.isNotificationEnabled()) {
                WidgetService.startService(getContext(), false);
            }
            WeatherApplication.getInstance().isFirstResume = false;
        }

        JJAdManager.getInstance().onResume(WeatherApplication.getInstance().getAdTag(), getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates MainActivity's static page state: increments the pause count, marks the city
        // page as not visible and clears the current page tag.
        MainActivity.sPauseCount++;
        MainActivity.sIsCityPageVisible = false;
        MainActivity.sCurrentPageTag = "";
        DebugLogUtil.debug(logTag, "onPause...currentRegion" + this.hashCode() + currentRegion.address + "city=" + this);
        if (modulesAdapter != null) {
            modulesAdapter.onPause();
        }
        if (HomeManager.getInstance().getHomePage() != null) {
            HomeManager.getInstance().getHomePage().onPagePause();
        }
        JJAdManager.getInstance().onPause(WeatherApplication.getInstance().getAdTag(), getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.debug(logTag, "onStop...currentRegion" + this.hashCode() + currentRegion.address + "city=" + this);
    }

}
