/*
 * Shows air-quality details for the region published by the activity-scoped MainViewModel and
 * fills up to three ad slots. Each region the observer receives is bound at once. Its AQI comes
 * from the weather JSON cached on the region; when that holds none, a current-weather request
 * supplies it, and the result is stored back on the region and persisted before it is bound. Plate
 * ads load once per created view, on the first onResume after onViewCreated decides whether ads
 * are allowed, and every resume passes the collected ad ids to JJAdManager.
 */
package com.smart.app.jijia.weather.mine;

import app.auth.AppConfig;
import app.auth.MainThreadTask;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import analytics.EventTracker;
import air.AirQuality;
import frequency.AdFrequencyManager;
import api.ApiResponse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.air.AirQualityIndexIntroductionActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.AirFragmentAirQualityBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.system.advertisement.JJAdManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AirFragment extends BaseFragment {
    /**
     * Created in onCreateView, so every method that touches the page must run after that.
     */
    private AirFragmentAirQualityBinding binding;
    private MainViewModel mainViewModel;
    /**
     * Set in onViewCreated and cleared by the first onResume that loads ads, so each created view
     * requests its plate ads at most once.
     */
    private boolean needsPlateAdLoad = true;
    /**
     * Ids of the plate ads requested so far, handed to JJAdManager.onResume on every resume.
     * Entries are appended and never removed.
     */
    List<String> adIds = new ArrayList<>();
    private AdLoader adManager;

    /**
     * Hands the same AirQuality object to the page, its header and its detail view, and hides the
     * header's top part.
     */
    private void bindAirQuality(AirQuality airQuality) {
        binding.setAirQuality(airQuality);
        binding.aqiHeader.setAirQuality(airQuality);
        binding.aqiHeader.setTopVisiblity(View.GONE);
        binding.aqiDetail.setAir(airQuality);

    }

    /**
     * Either binds the cached AQI immediately or defers binding until a weather request answers.
     * When there is no usable answer, or the answer lacks AQI, nothing new is bound.
     */
    private void loadAirQuality(AddedRegion addedRegion) {
        // A null region leaves nothing to show, so an event is logged and a short toast is shown
        // instead.
        if (addedRegion == null) {
            EventTracker.onEvent("weather exception");
            ToastUtil.show(getActivity(), "未获取到天气情况，请稍后再试", Toast.LENGTH_SHORT);
            return;
        }

        binding.setRegion(addedRegion);

        binding.regionName.setSelected(true);
        Gson gson = new Gson();

        // Gson yields null when the stored JSON is null or empty. That case falls into the request
        // branch below, just like a weather object without AQI.
        NowWeather weather = gson.fromJson(addedRegion.getWeatherJson(), NowWeather.class);

        NowWeather.AQIInfo aqiInfo = weather == null ? null : weather.getAqiInfo();

        if (aqiInfo == null) {
            // No cached AQI: request the current weather and save it before showing it
            MainThreadTask<ApiResponse<NowWeather>> weatherCallback = new MainThreadTask<ApiResponse<NowWeather>>() {
                @Override
                public void call(@Nullable ApiResponse<NowWeather> nowWeatherApiResponse) {
                    if (nowWeatherApiResponse != null && nowWeatherApiResponse.data != null && nowWeatherApiResponse.data.getCurrent() != null) {
                        // Both timestamps are set to now before the new weather object and its
                        // JSON replace the region's cached copies, so the region saved below
                        // carries the fresh values.
                        addedRegion.updateTime = System.currentTimeMillis();
                        addedRegion.refreshTime = System.currentTimeMillis();
                        addedRegion.nowWeather = nowWeatherApiResponse.data;
                        Type weatherType = new TypeToken<NowWeather>() {
                        }.getType();
                        String json = new GsonBuilder().create()
                                .toJson(nowWeatherApiResponse.data, weatherType);
                        DebugLogUtil.debug("AirQualityActivity", "getSelectedRegionWeather..." + json);

                        addedRegion.setWeatherJson(json);
                        // Because the region is persisted before binding, a later load of it finds
                        // the AQI in its JSON and takes the cached branch.
                        RegionAndWeatherModel.getInstance().updateRegionWeather(addedRegion, null);
                        NowWeather.AQIInfo aqiInfo = addedRegion.nowWeather.getAqiInfo();
                        // Weather can arrive without AQI; it is still saved, but the page keeps
                        // whatever it showed before.
                        if (aqiInfo == null) {
                            return;
                        }
                        AirQuality airQuality = new AirQuality();
                        airQuality.aqiInfo = aqiInfo;

                        airQuality.setDesc(aqiInfo.getDesc());
                        airQuality.setAqi(aqiInfo.getAqi());

                        bindAirQuality(airQuality);
                    }

                }
            };

            RegionAndWeatherModel.getInstance().requestCurrentWeatherWhenReady(addedRegion, weatherCallback);

        } else {
            // Built the same way as in the callback: the AQI info plus its description and value
            // copied into the AirQuality's own fields.
            AirQuality airQuality = new AirQuality();
            airQuality.aqiInfo = aqiInfo;

            airQuality.setDesc(aqiInfo.getDesc());
            airQuality.setAqi(aqiInfo.getAqi());
            bindAirQuality(airQuality);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it outlives view recreation and serves every
        // loadPlateAd call.
        adManager = new AdLoader();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = AirFragmentAirQualityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLogUtil.debug("AirQualityActivity", "onResume");
        // The same step runs in onViewCreated; repeating it here reapplies it each time the page
        // returns to the foreground.
        if (AppConfig.isRefreshing()) {
            AppConfig.bindAirQuality(binding);
        }

        // onViewCreated always runs before this, so the flag reflects the current ad limit.
        // Clearing it stops later resumes from requesting the same slots again.
        if (needsPlateAdLoad) {
            loadPlateAds();
            needsPlateAdLoad = false;
        }
        // Logged on every resume, not only the first.
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "airQuality"));

        JJAdManager.getInstance().onResume(adIds, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-evaluated for each new view; while ads are limited, no plate ad is requested for that
        // view.
        if (AdFrequencyManager.getInstance().isAdLimited()) {
            needsPlateAdLoad = false;
        } else {
            needsPlateAdLoad = true;
        }

        binding.setFragment(this);

        // Scoped to the host activity, so the region observed here is the one shared with anything
        // else that gets MainViewModel from the same activity.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        observeRegion();

        initListeners();

        AppConfig.applyTextStyle(binding.content);

        if (AppConfig.isRefreshing()) {
            AppConfig.bindAirQuality(binding);
        }
    }

    public void openAqiIntroduction() {
        EventTracker.onEvent("model_click", DataMap.create().put("page", "airquality").put("modelName", "nowWeatherAqi"));

        Intent intent = new Intent(getActivity(), AirQualityIndexIntroductionActivity.class);
        startActivity(intent);

    }

    private void initListeners() {

    }

    public void observeRegion() {
        // Observing with the view lifecycle owner ties the observer to the current view. LiveData
        // also delivers its current region on registration, so the page fills as soon as a region
        // exists.
        mainViewModel.getCurrentRegion().observe(getViewLifecycleOwner(), addedRegion -> loadAirQuality(addedRegion));
    }

    /**
     * Returns early when there is no plate config or the AQI list is empty. Otherwise each entry
     * whose plate id is aqi_p1, aqi_p2 or aqi_p3 goes to the matching container, and entries with
     * any other id are skipped.
     */
    private void loadPlateAds() {
        ConfigManager configManager = ConfigManager.getInstance();
        if (configManager.getPlateAdConfig() == null) {
            return;
        }
        List<PlateAdConfigBean.PlateAdCofig> aqiPlateAdCofigList = configManager.getPlateAdConfig().getAqiPlateAdCofigList();
        DebugLogUtil.debug("AirQualityActivity", "loadPlateAdIfNeed" + aqiPlateAdCofigList);
        if (aqiPlateAdCofigList.isEmpty()) {
            return;
        }
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : aqiPlateAdCofigList) {
            if (plateAdCofig.getPlateId().equals("aqi_p1")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.aqiP1AdContainer, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p2")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.aqiP2AdContainer, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p3")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.aqiP3AdContainer, plateAdCofig.getPlateId());
            }
        }
    }

    private void loadPlateAd(String adId, String nativeAdLayout, Float aspectRatio, ViewGroup adContainer, String plateId) {
        // Entries without an ad id request nothing and leave their container untouched.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        // The plate id travels with the request, together with the layout and aspect ratio taken
        // from the same config entry.
        AdRequest adRequest = new AdRequest(adId, plateId, nativeAdLayout, aspectRatio);
        adManager.loadAd(getActivity(), adContainer, adRequest, 12, 15, null, false);

    }
}
