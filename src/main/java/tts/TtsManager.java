package tts;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.EventTracker;
import speech.OnTTSProgressListener;
import speech.TtsTask;

/**
 * Speaks requests through Android's TextToSpeech, one at a time: a new request interrupts the
 * one being spoken. A request's paragraphs are spoken in order; its progress goes to the listener
 * given with it, to the listeners added for all requests, and to those added under its key.
 * Stopping reports the end (interrupted) and, unless the request turned reporting off, a
 * statistics event carrying the given params.
 */
public class TtsManager {
    private static final TtsManager INSTANCE = new TtsManager();

    private static final int STATE_NONE = 0;
    private static final int STATE_INITIALIZING = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_FAILED = 3;

    private TextToSpeech textToSpeech;
    private int state = STATE_NONE;
    private int sequence;
    @Nullable
    private Playing current;
    private final List<OnTTSProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<OnTTSProgressListener>> keyedListeners = new HashMap<>();

    private static final class Playing {
        final int seq;
        final TtsRequest request;
        final OnTTSProgressListener listener;
        final List<String> paragraphs;

        Playing(int seq, TtsRequest request, OnTTSProgressListener listener) {
            this.seq = seq;
            this.request = request;
            this.listener = listener;
            this.paragraphs = new ArrayList<>(request.getParagraphs());
        }
    }

    public static TtsManager getInstance() {
        return INSTANCE;
    }

    public void speak(@NonNull TtsRequest request, @Nullable OnTTSProgressListener listener) {
        if (current != null) {
            finish(current, true, null);
        }
        current = new Playing(++sequence, request, listener);
        ensureEngine();
        if (state == STATE_READY) {
            startPlaying(current);
        } else if (state == STATE_FAILED) {
            fail(current, TtsProgressListener.ERROR_NOT_SUPPORTED);
        }
        // While the engine starts, the request waits in current and is spoken once it is ready.
    }

    public void speak(@NonNull TtsRequestBuilder builder, @Nullable OnTTSProgressListener listener) {
        speak(builder.build(), listener);
    }

    public void speakItem(@NonNull SpeechItemFactory factory, @Nullable OnTTSProgressListener listener) {
        speak(factory.build(), listener);
    }

    public boolean isSpeaking(String key) {
        return current != null && key != null && key.equals(current.request.getKey());
    }

    /** Stops the request under key, if it is the one being spoken. */
    public void stop(String key, @Nullable StatsParams params) {
        if (isSpeaking(key)) {
            stopCurrent(params);
        }
    }

    /** Stops the request being spoken when its key is one of keys. */
    public void stopSpeaking(@Nullable List<String> keys, @Nullable StatsParams params) {
        if (current != null && keys != null && keys.contains(current.request.getKey())) {
            stopCurrent(params);
        }
    }

    public void stopItems(@Nullable List<String> keys, @Nullable StatsParams params) {
        stopSpeaking(keys, params);
    }

    public void stopAll(@Nullable StatsParams params) {
        if (current != null) {
            stopCurrent(params);
        }
    }

    /** Tells the listeners under key again that its request is being spoken, if it is. */
    public void syncState(String key) {
        if (isSpeaking(key)) {
            Playing playing = current;
            List<OnTTSProgressListener> listeners = keyedListeners.get(key);
            if (listeners != null) {
                for (OnTTSProgressListener l : new ArrayList<>(listeners)) {
                    fireStart(l, playing.request);
                }
            }
        }
    }

    public void addProgressListener(OnTTSProgressListener listener) {
        if (listener != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void removeProgressListener(OnTTSProgressListener listener) {
        progressListeners.remove(listener);
    }

    public void addProgressListener(String key, OnTTSProgressListener listener) {
        addListener(key, listener);
    }

    public void removeProgressListener(String key, OnTTSProgressListener listener) {
        removeListener(key, listener);
    }

    public void addListener(String key, OnTTSProgressListener listener) {
        if (key == null || listener == null) {
            return;
        }
        List<OnTTSProgressListener> listeners = keyedListeners.get(key);
        if (listeners == null) {
            listeners = new ArrayList<>();
            keyedListeners.put(key, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(String key, OnTTSProgressListener listener) {
        List<OnTTSProgressListener> listeners = keyedListeners.get(key);
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                keyedListeners.remove(key);
            }
        }
    }

    private void ensureEngine() {
        if (state != STATE_NONE) {
            return;
        }
        state = STATE_INITIALIZING;
        Context context = AppContext.getContext();
        textToSpeech = new TextToSpeech(context, status -> MainThreadHelper.post(() -> onEngineInit(status)));
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                MainThreadHelper.post(() -> onParagraphStart(utteranceId));
            }

            @Override
            public void onDone(String utteranceId) {
                MainThreadHelper.post(() -> onParagraphDone(utteranceId));
            }

            @Override
            public void onError(String utteranceId) {
                MainThreadHelper.post(() -> onParagraphError(utteranceId));
            }
        });
    }

    private void onEngineInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            state = result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED
                    ? STATE_FAILED : STATE_READY;
        } else {
            state = STATE_FAILED;
        }
        if (state == STATE_FAILED) {
            // Another engine may be chosen later; the next request tries again.
            textToSpeech.shutdown();
            textToSpeech = null;
            if (current != null) {
                fail(current, TtsProgressListener.ERROR_NOT_SUPPORTED);
            }
            state = STATE_NONE;
        } else if (current != null) {
            startPlaying(current);
        }
    }

    private void startPlaying(Playing playing) {
        for (OnTTSProgressListener l : listenersOf(playing)) {
            fireStart(l, playing.request);
        }
        if (playing.paragraphs.isEmpty()) {
            finish(playing, false, null);
            return;
        }
        applyVoice(playing.request.getVoice());
        for (int i = 0; i < playing.paragraphs.size(); i++) {
            int mode = i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
            int result = textToSpeech.speak(playing.paragraphs.get(i), mode, new Bundle(), playing.seq + ":" + i);
            if (result != TextToSpeech.SUCCESS) {
                textToSpeech.stop();
                fail(playing, TtsProgressListener.ERROR_SPEAK);
                return;
            }
        }
    }

    private void applyVoice(@Nullable String voiceName) {
        if (voiceName == null) {
            return;
        }
        try {
            Set<Voice> voices = textToSpeech.getVoices();
            if (voices != null) {
                for (Voice voice : voices) {
                    if (voiceName.equals(voice.getName())) {
                        textToSpeech.setVoice(voice);
                        return;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // Some engines throw while listing voices; the default voice is used then.
        }
    }

    /** The paragraph index of an utterance of the current request, or -1. */
    private int indexOf(String utteranceId) {
        if (current == null || utteranceId == null) {
            return -1;
        }
        int colon = utteranceId.indexOf(':');
        if (colon < 0 || !utteranceId.substring(0, colon).equals(String.valueOf(current.seq))) {
            return -1;
        }
        try {
            return Integer.parseInt(utteranceId.substring(colon + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void onParagraphStart(String utteranceId) {
        int index = indexOf(utteranceId);
        if (index < 0) {
            return;
        }
        Playing playing = current;
        for (OnTTSProgressListener l : listenersOf(playing)) {
            l.onStartParagraph(new TtsTask(playing.request), index, playing.paragraphs.get(index));
            if (l instanceof TtsProgressListener) {
                ((TtsProgressListener) l).onStartParagraph(playing.request, index, playing.paragraphs.get(index));
            }
        }
    }

    private void onParagraphDone(String utteranceId) {
        int index = indexOf(utteranceId);
        if (index < 0) {
            return;
        }
        Playing playing = current;
        fireParagraphDone(playing, index, false);
        if (index == playing.paragraphs.size() - 1) {
            finish(playing, false, null);
        }
    }

    private void onParagraphError(String utteranceId) {
        if (indexOf(utteranceId) >= 0) {
            textToSpeech.stop();
            fail(current, TtsProgressListener.ERROR_SPEAK);
        }
    }

    private void fireParagraphDone(Playing playing, int index, boolean interrupted) {
        for (OnTTSProgressListener l : listenersOf(playing)) {
            l.onDoneParagraph(new TtsTask(playing.request), index, playing.paragraphs.get(index), interrupted);
            if (l instanceof TtsProgressListener) {
                ((TtsProgressListener) l).onDoneParagraph(playing.request, index, playing.paragraphs.get(index), interrupted);
            }
        }
    }

    private void stopCurrent(@Nullable StatsParams params) {
        Playing playing = current;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        finish(playing, true, params);
    }

    private void finish(Playing playing, boolean interrupted, @Nullable StatsParams params) {
        if (current == playing) {
            current = null;
        }
        report(playing.request, interrupted, params);
        for (OnTTSProgressListener l : listenersOf(playing)) {
            TtsRequest r = playing.request;
            l.onDone(new TtsTask(r), interrupted);
            if (l instanceof TtsProgressListener) {
                TtsProgressListener t = (TtsProgressListener) l;
                t.onDone(r, interrupted);
                t.onDone(new TtsUtterance(r), interrupted);
                t.onDone(new SpeechItem(r), interrupted);
                t.onDone(new TTSTask(r), interrupted);
            }
        }
    }

    private void fail(Playing playing, int errorCode) {
        if (current == playing) {
            current = null;
        }
        for (OnTTSProgressListener l : listenersOf(playing)) {
            TtsRequest r = playing.request;
            l.onError(new TtsTask(r), errorCode);
            if (l instanceof TtsProgressListener) {
                TtsProgressListener t = (TtsProgressListener) l;
                t.onError(r, errorCode);
                t.onError(new TtsUtterance(r), errorCode);
                t.onError(new SpeechItem(r), errorCode);
            }
        }
    }

    private void fireStart(OnTTSProgressListener l, TtsRequest r) {
        l.onStart(new TtsTask(r));
        if (l instanceof TtsProgressListener) {
            TtsProgressListener t = (TtsProgressListener) l;
            t.onStart(r);
            t.onStart(new TtsUtterance(r));
            t.onStart(new SpeechItem(r));
            t.onStart(new TTSTask(r));
        }
    }

    private List<OnTTSProgressListener> listenersOf(Playing playing) {
        Set<OnTTSProgressListener> all = new LinkedHashSet<>();
        if (playing.listener != null) {
            all.add(playing.listener);
        }
        all.addAll(progressListeners);
        List<OnTTSProgressListener> keyed = keyedListeners.get(playing.request.getKey());
        if (keyed != null) {
            all.addAll(keyed);
        }
        return new ArrayList<>(all);
    }

    private void report(TtsRequest request, boolean interrupted, @Nullable StatsParams params) {
        StatsParams own = request.getStatsParams();
        if ((own != null && !own.isReportEnabled()) || (params != null && !params.isReportEnabled())) {
            return;
        }
        DataMap data = DataMap.create()
                .put("key", request.getKey())
                .putBoolean("interrupted", interrupted)
                .putParams(own)
                .putParams(params);
        EventTracker.onEvent("tts_speak_end", data);
    }
}
