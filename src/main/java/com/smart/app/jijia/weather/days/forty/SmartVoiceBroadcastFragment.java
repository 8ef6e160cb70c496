/*
 * Runs the voice-broadcast page. It loads the current region from the database, builds at most
 * three speakable items (today, fifteen-day forecast, air quality) for a vertical ViewPager2, and
 * plays them through VoiceBroadcastManager or TtsManager. Regions from the activity's
 * MainViewModel set needsRefresh, which onResume turns into a database reload finished by
 * RegionRefreshTask. Playback chains move forward one index at a time through startAutoPlaySpeech.
 * Fragment-wide listeners duck the background music and, after an uninterrupted item, may show an
 * interstitial and then play the next item. Play-all and play-others need a rewarded ad unless the
 * config is missing or isAmamEnabled() is true.
 */
package com.smart.app.jijia.weather.days.forty;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import tts.SpeechItem;
import tts.SpeechItemFactory;
import tts.TtsManager;
import tts.TtsProgressListener;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.utils.bw;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.FragmentSmartVoiceBroadcastBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastSlideGuideBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.DatabaseManager;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceInterstitialAd;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceViewAdapter;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.util.DrawableCreater;

import frequency.AdFrequencyManager;

import app.ad.place.AdPlaceBean;
import app.auth.AppPrefs;
import app.config.ConfigManager;
import app.region.model.RegionMatcher;
import nativead.RewardAdWrapper;
import analytics.EventTracker;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import voiceitem.Forecast15Data;
import voiceitem.VoiceItem;
import voiceevent.VoiceEventListener;
import voicetext.WeatherVoiceHelper;

/**
 * Also registered as an AdFrequencyManager listener for the span from onCreate to onDestroy.
 */
public class SmartVoiceBroadcastFragment extends BaseFragment implements AdFrequencyManager.Listener {
    /** 播放项key列表 */
    static final List<String> broadcastItemKeys = CallbackUtils.asList(new String[]{
            "voice_broadcast_today_weather",
            "voice_broadcast_alarm",
            "voice_broadcast_health",
            "voice_broadcast_air",
            "voice_broadcast_15_days"});
    /** 是否需要自动播报标记 */
    public static boolean autoPlayPending;

    /**
     * Obtained from the activity's ViewModelProvider, so the region it exposes is shared with
     * anything else using the same activity scope.
     */
    private MainViewModel viewModel;
    FragmentSmartVoiceBroadcastBinding binding;
    VoiceViewAdapter adapter;
    /**
     * Current page items, replaced as a whole by RegionRefreshTask. A list index here is the pager
     * page, the value stored in playback index lists and the result of indexOfItem.
     */
    List<VoiceItem<?>> items = new ArrayList<>();
    private BackgroundMusicPlayer musicPlayer;
    /** 记录是否正在播放一键播报，播放完毕后置为false */
    private boolean playingAll = false;
    /** 页面是否处于resume状态 */
    boolean resumed;
    /**
     * Main-looper handler that RegionRefreshTask uses for its one-second delayed auto-play.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * buildAdPlaceBean adds the ad id of each matched voice-plate config here.
     */
    private List<String> adIds = new ArrayList<>();
    /** 插屏广告显示与管理 */
    private VoiceInterstitialAd interstitialAd = new VoiceInterstitialAd();

    /**
     * Last non-null region delivered by the view model. scheduleRegionRefresh does nothing while
     * it is null, and its id keys the database query.
     */
    private AddedRegion currentRegion;
    /** 区域切换标记 */
    boolean regionChanged = true;
    /** 是否需要刷新界面 */
    boolean needsRefresh = true;

    /** 语音播放监听器 */
    private VoiceBroadcastManager.SpeechListener speechListener = new VoiceBroadcastManager.SpeechListener() {
        @Override
        public void onStart(String speakItem) {
            // Only the five keys in broadcastItemKeys duck the background music; any other speech
            // reported by the shared manager is only logged.
            boolean contains = broadcastItemKeys.contains(speakItem);
            DebugLogUtil.debugFormat(tag, "onStart speakItem:%s, contains:%s", speakItem, contains);
            if (contains) {
                musicPlayer.duck();
            }
        }

        @Override
        public void onPause(String s, int i) {

        }

        @Override
        public void onDone(boolean interrupted, String key) {
            // Reacts to any finished item whose key is a broadcast key, including items started by
            // a startAutoPlaySpeech chain. A key not in items gives -1, which
            // showInterstitialAdAndAutoPlayNext rejects. Interrupted items only restore the music
            // volume.
            if (broadcastItemKeys.contains(key)) {
                musicPlayer.unduck();
                if (!interrupted) {
                    int indexInList = indexOfItem(key);
                    DebugLogUtil.debugFormat(tag, "%s 播报结束 interrupted[%s], indexInList[%d]", key, interrupted, indexInList);
                    showInterstitialAdAndAutoPlayNext(indexInList);
                }
            }
        }

        @Override
        public void onProgress(String s, int i) {

        }

        @Override
        public void onError(String s, int i) {

        }
    };
    /** TTS语音播放监听器 */
    private TtsProgressListener progressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeechItem speechItem, boolean interrupted) {
            super.onDone(speechItem, interrupted);

            // Same handling as speechListener.onDone, but for items spoken through TtsManager,
            // keyed by the speech item's payload key.
            String itemKey = speechItem.getPayload().getKey();
            if (broadcastItemKeys.contains(itemKey)) {
                musicPlayer.unduck();
                if (!interrupted) {
                    int indexInList = indexOfItem(itemKey);
                    DebugLogUtil.debugFormat(tag, "%s 播报结束 interrupted[%s], indexInList[%d]", itemKey, interrupted, indexInList);
                    showInterstitialAdAndAutoPlayNext(indexInList);
                }
            }
        }

        @Override
        public void onStart(@NonNull SpeechItem speakItem) {
            super.onStart(speakItem);
            boolean contains = broadcastItemKeys.contains(speakItem.getPayload().getKey());
            DebugLogUtil.debugFormat(tag, "onStart speakItem:%s, contains:%s", speakItem, contains);
            if (contains) {
                musicPlayer.duck();
            }
        }
    };

    /**
     * Receiving the same region again leaves regionChanged false, so the next refresh does not
     * auto-play from the top. A first region, or a different one, sets it true. A null value still
     * updates regionChanged but leaves currentRegion, the binding and needsRefresh untouched.
     */
    private void onRegionChanged(AddedRegion region) {
        if (currentRegion != null && RegionMatcher.isSameRegion(currentRegion, region)) {
            regionChanged = false;
        } else {
            regionChanged = true;
        }
        if (region != null) {
            currentRegion = region;
            binding.bindRegion(region);
            needsRefresh = true;
        }
    }

    /**
     * Bound to the view lifecycle owner, so observation ends with the view. A newly created view
     * gets the latest value again when it starts observing.
     */
    private void observeRegion() {
        LiveData<AddedRegion> regionLiveData = viewModel.getCurrentRegion();
        regionLiveData.observe(getViewLifecycleOwner(), this::onRegionChanged);
    }

    private void setupViews(Context context) {
        adapter = new VoiceViewAdapter(context);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // dragging is true only from the start of a user drag until the pager settles to idle.
        // This separates swipes from setCurrentItem calls made by playback code.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean dragging = false;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DebugLogUtil.debugFormat(tag, "onPageSelected %d", position);

                // On a manual swipe, any pending interstitial is cancelled and every page except
                // the newly selected one is stopped.
                if (dragging) {
                    DebugLogUtil.error(tag, "onPageSelected 手动切换");
                    interstitialAd.cancelAd();

                    // 手动滑动切换页面时，停止其它条目的播报
                    List<String> stopItemKeys = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            stopItemKeys.add(items.get(i).getBroadcastKey());
                        }
                    }
                    // Stops on both playback paths, because startAutoPlaySpeech speaks an item
                    // through VoiceBroadcastManager or TtsManager depending on its index.
                    TtsManager.getInstance().stopItems(stopItemKeys, StatsParams.create().setSource("swipeAway"));
                    VoiceBroadcastManager.getInstance().stopKeys(stopItemKeys);
                } else {
                    DebugLogUtil.error(tag, "onPageSelected 代码切换");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                switch (state) {
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        dragging = true;
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        dragging = false;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // The play-all button goes through the playingAll guard and the rewarded-ad gate in
        // handleOneClickVoiceBroadcast.
        binding.playAllButton.setOnClickListener(v -> handleOneClickVoiceBroadcast());

        adapter.setCustomEventListener(new VoiceEventListener() {
            @Override
            public void onCustomEvent(String eventType, Map<String, Object> args) {
                super.onCustomEvent(eventType, args);
                DebugLogUtil.debugFormat(tag, "onCustomEvent %s, %s", eventType, args);
                // Event names come from the adapter; names not listed here are only logged. For
                // click_play_other, args must carry the clicked page as an Integer under "index".
                if ("click_play_other".equals(eventType)) {
                    // 点击"收听其它"
                    handleClickPlayOther((Integer) args.get("index"));
                } else if ("end_voice_broadcast".equals(eventType)) {
                    showGuideIfNeed();
                } else if ("manual_play_end".equals(eventType)) {
                    // 手动播放完毕
                    showGuideIfNeed();
                } else if ("not_support_speak".equals(eventType)) {
                    // 当前语音引擎不支持播报
                    showTtsEngineChooser();
                }
            }
        });
    }

    /**
     * 从数据库读取当前区域，并在主线程刷新播报列表
     */
    private void loadRegionFromDb() {
        // Reads the stored row by currentRegion's id, so the weather JSON comes from the database
        // rather than from the object held by the view model.
        AddedRegionDao addedRegionDao = DatabaseManager.getDaoSession().getAddedRegionDao();
        QueryBuilder<AddedRegion> queryBuilder = addedRegionDao.queryBuilder();
        queryBuilder.where(AddedRegionDao.Properties.Id.eq(String.valueOf(currentRegion.getId())));
        AddedRegion region = queryBuilder.build().unique();
        RegionRefreshTask task = new RegionRefreshTask(this, region);
        // List replacement, pager reset and any auto-play happen inside RegionRefreshTask, which
        // is passed to bw.runOnUiThread.
        bw.runOnUiThread(task);
    }

    /**
     * 刷新区域数据
     */
    private void scheduleRegionRefresh() {
        // Nothing is loaded until the view model has delivered a non-null region.
        if (currentRegion == null) {
            return;
        }
        MainThreadHelper.execute(this::loadRegionFromDb);
    }

    /**
     * 进入页面时从第一条开始自动播报
     */
    final void autoPlayOnEnterPage() {
        // Plays only the first item, and only when items exist, the activity is alive and no
        // one-click broadcast is running. The result callback does nothing.
        if (items.isEmpty()) {
            return;
        }
        if (CallbackUtils.isActivityAlive(getActivity())) {
            if (playingAll) {
                DebugLogUtil.debug(tag, "autoPlayWhenEnterPage 正在运行一键播报 return!!!");
                return;
            }
            Integer startPlayIndex = 0;
            startAutoPlaySpeech("进入页面自动播报", CallbackUtils.asList(new Integer[]{startPlayIndex}), 0, new Consumer<PlayResult>() {
                @Override
                public void call(@Nullable PlayResult value) {
                }
            });
        }
    }

    /**
     * 构建广告配置数据
     *
     * @param plate 广告类型
     * @return 广告配置数据
     */
    private AdPlaceBean buildAdPlaceBean(String plate) {
        // Returns null in several cases: the common config is missing or isAmamEnabled() is true,
        // the plate config or its voice-plate list is missing or empty, or no entry's plate id
        // equals plate.
        AdPlaceBean adPlaceBean = null;
        CommonConfigBean commonConfigBean = ConfigManager.getInstance().getCommonConfig();
        if (commonConfigBean == null || commonConfigBean.isAmamEnabled()) {
            return adPlaceBean;
        }
        PlateAdConfigBean plateAdConfig = ConfigManager.getInstance().getPlateAdConfig();
        if (plateAdConfig == null) {
            return adPlaceBean;
        }
        List<PlateAdConfigBean.PlateAdCofig> voicePlateList = plateAdConfig.getVoicePlateAdList();
        if (CallbackUtils.isEmpty(voicePlateList)) {
            return adPlaceBean;
        }
        DebugLogUtil.debugFormat(tag, "buildAdPlaceBean plate[%s] %s", plate, voicePlateList);
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        // A height/width ratio below 2 forces the "img_txt" layout; otherwise the configured
        // layout is used. For example, 2400/1080 = 2.22 uses the configured layout.
        boolean smallerThan18VS9 = (float) screenHeight / screenWidth < 2;
        DebugLogUtil.debugFormat(tag, "buildAdPlaceBean screenHeight[%d], screenWidth[%d] 小于18:9:%s", screenHeight, screenWidth, smallerThan18VS9);
        // The first entry whose plate id matches is used; later entries with the same plate id are
        // ignored.
        for (PlateAdConfigBean.PlateAdCofig adCofig : voicePlateList) {
            if (plate.equals(adCofig.getPlateId())) {
                CallbackUtils.addItem(adIds, adCofig.getAdId());
                return new AdPlaceBean(adCofig.getAdId(), 2, plate, smallerThan18VS9 ? "img_txt" : adCofig.getNativeAdLayout(),
                        adCofig.getAspectRatio());
            }
        }
        return adPlaceBean;
    }

    /**
     * Builds at most three items in page order: today, fifteen-day forecast, air quality. Each
     * item present takes the next position. With all three present, positions are 0, 1, 2 and the
     * keys are broadcastItemKeys[0], [4] and [3]. Without today, the forecast gets position 0 and
     * air quality 1. The alarm and health keys are never assigned here. adEnabled only decides
     * whether ad places are built.
     */
    final List<VoiceItem<?>> buildVoiceItems(AddedRegion region, boolean adEnabled) {
        List<VoiceItem<?>> list = new ArrayList<>();
        Gson gson = new GsonBuilder().create();
        int position = 0;
        NowWeather nowWeather = null;

        // 实况天气
        if (!TextUtils.isEmpty(region.nowWeatherJson)) {
            nowWeather = gson.fromJson(region.nowWeatherJson, NowWeather.class);
        }
        // With no current-weather JSON, or JSON that parses to null, the page gets an empty list
        // even if forecast data exists.
        if (nowWeather == null) {
            return list;
        }

        // 15天天气数据
        List<Weather15DayBean> forecast = new ArrayList<>();
        if (!TextUtils.isEmpty(region.weather15DayJson)) {
            List<Weather15DayBean> forecast15Days = gson.fromJson(region.weather15DayJson, new TypeToken<List<Weather15DayBean>>() {
            }.getType());
            if (forecast15Days.size() > 0) {
                forecast.addAll(forecast15Days);
            }
        }

        // 今日天气
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        // A today item needs a today block. Its key lookup advances position, so the items after
        // it shift by one.
        if (todayWeather != null) {
            VoiceItem<NowWeather> todayItem = new VoiceItem<>(nowWeather, 1);
            todayItem.setWeather(nowWeather);
            todayItem.setForecasts(forecast);
            todayItem.setRegion(region);
            todayItem.setBroadcastKey(broadcastItemKeys.get(position++));
            todayItem.setTitle(WeatherVoiceHelper.buildTitle(region, nowWeather));
            todayItem.setDescription(WeatherVoiceHelper.buildDescription(region, nowWeather));
            if (adEnabled) {
                todayItem.setAdPlace(buildAdPlaceBean("today"));
            }
            todayItem.setPosition(0);
            list.add(todayItem);
        }

        // 15日天气预报
        if (!CallbackUtils.isEmpty(forecast)) {
            Forecast15Data content = new Forecast15Data(forecast);
            VoiceItem<Forecast15Data> forecast15Item = new VoiceItem<>(content, 4);
            forecast15Item.setPosition(position++);
            forecast15Item.setWeather(nowWeather);
            forecast15Item.setForecasts(forecast);
            forecast15Item.setRegion(region);
            if (adEnabled) {
                forecast15Item.setAdPlace(buildAdPlaceBean("day15"));
            }
            // The forecast and air items use fixed key indexes 4 and 3, not position. Their keys
            // stay the same wherever they land in the list.
            forecast15Item.setBroadcastKey(broadcastItemKeys.get(4));
            forecast15Item.setTitle(content.getTitle());
            forecast15Item.setDescription(content.getDescription());
            list.add(forecast15Item);
        }

        // 空气质量
        if (nowWeather.getAqiInfo() != null && WeatherVoiceHelper.shouldShowAqi(nowWeather.getAqiInfo())) {
            VoiceItem<NowWeather> aqiItem = new VoiceItem<>(nowWeather, 5);
            aqiItem.setPosition(position);
            aqiItem.setWeather(nowWeather);
            aqiItem.setForecasts(forecast);
            aqiItem.setRegion(region);
            if (adEnabled) {
                aqiItem.setAdPlace(buildAdPlaceBean("air"));
            }
            aqiItem.setBroadcastKey(broadcastItemKeys.get(3));
            aqiItem.setTitle(WeatherVoiceHelper.buildAqiTitle(nowWeather.getAqiInfo()));
            aqiItem.setDescription(WeatherVoiceHelper.buildAqiDescription(nowWeather.getAqiInfo()));
            list.add(aqiItem);
        }
        return list;

    }

    /**
     * Linear search by broadcast key. Returns -1 when no item has the key.
     */
    private int indexOfItem(String key) {
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(items.get(i).getBroadcastKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 点击"收听其它"按钮事件处理
     *
     * @param clickPosition 点击位置
     */
    private void handleClickPlayOther(int clickPosition) {
        // itemCount is taken before the rewarded ad, so the sequence below is computed from the
        // list size at click time.
        final int itemCount = CallbackUtils.sizeOf(items);
        if (itemCount == 0) {
            DebugLogUtil.debug(tag, "handleClickPlayOther 暂无数据 return!!!");
            return;
        }
        requireRewardedAd(new Consumer<Boolean>() {
            @Override
            public void call(@Nullable Boolean value) {
                if (value && CallbackUtils.isActivityAlive(getActivity())) {
                    List<Integer> indexes = new ArrayList<>();
                    // Plays the items after the clicked one, or wraps to every earlier item when
                    // the last one is clicked. With three items: clicking 0 gives [1, 2], clicking
                    // 1 gives [2], clicking 2 gives [0, 1]. With a single item the list is empty
                    // and nothing plays.
                    if (clickPosition == itemCount - 1) {
                        for (int i = 0; i < itemCount - 1; i++) {
                            indexes.add(i);
                        }
                    } else {
                        for (int i = clickPosition + 1; i < itemCount; i++) {
                            indexes.add(i);
                        }
                    }
                    if (indexes.isEmpty()) {
                        return;
                    }
                    int index0 = indexes.get(0);
                    // Jumps without animation to the first index of the sequence.
                    // startAutoPlaySpeech then sets the same page again.
                    binding.viewPager.setCurrentItem(index0, false);
                    DebugLogUtil.debugFormat(tag, "handleClickPlayOther 点击【收听其它】播放序列:%s", indexes);
                    startAutoPlaySpeech("收听其它", indexes, 0, new Consumer<PlayResult>() {
                        @Override
                        public void call(@Nullable PlayResult value) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Plays every item from the first once the rewarded-ad gate passes. While playingAll is set, a
     * second start is refused and autoPlayOnEnterPage returns early.
     */
    private void handleOneClickVoiceBroadcast() {
        if (CallbackUtils.isEmpty(items)) {
            DebugLogUtil.debug(tag, "handleOneClickVoiceBroadcast 暂无数据 return!!!");
            return;
        }
        if (playingAll) {
            DebugLogUtil.debug(tag, "handleOneClickVoiceBroadcast 正在运行一键播报 return!!!");
            return;
        }

        EventTracker.onEvent("voice_playall_click");

        requireRewardedAd(new Consumer<Boolean>() {
            @Override
            public void call(@Nullable Boolean value) {
                if (value && CallbackUtils.isActivityAlive(getActivity())) {

                    List<Integer> indexes = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        indexes.add(i);
                    }
                    binding.viewPager.setCurrentItem(0, false);
                    // Set only after a successful reward, so a failed or skipped ad leaves
                    // auto-play allowed. The chain's result callback clears it.
                    playingAll = true;
                    startAutoPlaySpeech("一键播报", indexes, 0, new Consumer<PlayResult>() {
                        @Override
                        public void call(@Nullable PlayResult value) {
                            playingAll = false;
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows the slide guide over the page until its confirm button is tapped. The preference
     * written in dismissSlideGuide keeps it from appearing again.
     */
    private void showGuideIfNeed() {
        boolean guideDone = AppPrefs.getBoolean2("voice_broadcast_slide_guide_done", false);
        DebugLogUtil.debugFormat(tag, "showGuideIfNeed 引导完成[%s]", guideDone);
        if (!guideDone) {
            VoiceBroadcastSlideGuideBinding guideSlide = VoiceBroadcastSlideGuideBinding.inflate(getLayoutInflater(),
                    binding.guideContainer, true);
            // Blocks touches so the pager underneath cannot be swiped while the guide shows. The
            // confirm button is drawn as a fully rounded outline with a 1dp white stroke and a
            // transparent fill.
            guideSlide.touchBlocker.setBlockInput(true);
            DrawableCreater.create(getActivity())
                    .setStrokeWidth(ViewUtils2.dp2px(getActivity(), 1))
                    .setStrokeColor(0xffffffff)
                    .setSolidColor(0)
                    .setCornerRadiusSingle(Integer.MAX_VALUE)
                    .applyTo(guideSlide.confirmButton);
            guideSlide.confirmButton.setOnClickListener((view) -> dismissSlideGuide(guideSlide, view));
        }
    }

    /**
     * 显示TTS引擎选择
     */
    private void showTtsEngineChooser() {
        ChooseTextToSpeechEngineDialog dialog = new ChooseTextToSpeechEngineDialog(requireActivity());
        dialog.show();
    }

    private static void dismissSlideGuide(VoiceBroadcastSlideGuideBinding guideSlide, View view) {
        ViewUtils2.removeFromParent(guideSlide.getRoot());
        guideSlide.lottieView.cancelAnimation();
        AppPrefs.putBoolean2("voice_broadcast_slide_guide_done", true);
    }

    /**
     * Reports true at once when the common config is missing or isAmamEnabled() is true. Otherwise
     * the result comes from the rewarded ad: false on error with a toast, and on close whether the
     * reward was earned. onRewarded only logs, so the decision is made at close.
     */
    private void requireRewardedAd(Consumer<Boolean> callback) {
        CommonConfigBean commonConfigBean = ConfigManager.getInstance().getCommonConfig();
        if (commonConfigBean == null || commonConfigBean.isAmamEnabled()) {
            Consumer.call(callback, true);
            return;
        }
        RewardAdWrapper.showRewardAd2("voice_broadcast_reward_ad", requireActivity(), "J1123", new RewardAdWrapper.RewardCallback() {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(getActivity(), "没有合适的视频内容，请稍后再试", Toast.LENGTH_SHORT);
                Consumer.call(callback, false);
            }

            @Override
            public void onRewarded() {
                DebugLogUtil.info(tag, "onRewarded()");
            }

            @Override
            public void onClosed2(boolean rewarded) {
                DebugLogUtil.info(tag, "onClosed() " + rewarded);
                Consumer.call(callback, rewarded);
                if (!rewarded) {
                    ToastUtil.showToast(getActivity(), "未观看完视频，无法播报全部内容", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 自动语音播报收听内容
     *
     * @param todo     要执行的动作
     * @param indexes  索引列表
     * @param position 索引位置
     * @param next     播放结果回调
     */
    private void startAutoPlaySpeech(String todo, List<Integer> indexes, int position,
                                     Consumer<PlayResult> next) {
        // Each call plays indexes[position], and its completion listener calls this method again
        // with position + 1. When the page is not resumed it returns without calling next. A dead
        // activity, or a position with no entry, reports an empty PlayResult.
        if (!resumed) {
            return;
        }
        if (!CallbackUtils.isActivityAlive(getActivity())) {
            Consumer.call(next, new PlayResult());
            return;
        }
        DebugLogUtil.debugFormat(tag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d", todo, indexes, position);
        Integer index = CallbackUtils.getItemAt(indexes, position);
        if (index == null) {
            Consumer.call(next, new PlayResult());
            return;
        }
        // Moves the pager with animation. The page callback treats this as a code change, because
        // no drag is in progress.
        binding.viewPager.setCurrentItem(index);
        VoiceItem<?> item = items.get(index);
        String itemKey = item.getBroadcastKey();
        // Indexes below 3 are spoken by the speaker that VoiceBroadcastManager returns for the
        // item's content. Higher indexes go through TtsManager with the item's voice name, and the
        // key as both key and content.
        if (index < 3) {
            VoiceBroadcastManager.SpeechListener tmpListener = new VoiceBroadcastManager.SpeechListener() {
                @Override
                public void onStart(String speakItem) {
                }

                @Override
                public void onPause(String s, int i) {
                }

                @Override
                public void onDone(boolean interrupted, String s) {
                    DebugLogUtil.debugFormat(tag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onAllEnd], interrupted[%s]", todo, indexes, position, interrupted);
                    if (!interrupted) {
                        // Finishing the last position ends the chain with success true and
                        // interrupted false. An interruption ends it with both true, so the two
                        // outcomes differ.
                        if (position == indexes.size() - 1) {
                            Consumer.call(next, new PlayResult(true, false));
                        } else {
                            startAutoPlaySpeech(todo, indexes, position + 1, next);
                        }
                    } else {
                        // 被中断
                        Consumer.call(next, new PlayResult(true, true));
                    }
                }

                @Override
                public void onProgress(String utteranceId, int progress) {

                }

                @Override
                public void onError(String utteranceId, int errorCode) {

                }
            };
            VoiceBroadcastManager.getInstance().getSpeaker(item.getContent()).speak(itemKey, tmpListener);
        } else {
            TtsProgressListener listener = new OnTTSProgressListenerAdapter(){

                @Override
                public void onDone(@NonNull SpeechItem speechItem, boolean interrupted) {
                    super.onDone(speechItem, interrupted);
                    DebugLogUtil.debugFormat(tag, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]", todo, indexes, position, interrupted);
                    if (!interrupted) {
                        if (position == indexes.size() - 1) {
                            Consumer.call(next, new PlayResult(true, false));
                        } else {
                            startAutoPlaySpeech(todo, indexes, position + 1, next);
                        }
                    } else {
                        // 被中断
                        Consumer.call(next, new PlayResult(true, true));
                    }
                }

                @Override
                public void onError(@NonNull SpeechItem speechItem, int errCode) {
                    super.onError(speechItem, errCode);
                    Consumer.call(next, new PlayResult());
                    // A TTS error ends the chain with an empty result, and error code 2 also opens
                    // the engine chooser.
                    if (errCode == 2) {
                        showTtsEngineChooser();
                    }
                }
            };
            TtsManager.getInstance().speakItem(SpeechItemFactory.create()
                    .withKey(itemKey)
                    .withVoice(item.getVoiceName())
                    .withContent(itemKey), listener);
        }
    }

    /**
     * 显示插屏广告
     *
     * @param from 播放位置
     */
    public void showInterstitialAdAndAutoPlayNext(final int from) {
        // After an uninterrupted item, shows the configured interstitial and, when it closes,
        // plays only the item after from. It does nothing in these cases: the page is paused,
        // isAmamEnabled() is true, the config or its interstitial id is missing, or from is
        // outside 0 to itemCount - 1.
        if (!resumed) {
            return;
        }
        DebugLogUtil.debugFormat(tag, "showInterstitialAdAndAutoPlayNext %d", from);
        CommonConfigBean config = ConfigManager.getInstance().getCommonConfig();
        if (config == null || config.isAmamEnabled() || TextUtils.isEmpty(config.getVoiceInterAdId())) {
            return;
        }
        final int itemCount = CallbackUtils.sizeOf(items);
        if (from < 0 || from > itemCount - 1) {
            return;
        }
        // Screen width minus 30dp on each side. For example, 1080 px at density 3 gives 1080 −
        // 180 = 900 px.
        final int regularWidth = ScreenUtils.getScreenWidth(getActivity()) - 2 * DisplayUtil.dpToPx(getActivity(), 30);
        interstitialAd.showAd(requireActivity(), "VoiceBroadcast", regularWidth, config.getVoiceInterAdId(),
                new VoiceInterstitialAd.InterstitialCallback() {
                    @Override
                    public void onAdClose() {
                        DebugLogUtil.debug(tag, "showInterstitialAdAndAutoPlayNext.onAdClose");
                        // itemCount was captured before the ad was shown. getItemAt still returns
                        // null if the list has since shrunk, and then nothing plays.
                        if (from < itemCount - 1) {
                            VoiceItem<?> item = CallbackUtils.getItemAt(items, from + 1);
                            if (item != null) {
                                startAutoPlaySpeech("关闭插屏自动播报下一个", CallbackUtils.asList(new Integer[]{from + 1}), 0, new Consumer<PlayResult>() {
                                    @Override
                                    public void call(@Nullable PlayResult value) {
                                    }
                                });
                            }
                        }
                    }
                });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The music player and the three listener registrations are created here and undone in
        // onDestroy, so they live as long as the fragment instance rather than its view.
        musicPlayer = new BackgroundMusicPlayer(WeatherApplication.getInstance().getApplicationContext());
        TtsManager.getInstance().addProgressListener(progressListener);
        VoiceBroadcastManager.getInstance().addListener(speechListener);
        AdFrequencyManager.getInstance().addListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSmartVoiceBroadcastBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
        TtsManager.getInstance().removeProgressListener(progressListener);
        VoiceBroadcastManager.getInstance().removeListener(speechListener);
        AdFrequencyManager.getInstance().removeListener(this);
        musicPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed makes later chain steps and interstitial follow-ups return early. The
        // calls below stop every broadcast key on both speech paths and cancel any interstitial.
        resumed = false;
        interstitialAd.cancelAd();
        VoiceBroadcastManager.getInstance().stopKeys(broadcastItemKeys);
        VoiceBroadcastManager.getInstance().stopAll();
        TtsManager.getInstance().stopItems(broadcastItemKeys, new StatsParams().setSource("ActivityPause"));
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // A region received while paused is loaded only on the next resume. The flag is cleared
        // first, so repeated resumes without a new region do not reload.
        if (needsRefresh) {
            needsRefresh = false;
            // 更新region数据
            scheduleRegionRefresh();
        }

        EventTracker.onEvent("page_exp", DataMap.create().put("page", "voiceBroadcast"));
    }

    @Override
    public void onStart() {
        super.onStart();
        musicPlayer.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        setupViews(activity);

        // Observation starts after setupViews, so the adapter and pager exist before any region
        // can lead to a refresh.
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // 观察区域发生变换
        observeRegion();
    }

    /**
     * Reloads the region from the database, which also re-reads the ad frequency limit in
     * RegionRefreshTask. It redraws the current items at once.
     */
    @Override
    public void update() {
        // 刷新缓存数据
        scheduleRegionRefresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * 播放结果数据封装
     */
    public static final class PlayResult {
        /** 是否已播放 */
        boolean success;
        /** 播放是否被中断 */
        boolean interrupted;

        /**
         * The no-argument form means nothing was played: the activity was gone, the position had
         * no index, or the TTS engine reported an error.
         */
        public PlayResult() {
            this.success = false;
            this.interrupted = false;
        }

        public PlayResult(boolean success, boolean interrupted) {
            this.success = success;
            this.interrupted = interrupted;
        }
    }
}
