/*
 * Binds the main current-weather card: temperature and condition, a feels-like, wind and humidity
 * line, air quality, a rotating alarm banner, location status and a voice broadcast button.
 * onBindViewHolder does nothing more when the item or its NowWeather is null. Otherwise it sets
 * the feedback flag, binds weather, alarms and location state, registers TTS and voice-broadcast
 * listeners under the item key, and writes a status message for network or location failures.
 * Alarm rotation runs on a Timer that pause, recycle and destroy cancel and resume restarts, and
 * onViewRecycled removes the listeners added at bind. AQI values are shared across instances
 * through a static cache keyed by area id.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import app.auth.MainThreadTask;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import tts.TtsManager;
import tts.TtsRequest;

import com.kwad.sdk.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.FeedBackWeatherActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.homeweather.CityWeatherFragment;
import com.smart.app.jijia.weather.homeweather.LocationStateView;
import com.smart.app.jijia.weather.today.TodayWeatherActivity;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import analytics.EventTracker;
import app.config.RegionAndWeatherModel;
import app.dialog.popup.AutoPlayCloseDialog;
import icon.WeatherIconMapper;
import permission.PermissionHelper;
import homecard.HomeCardItem;
import format.AqiFormatter;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WeatherViewHolder extends BaseViewHolder<HomeCardItem> {
    /**
     * The last known AQI for each area id. It is static, so all instances share it: bindAqi writes
     * to it when a response carries AQI and reads from it when one does not.
     */
    public static HashMap<String, NowWeather.AQIInfo> aqiCache = new HashMap<>();
    /**
     * Used only by refreshData, which casts it to MainViewModel, so callers must pass that type.
     */
    ViewModel viewModel;
    RegionAndWeatherModel regionManager;
    /**
     * Null when no alarm rotation is scheduled. onPause, onDestroy and onViewRecycled cancel the
     * timer and null it, and onResume uses that null to decide whether to restart rotation.
     */
    @Nullable
    private Timer timer;

    private final HolderWeatherBinding binding;
    private final PermissionHelper permissionHelper;
    /**
     * Created lazily in bindLocationState and reused for later binds.
     */
    private LocationStateView.LocationStateListener locationListener;

    private boolean resumed = true;
    /**
     * Copied into FeedBackWeatherActivity.sCanLocate when feedback is tapped. onBindViewHolder
     * sets it to false when the item's region, or any added region, is located.
     */
    private boolean feedbackEnabled = true;

    public WeatherViewHolder(Context context, @NonNull View itemView, int virtualPosition, ViewModel viewModel) {
        super(context, itemView, virtualPosition);
        this.viewModel = viewModel;
        regionManager = RegionAndWeatherModel.getInstance();
        binding = HolderWeatherBinding.bind(itemView);
        permissionHelper = new PermissionHelper();

        // The initial visibility of the voice row depends on location permission; onBindViewHolder
        // sets it again from the playback state.
        updateLocationState();

        binding.aqiContent.setOnClickListener(this::onAirQualityViewClick);

        // The holder itself is the listener, so taps on this button arrive in onClick below.
        binding.voiceBroadcastBtn.setOnClickListener(this);

        // The light typeface is loaded from assets for each holder built and applied to both the
        // temperature and its symbol.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/RobotoLight.ttf");
        binding.tvTemperature.setTypeface(typeface);
        binding.symbol.setTypeface(typeface);

        // The voice row is hidden at construction when the card is shown inside
        // ExperienceActivity.
        if (context instanceof ExperienceActivity) {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
        }
        binding.weatherAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                        .put("modelName", "nowWeatherWarning"));
                WeatherWarningActivity.start(getContext(), getItem().getRegion());
            }
        });

        binding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static flag is set before the activity starts so that the new screen can
                // read it.
                FeedBackWeatherActivity.sCanLocate = feedbackEnabled;
                FeedBackWeatherActivity.startActivity(getContext(), getItem().getRegion());
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click logging, or leaving experience mode, happens first. TodayWeatherActivity
                // is then launched for the item's region whatever the Context.
                onNowWeatherClick();
                TodayWeatherActivity.launch(getContext(), getItem().getRegion());
            }
        });
    }

    /**
     * Acts only inside MainActivity. It logs the click and hands off to refreshWeatherFragmentNow;
     * playback is not started in this holder.
     */
    private void startVoiceBroadcast() {
        Context context = getContext();
        if (!(context instanceof MainActivity)) return;
        EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                .put("modelName", "nowWeatherVoiceBroadcast"));

        ((MainActivity) context).refreshWeatherFragmentNow();
    }

    private void bindAqi() {
        // Any exception in this block, such as when neither the response nor the cache holds AQI,
        // is logged, and the AQI views keep what they showed before.
        try {
            NowWeather.AQIInfo aqiInfo = getItem().getNowWeather().getAqiInfo();
            // Falls back to the cached value for the area when the response has none, and updates
            // the cache when it does.
            if (aqiInfo == null) {
                aqiInfo = aqiCache.get(getItem().getRegion().areaId);
            } else {
                aqiCache.put(getItem().getRegion().areaId, aqiInfo);
            }
            // 70 is used only when the AQI string is not an integer, and only for the formatted
            // description. aqiValue below still shows the raw string, so "--" gives a description
            // built from 70 next to the text --.
            int aqi = 70;
            try {
                aqi = Integer.parseInt(aqiInfo.getAqi());
            } catch (NumberFormatException e) {
            }
            binding.aqiDescription.setText(AqiFormatter.format(aqi, aqiInfo.getQuality()));

            binding.aqiDescription.setTextColor(getContext().getResources().getColor(R.color.white));
            binding.airBg.setBackgroundColor(ContextCompat.getColor(WeatherApplication.getInstance(), R.color.white));
            binding.aqiValue.setTextColor(ContextCompat.getColor(WeatherApplication.getInstance(), WeatherIconMapper.getAqiColorRes(aqiInfo.getAqi())));
            binding.aqiValue.setText(aqiInfo.getAqi());
            // The background drawable is chosen by getAqiBackground from the same raw string.
            binding.aqiDescriptionLl.setBackgroundResource(getAqiBackground(aqiInfo.getAqi()));
        } catch (Exception e) {
            DebugLogUtil.error(logTag, e.getMessage().toString());
        }

        //根据aqi显示相应的背景颜色
    }

    private void bindCurrentWeather() {
        // Without a current block, the views stay unchanged.
        NowWeather.Current current = getItem().getNowWeather().getCurrent();
        if (current == null) return;

        binding.tvTemperature.setText(current.getTemperature());
        binding.tvInfo.setText(current.getWeather());

        // Example: heat index 20, wind 东风 and 3级, and humidity 60% give 体感 20°  东风3级  湿度 60%  >.
        binding.tvWeatherDetail.setText("体感 " + current.getHeatIndex() + "°  " + current.getWindDirection() + current.getWindPower() +
                "  湿度 "+ current.getHumidity()+"  >");
        binding.tvWeatherDetail.setSelected(true);
    }

    // 语音播报权限问题
    private void updateLocationState() {
        if (permissionHelper.hasLocationPermission()) {
            binding.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);
        } else {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
        }
    }

    private void bindLocationState() {
        // Only located regions show the location-state view; other regions hide it.
        if (getItem().getRegion().locationType.intValue() == AddedRegion.TYPE_LOCATED) {
            if (locationListener == null) {
                locationListener = new LocationStateView.LocationStateListener() {
                    @Override
                    public void onGpsEnableRequested() {
                        if (getListener() != null) {
                            // Both callbacks forward the same onItemAction call with the
                            // location-state view, so the adapter's listener handles GPS and
                            // permission requests alike. When there is no listener, they do
                            // nothing.
                            getListener().onItemAction(true, getItem(), getLayoutPosition(), binding.homeTvLocationState);
                        }
                    }

                    @Override
                    public void requestPermission() {
                        if (getListener() != null) {
                            getListener().onItemAction(true, getItem(), getLayoutPosition(), binding.homeTvLocationState);
                        }
                    }
                };
            }
            // Reattached on each bind of a located region, because onViewRecycled clears it.
            binding.homeTvLocationState.setOnRequestPermissionListener(locationListener);
            binding.homeTvLocationState.refreshState();
        } else {
            binding.homeTvLocationState.hide();
        }
    }

    /**
     * 气象预警数据
     */
    private void bindAlarms() {
        List<NowWeather.AlarmList> alarmList = getItem().getNowWeather().getAlarmList();
        // With no alarms, the banner is hidden and no timer is started.
        if (alarmList == null || alarmList.isEmpty()) {
            binding.weatherAlarm.setVisibility(View.GONE);
            return;
        }
        binding.weatherAlarm.setVisibility(View.VISIBLE);
        binding.weatherAlarm.setAlarmList(getItem().getNowWeather().getAlarmList());
        // startAlarmTimer itself ignores a list with only one alarm.
        startAlarmTimer();
    }

    private void bindWeatherInfo() {
        bindCurrentWeather();
        bindAqi();
    }

    private void startAlarmTimer() {
        // Rotation runs only when there is more than one alarm. The task fires immediately, then
        // every 2000 ms. Each call cancels any existing Timer and schedules on a new one.
        if (getItem().getNowWeather().getAlarmList() != null && getItem().getNowWeather().getAlarmList().size() > 1) {
            if (timer != null) {
                timer.cancel();
            }
            // A cancelled java.util.Timer cannot schedule again, so a new Timer is built each
            // time.
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    DebugLogUtil.debug("warning", "TimerTask....");
                    // The TimerTask runs on the Timer's own thread; posting to the root view moves
                    // showNextWarning onto the UI thread.
                    binding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.weatherAlarm.showNextWarning();
                        }
                    });
                }
            };
            timer.schedule(task, 0, 2000);
        }
    }

    /**
     * Inside ExperienceActivity this only leaves the experience page. Inside MainActivity it logs
     * a click and updates the fragment with the backToHome argument. Other Contexts do nothing.
     */
    private void openAirQualityPage() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ExperienceActivity<?> activity = (ExperienceActivity<?>) getContext();
            activity.exitExperience(); //退出体验页面
        } else if (context instanceof MainActivity) {
            EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                    .put("modelName", "timelyAirQuality"));
            ((MainActivity) getContext()).updateWeatherFragmentA("backToHome");
        }
    }

    private void onNowWeatherClick() {
        Context context = getContext();
        if (context instanceof ExperienceActivity) {
            ExperienceActivity<?> activity = (ExperienceActivity<?>) getContext();
            activity.exitExperience(); //退出体验页面
        } else if (context instanceof MainActivity) {
            EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment")
                    .put("modelName", "nowWeather"));
        }
    }

    @Override
    public void onBindViewHolder(HomeCardItem homeCardItem, int virtualPosition) {
        // super runs first, so getItem() returns the new item for the log and the bind steps.
        super.onBindViewHolder(homeCardItem, virtualPosition);
        DebugLogUtil.debug(this.logTag, "onBindViewHolder" + getItem().getNowWeather());

        if (homeCardItem == null || homeCardItem.getNowWeather() == null) {
            return;
        }

        // For a non-located region the flag starts true. It flips to false if the asynchronous
        // load of added regions finds any located one, and it stays true until that callback runs.
        if (homeCardItem.getRegion().isLocated()) {
            feedbackEnabled = false;
        } else {
            feedbackEnabled = true;
            regionManager.loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
                @Override
                public void call(@Nullable List<AddedRegion> regions) {
                    for (AddedRegion region : regions) {
                        if (region.isLocated()) {
                            feedbackEnabled = false;
                        }
                    }
                }
            }, true);
        }

        bindWeatherInfo();
        bindAlarms();
        bindLocationState();

        // Both listeners are keyed by the item key and removed in onViewRecycled with the same
        // key.
        TtsManager.getInstance().addProgressListener(homeCardItem.getKey(), ttsListener);
        VoiceBroadcastManager.getInstance().addListener(homeCardItem.getKey(), voiceListener);
        // A reused holder may show an item whose broadcast is already running, so the playing
        // animation is restored here.
        if (VoiceBroadcastManager.getInstance().isPlaying(homeCardItem.getKey())) {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
        } else {
            binding.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);
        }

        // Status text follows a fixed order: first a failed request while getNetworkType reports
        // -1, then a location failure, then any other failed request. If none of these applies,
        // the text is not touched.
        if (homeCardItem.requestFailed && NetworkUtils.getNetworkType(getContext()) == -1) {
            binding.homeTvLocationState.setText("网络未连接，请连网重试，上次更新" + DateUtil.formatUpdateTime(getItem().getUpdateTime()));
        } else if (homeCardItem.locationFailed) {
            binding.homeTvLocationState.setText("无法获取您的当前位置，点击重试");
            binding.homeTvLocationState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The fragment is read at tap time and may be null, in which case the tap does
                   // nothing.
                   CityWeatherFragment fragment = homeCardItem.fragment;
                    if (fragment != null) {
                        fragment.requestLocation();
                    }
                }
            });
        } else if (homeCardItem.requestFailed) {
            binding.homeTvLocationState.setText("无法获取当前天气信息，点击刷新");
            binding.homeTvLocationState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityWeatherFragment fragment = homeCardItem.fragment;
                    if (fragment != null) {
                        fragment.loadWeather(0);
                    }
                }
            });
        }
    }

    /**
     * Swaps the voice button for the stop animation while a broadcast runs and back again when it
     * stops. Progress, buffering and error events leave the views alone.
     */
    private VoiceBroadcastManager.VoiceBroadcastListener voiceListener = new VoiceBroadcastManager.VoiceBroadcastListener() {

        @Override
        public void onStart(String key) {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
        }

        @Override
        public void onStop(boolean completed, String key) {
            binding.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);
        }

        @Override
        public void onProgress(String key, int progress) {
        }

        @Override
        public void onBufferProgress(String key, int progress) {
        }

        @Override
        public void onError(String key, int taskId) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        HomeCardItem item = getItem();
        // Only the voice button is handled. A running broadcast for this key is stopped and
        // logged, and if AutoPlayCloseDialog.showIfNeeded() returns true a dialog is shown whose
        // callback refreshes data through the view model. Otherwise a broadcast is requested.
        if (v == binding.voiceBroadcastBtn) {
            if (VoiceBroadcastManager.getInstance().isPlaying(item.getKey())) {
                VoiceBroadcastManager.getInstance().stop(item.getKey());
                EventTracker.onEvent("voice_home_stop_broadcast_click");
                if (AutoPlayCloseDialog.showIfNeeded()) {
                    new AutoPlayCloseDialog(getContext(), () -> WeatherViewHolder.this.refreshData()).show();
                }
            } else {
                startVoiceBroadcast();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
        // Leaving the screen stops speech for this item's key and cancels alarm rotation.
        TtsManager.getInstance().stop(getItem().getKey(), StatsParams.create().setCause("other"));

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // Restarts rotation only when none is scheduled; startAlarmTimer still checks for more
        // than one alarm.
        if (timer == null) {
            startAlarmTimer();
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Removes the listeners registered in onBindViewHolder and stops rotation, so a recycled
        // holder gets no more callbacks for its old item.
        TtsManager.getInstance().removeProgressListener(getItem().getKey(), ttsListener);
        VoiceBroadcastManager.getInstance().removeListener(getItem().getKey(), voiceListener);
        binding.homeTvLocationState.setOnRequestPermissionListener(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Mirrors voiceListener for TtsManager events: start shows the stop animation, and done
     * restores the voice button whether or not speech succeeded.
     */
    private OnTTSProgressListenerAdapter ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull TtsRequest request, boolean success) {
            super.onDone(request, success);
            binding.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.setVisibility(View.GONE);
        }

        @Override
        public void onStart(@NonNull TtsRequest request) {
            super.onStart(request);
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
            binding.voiceBtnStopImg.setVisibility(View.VISIBLE);
            binding.voiceBtnStopImg.playAnimation();
        }
    };

    private void onAirQualityViewClick(View view) {
        openAirQualityPage();
    }

    /**
     * Throws ClassCastException if the view model passed to the constructor is not a
     * MainViewModel.
     */
    private void refreshData() {
        ((MainViewModel) viewModel).refresh(true);
    }

    /**
     * Maps an AQI string to a background: up to 50 gives level1, 51-100 level2, 101-150 level3,
     * 151-200 level4, 201-300 level5 and above 300 level6, so 120 gives air_bg_level3. Every
     * integer lands in one of these branches, so the last return is reached only when parsing
     * fails, for example on a null or non-numeric string.
     */
    private int getAqiBackground(String aqi) {

        try {
            int aqiInt = Integer.parseInt(aqi);
            if (aqiInt <= 50) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level1;
            } else if (aqiInt > 50 && aqiInt <= 100) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level2;
            } else if (aqiInt > 100 && aqiInt <= 150) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level3;
            } else if (aqiInt > 150 && aqiInt <= 200) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level4;
            } else if (aqiInt > 200 && aqiInt <= 300) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level5;
            } else if (aqiInt > 300) {
                return com.smart.app.zhangtu.largeFontWeather.R.drawable.air_bg_level6;
            }
        } catch (Exception e) {

        }
        return com.smart.app.zhangtu.largeFontWeather.R.color.aqi_level_1;
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }
}
