/*
 * Shows today's weather for one region that arrives as a parcelable intent extra and renders it as
 * a vertical list of cards with ad slots between them. onCreate sets up the data binding and the
 * RecyclerView adapter, then calls loadRegionFromIntent and rebuildData in that order. rebuildData
 * parses the region's stored JSON into the current weather and the 15-day forecast, picks or
 * builds today's day record, and hands an ordered item list to TodayWeatherViewAdapter. The pause,
 * resume and destroy callbacks read the ad IDs from the today plate config list and forward those
 * lifecycle events to JJAdManager.
 */
package com.smart.app.jijia.weather.today;

import model.AllDayIndexInfo;
import model.HourlyWeatherInfo;
import model.SunupInfo;
import app.weather.model.WeatherDayInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.air.AirQualityActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ActivityTodayWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.widget.nestedrecycler.NestedLinearLayoutManager;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.JJAdManager;

import air.AirQuality;
import app.ad.place.AdPlaceBean;
import app.auth.AppConfig;
import homecard.ItemActionListener;
import frequency.AdFrequencyManager;
import analytics.EventTracker;
import config.AppConfigHelper;
import app.config.ConfigManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TodayWeatherActivity extends BaseActivity {
    private ActivityTodayWeatherBinding binding;
    private TodayWeatherViewAdapter adapter;
    /**
     * Region read from the launch intent. It is null if the intent has no "days_weather_info"
     * extra. rebuildData reads it, and the air-quality click handler reads it to get the region
     * id.
     */
    private AddedRegion regionInfo;

    /**
     * Appends one AdPlaceBean for every config entry whose plate id equals plateId and whose ad id
     * is not empty, in config-list order. For example, two matching entries for "24h_weather" add
     * two ad items right after the hourly card. It adds nothing when ads are frequency-limited,
     * when payment is required, or when there is no config or plate list.
     */
    private void addPlateAds(List<Object> items, String plateId) {
        if (AdFrequencyManager.getInstance().isAdLimited()) {
            return;
        }

        if (AppConfigHelper.isPaymentRequired()) {
            return;
        }
        
        if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()!=null) {
            for (PlateAdConfigBean.PlateAdCofig config : ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()) {
                if (config.getPlateId().equals(plateId) && !TextUtils.isEmpty(config.getAdId())) {
                    items.add(new AdPlaceBean(config.getAdId(), 2, plateId, config.getNativeAdLayout(), config.getAspectRatio()));
                }
            }
        }
    }
    
    private void loadRegionFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one written by launch, or regionInfo stays null and
            // rebuildData renders nothing.
            regionInfo = intent.getParcelableExtra("days_weather_info");
        }
    }

    private void rebuildData() {
        List<Object> todayDataList = new ArrayList<>();
        DebugLogUtil.debug("TodayWeatherActivity", "rebuildData..." + (regionInfo == null ? "null" : regionInfo));
        // A local copy of the field is used for the null checks below.
        AddedRegion regionInfo = this.regionInfo;
        if (regionInfo != null) {
            binding.setRegion(regionInfo);
            binding.titleView.setSelected(true);
        }

        NowWeather nowWeather = null;
        // nowWeather stays null when there is no region or its current-weather JSON is empty. The
        // card list below is then not built.
        if (regionInfo != null && !TextUtils.isEmpty(regionInfo.getNowWeatherJson())) {
            Gson gson = new GsonBuilder().create();
            Type weatherType = new TypeToken<NowWeather>() {}.getType();
            nowWeather = gson.fromJson(this.regionInfo.getNowWeatherJson(), weatherType);
        }

        Weather15DayBean weather15DayBean = null;
        if (regionInfo != null && !TextUtils.isEmpty(regionInfo.weather15DayJson)) {
            Gson gson = new GsonBuilder().create();
            // The anonymous TypeToken subclass keeps the generic List<Weather15DayBean> type, so
            // Gson builds Weather15DayBean objects for the list elements.
            Type forecastType = new TypeToken<List<Weather15DayBean>>() {}.getType();
            List<Weather15DayBean> forecast = gson.fromJson(this.regionInfo.weather15DayJson, forecastType);

            // Forecast entries match only by exact string equality with DateUtil.getTodayKey(),
            // so both sides must use the same date format. The first matching entry wins.
            String todayDate = DateUtil.getTodayKey();

            for (Weather15DayBean ff : forecast) {
                if (ff.getDate().equals(todayDate)) {
                    weather15DayBean = ff;
                    break;
                }
            }
        }

        // Fallback for a missing forecast, or a forecast with no entry for today. It fills a fresh
        // Weather15DayBean from the current weather's today, current and life-index sections. For
        // ultraviolet, it stores the index title text. After this step, weather15DayBean is
        // non-null whenever nowWeather is non-null.
        if (weather15DayBean == null && nowWeather != null) {
            weather15DayBean = new Weather15DayBean();
            weather15DayBean.setDayTemperature(nowWeather.getToday().getDayTemperature());
            weather15DayBean.setDayWeatherCode(nowWeather.getToday().getDayWeatherCode());
            weather15DayBean.setDayWeather(nowWeather.getToday().getDayWeather());
            weather15DayBean.setNightTemperature(nowWeather.getToday().getNightTemperature());
            weather15DayBean.setNightWeatherCode(nowWeather.getToday().getNightWeatherCode());
            weather15DayBean.setNightWeather(nowWeather.getToday().getNightWeather());
            weather15DayBean.setRainProb(nowWeather.getToday().getRainProb());

            weather15DayBean.setWindPower(nowWeather.getCurrent().getWindPower());
            weather15DayBean.setWindDirection(nowWeather.getCurrent().getWindDirection());

            weather15DayBean.setUltraviolet(nowWeather.getLifeIndex().getUltraviolet().getTitle());

            weather15DayBean.setSunup(nowWeather.getToday().getSunup());
            weather15DayBean.setSunset(nowWeather.getToday().getSunset());
        }


        // Because of the fallback above, this condition depends in practice on nowWeather and its
        // AQI info. If either is missing, replaceItems is not called and the adapter keeps its
        // previous items, which are empty on the first call.
        if (nowWeather != null && weather15DayBean != null && nowWeather.getAqiInfo() != null) {

            // The card order is day summary, hourly, all-day index, air quality, then
            // sunrise/sunset, and each card is followed by its plate's ads. With no ads
            // configured, the list has exactly 5 items.
            todayDataList.add(new WeatherDayInfo(weather15DayBean));
            addPlateAds(todayDataList, "current_weather");
            HourlyWeatherInfo hourlyWeatherInfo = new HourlyWeatherInfo(nowWeather.getHour24List(), weather15DayBean);
            hourlyWeatherInfo.tag = "nowWeather";
            todayDataList.add(hourlyWeatherInfo);
            addPlateAds(todayDataList, "24h_weather");
            todayDataList.add(new AllDayIndexInfo(weather15DayBean));
            addPlateAds(todayDataList, "all_index");
            AirQuality airQuality = new AirQuality();
            // AirQuality keeps the whole AQI object and also copies its aqi value and description
            // into its own setters.
            airQuality.aqiInfo = nowWeather.getAqiInfo();
            airQuality.setAqi(nowWeather.getAqiInfo().getAqi());
            airQuality.setDesc(nowWeather.getAqiInfo().getDesc());
            todayDataList.add(airQuality);
            addPlateAds(todayDataList, "air_quality");
            SunupInfo sunupInfo = new SunupInfo();
            sunupInfo.setSunset(nowWeather.getToday().getSunset());
            sunupInfo.setSunup(nowWeather.getToday().getSunup());
            // WeatherSunupSetHolder draws the sun times only when this date is non-null and both
            // times are non-empty.
            sunupInfo.setDate(DateUtil.getCurrentDate());
            todayDataList.add(sunupInfo);

            addPlateAds(todayDataList, "sun_up_set");
            DebugLogUtil.debug("TodayWeatherActivity", "todayDataList..." + todayDataList.size());
            // replaceItems clears the adapter's list, copies these items in, and triggers a full
            // refresh. The adapter must already exist, which onCreate ensures.
            adapter.replaceItems(todayDataList);
        }
    }
    
    /**
     * NEW_TASK lets a non-activity Context start the page. With CLEAR_TOP, any activities above an
     * existing instance in the task are cleared.
     */
    public static void launch(Context context, AddedRegion regionInfo) {
        Intent intent = new Intent(context, TodayWeatherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("days_weather_info", regionInfo);
        context.startActivity(intent);
    }

    @Override
    protected List<String> getAdPageKeys() {
        List<String> adPageKeys = new ArrayList<>();
        if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig config : ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()) {
                adPageKeys.add(config.getAdId());
            }
        }

        return adPageKeys;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentStatusBar();
        setLightStatusIcons(false);

        // The autofill exclusion API exists only from Android O (API 26) onward, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        
        binding = ActivityTodayWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Replaces the life layout background with the default drawable when AppConfig reports an
        // upgrade is required.
        if (AppConfig.isUpgradeRequired()) {
            binding.lifeLayout.setBackgroundResource(R.drawable.weather_bg_default);
        }

        NestedLinearLayoutManager layoutManager = new NestedLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new TodayWeatherViewAdapter(this);
        adapter.setRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Only child clicks act. The adapter passes this listener to AirQualityView on bind, and a
        // click on that view opens AirQualityActivity for the current region id.
        adapter.setItemActionListener(new ItemActionListener() {

            @Override
            public void onItemClick(boolean flag, Object itemData, int position) {

            }

            @Override
            public void onChildClick(boolean flag, Object data, int position, View view) {
                if (view instanceof AirQualityView) {
                    AirQualityActivity.start(TodayWeatherActivity.this, regionInfo.getRegionId());
                }
            }

            @Override
            public void onItemLongClick(Object data, int position) {

            }
        });
        
        binding.setActivity(this);

        // The region must be loaded before rebuildData reads it, and the adapter created above
        // must exist before rebuildData calls replaceItems.
        loadRegionFromIntent();
        rebuildData();
    }

    public void finishPage() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Builds the same ad id list as getAdPageKeys, so JJAdManager releases ads for every
        // configured plate.
        List<String> destroyKeys = new ArrayList<>();

        if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig config : ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()) {
                destroyKeys.add(config.getAdId());
            }
        }
        JJAdManager.getInstance().onDestroy(destroyKeys, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same key list is rebuilt on every pause, because the config is read fresh each time.
        List<String> pauseKeys = new ArrayList<>();

        if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig config : ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()) {
                pauseKeys.add(config.getAdId());
            }
        }

        JJAdManager.getInstance().onPause(pauseKeys, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //页面展示事件
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "nowWeather"));
        // Resume forwards the same config-derived ad ids, so they match the keys later passed to
        // onPause and onDestroy.
        List<String> resumeKeys = new ArrayList<>();

        if (ConfigManager.getInstance().getConfig() != null && ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig config : ConfigManager.getInstance().getConfig().getTodayPlateAdCofigList()) {
                resumeKeys.add(config.getAdId());
            }
        }

        JJAdManager.getInstance().onResume(resumeKeys, this);
    }

    @Override
    protected ViewGroup getTtsRootView() {
        // The TTS root and the splash ad root are the same root layout.
        return binding.rootLayout;
    }

    @Override
    protected boolean shouldAutoPlayTts() {
        // Disables automatic text-to-speech playback on this page.
        return false;
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootLayout;
    }
}
