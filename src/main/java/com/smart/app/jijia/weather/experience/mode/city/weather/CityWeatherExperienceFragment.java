/*
 * Shows one region's weather as a scrolling list of cards, first from the JSON cached on the
 * region passed in the arguments, then from the network. onCreateView wires the list and runs
 * initData, which parses the cached JSON into nowWeather and weather15DayList and renders them
 * through buildModules and refreshView. A pull-to-refresh, a retry tap or a resume with stale data
 * runs loadNowWeather, whose callback always chains load15DayWeather; that second callback
 * rebuilds the cards, picks the list or an error page, and runs the notification and location-save
 * steps. Successful loads overwrite the region's timestamps and JSON fields and persist them
 * through RegionAndWeatherModel.
 */
package com.smart.app.jijia.weather.experience.mode.city.weather;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ExperienceFragmentCityWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.adapter.HomeWeatherModulesAdapter;
import com.smart.app.jijia.weather.notification.launch.AppLaunchNotificationHelper;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.auth.MainThreadTask;
import homecard.HomeCardItem;
import homecard.ItemActionListener;
import location.RegionLocationSaver;
import app.config.RegionAndWeatherModel;
import api.ApiResponse;

public class CityWeatherExperienceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OuterRecyclerViewDispatchTouch.OuterScrollListener, OuterRecyclerViewDispatchTouch.TouchMoveListener {
    private static final String TAG = "CityWeatherExperienceFragment";
    /**
     * Key under which newInstance stores the region and initData reads it back; both sides must
     * use this same constant or the region comes back null.
     */
    private static final String ARGUMENT_REGION = "argumennt_parcel_region";
    private ExperienceFragmentCityWeatherBinding binding;
    private HomeWeatherModulesAdapter adapter;

    private AddedRegion region;
    private MainViewModel viewModel;

    /**
     * While this stays null, buildModules returns null and refreshView shows either nothing or an
     * error page.
     */
    private NowWeather nowWeather = null;
    /**
     * Replaced in place with clear and addAll rather than reassigned, and only when a non-empty
     * list arrives, so an empty or failed response keeps the previously shown days.
     */
    private final List<Weather15DayBean> weather15DayList = new ArrayList<>();
    private CityWeatherFragment.PageCallback listener;
    // 发送APP滑屏使用事件（仅发送一次）
    private boolean slideEventSent = true;

    /**
     * Renders the cached data without touching the network. It reads binding and the adapter, so
     * it must run after initViews. If the arguments or the region are missing it returns early and
     * the list stays empty until a refresh.
     */
    private void initData() {
        if (getArguments() == null) {
            return;
        }
        region = getArguments().getParcelable(ARGUMENT_REGION);
        DebugLogUtil.debug(TAG, "onCreateView...currentRegion" + (region == null ? null : region.displayName) + "city=" + CityWeatherExperienceFragment.this);
        DebugLogUtil.debug(TAG, "onCreateView...currentRegion" + region);

        if (region == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so a region with no cached weather skips
        // parsing and keeps nowWeather null.
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            nowWeather = new GsonBuilder().create().fromJson(region.nowWeatherJson, NowWeather.class);
        }
        if (!TextUtils.isEmpty(region.weather15DayJson)) {
            Gson gson = new GsonBuilder().create();
            Type type = new TypeToken<List<Weather15DayBean>>() {
            }.getType();
            List<Weather15DayBean> weather15DayBeanList = gson.fromJson(region.weather15DayJson, type);
            DebugLogUtil.debug(TAG, "initData....weather15DayBeanList=" + weather15DayBeanList);
            if (weather15DayBeanList.size() > 0) {
                weather15DayList.clear();
                weather15DayList.addAll(weather15DayBeanList);
            }

        }
        // Stops any spinner left running, since this render comes from cache.
        binding.refreshLayout.setRefreshing(false);

        List<Object> modules = buildModules();
        // finalRefresh is false here, so an empty cache leaves the screen untouched instead of
        // showing an error; the network load decides that later.
        refreshView(modules, false, 0);
        pushRegionData();
    }

    /**
     * Builds the vertical list and its adapter and registers this fragment for refresh,
     * outer-scroll and touch-move callbacks. It must run before initData because refreshView
     * pushes data into the adapter.
     */
    private void initViews() {
        final LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new HomeWeatherModulesAdapter(getContext());

        adapter.setRecyclerView(binding.cityWeatherList);
        binding.cityWeatherList.setAdapter(adapter);
        binding.cityWeatherList.setLayoutManager(llm);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.cityWeatherList.setOuterRecyclerViewScrollChange(this);
        binding.cityWeatherList.setTouchMoveListener(this);
        adapter.setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemViewBind(boolean flag, Object item, int position, View itemView) {
            }

            @Override
            public void onItemClick(Object item, int position) {
                // A tap on a card is logged with its module type, for example "14" for the
                // current-weather card or "2" for the today card built in buildModules.
                if (item instanceof HomeCardItem) {
                    EventTracker.onEvent(WeatherApplication.getInstance(), "home_weather_exp",
                            new DataMap()
                                    .put("model", "" + ((HomeCardItem) item).getModuleType())
                    );
                }
            }

            @Override
            public void onItemChecked(boolean flag, Object item, int position) {
            }
        });
    }

    /**
     * The region travels in the arguments bundle so that it is restored with the fragment;
     * initData reads it back under ARGUMENT_REGION.
     */
    public static CityWeatherExperienceFragment newInstance(AddedRegion region) {

        CityWeatherExperienceFragment fragment = new CityWeatherExperienceFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_REGION, region);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With a non-empty list it shows the cards, scrolled to the top, and reports the region with 0
     * to the page callback. With a null or empty list it does nothing unless finalRefresh is set,
     * then picks a message: no network first, then service code 2001, otherwise the generic retry
     * message. For example, a null 15-day response passes code 10000, so with a network connected
     * the user sees the retry message.
     */
    private void refreshView(List<Object> modules, boolean finalRefresh, int serviceCode) {
        if (modules != null && modules.size() > 0) {
            binding.cityWeatherList.setVisibility(View.VISIBLE);
            binding.cityWeatherList.setAddedRegion(region);

            binding.errorPage.hide();

            adapter.setData(modules);
            binding.cityWeatherList.scrollToPosition(0);

            if (listener != null) {
                listener.onWeatherUpdated(region, 0);
            }
        } else {
            DebugLogUtil.debug(TAG, "refreshView.." + finalRefresh + "serivceCode" + serviceCode);
            if (!finalRefresh) {
                return;
            }

            // A network type of -1 is treated as no connection, and this check wins over any
            // service code.
            if (NetworkUtils.getNetworkType(getContext()) == -1) {
                showMessage("网络未连接，请检查网络设置", R.drawable.ic_network_error);

            } else if (serviceCode == 2001) {
                showMessage("暂时无法获取当前地区天气 ", R.drawable.ic_no_weather);
            } else {
                showMessage("加载失败，点击重试 ", R.drawable.ic_loading_failed);

            }
        }
    }

    /**
     * 检查数据是否过时，如过时重新加载
     */
    private void reloadIfStale() {
        // Reloads only when the last update is more than 5 minutes old. Resuming 300001 ms after
        // updateTime triggers a load; exactly 300000 ms does not.
        if (region == null) {
            return;
        }

        DebugLogUtil.info(TAG, "reloadDataFromNetIfNeed...lastUpdateTime=" + region.updateTime);
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final int expiredInMillis = 5 * 60 * 1000; // 5 min
        // updateTime advances only when a current-weather response carries data, so a failed
        // load is retried on the next resume.
        final boolean isExpired = System.currentTimeMillis() - region.updateTime > expiredInMillis;
        if (isExpired) {
            loadNowWeather();
        }
    }

    /**
     * Hides the list and shows the error page; tapping it calls onRetryClick, which restarts the
     * full two-step load.
     */
    private void showMessage(String message, int imageResId) {
        binding.cityWeatherList.setVisibility(View.GONE);

        binding.errorPage.show(message, imageResId, this::onRetryClick);
    }

    /**
     * Only regions with locationType 0 that already hold current-weather JSON trigger the launch
     * notification; region is not null-checked here because the only caller runs after a load that
     * already used it.
     */
    private void notifyAppLaunch() {
        if (region.locationType == 0 && !TextUtils.isEmpty(region.nowWeatherJson)) {
            // 处理应用自启动天气通知
            final Context context = getContext();
            if (context == null) {
                return;
            }
            AppLaunchNotificationHelper helper = new AppLaunchNotificationHelper(context);
            helper.showNotification(region);
        }
    }

    /**
     * Saves the region through RegionLocationSaver only when it has locationType 0 and a non-empty
     * areaId. It runs both after the cached render and after each network cycle.
     */
    private void pushRegionData() {
        if (region == null) {
            return;
        }

        if (region.locationType == 0 && !TextUtils.isEmpty(region.areaId)) {
            RegionLocationSaver.save(region);
        }
    }

    /**
     * Returns null when there is no current weather, otherwise between zero and two cards: type 14
     * when getCurrent is present and type 2 when getToday is present, in that order. An empty
     * result is handled by refreshView the same as null. Every card carries region.weatherTime as
     * its update time and shares weather15DayList.
     */
    private List<Object> buildModules() {

        if (nowWeather == null) {
            return null;
        }

        List<Object> modules = new ArrayList<>();

        //当前天气模块固定
        if (nowWeather != null && nowWeather.getCurrent() != null) {
            HomeCardItem weatherState = new HomeCardItem();
            weatherState.setNowWeather(nowWeather);
            weatherState.setRegion(region);
            weatherState.setWeather15DayList(weather15DayList);
            weatherState.setUpdateTime(region.weatherTime);
            weatherState.setModuleType(14);
            modules.add(weatherState);
        }

        //当日天气模块固定
        if (nowWeather != null && nowWeather.getToday() != null) {
            HomeCardItem weatherState = new HomeCardItem();
            weatherState.setNowWeather(nowWeather);
            weatherState.setRegion(region);
            weatherState.setWeather15DayList(weather15DayList);
            weatherState.setUpdateTime(region.weatherTime);
            weatherState.setModuleType(2);
            modules.add(weatherState);
        }

        return modules;
    }


    /**
     * 加载当前天气
     */
    private void loadNowWeather() {
        // Starts the spinner, then asks for current weather. Only a response whose data has a
        // non-null current part stamps updateTime and weatherTime with the same clock reading,
        // replaces nowWeather and stores its JSON on the region before persisting it. The 15-day
        // request always follows, so the view refresh and stopping the spinner both happen in that
        // second callback.
        binding.refreshLayout.setRefreshing(true);

        MainThreadTask<ApiResponse<NowWeather>> callback = new MainThreadTask<ApiResponse<NowWeather>>() {

            @Override
            public void call(@Nullable ApiResponse<NowWeather> loadResult) {
                if (loadResult != null && loadResult.data != null && loadResult.data.getCurrent() != null) {
                    region.updateTime = System.currentTimeMillis();
                    region.weatherTime = System.currentTimeMillis();

                    nowWeather = loadResult.data;

                    Type type = new TypeToken<NowWeather>() {
                    }.getType();
                    String weatherJson = new GsonBuilder().create().toJson(loadResult.data, type);
                    DebugLogUtil.debug(TAG, "getSelectedRegionWeather..." + weatherJson);
                    region.setNowWeatherJson(weatherJson);
                    RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
                }

                // Runs even after a failed current-weather load so that the spinner is stopped and
                // an error page can be chosen.
                load15DayWeather();
            }

        };
        RegionAndWeatherModel.getInstance().refreshCurrentWeather(region, callback);
    }

    /**
     * On a non-empty response it replaces the day list and persists its JSON. Whatever the
     * outcome, it rebuilds the cards from the current nowWeather, new or cached, so a failed
     * 15-day load still shows current-weather cards. The service code forwarded is the response
     * code, or 10000 when there is no response at all.
     */
    private void load15DayWeather() {
        MainThreadTask<ApiResponse<List<Weather15DayBean>>> callback = new MainThreadTask<ApiResponse<List<Weather15DayBean>>>() {

            @Override
            public void call(@Nullable ApiResponse<List<Weather15DayBean>> loadResult) {
                if (loadResult != null && loadResult.data != null && loadResult.data.size() > 0) {
                    weather15DayList.clear();
                    weather15DayList.addAll(loadResult.data);
                    Type type = new TypeToken<List<Weather15DayBean>>() {
                    }.getType();
                    String weather15DayJson = new GsonBuilder().create().toJson(loadResult.data, type);
                    DebugLogUtil.debug(TAG, "SelectedRegion15DayWeather..." + weather15DayJson);
                    region.setWeather15DayJson(weather15DayJson);
                    RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);

                }
                final List<Object> moduleItems = buildModules();
                refreshView(moduleItems, true, loadResult == null ? 10000 : loadResult.code);
                //延迟500ms 关闭刷新动画
                binding.refreshLayout.postDelayed(this::hideRefreshing, 500L);

                // 处理应用自启动天气通知
                notifyAppLaunch();

                // 推送地区信息
                pushRegionData();

            }

            private void hideRefreshing() {
                binding.refreshLayout.setRefreshing(false);
            }
        };
        RegionAndWeatherModel.getInstance().load15DayWeather(region, callback);
    }

    /**
     * Forwards the list's region scroll changes to the page callback when one is set.
     */
    @Override
    public void onRegionScrollChanged(AddedRegion region, int regionNumber) {
        if (listener != null) {
            listener.onRegionScrollChanged(region, regionNumber);
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // Sends the page-sliding event only the first time the list starts being dragged on this
        // instance. The flag starts true and is cleared once the event is sent.
        if (slideEventSent && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            EventTracker.onEvent(WeatherApplication.getInstance(),
                    "Page_sliding"
            );
            slideEventSent = false;
        }
    }

    @Override
    public void onEnterChildViewZone(boolean touchEnabled) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLogUtil.debug(TAG, "onCreateView..." + hashCode());
        binding = ExperienceFragmentCityWeatherBinding.inflate(inflater, container, false);

        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // initViews has to come first because initData renders through the adapter that initViews
        // creates.
        initViews();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the list's scroll and touch listeners so the list no longer calls back into
        // this fragment after it is destroyed.
        DebugLogUtil.debug(TAG, "onDestroy...region" + hashCode() + region.displayName);

        binding.cityWeatherList.setOuterRecyclerViewScrollChange(null);
        binding.cityWeatherList.setTouchMoveListener(null);
    }

    /**
     * A swipe reloads regardless of how recent the data is, unlike onResume.
     */
    @Override
    public void onRefresh() {
        DebugLogUtil.debug(TAG, "onRefresh..." + hashCode());
        loadNowWeather();
    }

    /**
     * Every resume checks the five-minute age limit in reloadIfStale before any reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadIfStale();
        DebugLogUtil.debug(TAG, "onResume...currentRegion" + hashCode() + region.displayName + "city=" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLogUtil.debug(TAG, "onStop...currentRegion" + hashCode() + region.displayName + "city=" + this);

    }

    /**
     * Retry from the error page runs the same two-step load as a swipe.
     */
    private void onRetryClick(View view) {
        loadNowWeather();
    }

    /**
     * The callback receives onWeatherUpdated after each successful render and
     * onRegionScrollChanged from the list; passing null stops both.
     */
    public void setListener(CityWeatherFragment.PageCallback listener) {
        this.listener = listener;
    }

}
