package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import voiceitem.Forecast15Data;

/**
 * 天气语音播报：用系统的 TextToSpeech 朗读，一次只播一个播报项（key），新的播报会打断正在播的。
 * 文字按句分段逐段朗读，段落进度、开始、结束（是否被打断）和错误都在主线程通知：
 * 单次播报的监听、按 key 登记的 VoiceBroadcastListener，以及所有播报都会收到的 SpeechListener。
 * 首页自动播报先用 speak 排队，拿到播报控制权后再 playQueued 开始。
 */
public class VoiceBroadcastManager {
    private static final String TAG = "VoiceBroadcastManager";
    /** 首页自动播报使用的 key */
    public static final String HOME_KEY = "voice_broadcast_home";
    /** 语音引擎不可用或不支持中文 */
    public static final int ERROR_NOT_SUPPORT = 2;
    /** 朗读过程中引擎报错 */
    public static final int ERROR_SPEAK = 1;

    private static volatile VoiceBroadcastManager instance;

    /** 所有播报项的事件 */
    public interface SpeechListener {
        void onStart(String key);

        void onPause(String key, int paragraphIndex);

        void onDone(boolean interrupted, String key);

        void onProgress(String key, int paragraphIndex);

        void onError(String key, int errorCode);
    }

    /** 按 key 登记的播报状态监听（首页卡片的播报按钮） */
    public interface VoiceBroadcastListener {
        void onStart(String key);

        void onStop(boolean completed, String key);

        void onProgress(String key, int progress);

        void onBufferProgress(String key, int progress);

        void onError(String key, int errorCode);
    }

    /** speak(text, callback) 的回调；onStart 在排队成功时回调，之后由 playQueued 真正开始朗读 */
    public interface Callback {
        void onStart(String utteranceId);

        void onError(String utteranceId, int errorCode);

        void onProgress(String utteranceId, int paragraphIndex);

        void onStopped(String utteranceId, int paragraphIndex);

        void onDone(boolean success, String utteranceId);
    }

    /** 把某个内容朗读出来 */
    public class Speaker {
        private final Object content;

        Speaker(Object content) {
            this.content = content;
        }

        public void speak(String key, @Nullable SpeechListener listener) {
            VoiceBroadcastManager.this.speak(key, buildParagraphs(key, content), listener);
        }
    }

    private static final class Task {
        final String key;
        final List<String> paragraphs;
        @Nullable
        final SpeechListener listener;
        @Nullable
        final Callback callback;
        int currentIndex = -1;
        boolean finished;

        Task(String key, List<String> paragraphs, @Nullable SpeechListener listener, @Nullable Callback callback) {
            this.key = key;
            this.paragraphs = paragraphs;
            this.listener = listener;
            this.callback = callback;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<SpeechListener> listeners = new ArrayList<>();
    private final Map<String, List<VoiceBroadcastListener>> keyListeners = new HashMap<>();
    @Nullable
    private TextToSpeech textToSpeech;
    /** 0 未初始化，1 初始化中，2 可用，3 不可用 */
    private int engineState = 0;
    @Nullable
    private Task current;
    @Nullable
    private Task queued;
    @Nullable
    private Task waitingForEngine;
    @Nullable
    private NowWeather speechData;

    private VoiceBroadcastManager() {
    }

    public static VoiceBroadcastManager getInstance() {
        if (instance == null) {
            synchronized (VoiceBroadcastManager.class) {
                if (instance == null) {
                    instance = new VoiceBroadcastManager();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------- listeners

    public void addListener(SpeechListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SpeechListener listener) {
        listeners.remove(listener);
    }

    public void addListener(String key, VoiceBroadcastListener listener) {
        if (key == null || listener == null) {
            return;
        }
        List<VoiceBroadcastListener> list = keyListeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            keyListeners.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(String key, VoiceBroadcastListener listener) {
        List<VoiceBroadcastListener> list = keyListeners.get(key);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                keyListeners.remove(key);
            }
        }
    }

    // ---------------------------------------------------------------- speaking

    /** 首页自动播报的天气数据，speak(text, callback) 朗读的就是它的播报文字 */
    public VoiceBroadcastManager setSpeechData(@Nullable NowWeather speechData) {
        this.speechData = speechData;
        return this;
    }

    /**
     * 把首页播报文字排队；排队后回调 onStart，调用方取得播报控制权后用 playQueued 开始朗读。
     */
    public void speak(String text, @Nullable Callback callback) {
        Task task = new Task(HOME_KEY, splitParagraphs(text), null, callback);
        queued = task;
        if (callback != null) {
            mainHandler.post(() -> {
                if (queued == task) {
                    callback.onStart(task.key);
                }
            });
        }
    }

    /** 开始朗读排队中的播报 */
    public void playQueued() {
        Task task = queued;
        queued = null;
        if (task != null) {
            start(task);
        }
    }

    public boolean hasQueued() {
        return queued != null;
    }

    public Speaker getSpeaker(Object content) {
        return new Speaker(content);
    }

    /** 朗读若干段落，key 标识这次播报 */
    public void speak(String key, List<String> paragraphs, @Nullable SpeechListener listener) {
        start(new Task(key, paragraphs != null ? paragraphs : new ArrayList<>(), listener, null));
    }

    public boolean isPlaying(String key) {
        Task task = current;
        return task != null && !task.finished && TextUtils.equals(task.key, key);
    }

    /** 停止并清掉排队中的播报 */
    public void stop() {
        queued = null;
        stopCurrent();
    }

    public void stop(String key) {
        if (queued != null && TextUtils.equals(queued.key, key)) {
            queued = null;
        }
        if (isPlaying(key)) {
            stopCurrent();
        }
    }

    public void stopKeys(@Nullable List<String> keys) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            stop(key);
        }
    }

    public void stopAll() {
        stop();
    }

    private void stopCurrent() {
        Task task = current;
        if (task == null || task.finished) {
            return;
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        finish(task, true);
    }

    private void start(Task task) {
        stopCurrent();
        current = task;
        if (task.paragraphs.isEmpty()) {
            notifyStart(task);
            finish(task, false);
            return;
        }
        if (engineState == 2) {
            speakNow(task);
        } else if (engineState == 3) {
            fail(task, ERROR_NOT_SUPPORT);
        } else {
            waitingForEngine = task;
            ensureEngine();
        }
    }

    private void ensureEngine() {
        if (engineState != 0) {
            return;
        }
        engineState = 1;
        Context context = WeatherApplication.getInstance();
        textToSpeech = new TextToSpeech(context, status -> mainHandler.post(() -> onEngineInit(status)));
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                mainHandler.post(() -> onParagraphStart(utteranceId));
            }

            @Override
            public void onDone(String utteranceId) {
                mainHandler.post(() -> onParagraphDone(utteranceId));
            }

            @Override
            public void onError(String utteranceId) {
                mainHandler.post(() -> onParagraphError(utteranceId));
            }
        });
    }

    private void onEngineInit(int status) {
        boolean ok = status == TextToSpeech.SUCCESS && textToSpeech != null;
        if (ok) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            ok = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
        }
        DebugLogUtil.debug(TAG, "onEngineInit status:" + status + " usable:" + ok);
        engineState = ok ? 2 : 3;
        if (!ok && textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
            // 下次播报时重新尝试（用户可能已切换了引擎）
            engineState = 0;
        }
        Task task = waitingForEngine;
        waitingForEngine = null;
        if (task != null && task == current && !task.finished) {
            if (ok) {
                speakNow(task);
            } else {
                fail(task, ERROR_NOT_SUPPORT);
            }
        }
    }

    private void speakNow(Task task) {
        notifyStart(task);
        for (int i = 0; i < task.paragraphs.size(); i++) {
            Bundle params = new Bundle();
            int result = textToSpeech.speak(task.paragraphs.get(i), i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                    params, task.key + "#" + i);
            if (result == TextToSpeech.ERROR) {
                textToSpeech.stop();
                fail(task, ERROR_SPEAK);
                return;
            }
        }
    }

    private int paragraphIndex(Task task, String utteranceId) {
        if (task == null || utteranceId == null || !utteranceId.startsWith(task.key + "#")) {
            return -1;
        }
        try {
            return Integer.parseInt(utteranceId.substring(task.key.length() + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void onParagraphStart(String utteranceId) {
        Task task = current;
        int index = paragraphIndex(task, utteranceId);
        if (index < 0 || task.finished) {
            return;
        }
        task.currentIndex = index;
        if (task.listener != null) {
            task.listener.onProgress(task.key, index);
        }
        if (task.callback != null) {
            task.callback.onProgress(task.key, index);
        }
        for (SpeechListener l : new ArrayList<>(listeners)) {
            l.onProgress(task.key, index);
        }
        int percent = (index * 100) / Math.max(1, task.paragraphs.size());
        for (VoiceBroadcastListener l : keyListenersOf(task.key)) {
            l.onProgress(task.key, percent);
        }
    }

    private void onParagraphDone(String utteranceId) {
        Task task = current;
        int index = paragraphIndex(task, utteranceId);
        if (index < 0 || task.finished) {
            return;
        }
        if (index >= task.paragraphs.size() - 1) {
            finish(task, false);
        }
    }

    private void onParagraphError(String utteranceId) {
        Task task = current;
        if (paragraphIndex(task, utteranceId) < 0 || task.finished) {
            return;
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        fail(task, ERROR_SPEAK);
    }

    private void notifyStart(Task task) {
        if (task.listener != null) {
            task.listener.onStart(task.key);
        }
        for (SpeechListener l : new ArrayList<>(listeners)) {
            l.onStart(task.key);
        }
        for (VoiceBroadcastListener l : keyListenersOf(task.key)) {
            l.onStart(task.key);
        }
    }

    private void fail(Task task, int errorCode) {
        DebugLogUtil.debug(TAG, "fail key:" + task.key + " code:" + errorCode);
        if (task.listener != null) {
            task.listener.onError(task.key, errorCode);
        }
        if (task.callback != null) {
            task.callback.onError(task.key, errorCode);
        }
        for (SpeechListener l : new ArrayList<>(listeners)) {
            l.onError(task.key, errorCode);
        }
        for (VoiceBroadcastListener l : keyListenersOf(task.key)) {
            l.onError(task.key, errorCode);
        }
        finish(task, true);
    }

    private void finish(Task task, boolean interrupted) {
        if (task.finished) {
            return;
        }
        task.finished = true;
        if (current == task) {
            current = null;
        }
        if (interrupted) {
            if (task.listener != null) {
                task.listener.onPause(task.key, task.currentIndex);
            }
            if (task.callback != null) {
                task.callback.onStopped(task.key, task.currentIndex);
            }
            for (SpeechListener l : new ArrayList<>(listeners)) {
                l.onPause(task.key, task.currentIndex);
            }
        }
        if (task.listener != null) {
            task.listener.onDone(interrupted, task.key);
        }
        if (task.callback != null) {
            task.callback.onDone(!interrupted, task.key);
        }
        for (SpeechListener l : new ArrayList<>(listeners)) {
            l.onDone(interrupted, task.key);
        }
        for (VoiceBroadcastListener l : keyListenersOf(task.key)) {
            l.onStop(!interrupted, task.key);
        }
    }

    private List<VoiceBroadcastListener> keyListenersOf(String key) {
        List<VoiceBroadcastListener> list = keyListeners.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---------------------------------------------------------------- texts

    /** 按句号、问号、感叹号和换行切成段落，去掉空段 */
    public static List<String> splitParagraphs(@Nullable String text) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\n' && c != '\r') {
                sb.append(c);
            }
            if (c == '。' || c == '！' || c == '？' || c == '\n' || c == '!' || c == '?') {
                addParagraph(result, sb);
            }
        }
        addParagraph(result, sb);
        return result;
    }

    private static void addParagraph(List<String> result, StringBuilder sb) {
        String s = sb.toString().trim();
        if (!s.isEmpty()) {
            result.add(s);
        }
        sb.setLength(0);
    }

    /** 各类播报内容转成朗读的段落 */
    @NonNull
    static List<String> buildParagraphs(String key, @Nullable Object content) {
        if (content instanceof CharSequence) {
            return splitParagraphs(content.toString());
        }
        if (content instanceof NowWeather) {
            NowWeather weather = (NowWeather) content;
            if (key != null && key.contains("air")) {
                return splitParagraphs(buildAqiText(weather.getAqiInfo()));
            }
            return splitParagraphs(buildTodayText(weather));
        }
        if (content instanceof Forecast15Data) {
            Forecast15Data data = (Forecast15Data) content;
            return splitParagraphs(join(data.getTitle(), data.getDescription()));
        }
        if (content instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object o : (List<?>) content) {
                if (o instanceof Weather15DayBean) {
                    sb.append(buildDayText((Weather15DayBean) o));
                } else if (o != null) {
                    sb.append(o).append('\n');
                }
            }
            return splitParagraphs(sb.toString());
        }
        return new ArrayList<>();
    }

    private static String join(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return b;
        }
        if (TextUtils.isEmpty(b)) {
            return a;
        }
        return a + "。" + b;
    }

    static String buildTodayText(NowWeather weather) {
        StringBuilder sb = new StringBuilder();
        NowWeather.TodayWeather today = weather.getToday();
        if (today != null) {
            sb.append("今天");
            if (!TextUtils.isEmpty(today.getDayWeather())) {
                sb.append("白天").append(today.getDayWeather());
            }
            if (!TextUtils.isEmpty(today.getNightWeather())) {
                sb.append("，夜间").append(today.getNightWeather());
            }
            if (!TextUtils.isEmpty(today.getNightTemperature()) && !TextUtils.isEmpty(today.getDayTemperature())) {
                sb.append("，气温").append(today.getNightTemperature()).append("到")
                        .append(today.getDayTemperature()).append("度");
            }
            if (!TextUtils.isEmpty(today.getDayWindDirection())) {
                sb.append("，").append(today.getDayWindDirection());
                if (!TextUtils.isEmpty(today.getDayWindPower())) {
                    sb.append(today.getDayWindPower());
                }
            }
            sb.append("。");
        }
        if (weather.getAqiInfo() != null && !TextUtils.isEmpty(weather.getAqiInfo().getQuality())) {
            sb.append("空气质量").append(weather.getAqiInfo().getQuality()).append("。");
        }
        return sb.toString();
    }

    static String buildAqiText(@Nullable NowWeather.AQIInfo aqi) {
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
            sb.append(aqi.getJkDesc()).append("。");
        }
        if (!TextUtils.isEmpty(aqi.getCsDesc())) {
            sb.append(aqi.getCsDesc()).append("。");
        }
        return sb.toString();
    }

    static String buildDayText(Weather15DayBean day) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(day.getDate())) {
            sb.append(day.getDate()).append("，");
        }
        if (!TextUtils.isEmpty(day.getDayWeather())) {
            sb.append(day.getDayWeather());
        }
        if (!TextUtils.isEmpty(day.getNightTemperature()) && !TextUtils.isEmpty(day.getDayTemperature())) {
            sb.append("，").append(day.getNightTemperature()).append("到").append(day.getDayTemperature()).append("度");
        }
        sb.append("。");
        return sb.toString();
    }
}
