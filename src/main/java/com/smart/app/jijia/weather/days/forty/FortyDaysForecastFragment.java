/*
 * Shows a region's forty-day forecast as a list of modules in a RecyclerView. The region and
 * scroll target arrive from the activity's MainViewModel. loadData fills weatherList from the
 * region's cached JSON when the region changed, then asks FortyDaysForecastViewModel for network
 * weather or for festivals, or simply redraws. Results come back through LiveData: onWeatherResult
 * stores the weather and code and then asks for festivals or redraws, and onFestivalResult stores
 * festivals and redraws. refreshView builds the module list with ad plates between the modules,
 * shows it, then scrolls to the entry module. Ads for the listed plates are released in onDestroy.
 */
package com.smart.app.jijia.weather.days.forty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.InterstitialAd.InterstitialAdManager;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.fortydays.FortydaysModulesAdapter;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import app.ad.place.AdPlaceBean;
import app.auth.MainThreadTask;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;

import calendar.SolarTermItemModel;

import frequency.AdFrequencyManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.region.model.RegionMatcher;

import config.AppConfigHelper;

import homecard.ItemActionListener;

import weather.WeatherState;

/**
 * 40日预报
 */
public class FortyDaysForecastFragment extends BaseFragment {
    public int weatherIndex;
    public int temperatureIndex;
    public int rainIndex;

    private FortyFragmentFortyDaysForecastBinding binding;

    private FortyDaysForecastViewModel forecastViewModel;
    private MainViewModel mainViewModel;
    private FortydaysModulesAdapter adapter;
    private AddedRegion region;
    private InterstitialAdManager adManager;
    /**
     * Stays 0 until the first weather result, and 0 is shown as the loading state.
     */
    private int serviceCode;//天气接口返回的错误码
    private final List<Weather40DayBean> weatherList = new ArrayList<>();//获取到的天气数据
    private boolean loadingFlag = false;

    private final List<SolarTermItemModel> festivalList = new ArrayList<>();//获取到的节假日数据
    /**
     * Starts true so the first loadData reads the cached JSON. It is cleared at the end of
     * loadData and in onWeatherResult.
     */
    private boolean regionChanged = true;
    /**
     * 3 targets the temperature module and 4 the rain module. It is reset to -1 after scrolling,
     * so each target is applied once.
     */
    private int scrollTarget = -1;

    private boolean isResumed = false;

    private int scrollPosition = 0; // 气温模块的索引；
    private int rainScrollPosition = 0; // 降水模块的索引

    /**
     * 添加广告
     */
    private boolean addAdPlate(List<Object> weatherDataList, String plate) {
        if (AdFrequencyManager.getInstance().isLimited()) {
            return false;
        }
        if (AppConfigHelper.isPaymentRequired()) {
            return false;
        }

        List<PlateAdConfigBean.PlateAdCofig> adCofig = getPlateAdConfigs();
        for (PlateAdConfigBean.PlateAdCofig config : adCofig) {
            if (config.getPlateId().equals(plate)) {
                AdPlaceBean bean = new AdPlaceBean(config.getAdId(), 2, plate, config.getNativeAdLayout(), config.getAspectRatio());
                weatherDataList.add(bean);
                return true;
            }
        }
        return false;
    }


    /**
     * 从本地加载天气的数据
     */
    private void loadWeatherFromLocal() {
        DebugLogUtil.debug("FortyDaysForecastFragment", "onCreateView...currentRegion" + region);
        if (region == null) {
            return;
        }
        weatherList.clear();
        if (!TextUtils.isEmpty(region.weather40DayJson)) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<List<Weather40DayBean>>() {
            }.getType();
            List<Weather40DayBean> list = gson.fromJson(region.weather40DayJson, type);
            DebugLogUtil.debug("FortyDaysForecastFragment", "loadWeatherFromLocal weather " + list);
            weatherList.addAll(list);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = InterstitialAdManager.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FortyFragmentFortyDaysForecastBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Configs are read again here. Only configs whose plate id matches the five listed plates
        // have their ads released.
        List<PlateAdConfigBean.PlateAdCofig> adCofig = getPlateAdConfigs();
        List<String> adIdList = new ArrayList<>();
        for (PlateAdConfigBean.PlateAdCofig config : adCofig) {
            if (config.getPlateId().equals("w40_calendar") || config.getPlateId().equals("w40_weather") ||
                    config.getPlateId().equals("w40_tem") || config.getPlateId().equals("w40_rain") ||
                    config.getPlateId().equals("w40_festival")) {
                adIdList.add(config.getAdId());
            }
        }

        DebugLogUtil.debug("FortyDaysForecastFragment", "destroy ad ->" + adIdList.size());
        JJAdManager.getInstance().onDestroy(adIdList, getActivity());
    }

    /**
     * 获取广告配置
     */
    private List<PlateAdConfigBean.PlateAdCofig> getPlateAdConfigs() {
        PlateAdConfigBean config = ConfigManager.getInstance().getPlateAdConfig();
        if (config == null) {
            return new ArrayList<>();
        }
        List<PlateAdConfigBean.PlateAdCofig> adCofigList = config.getWeather40DaysPlateAdCofigList();
        return adCofigList == null ? new ArrayList<>() : adCofigList;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before loadData, so region updates that arrive while the page is visible trigger a
        // load. onPause clears it, so updates in the background wait for the next resume.
        isResumed = true;
        loadData();
    }

    /**
     * 根据serviceCode，刷新页面
     */
    private void refreshView(int serviceCode) {
        List<Object> weatherDataList = buildWeatherDataList();
        DebugLogUtil.debug("FortyDaysForecastFragment", "refreshView " + weatherDataList + ", serviceCode" + serviceCode);
        if (weatherDataList.isEmpty()) {
            showAbnormalState(serviceCode);
        } else {
            showWeatherList(weatherDataList);
        }
    }

    /**
     * 定位到相应的位置
     */
    private void scrollToEnterPosition() {
        DebugLogUtil.debug("FortyDaysForecastFragment", "scrollToPosition...." + scrollPosition + "enterScrollPosition" + scrollTarget);
        if (scrollTarget == 3 && adapter.getData().size() > scrollPosition) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(scrollPosition, DensityUtils.dp2px(getContext(), 100));
            scrollTarget = -1;
        }
        if (scrollTarget == 4 && adapter.getData().size() > scrollPosition) {
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            linearLayoutManager2.scrollToPositionWithOffset(rainScrollPosition, DensityUtils.dp2px(getContext(), 100));
            scrollTarget = -1;
        }
    }

    /**
     * 显示天气异常时的页面
     */
    private void showAbnormalState(int serviceCode) {
        DebugLogUtil.debug("FortyDaysForecastFragment", "showPageStateAbnormal serviceCode " + serviceCode);
        if (NetworkUtils.getNetworkType(getContext()) == -1) {
            showErrorPage("网络未连接，请检查网络设置", R.drawable.ic_network_error);
            return;
        }
        switch (serviceCode) {
            case 0:
                showErrorPage("努力加载中", R.drawable.ic_loading);
                break;
            case 2001:
                showErrorPage("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
                break;
            default:
                showErrorPage("加载失败，点击重试 ", R.drawable.ic_loading_failed);
                break;
        }
    }

    /**
     * 显示天气数据
     */
    private void showWeatherList(List<Object> weatherDataList) {
        DebugLogUtil.debug("FortyDaysForecastFragment", "refreshView weatherList " + weatherDataList.size() + ", " + weatherDataList.get(0));
        binding.recyclerView.setAddedRegion(region);
        binding.errorPage.hide();
        adapter.setData(weatherDataList);
        scrollToEnterPosition();
    }

    /**
     * Tied to the view's lifecycle, so observers stop when the view is destroyed and register
     * again when it is recreated.
     */
    private void observeViewModels() {
        mainViewModel.getScrollPosition().observe(getViewLifecycleOwner(), this::setScrollTarget);
        mainViewModel.getCurrentRegion().observe(getViewLifecycleOwner(), this::onRegionChanged);
        forecastViewModel.getWeatherResult().observe(getViewLifecycleOwner(), this::onWeatherResult);
        forecastViewModel.getFestivals().observe(getViewLifecycleOwner(), this::onFestivalResult);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (region == null) {
            RegionAndWeatherModel.getInstance().queryAddedRegions(new MainThreadTask<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> value) {
                    if (value.size() > 0) {
                        region = value.get(0);
                        loadData();
                    }
                }
            }, false);
            return;
        }
        if (regionChanged) {
            loadWeatherFromLocal();
        }
        long updateTime = System.currentTimeMillis() - region.fortyDaysWeatherTime;
        //从网络获取数据
        if (weatherList.isEmpty() || TextUtils.isEmpty(region.weather40DayJson) || updateTime > 5 * 60 * 1000) {
            forecastViewModel.loadWeather(region);
        } else if (festivalList == null || festivalList.size() == 0) {
            forecastViewModel.loadCalendar();
        } else if (regionChanged) {         // region 发生改变
            DebugLogUtil.debug("FortyDaysForecastFragment", "onResume......regionChanged");
            refreshView(serviceCode);
        }
        // When content is already shown, a region change jumps back to the top before any pending
        // scroll target is applied.
        if (adapter.getData().size() > 0) {
            if (regionChanged) {
                binding.recyclerView.scrollToPosition(0);
            }
            scrollToEnterPosition();
        }
        // Cleared so later resumes for the same region don't read the cache again.
        regionChanged = false;
    }

    /**
     * 构建天气数据列表
     */
    private List<Object> buildWeatherDataList() {
        List<Object> weatherDataList = new ArrayList<>();

        int index = 0;
        //头布局。展示位置固定
        WeatherState headData = new WeatherState();
        headData.setForecastList(weatherList);
        headData.fortyDaysFragment = this;
        headData.setSelectedIndex(0);
        headData.setPageType(1);
        weatherDataList.add(headData);

        if (addAdPlate(weatherDataList, "w40_calendar")) {
            index += 1;
        }

        //节日运势
        if (!festivalList.isEmpty()) {
            WeatherState festivalState = new WeatherState();
            festivalState.setPageType(10);
            festivalState.setDayItems(festivalList);
            weatherDataList.add(festivalState);
            index += 1;

            if (addAdPlate(weatherDataList, "w40_festival")) {
                index += 1;
            }
        }

        //气温图
        if (weatherList.size() > 0) {
            WeatherState temState = new WeatherState();
            temState.setForecastList(weatherList);
            // Reads region, so this path needs a non-null region, which loadData ensures before
            // any load.
            temState.setLastUpdateTime(region.fortyDaysWeatherTime);
            temState.setPageType(3);
            weatherDataList.add(temState);
            scrollPosition = index + 1;
            rainScrollPosition = scrollPosition + 1;

            if (addAdPlate(weatherDataList, "w40_tem")) {
                rainScrollPosition += 1;
            }
        }

        //降水
        if (weatherList.size() > 0) {
            WeatherState rainState = new WeatherState();
            rainState.setForecastList(weatherList);
            rainState.setLastUpdateTime(region.fortyDaysWeatherTime);
            rainState.setPageType(4);
            weatherDataList.add(rainState);

            addAdPlate(weatherDataList, "w40_rain");
        }

        //天气
        WeatherState weatherState = new WeatherState();
        weatherState.setForecastList(weatherList);
        weatherState.setLastUpdateTime(region.fortyDaysWeatherTime);
        weatherState.setPageType(2);
        weatherState.setScrollPosition(serviceCode);
        weatherDataList.add(weatherState);

        addAdPlate(weatherDataList, "w40_weather");

        DebugLogUtil.debug("FortyDaysForecastFragment", "buildWeather...weatherDataList..." + weatherDataList);
        return weatherDataList;
    }

    /**
     * 天气数据结果返回
     */
    private void onWeatherResult(Result<List<Weather40DayBean>> result) {
        serviceCode = result.code;
        if (regionChanged) {
            weatherList.clear();
            regionChanged = false;
        }
        if (!result.data.isEmpty()) {
            List<Weather40DayBean> weather = result.data;
            weatherList.clear();
            weatherList.addAll(weather);
        }

        if (festivalList == null || festivalList.size() == 0) {
            forecastViewModel.loadCalendar();
        } else {
            refreshView(serviceCode);
        }
    }

    /**
     * 节假日数据返回
     */
    private void onFestivalResult(List<SolarTermItemModel> list) {
        // A null or empty result keeps the previous festivals. The page is drawn either way, so
        // the weather that asked for the calendar is shown.
        if (list != null && !list.isEmpty()) {
            festivalList.clear();
            festivalList.addAll(list);
        }
        refreshView(serviceCode);
    }

    /**
     * 地区变化
     */
    private void onRegionChanged(AddedRegion region) {
        if ((this.region != null) && RegionMatcher.isSameRegion(this.region, region)) {
            regionChanged = false;
        } else {
            regionChanged = true;
        }
        if (region != null) {
            this.region = region;
            binding.setRegion(region);
            binding.cityName.setText(this.region.getDisplayName());
        }

        binding.cityName.setSelected(true);

        //"天气预报"页可见，加载数据
        if (isResumed) {
            loadData();
        }
    }

    /**
     * The adapter is created before observers are registered, because their callbacks use it. Both
     * view models are scoped to the activity, so this MainViewModel is the one FortyDaysActivity
     * filled.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        forecastViewModel = new ViewModelProvider(requireActivity()).get(FortyDaysForecastViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        observeViewModels();
    }

    private void setScrollTarget(Integer position) {
        scrollTarget = position;
    }

    /**
     * A click on an ErrorPageView inside the list reloads weather for the current region.
     */
    private void initRecyclerView() {
        adapter = new FortydaysModulesAdapter(getContext());
        adapter.setRecyclerView(binding.recyclerView);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemExposure(boolean flag, Object item, int position) {

            }

            @Override
            public void onItemRemove(Object item, int position) {
            }

            @Override
            public void onItemClick(boolean flag, Object item, int position, View view) {
                if (view instanceof ErrorPageView) {
                    forecastViewModel.loadWeather(region);
                }
            }
        });
    }

    /**
     * Retry from the fragment-level error page, which also reloads weather for the current region.
     */
    private void onRetryClick(View v) {
        forecastViewModel.loadWeather(region);
    }

    private void showErrorPage(String msg, @DrawableRes int iconRes) {
        binding.errorPage.show(msg, iconRes, this::onRetryClick);
    }
}
