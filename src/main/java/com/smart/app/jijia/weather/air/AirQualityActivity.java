/*
 * Shows the air quality of one region whose id arrives in the start intent. onCreate binds the
 * layout, creates the view model, subscribes to its region LiveData and then asks it to load the
 * region, so each emitted region reaches showRegionWeather. showRegionWeather parses the region's
 * cached weather JSON and either shows its AQI at once or fetches current weather, stores it on
 * the region and then shows it. Plate ads load on the first onResume unless the frequency manager
 * limits ads, and the ids of the requested ads are passed to JJAdManager on resume, pause and
 * destroy.
 */
package com.smart.app.jijia.weather.air;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBinding;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import frequency.AdFrequencyManager;
import analytics.EventTracker;
import air.AirQuality;
import app.auth.AppConfig;
import app.auth.MainThreadTask;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import api.ApiResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AirQualityActivity extends BaseActivity {
    private static final String TAG = "AirQualityActivity";
    /**
     * Intent extra key that start writes and requestRegionWeather reads, so both sides must use
     * this same key.
     */
    private static final String KEY_REGION_ID = "airRegionId";
    private AirQualityViewModel viewModel;

    private AdLoader adLoader;
    private AirActivityAirQualityBinding binding;
    /**
     * Set in onCreate from the ad frequency limit and cleared after the first load in onResume, so
     * plate ads are requested at most once per activity instance.
     */
    private boolean needLoadPlateAd = true;

    /**
     * Ids of the plate ads that were requested, filled only by loadPlateAdIfNeed; it stays empty
     * when ads are limited or no plate matches, and the JJAdManager lifecycle calls then get an
     * empty list.
     */
    List<String> adIds = new ArrayList<>();

    private void requestRegionWeather() {
        final Intent intent = getIntent();
        // -1 marks a missing extra; in that case no load is requested, the LiveData never emits
        // and the screen keeps its layout defaults.
        long regionId = intent.getLongExtra(KEY_REGION_ID, -1);
        if (regionId != -1) {
            viewModel.requestRegion(String.valueOf(regionId));
        }
    }

    public static void start(Context context, long regionId) {
        Intent intent = new Intent(context, AirQualityActivity.class);
        intent.putExtra(KEY_REGION_ID, regionId);
        context.startActivity(intent);
    }

    /**
     * The same AirQuality object goes to the data binding, to the air-quality view (with its top
     * section hidden) and to the dashboard, so all three show one value.
     */
    private void showAirQuality(AirQuality aqi) {
        binding.setAirData(aqi);
        binding.airQualityView.setAirQuality(aqi);
        binding.airQualityView.setTopVisiblity(View.GONE);
        binding.dashboardView.setAir(aqi);
    }

    private void showRegionWeather(AddedRegion region) {

        // A null region from the LiveData is treated as a failed load: an event is logged, a toast
        // is shown and the binding is left untouched.
        if (region == null) {
            EventTracker.onEvent("weather exception");
            ToastUtil.show(this, "\u672a\u83b7\u53d6\u5230\u5929\u6c14\u60c5\u51b5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", 0);
            return;
        }
        // 刷新UI
        binding.setRegion(region);
        binding.titleView.setSelected(true); // 驱动跑马灯效果
        // Gson returns null for a null JSON string, so a region with no cached weather, or cached
        // weather without AQI info, takes the fetch branch below.
        NowWeather weather = new Gson().fromJson(region.getWeatherJson(), NowWeather.class);
        if (weather == null || weather.getAqiInfo() == null) {
            RegionAndWeatherModel.getInstance().requestCurrentWeatherWhenReady(region, new MainThreadTask<ApiResponse<NowWeather>>() {
                @Override
                public void call(@Nullable ApiResponse<NowWeather> apiResponse) {
                    // Only a response with non-null current weather is used; the region's
                    // timestamps, nowWeather and weather JSON are refreshed and passed to
                    // updateRegionWeather before anything is displayed.
                    if (apiResponse != null && apiResponse.data != null && apiResponse.data.getCurrent() != null) {
                        region.weatherTime = System.currentTimeMillis();
                        region.updateTime = System.currentTimeMillis();
                        region.nowWeather = apiResponse.data;
                        Type getType = new TypeToken<NowWeather>() {
                        }.getType();
                        Gson gson = new GsonBuilder().create();
                        String weatherJson = gson.toJson(apiResponse.data, getType);
                        DebugLogUtil.debug(TAG, "getSelectedRegionWeather..." + weatherJson);
                        region.setWeatherJson(weatherJson);
                        RegionAndWeatherModel.getInstance().updateRegionWeather(region, null);
                        NowWeather.AQIInfo info = region.nowWeather.getAqiInfo();
                        // The fetched weather may still carry no AQI info; in that case nothing is
                        // shown.
                        if (info == null) {
                            return;
                        }
                        AirQuality aqi = new AirQuality();
                        aqi.aqiInfo = info;
                        aqi.setDesc(info.getDesc());
                        aqi.setAqi(info.getAqi());

                        showAirQuality(aqi);
                    }
                }
            });
        } else {
            // The cached path builds the AirQuality from the cached AQI info in the same way as
            // the fetched path.
            NowWeather.AQIInfo info = weather.getAqiInfo();
            AirQuality aqi = new AirQuality();
            aqi.aqiInfo = info;
            aqi.setDesc(info.getDesc());
            aqi.setAqi(info.getAqi());
            showAirQuality(aqi);
        }
    }


    private void loadPlateAd(String adId, String nativeAdsLayout, Float aspectRatio, ViewGroup adContainer, String plateId) {
        // A plate configured without an ad id is skipped, so no request is made and the container
        // stays as laid out.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        final AdRequest adRequest = new AdRequest(adId, plateId, nativeAdsLayout, aspectRatio);
        adLoader.load(this, adContainer, adRequest, 12, 15, null, false);
    }

    private void loadPlateAdIfNeed() {
        // 读取广告配置列表
        ConfigManager configManager = ConfigManager.getInstance();
        // With no loaded config there is nothing to request, and the method returns without
        // touching adIds.
        if (configManager.getConfig() == null) {
            return;
        }
        List<PlateAdConfigBean.PlateAdCofig> list = configManager.getConfig().getAqiPlateAdCofigList();
        DebugLogUtil.debug(TAG, "loadPlateAdIfNeed" + list);
        if (list.isEmpty()) {
            return;
        }

        // Plate ids map to containers: aqi_p1 goes to containerLayout, aqi_p2 to rootLayout and
        // aqi_p3 to adContainer; any other plate is neither loaded nor added to adIds.
        for (PlateAdConfigBean.PlateAdCofig plateAdCofig : list) {
            if (plateAdCofig.getPlateId().equals("aqi_p1")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId,  plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.containerLayout, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p2")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.rootLayout, plateAdCofig.getPlateId());
            } else if (plateAdCofig.getPlateId().equals("aqi_p3")) {
                adIds.add(plateAdCofig.adId);
                loadPlateAd(plateAdCofig.adId, plateAdCofig.getNativeAdLayout(), plateAdCofig.getAspectRatio(), binding.adContainer, plateAdCofig.getPlateId());
            }
        }
    }


    /**
     * Logs a click event for the AQI module and then opens the screen that explains the AQI
     * levels.
     */
    public void openIntroduction() {
        EventTracker.onEvent("model_click", DataMap.create().put("page", "airquality").put("modelName", "nowWeatherAqi"));
        final Intent intent = new Intent(this, AirQualityIndexIntroductionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        adLoader = new AdLoader();

        binding = DataBindingUtil.setContentView(this, R.layout.air_activity_air_quality);
        // The ad limit is checked once, at creation; a later change in the limit does not affect
        // this instance.
        if (AdFrequencyManager.getInstance().isAdLimited()) {
            needLoadPlateAd = false;
        } else {
            needLoadPlateAd = true;
        }
        binding.setActivity(this);
        viewModel = new ViewModelProvider(this).get(AirQualityViewModel.class);
        // The observer is registered first, then the background load is started, and its result
        // arrives through that same LiveData.
        observeRegion();

        requestRegionWeather();
        AppConfig.applyTextStyle(binding.statusText);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the plate ads recorded in adIds for this activity.
        JJAdManager.getInstance().onDestroy(adIds,this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the ad manager for the ads in adIds.
        JJAdManager.getInstance().onPause(adIds,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.debug(TAG, "onResume");
        // The first resume loads the plate ads before JJAdManager.onResume, so that call already
        // sees the ids just added; clearing the flag prevents a second load on later resumes.
        if (needLoadPlateAd) {
            loadPlateAdIfNeed();
            needLoadPlateAd = false;
        }

        EventTracker.onEvent("page_exp", DataMap.create().put("page", "airQuality"));

        JJAdManager.getInstance().onResume(adIds,this);
    }


    public void observeRegion() {
        // Bound to the activity's lifecycle, so region updates are delivered only while the
        // activity is started and stop after it is destroyed.
        viewModel.getRegionLiveData().observe(this, this::showRegionWeather);
    }

    @Override
    protected ViewGroup getTtsRootView() {
        return binding.headerLayout;
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.headerLayout;
    }

    @Override
    protected boolean shouldAutoPlayTts() {
        return false;
    }
}
