/*
 * Shows the current-weather card in experience mode: temperature in a light asset font, condition,
 * a combined feels-like/wind/humidity line, air quality, weather alarms and the location
 * permission state. When there is more than one alarm, a java.util.Timer steps to the next alarm
 * every 2 seconds, and each step is posted to the UI thread. The timer starts on bind or resume
 * and is cancelled and cleared on pause, recycle and destroy. A TTS listener is registered under
 * the item id on bind and removed on recycle, and onPause stops playback for that id. Tapping the
 * card calls back into ExperienceActivity when that is the host.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import tts.TTSManager;
import tts.TTSTask;

import com.kwad.sdk.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderWeatherBinding;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.homeweather.LocationStateView;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.Timer;
import java.util.TimerTask;

import homecard.HomeCardItem;
import voice.VoiceBroadcastHelper;

public class ExperienceCurrentWeatherViewHolder extends BaseViewHolder<HomeCardItem> {
    private final HolderWeatherBinding binding;
    private Timer refreshTimer;
    private LocationStateView.LocationStateListener permissionListener;
    /**
     * Starts true so that the first bind can start the alarm timer before any onResume call.
     */
    private boolean resumed = true;
    /**
     * Registered and removed with TTSManager under the bound item's id; its callbacks only
     * delegate to the adapter.
     */
    private OnTTSProgressListenerAdapter ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onStart(@NonNull TTSTask utterance) {
            super.onStart(utterance);
        }

        @Override
        public void onDone(@NonNull TTSTask utterance, boolean isSuccess) {
            super.onDone(utterance, isSuccess);
        }
    };
    private final VoiceBroadcastHelper helper;

    public ExperienceCurrentWeatherViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderWeatherBinding.bind(itemView);
        helper = new VoiceBroadcastHelper();
        updateLocationVisibility();
        // Replaces the base click handler, so a card tap opens the detail view instead of
        // notifying the item listener.
        itemView.setOnClickListener(v -> onItemClick(v));

        binding.nowLlVoiceBroadcast.setOnClickListener(this); // 设置播报按钮点击事件监听器
        binding.feedback.setVisibility(View.GONE);

        // These calls run after updateLocationVisibility and override it, leaving the broadcast
        // row INVISIBLE, or GONE when the host is ExperienceActivity.
        binding.nowLlVoiceBroadcast.setVisibility(View.INVISIBLE);

        binding.voiceBtnStopImg.setVisibility(View.INVISIBLE);

        binding.airBg.setVisibility(View.GONE);

        binding.voiceBroadcastBtn.setVisibility(View.INVISIBLE);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/RobotoLight.ttf");
        binding.tvTemperature.setTypeface(typeface);
        if (context instanceof ExperienceActivity) {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);
        }
    }

    private void bindAlarms() {
        getItem().getWeather().getAlarmList();
        binding.weatherAlarm.setAlarmList(getItem().getWeather().getAlarmList());
    }

    private void bindCurrent() {
        bindCurrentWeather();
        bindAqi();
    }

    private void startRefreshTimer() {
        // Zero or one alarm leaves nothing to rotate, so no timer is created.
        if (getItem().getWeather().getAlarmList().size() <= 1) return;

        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }

        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                DebugLogUtil.debug("warning", "TimerTask....");
                // TimerTask runs on the Timer's own thread, so the view change is posted to the UI
                // thread.
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        binding.weatherAlarm.showNextWarning();  // 隔2s刷新view
                    }
                });
            }
        };
        // First run is immediate, then one every 2000ms. A cancelled Timer cannot be scheduled
        // again, which is why every cancel path below also sets the field to null, so the next
        // start builds a new one.
        refreshTimer.schedule(task, 0, 2000);
    }


    private void openDetail() {
        if (getContext() instanceof ExperienceActivity) {
            ExperienceActivity activity = (ExperienceActivity) getContext();
            activity.onWeatherCardClick();
        }
    }


    private void bindAqi() {
        NowWeather.AQIInfo aqiInfo = getItem().getWeather().getAqiInfo();
        // No AQI data returns early, leaving the previous text in place.
        if (aqiInfo == null) {
            return;
        }
        binding.aqiDescription.setText("空气" + aqiInfo.getQuality());
        binding.aqiDescription.setTextColor(getContext().getResources().getColor(R.color.white));
    }


    private void bindCurrentWeather() {
        NowWeather.Current current = getItem().getWeather().getCurrent(); // 获取当前天气数据
        if (current == null) {
            return;
        }
        binding.tvTemperature.setText(current.getTemperature()); // 设置温度TextView的文本为当前温度
        binding.tvInfo.setText(current.getWeather()); // 设置天气描述TextView的文本为当前天气状况
        // Built by string concatenation, so any null field appears literally as "null" in the
        // text.
        String text = "体感 " + current.getHeatIndex() + "°" + "  " + current.getWindDirection() + current.getWindPower() + "  湿度 " + current.getHumidity() + "  >";
        binding.heatIndex.setText(text);
        binding.heatIndex.setSelected(true);
    }


    private void updateLocationVisibility() {
        if (helper.isAvailable()) {
            binding.nowLlVoiceBroadcast.setVisibility(View.VISIBLE);

        } else {
            binding.nowLlVoiceBroadcast.setVisibility(View.GONE);

        }

    }

    /**
     * bind 权限状态栏
     */

    private void bindPermissionState() {
        // Only state 2 shows the location state view with a listener; any other value hides it.
        // The listener is created once and reused across binds.
        if (getItem().getCardInfo().locationState == 2) {
            if (permissionListener == null) {
                permissionListener = new LocationStateView.LocationStateListener() {

                    @Override
                    public void onGpsEnableRequested() {
                        if (getListener() != null) {
                            // Both callbacks send the same fake child click, with the location
                            // state view and the live layout position, so the item listener
                            // handles GPS and permission requests in one place.
                            getListener().onChildClick(true, getItem(), getLayoutPosition(), binding.homeTvLocationState);
                        }
                    }

                    @Override
                    public void requestPermission() {
                        if (getListener() != null) {
                            getListener().onChildClick(true, getItem(), getLayoutPosition(), binding.homeTvLocationState);
                        }
                    }

                };
            }
            binding.homeTvLocationState.setOnRequestPermissionListener(permissionListener);
            binding.homeTvLocationState.refreshState();
        } else {
            binding.homeTvLocationState.hide();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        HomeCardItem item = getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel(); // 取消计时器，释放资源
            refreshTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback for this card's id under the "other" scene and marks the holder paused,
        // so later binds do not start the timer.
        TTSManager.getInstance().stop(getItem().getId(), StatsParams.create().setScene("other"));
        this.resumed = false;
        if (refreshTimer != null) {
            refreshTimer.cancel(); // 取消计时器，释放资源
            refreshTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Restarts rotation only when no timer exists; startRefreshTimer itself still checks for
        // more than one alarm.
        if (refreshTimer == null) {
            startRefreshTimer();
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        dispatchAttached();
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        // Removes the TTS listener by item id and detaches the permission listener, so callbacks
        // stop reaching a holder that may be rebound.
        TTSManager.getInstance().removeListener(getItem().getId(), ttsListener);
        binding.homeTvLocationState.setOnRequestPermissionListener(null);
        if (refreshTimer != null) {
            refreshTimer.cancel(); // 取消计时器，释放资源
            refreshTimer = null;
        }
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getWeather());

        if (item != null) {
            if (item.getWeather() != null) {
                bindCurrent();
                bindAlarms();
                bindPermissionState();
                // The timer starts only while resumed and not already running, and only once alarm
                // data is present.
                if (resumed && refreshTimer == null && item.getWeather().getAlarmList() != null) {
                    startRefreshTimer();
                }


                // The listener is added before syncState, so the state that syncState reports for
                // this id reaches the new listener.
                TTSManager.getInstance().addListener(item.getId(), ttsListener);
                TTSManager.getInstance().syncState(item.getId());
            }
        }
    }

    private void onItemClick(View v) {

        openDetail();
    }
}
