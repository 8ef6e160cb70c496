package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SpeakTxtAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import exposure.ExposureListener;
import model.CardModel;
import model.ForecastDay;

/**
 * 播报卡片（预警、体感、空气、15日）的朗读控制：把卡片数据写成段落显示在列表里，点卡片头开始朗读，
 * 点卡片停止。朗读中高亮当前段落、显示底部动画；播完后按钮改为"重播"。
 * 卡片的播报 key 由卡片种类决定，页面的自动连播用同一个 key，卡片也会跟着显示进度。
 */
public class VoiceBroadcastController implements View.OnClickListener {
    private static final String KEY_ALARM = "voice_broadcast_alarm";
    private static final String KEY_HEALTH = "voice_broadcast_health";
    private static final String KEY_AIR = "voice_broadcast_air";
    private static final String KEY_15_DAYS = "voice_broadcast_15_days";

    /** 播完过的卡片数据（按实例），用于显示"重播" */
    private static final Map<CardModel<?>, Boolean> playedModels = Collections.synchronizedMap(new WeakHashMap<>());

    private final BaseVoiceViewHolder<?> holder;
    private final String logTag;
    private final String key;
    private final SpeakTxtAdapter speakAdapter;
    private CardModel<?> model;
    private List<String> paragraphs = new ArrayList<>();
    private String label = "";
    private int highlighted = -1;
    private boolean manualPlay;

    private final VoiceBroadcastManager.SpeechListener speechListener = new VoiceBroadcastManager.SpeechListener() {
        @Override
        public void onStart(String k) {
            if (!key.equals(k)) {
                return;
            }
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getBottomView().setVisibility(View.INVISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }

        @Override
        public void onPause(String k, int paragraphIndex) {
        }

        @Override
        public void onProgress(String k, int paragraphIndex) {
            if (key.equals(k)) {
                highlight(paragraphIndex);
            }
        }

        @Override
        public void onDone(boolean interrupted, String k) {
            if (!key.equals(k)) {
                return;
            }
            highlight(-1);
            holder.getRecyclerView().scrollToPosition(0);
            holder.getFooterView().setVisibility(View.GONE);
            holder.getBottomView().setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();
            if (!interrupted && model != null) {
                playedModels.put(model, Boolean.TRUE);
                updateLabel();
            }
            if (!interrupted && manualPlay) {
                sendCustomEvent("manual_play_end");
            }
            manualPlay = false;
        }

        @Override
        public void onError(String k, int errorCode) {
            if (!key.equals(k)) {
                return;
            }
            DebugLogUtil.debug(logTag, "onError " + errorCode);
            if (errorCode == VoiceBroadcastManager.ERROR_NOT_SUPPORT) {
                sendCustomEvent("not_support_speak");
            }
        }
    };

    public VoiceBroadcastController(BaseVoiceViewHolder<?> holder) {
        this.holder = holder;
        this.logTag = holder.getLogTag();
        this.key = keyOf(holder);
        holder.getHeaderView().setOnClickListener(this);
        holder.getCardView().setOnClickListener(this);

        speakAdapter = new SpeakTxtAdapter(holder.getContext());
        speakAdapter.setRecyclerView(holder.getRecyclerView());
        holder.getRecyclerView().setAdapter(speakAdapter);
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.getRecyclerView().setDisableTouchEvent(true);
        holder.getRecyclerView().setItemAnimator(null);

        VoiceBroadcastManager.getInstance().addListener(speechListener);
    }

    private static String keyOf(BaseVoiceViewHolder<?> holder) {
        if (holder instanceof VoiceAlarmViewHolder) {
            return KEY_ALARM;
        } else if (holder instanceof VoiceHealthViewHolder) {
            return KEY_HEALTH;
        } else if (holder instanceof VoiceAirViewHolder) {
            return KEY_AIR;
        }
        return KEY_15_DAYS;
    }

    /** 绑定新的卡片数据：生成段落并显示 */
    public void bind(CardModel<?> model, int position) {
        this.model = model;
        this.paragraphs = buildParagraphs(model);
        List<SpeakTxtAdapter.SpeakItem> items = new ArrayList<>();
        for (String p : paragraphs) {
            items.add(new SpeakTxtAdapter.SpeakItem(p, false));
        }
        highlighted = -1;
        speakAdapter.setData(items);
        boolean playing = VoiceBroadcastManager.getInstance().isPlaying(key);
        holder.getFooterView().setVisibility(playing ? View.VISIBLE : View.GONE);
        holder.getBottomView().setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
    }

    /** 按钮文字：播完过显示"重播"，否则显示 label */
    public void setBroadcastLabel(CardModel<?> model, String label) {
        this.label = label;
        if (model != this.model) {
            this.model = model;
        }
        updateLabel();
    }

    private void updateLabel() {
        boolean played = model != null && Boolean.TRUE.equals(playedModels.get(model));
        holder.getTextView().setText(played ? "重播" : label);
    }

    public void destroy() {
        VoiceBroadcastManager.getInstance().removeListener(speechListener);
        VoiceBroadcastManager.getInstance().stop(key);
    }

    @Override
    public void onClick(View v) {
        if (v == holder.getHeaderView()) {
            if (paragraphs.isEmpty()) {
                return;
            }
            manualPlay = true;
            VoiceBroadcastManager.getInstance().speak(key, paragraphs, null);
        } else if (v == holder.getCardView()) {
            if (VoiceBroadcastManager.getInstance().isPlaying(key)) {
                VoiceBroadcastManager.getInstance().stop(key);
                sendCustomEvent("end_voice_broadcast");
                if (model != null) {
                    playedModels.put(model, Boolean.TRUE);
                    updateLabel();
                }
            }
        }
    }

    private void highlight(int index) {
        if (highlighted >= 0 && highlighted < speakAdapter.getItemCount()) {
            speakAdapter.getSpeakItem(highlighted).setSpeaking(false);
            speakAdapter.notifyItemChanged(highlighted);
        }
        highlighted = index < speakAdapter.getItemCount() ? index : -1;
        if (highlighted >= 0) {
            speakAdapter.getSpeakItem(highlighted).setSpeaking(true);
            speakAdapter.notifyItemChanged(highlighted);
            // 从第3段起把朗读的段落往上带，保持在视野中
            holder.getRecyclerView().scrollToPosition(highlighted >= 2 ? Math.min(highlighted + 2, speakAdapter.getItemCount() - 1) : 0);
        }
    }

    private void sendCustomEvent(String event) {
        ExposureListener listener = holder.getExposureListener();
        if (listener != null) {
            listener.onCustomEvent(event, null);
        }
    }

    private List<String> buildParagraphs(CardModel<?> model) {
        StringBuilder sb = new StringBuilder();
        Object data = model == null ? null : model.getData();
        NowWeather weather = model == null ? null : model.getWeather();
        if (data instanceof NowWeather.AlarmList) {
            NowWeather.AlarmList alarm = (NowWeather.AlarmList) data;
            sb.append(nonNull(alarm.getSignalType())).append(nonNull(alarm.getSignalLevel())).append("预警。");
            if (!TextUtils.isEmpty(alarm.getIssueContent())) {
                sb.append(alarm.getIssueContent());
            }
        } else if (data instanceof ForecastDay) {
            ForecastDay day = (ForecastDay) data;
            sb.append("未来15天，最高气温").append(day.getMaxTemp()).append("度");
            if (!TextUtils.isEmpty(day.getMaxTempDesc())) {
                sb.append("，").append(day.getMaxTempDesc());
            }
            sb.append("。最低气温").append(day.getMinTemp()).append("度");
            if (!TextUtils.isEmpty(day.getMinTempDesc())) {
                sb.append("，").append(day.getMinTempDesc());
            }
            sb.append("。");
            if (day.getRainSnowDays() > 0) {
                sb.append("有").append(day.getRainSnowDays()).append("天有雨雪。");
            }
        } else if (KEY_AIR.equals(key) && weather != null) {
            sb.append(airText(weather.getAqiInfo()));
        } else if (KEY_HEALTH.equals(key) && weather != null) {
            if (weather.getCurrent() != null && !TextUtils.isEmpty(weather.getCurrent().getHeatIndex())) {
                sb.append("体感温度").append(weather.getCurrent().getHeatIndex()).append("度。");
            }
            LifeCondition life = weather.getLifeIndex();
            if (life != null && life.getDress() != null) {
                sb.append("人体感觉").append(nonNull(life.getDress().getTitle())).append("。")
                        .append(nonNull(life.getDress().getDesc())).append("\n");
            }
            if (life != null && life.getCold() != null) {
                sb.append(nonNull(life.getCold().getDesc()));
            }
        }
        return VoiceBroadcastManager.splitParagraphs(sb.toString());
    }

    private static String airText(NowWeather.AQIInfo aqi) {
        if (aqi == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(aqi.getAqi())) {
            sb.append("空气质量指数").append(aqi.getAqi());
            if (!TextUtils.isEmpty(aqi.getQuality())) {
                sb.append("，").append(aqi.getQuality());
            }
            sb.append("。");
        }
        if (!TextUtils.isEmpty(aqi.getJkDesc())) {
            sb.append(aqi.getJkDesc()).append("\n");
        }
        if (!TextUtils.isEmpty(aqi.getKcDesc())) {
            sb.append(aqi.getKcDesc());
        }
        return sb.toString();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
