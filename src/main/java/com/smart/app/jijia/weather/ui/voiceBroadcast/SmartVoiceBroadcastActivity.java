/*
 * Shows a region's weather as vertically paged voice broadcast cards and reads them aloud, with
 * reward and interstitial ads gating or separating playback. onCreate parses the region id, sets
 * up the pager, registers activity-wide speech listeners and loads the region on a background
 * thread. RegionLoader then builds the cards on the UI thread, fills items and the adapter, and a
 * second later starts playing the first card. Playback sequences run through startAutoPlaySpeech,
 * which speaks one card per call and calls itself again when that card ends. The listeners pause
 * background music and keep the screen on during speech; after a card ends without interruption
 * they show an interstitial whose close plays the next card. isPlayingAll keeps the one-click
 * broadcast from overlapping itself or the page-entry play, a user swipe stops speech for the
 * other cards, and onPause stops it for all of them.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import tts.TtsManager;
import tts.TtsProgressListener;
import tts.TtsRequestBuilder;
import tts.TtsUtterance;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.databinding.ActivitySmartVoiceBroadcastBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastSlideGuideBinding;
import com.smart.app.jijia.weather.homeweather.DatabaseManager;
import com.smart.app.jijia.weather.ui.dialog.ChooseTextToSpeechEngineDialog;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.utils.ToastUtil;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.app.jijia.weather.weatherdao.AddedRegionDao;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.system.advertisement.JJAdManager;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.util.DrawableCreater;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import voicecard.BroadcastItem;
import voicecard.ForecastSummary;
import customevent.CustomEventListener;
import weathertext.WeatherTextUtil;
import app.ad.place.AdPlaceBean;
import app.config.ConfigManager;
import app.auth.AppPrefs;
import nativead.RewardAdWrapper;
import analytics.EventTracker;
import stats.WidgetAnalytics;

/**
 * 智能语音播报
 */
public class SmartVoiceBroadcastActivity extends BaseActivity implements View.OnClickListener {
    public static boolean sForeground = false;
    /**
     * Speak ids that the activity-wide listeners react to and that onPause stops. buildCards gives
     * entries 0, 4 and 3 to the today, 15-day and air cards, and indexOfSpeakItem maps an id back
     * to its card position.
     */
    static final List<String> autoPlayTypes = CallbackUtils.listOf(
            "voice_broadcast_today_weather",
            "voice_broadcast_alarm",
            "voice_broadcast_health",
            "voice_broadcast_air",
            "voice_broadcast_15_days"
    );
    /**
     * binding, adapter, items and mainHandler are package-private so RegionLoader can reach them.
     */
    ActivitySmartVoiceBroadcastBinding binding;
    VoiceViewAdapter adapter;
    /**
     * Cards in pager order; an index into this list is what startAutoPlaySpeech, indexOfSpeakItem
     * and the interstitial chaining work with. Only RegionLoader rewrites it, on the UI thread.
     */
    List<BroadcastItem<?>> items = new ArrayList<>();
    private IntentParams intentParams;
    /**
     * True while a one-click broadcast runs. It is set before the sequence starts and cleared by
     * its completion consumer whatever the result, and it blocks both a second one-click run and
     * the page-entry auto-play.
     */
    private boolean isPlayingAll = false;
    /**
     * Main-looper handler that RegionLoader uses to delay the page-entry auto-play by one second.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Ad ids collected by buildAdPlaceBean, passed to the ad manager on pause, resume and destroy.
     */
    private List<String> adIds = new ArrayList<>();
    /**
     * Interstitial shown between cards; it is paused on a manual swipe and in onPause.
     */
    private AdController interstitialAd = new AdController();
    /**
     * Registered with SpeechManager from onCreate to onDestroy, so it sees every utterance that
     * manager reports, but acts only on ids in autoPlayTypes.
     */
    private SpeechManager.SpeechListener speechListener = new SpeechManager.SpeechListener() {
        @Override
        public void onStart(String speakId) {
            boolean contains = autoPlayTypes.contains(speakId);
            DebugLogUtil.debugFormat(TAG, "onStart speakItem:%s, contains:%s", speakId, contains);
            if (contains) {
                // Background music is paused and the screen kept on only while a card speaks;
                // onDone undoes both.
                musicPlayer.pause();
                binding.rootLayout.setKeepScreenOn(true);
            }
        }

        @Override
        public void onRangeStart(String speakId, int id) {
        }

        @Override
        public void onProgress(String speakId, int id) {
        }

        @Override
        public void onDone(boolean interrupted, String speakId) {
            if (autoPlayTypes.contains(speakId)) {
                musicPlayer.resume();
                binding.rootLayout.setKeepScreenOn(false);

                // An interrupted utterance does not advance; only a normal end goes on to the
                // interstitial and the next card.
                if (!interrupted) {
                    // Is -1 when no card carries the id, in which case
                    // showInterstitialAdAndAutoPlayNext returns at its range check.
                    int index = indexOfSpeakItem(speakId);
                    DebugLogUtil.debugFormat(TAG, "%s 播报结束 interrupted[%s], indexInList[%d]", speakId, interrupted, index);

                    showInterstitialAdAndAutoPlayNext(index);
                }
            }
        }

        @Override
        public void onError(String speakId, int id) {

        }
    };
    private BackgroundMusicPlayer musicPlayer;
    /**
     * Same role as speechListener, for utterances spoken through TtsManager, whose speak id is
     * read from the request.
     */
    private TtsProgressListener progressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull TtsUtterance utterance, boolean interrupted) {
            super.onDone(utterance, interrupted);

            String speakId = utterance.getRequest().getId();
            if (autoPlayTypes.contains(speakId)) {
                musicPlayer.resume();
                binding.rootLayout.setKeepScreenOn(false);

                if (!interrupted) {
                    int index = indexOfSpeakItem(speakId);
                    DebugLogUtil.debugFormat(TAG, "%s 播报结束 interrupted[%s], indexInList[%d]", speakId, interrupted, index);

                    showInterstitialAdAndAutoPlayNext(index);
                }
            }
        }

        @Override
        public void onStart(@NonNull TtsUtterance utterance) {
            super.onStart(utterance);

            boolean contains = autoPlayTypes.contains(utterance.getRequest().getId());
            DebugLogUtil.debugFormat(TAG, "onStart speakItem:%s, contains:%s", utterance, contains);
            if (contains) {
                musicPlayer.pause();
                binding.rootLayout.setKeepScreenOn(true);
            }
        }
    };

    /**
     * 自动播放语音，一般进入页面时调用。
     * 仅播报【今天】部分内容
     */
    final void autoPlayWhenEnterPage() {
        // Needs loaded cards and a live activity; with no cards nothing plays.
        if (!items.isEmpty() && CallbackUtils.isActivityValid(getActivity())) {
            if (isPlayingAll) {
                DebugLogUtil.debug(TAG, "autoPlayWhenEnterPage 正在运行一键播报 return!!!");
                return;
            }

            // Plays only the card at index 0, which is the today card whenever buildCards made
            // one.
            List<Integer> indices = CallbackUtils.listOf(0);
            MainActivity.regionRenderHandled = true;
            // The completion result is not used here.
            startAutoPlaySpeech("进入页面自动播报", indices, 0, new Consumer<AutoPlayResult>() {
                @Override
                public void call(AutoPlayResult playResult) {

                }
            });
        }
    }

    /**
     * Finds the ad slot for one card by matching plateId against the voice plate ad list. It
     * returns null, meaning no ad on that card, when the common config is missing or isAmamEnabled
     * is true, when there is no plate config or the list is empty, or when no entry matches. A
     * match also records its ad id in adIds for the lifecycle calls.
     */
    private AdPlaceBean buildAdPlaceBean(String plateId) {
        if (ConfigManager.getInstance().getCommonConfig() == null || ConfigManager.getInstance().getCommonConfig().isAmamEnabled()) {
            return null;
        }

        PlateAdConfigBean config = ConfigManager.getInstance().getPlateAdConfig();
        if (config != null) {
            List<PlateAdConfigBean.PlateAdCofig> adCofigs = config.getVoicePlateAdList();
            if (!CallbackUtils.isEmpty(adCofigs)) {
                DebugLogUtil.debugFormat(TAG, "buildAdPlaceBean plate[%s] %s", plateId, adCofigs);

                int width = ScreenUtils.getScreenWidth(getActivity());
                int height = ScreenUtils.getScreenHeight(getActivity());
                boolean thinner18_9 = false;

                // A height-to-width ratio below 2.0 forces the "img_txt" layout. Otherwise the
                // configured layout is used.
                float aspectRatio = (float) height / width;
                // Example: 1080x1920 gives about 1.78, below 2, so img_txt is used; 1080x2340
                // gives about 2.17, so the configured layout stays.
                if (aspectRatio < 2f) {
                    thinner18_9 = true;
                }
                DebugLogUtil.debugFormat(TAG, "buildAdPlaceBean screenHeight[%d], screenWidth[%d] 小于18:9:%s", height, width, thinner18_9);

                // The first entry with a matching plate id wins; later ones are ignored.
                for (PlateAdConfigBean.PlateAdCofig cfg : adCofigs) {
                    if (plateId.equals(cfg.getPlateId())) {
                        CallbackUtils.add(this.adIds, cfg.getAdId());
                        return new AdPlaceBean(cfg.getAdId(), 2, plateId, thinner18_9 ? "img_txt" : cfg.getNativeAdLayout(), cfg.getAspectRatio());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Turns a stored region into at most three cards, in the order today, 15-day summary, air
     * quality, skipping each whose data is missing. It runs on the UI thread from RegionLoader, so
     * the Gson parsing happens there too.
     */
    final List<BroadcastItem<?>> buildCards(AddedRegion mRegion) {
        List<BroadcastItem<?>> items = new ArrayList<>();

        Gson gson = new GsonBuilder().create();
        // 1 今天
        NowWeather nowWeather = null;
        // A missing nowWeatherJson, or one that parses to null, returns an empty list, so no card
        // is built even when 15-day data exists.
        if (!TextUtils.isEmpty(mRegion.nowWeatherJson)) {
            nowWeather = gson.fromJson(mRegion.nowWeatherJson, NowWeather.class);
        }
        if (nowWeather == null) {
            return items;
        }

        // 2 15天预报汇总
        List<Weather15DayBean> dayForecastList = new ArrayList<>();
        if (!TextUtils.isEmpty(mRegion.weather15DayJson)) {
            List<Weather15DayBean> weather15DayBeans = gson.fromJson(mRegion.weather15DayJson, new TypeToken<List<Weather15DayBean>>() {
            }.getType());
            if (weather15DayBeans.size() > 0) {
                dayForecastList.addAll(weather15DayBeans);
            }
        }

        // position counts only cards actually added, so it matches each card's index in the
        // returned list; for example, with no today data the summary card gets 0.
        int position = 0;


        // 今天
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather != null) {
            BroadcastItem<NowWeather> todayItem = new BroadcastItem<>(nowWeather, 1);
            todayItem.setWeather(nowWeather);
            todayItem.setForecasts(dayForecastList);
            todayItem.setRegion(mRegion);
            // Entry 0 is the today id; indexOfSpeakItem relies on each card having a distinct id.
            todayItem.setSpeakId(autoPlayTypes.get(0));

            todayItem.setTitle(WeatherTextUtil.buildTitle(mRegion, nowWeather));
            todayItem.setSubtitle(WeatherTextUtil.buildSubtitle(mRegion, nowWeather));
            todayItem.setAdPlace(buildAdPlaceBean("today"));
            todayItem.setPosition(position++);

            items.add(todayItem);
        }

        // 15天预报汇总
        if (!CallbackUtils.isEmpty(dayForecastList)) {
            ForecastSummary summary = new ForecastSummary(dayForecastList);

            BroadcastItem<ForecastSummary> summaryItem = new BroadcastItem<>(summary, 4);
            summaryItem.setPosition(position++);

            summaryItem.setWeather(nowWeather);
            summaryItem.setForecasts(dayForecastList);
            summaryItem.setRegion(mRegion);
            summaryItem.setAdPlace(buildAdPlaceBean("day15"));
            // Entry 4, the 15-day id.
            summaryItem.setSpeakId(autoPlayTypes.get(4));

            summaryItem.setTitle(summary.getTitle());
            summaryItem.setSubtitle(summary.getSubtitle());

            items.add(summaryItem);
        }

        // The air card needs both a non-null aqi object and hasAqi accepting it; it takes entry 3,
        // the air id.
        if (nowWeather.getAqiInfo() != null && WeatherTextUtil.hasAqi(nowWeather.getAqiInfo())) {
            BroadcastItem<NowWeather> aqiItem = new BroadcastItem<>(nowWeather, 5);
            aqiItem.setPosition(position++);

            aqiItem.setWeather(nowWeather);
            aqiItem.setForecasts(dayForecastList);
            aqiItem.setRegion(mRegion);
            aqiItem.setAdPlace(buildAdPlaceBean("air"));
            aqiItem.setSpeakId(autoPlayTypes.get(3));

            aqiItem.setTitle(WeatherTextUtil.buildAqiTitle(nowWeather.getAqiInfo()));
            aqiItem.setSubtitle(WeatherTextUtil.buildAqiSubtitle(nowWeather.getAqiInfo()));

            items.add(aqiItem);
        }

        return items;
    }

    /**
     * Linear search for the first card whose speak id equals speakId, returning -1 when none does;
     * speakId must not be null.
     */
    private int indexOfSpeakItem(String speakId) {
        for (int i = 0; i < items.size(); i++) {
            if (speakId.equals(items.get(i).getSpeakId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * After the reward check passes, plays every card after index, or every card before it when
     * index is the last card. With three cards, index 0 gives [1, 2] and index 2 gives [0, 1];
     * with a single card the list is empty and nothing plays. Unlike the one-click broadcast it
     * does not set isPlayingAll.
     */
    private void handleClickPlayOther(final int index) {
        // The card count is read at click time and used to build the sequence after the ad.
        final int size = CallbackUtils.sizeOf(items);
        if (size == 0) {
            DebugLogUtil.debug(TAG, "handleClickPlayOther 暂无数据 return!!!");
            return;
        }

        checkRewardAd(new Consumer<Boolean>() {
            @Override
            public void call(Boolean rewarded) {
                // The activity may have finished while the ad was showing, hence the second
                // validity check.
                if (rewarded && CallbackUtils.isActivityValid(getActivity())) {
                    List<Integer> indices = new ArrayList<>();
                    if (index == size - 1) {
                        for (int i = 0; i < size - 1; i++) {
                            indices.add(i);
                        }
                    } else {
                        for (int i = index + 1; i < size; i++) {
                            indices.add(i);
                        }
                    }

                    if (indices.isEmpty()) {
                        return;
                    }

                    // 移动到首项
                    binding.bannerPager.scrollToItem(indices.get(0), false);
                    DebugLogUtil.debugFormat(TAG, "handleClickPlayOther 点击【收听其它】播放序列:%s", indices);

                    startAutoPlaySpeech("收听其它", indices, 0, new Consumer<AutoPlayResult>() {
                        @Override
                        public void call(AutoPlayResult playResult) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Plays all cards from the first once the reward check passes. It returns early when there are
     * no cards or a run is already active, and the click event is logged only past those checks.
     */
    private void handleOneClickVoiceBroadcast() {
        if (CallbackUtils.isEmpty(items)) {
            DebugLogUtil.debug(TAG, "handleOneClickVoiceBroadcast 暂无数据 return!!!");
            return;
        }

        if (isPlayingAll) {
            DebugLogUtil.debug(TAG, "handleOneClickVoiceBroadcast 正在运行一键播报 return!!!");
            return;
        }

        EventTracker.onEvent("voice_playall_click");
        checkRewardAd(new Consumer<Boolean>() {
            @Override
            public void call(Boolean rewarded) {
                if (rewarded && CallbackUtils.isActivityValid(getActivity())) {
                    List<Integer> indices = new ArrayList<>();
                    for (int i = 0; i < SmartVoiceBroadcastActivity.this.items.size(); i++) {
                        indices.add(i);
                    }

                    // 移动到首项
                    binding.bannerPager.scrollToItem(0, false);

                    // Set before starting so neither the page-entry auto-play nor a second click
                    // can start a parallel sequence; the consumer clears it whether the chain
                    // finishes, is interrupted, fails or meets an invalid activity.
                    isPlayingAll = true;
                    startAutoPlaySpeech("一键播报", indices, 0, new Consumer<AutoPlayResult>() {
                        @Override
                        public void call(AutoPlayResult playResult) {
                            isPlayingAll = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on a background thread via loadRegionInBackground. It looks the region up by id,
     * compared as a string, and hands the unique result to RegionLoader on the UI thread.
     */
    private void loadRegion() {
        AddedRegion mRegion = DatabaseManager.getDaoSession().getAddedRegionDao().queryBuilder()
                .where(AddedRegionDao.Properties.Id.eq(String.valueOf(intentParams.regionId)))
                .build()
                .unique();
        runOnUiThread(new RegionLoader(this, mRegion));
    }

    /**
     * Removes the guide overlay, stops its animation and stores the done flag so showGuideIfNeed
     * skips the guide on later visits; the flag is written asynchronously.
     */
    private static void dismissGuide(VoiceBroadcastSlideGuideBinding guideBinding, View v) {
        ViewUtils2.removeFromParent(guideBinding.getRoot());
        guideBinding.animationView.cancelAnimation();

        AppPrefs.putBooleanAsync("voice_broadcast_slide_guide_done", true);
    }

    /**
     * Triggered by the adapter's end-of-broadcast and manual-play-end events, and shown until the
     * user dismisses it once.
     */
    private void showGuideIfNeed() {
        boolean guideDone = AppPrefs.getBoolean2("voice_broadcast_slide_guide_done", Boolean.FALSE);
        DebugLogUtil.debugFormat(TAG, "showGuideIfNeed 引导完成[%s]", guideDone);
        if (guideDone) {
            return;
        }

        // 显示引导
        VoiceBroadcastSlideGuideBinding guideBinding = VoiceBroadcastSlideGuideBinding.inflate(getLayoutInflater(), binding.rootLayout, true);
        guideBinding.blockLayout.setBlockInput(true);

        DrawableCreater.create(getActivity())
                .setStrokeWidth(ViewUtils2.dp2px(getActivity(), 1))
                .setStrokeColor(0xFFFFFFFF)
                .setSolidColor(0x00000000)
                .setCornerRadiusSingle(Integer.MAX_VALUE)
                .applyTo(guideBinding.dismissButton);

        guideBinding.dismissButton.setOnClickListener(v -> {
            SmartVoiceBroadcastActivity.dismissGuide(guideBinding, v);
        });
    }

    /**
     * Skipped while paused or destroyed, so the dialog only opens over an active page.
     */
    private void showTtsEngineDialog() {
        if (this.isPaused() || this.isDestroyed()) {
            return;
        }

        ChooseTextToSpeechEngineDialog chooseDialog = new ChooseTextToSpeechEngineDialog(this);
        chooseDialog.show();
    }

    /**
     * Calls consumer with whether playback may go on. With the common config missing or
     * isAmamEnabled true it answers true at once without an ad. Otherwise the reward ad decides:
     * onClosed2 passes its rewarded flag and onError passes false, each failure also showing a
     * toast.
     */
    private void checkRewardAd(Consumer<Boolean> consumer) {
        if (ConfigManager.getInstance().getCommonConfig() == null || ConfigManager.getInstance().getCommonConfig().isAmamEnabled()) {
            Consumer.call(consumer, Boolean.TRUE);
            return;
        }

        RewardAdWrapper.RewardCallback callback = new RewardAdWrapper.RewardCallback() {
            @Override
            public void onRewarded() {
                // Only logs; the result is delivered from onClosed2.
                DebugLogUtil.info(TAG, "onRewarded()");
            }

            @Override
            public void onClosed2(boolean rewarded) {
                DebugLogUtil.info(TAG, "onClosed() " + rewarded);
                Consumer.call(consumer, rewarded);
                if (!rewarded) {
                    ToastUtil.show(getActivity(), "未观看完视频，无法播报全部内容", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(getActivity(), "没有合适的视频内容，请稍后再试", Toast.LENGTH_SHORT);
                Consumer.call(consumer, Boolean.FALSE);
            }
        };
        RewardAdWrapper.showRewardAd2("voice_broadcast_reward_ad", this, "J1123", callback);
    }

    /**
     * Plays the card at indices[position] and, when that card ends normally, calls itself with
     * position + 1, so a sequence is a chain of callbacks rather than a loop. The chain reports
     * handled and not interrupted after the last card, and handled and interrupted when a card is
     * cut off. It reports the default unhandled result when the activity is invalid, the position
     * has no index, or speech fails. Example: indices [1, 2] from position 0 speaks card 1, then
     * card 2 at position 1, which equals size - 1 and ends the chain.
     */
    private void startAutoPlaySpeech(String remark, final List<Integer> indices, final int position, final Consumer<AutoPlayResult> consumer) {
        if (!CallbackUtils.isActivityValid(getActivity())) {
            Consumer.call(consumer, new AutoPlayResult());
            return;
        }

        DebugLogUtil.debugFormat(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d", remark, indices, position);
        final Integer index = CallbackUtils.getOrNull(indices, position);
        if (index == null) {
            Consumer.call(consumer, new AutoPlayResult());
            return;
        }

        // The pager moves to the card before it is spoken; this is a code-driven change, so the
        // page callback does not treat it as a swipe.
        binding.bannerPager.setCurrentItem(index);
        BroadcastItem<?> item = items.get(index);
        String speakText = item.getSpeakId();
        // Cards at list index below 3 go through SpeechManager with the card's speak text; the
        // others go to TtsManager with the card's voice type. Both requests carry the speak id,
        // which the activity-wide listeners match against autoPlayTypes.
        if (index < 3) {
            SpeechManager.getInstance()
                    .prepare(item.getSpeakText())
                    .speak(speakText, new SpeechManager.SpeechListener() {
                        @Override
                        public void onStart(String speakItem) {
                        }

                        @Override
                        public void onRangeStart(String speakId, int id) {
                        }

                        @Override
                        public void onProgress(String speakId, int id) {
                        }

                        @Override
                        public void onDone(boolean interrupted, String speakItem) {
                            DebugLogUtil.debugFormat(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]", remark, indices, position, interrupted);

                            if (!interrupted) {
                                // The final card is the one at position indices.size() - 1.
                                if (position == indices.size() - 1) {
                                    Consumer.call(consumer, new AutoPlayResult(true, false));
                                } else {
                                    startAutoPlaySpeech(remark, indices, position + 1, consumer);
                                }
                            } else {
                                Consumer.call(consumer, new AutoPlayResult(true, true));
                            }
                        }

                        @Override
                        public void onError(String speakItem, int id) {
                            Consumer.call(consumer, new AutoPlayResult());
                        }
                    });
        } else {
            TtsManager.getInstance().speak(TtsRequestBuilder.builder()
                    .setText(speakText)
                    .setVoice(item.getVoiceType())
                    .setId(speakText), new OnTTSProgressListenerAdapter() {
                @Override
                public void onDone(@NonNull TtsUtterance utterance, boolean interrupted) {
                    super.onDone(utterance, interrupted);
                    DebugLogUtil.debugFormat(TAG, "startAutoPlaySpeech[%s] 播放序列:%s, 播放位置:%d [onDone], interrupted[%s]", remark, indices, position, interrupted);

                    if (!interrupted) {
                        if (position == indices.size() - 1) {
                            Consumer.call(consumer, new AutoPlayResult(true, false));
                        } else {
                            startAutoPlaySpeech(remark, indices, position + 1, consumer);
                        }
                    } else {
                        Consumer.call(consumer, new AutoPlayResult(true, true));
                    }
                }

                @Override
                public void onError(@NonNull TtsUtterance utterance, int code) {
                    super.onError(utterance, code);
                    Consumer.call(consumer, new AutoPlayResult());
                    // Only error code 2 also opens the engine chooser.
                    if (code == 2) {
                        showTtsEngineDialog();
                    }
                }
            });
        }
    }

    private void initView() {
        adapter = new VoiceViewAdapter(this);
        binding.bannerPager.setAdapter(adapter);
        // One card per screen, paged up and down.
        binding.bannerPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        binding.bannerPager.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // True from the start of a drag until the pager is idle again, which covers the
            // onPageSelected that a swipe fires while settling; code-driven page changes do not
            // set it.
            private boolean isManualSwipe = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DebugLogUtil.debugFormat(TAG, "onPageSelected %d", position);

                // On a swipe the interstitial is paused, and speech for every other card is
                // removed from the SpeechManager queue and stopped in TtsManager, so only the card
                // now shown can keep playing.
                if (isManualSwipe) {
                    DebugLogUtil.error(TAG, "onPageSelected 手动切换");

                    //暂停当前的插屏广告
                    interstitialAd.pause();
                    // 页面滑动到当前页之外的
                    List<String> otherTypes = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            otherTypes.add(items.get(i).getSpeakId());
                        }
                    }
                    SpeechManager.getInstance().removeFromQueue(otherTypes);
                    TtsManager.getInstance().stopSpeaking(otherTypes, StatsParams.create().setReason("swipeAway"));
                } else {
                    DebugLogUtil.error(TAG, "onPageSelected 代码切换");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    isManualSwipe = false;
                } else if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isManualSwipe = true;
                }
            }
        });

        binding.broadcastButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);

        adapter.setEventListener(new CustomEventListener() {
            @Override
            public void onCustomEvent(String eventId, Map<String, Object> map) {
                super.onCustomEvent(eventId, map);
                DebugLogUtil.debugFormat(TAG, "onCustomEvent %s, %s", eventId, map);

                // The tapped card's index arrives in the map under the key index.
                if ("click_play_other".equals(eventId)) {
                    handleClickPlayOther((Integer) map.get("index"));
                } else if ("end_voice_broadcast".equals(eventId)) {
                    showGuideIfNeed();
                } else if ("manual_play_end".equals(eventId)) {
                    showGuideIfNeed();
                } else if ("not_support_speak".equals(eventId)) {
                    //尝试切换 TTS 引擎
                    showTtsEngineDialog();
                }
            }
        });
    }

    /**
     * Called by the activity-wide listeners after a card ends normally. It does nothing when the
     * common config is missing, isAmamEnabled is true, no voice interstitial id is set, or
     * position is outside the list (including -1). In those cases the next card is not auto-played
     * either, since only onAdClose starts it.
     */
    public void showInterstitialAdAndAutoPlayNext(int position) {
        DebugLogUtil.debugFormat(TAG, "showInterstitialAdAndAutoPlayNext %d", position);

        CommonConfigBean commonConfig = ConfigManager.getInstance().getCommonConfig();
        if (commonConfig == null || commonConfig.isAmamEnabled()
                || TextUtils.isEmpty(commonConfig.getVoiceInterAdId())) {
            return;
        }

        int size = CallbackUtils.sizeOf(items);
        if (position < 0 || position > size - 1) {
            return;
        }

        // Screen width minus 30dp on each side. At 3x density, 1080px minus 2 × 90px gives
        // 900px.
        int width = ScreenUtils.getScreenWidth(getActivity()) - DisplayUtil.dp2px(getActivity(), 30) * 2;
        interstitialAd.showInterstitial(this, "VoiceBroadcast", width, commonConfig.getVoiceInterAdId(), new AdController.AdCloseListener() {
            @Override
            public void onAdClose() {
                DebugLogUtil.debug(TAG, "showInterstitialAdAndAutoPlayNext.onAdClose");
                // size was read when the ad was requested. With three cards, position 1 plays card
                // 2 after the close, while position 2, the last card, plays nothing.
                if (position < size - 1) {
                    int next = position + 1;
                    BroadcastItem<?> nextItem = CallbackUtils.getOrNull(items, next);
                    if (nextItem != null) {
                        // A one-card sequence; when that card ends normally it comes back through
                        // the listeners and this method, so playback goes on card by card.
                        List<Integer> sequence = CallbackUtils.listOf(next);
                        startAutoPlaySpeech("关闭插屏自动播报下一个", sequence, 0, new Consumer<AutoPlayResult>() {
                            @Override
                            public void call(AutoPlayResult playResult) {
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the bound buttons by identity.
        if (v == binding.backButton) {
            // 返回键
            finish();
        } else if (v == binding.broadcastButton) {
            // 立即播报
            handleOneClickVoiceBroadcast();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);

        binding = ActivitySmartVoiceBroadcastBinding.inflate(getLayoutInflater());
        DrawableCreater.create(this)
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .setColors(new int[]{0xFF0C8EE3, 0xFF9EE4FE})
                .applyTo(binding.getRoot());
        setContentView(binding.getRoot());

        intentParams = IntentParams.parseFrom(getIntent());
        DebugLogUtil.debugFormat(TAG, "mIntentParams:%s", intentParams);
        // initView must come before the load, because RegionLoader uses the adapter and binding.
        initView();

        // The music player is created before the listeners are registered, because their callbacks
        // pause and resume it.
        this.musicPlayer = new BackgroundMusicPlayer(getApplicationContext());
        TtsManager.getInstance().addProgressListener(progressListener);
        SpeechManager.getInstance().addListener(speechListener);
        loadRegionInBackground();
    }

    @Override
    protected void onDestroy() {
        // Removing the listeners stops the speech managers from calling into this finished
        // activity.
        super.onDestroy();
        this.adapter.onDestroy();
        JJAdManager.getInstance().onDestroy(this.adIds, this);

        TtsManager.getInstance().removeProgressListener(progressListener);
        SpeechManager.getInstance().removeListener(speechListener);
        this.musicPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.interstitialAd.pause();
        // Leaving the page drops every queued card utterance and stops any that is playing.
        SpeechManager.getInstance().removeFromQueue(autoPlayTypes);
        TtsManager.getInstance().stopSpeaking(autoPlayTypes, new StatsParams().setReason("ActivityPause"));

        JJAdManager.getInstance().onPause(this.adIds, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "voiceBroadcast"));
        JJAdManager.getInstance().onResume(this.adIds, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Background music is prepared each time the activity starts.
        this.musicPlayer.prepare();
    }

    private void loadRegionInBackground() {
        // The database read stays off the main thread; loadRegion hands the result back to it.
        MainThreadHelper.runInBackground(() -> loadRegion());
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootLayout;
    }

    /**
     * Region id from the launch intent, which a deep-link URI can override.
     */
    private static class IntentParams {
        long regionId;

        public static IntentParams parseFrom(Intent intent) {
            IntentParams params = new IntentParams();
            // -1 when the extra is absent.
            params.regionId = intent.getLongExtra("voiceRegionId", -1);
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    // A missing or non-numeric voiceRegionId makes Long.parseLong throw
                    // NumberFormatException; the catch then keeps the extra's value and skips the
                    // widget tracking below.
                    params.regionId = Long.parseLong(uri.getQueryParameter("voiceRegionId"));

                    String voiceWidgetId = uri.getQueryParameter("voiceWidgetId");
                    // Tracking runs only after the id parsed.
                    NowWeatherWidget.trackWidgetEnter(voiceWidgetId);
                    WidgetAnalytics.trackWidgetEntry(voiceWidgetId);
                } catch (Exception e) {
                    // ignore
                }
            }
            return params;
        }

        @Override
        public String toString() {
            return "{regionId=" + regionId + "}";
        }
    }

    /**
     * Result of a startAutoPlaySpeech chain. The no-argument form leaves both flags false, meaning
     * nothing was handled: invalid activity, no index at the position, or a speech error.
     */
    public static final class AutoPlayResult {
        boolean handled;
        boolean interrupted;

        public AutoPlayResult() {
        }

        public AutoPlayResult(boolean handled, boolean interrupted) {
            this.handled = handled;
            this.interrupted = interrupted;
        }
    }
}
