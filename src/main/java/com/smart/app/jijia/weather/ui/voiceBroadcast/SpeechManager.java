package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.MainThreadHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A speech engine of its own, apart from TtsManager: prepare(text).speak(speakId, listener) queues
 * the text under a speak id, and the queue is spoken in order through Android's TextToSpeech.
 * Each utterance's progress goes to the listener given with it and to the listeners added for all
 * utterances. removeFromQueue drops the queued utterances under the given ids and stops the one
 * being spoken if its id is among them; its end is then reported as interrupted.
 */
public class SpeechManager {
    private static final String TAG = "SpeechManager";
    private static final SpeechManager INSTANCE = new SpeechManager();

    /** The engine could not be started or has no Chinese voice. */
    public static final int ERROR_NOT_SUPPORTED = -100;

    private static final int STATE_NONE = 0;
    private static final int STATE_INITIALIZING = 1;
    private static final int STATE_READY = 2;

    private final LinkedList<Utterance> queue = new LinkedList<>();
    private final List<SpeechListener> listeners = new CopyOnWriteArrayList<>();
    private TextToSpeech textToSpeech;
    private int state = STATE_NONE;
    private int sequence;
    @Nullable
    private Utterance current;

    public interface SpeechListener {
        void onStart(String speakId);

        /** The engine is about to speak the text from character index id on. */
        void onRangeStart(String speakId, int id);

        /** The engine has got to character index id of the text. */
        void onProgress(String speakId, int id);

        void onDone(boolean interrupted, String speakId);

        void onError(String speakId, int id);
    }

    /** A text waiting for its speak id. */
    public static class Prepared {
        private final SpeechManager manager;
        private final String text;

        Prepared(SpeechManager manager, String text) {
            this.manager = manager;
            this.text = text;
        }

        public void speak(String speakId, @Nullable SpeechListener listener) {
            manager.enqueue(new Utterance(speakId, text, listener));
        }
    }

    private static final class Utterance {
        final String speakId;
        final String text;
        final SpeechListener listener;
        String utteranceId;

        Utterance(String speakId, String text, SpeechListener listener) {
            this.speakId = speakId;
            this.text = text;
            this.listener = listener;
        }
    }

    public static SpeechManager getInstance() {
        return INSTANCE;
    }

    public Prepared prepare(String text) {
        return new Prepared(this, text);
    }

    public void addListener(SpeechListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SpeechListener listener) {
        listeners.remove(listener);
    }

    /** Drops the queued utterances under speakIds and stops the current one if it is under one of them. */
    public void removeFromQueue(@Nullable Collection<String> speakIds) {
        if (speakIds == null) {
            return;
        }
        Iterator<Utterance> it = queue.iterator();
        while (it.hasNext()) {
            if (speakIds.contains(it.next().speakId)) {
                it.remove();
            }
        }
        Utterance playing = current;
        if (playing != null && speakIds.contains(playing.speakId)) {
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            finish(playing, true);
        }
    }

    private void enqueue(Utterance utterance) {
        queue.add(utterance);
        if (current == null) {
            playNext();
        }
    }

    private void playNext() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        if (state == STATE_NONE) {
            startEngine();
        }
        if (state != STATE_READY) {
            // Spoken once the engine is ready.
            return;
        }
        Utterance utterance = queue.poll();
        current = utterance;
        utterance.utteranceId = utterance.speakId + "#" + (++sequence);
        for (SpeechListener l : listenersOf(utterance)) {
            l.onStart(utterance.speakId);
        }
        String text = utterance.text == null ? "" : utterance.text;
        int result = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, new Bundle(), utterance.utteranceId);
        if (result != TextToSpeech.SUCCESS) {
            fail(utterance, result);
        }
    }

    private void startEngine() {
        state = STATE_INITIALIZING;
        textToSpeech = new TextToSpeech(AppContext.getContext(), status -> MainThreadHelper.post(() -> onEngineInit(status)));
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onRangeStart(String utteranceId, int start, int end, int frame) {
                MainThreadHelper.post(() -> {
                    Utterance u = find(utteranceId);
                    if (u != null) {
                        for (SpeechListener l : listenersOf(u)) {
                            l.onRangeStart(u.speakId, start);
                            l.onProgress(u.speakId, end);
                        }
                    }
                });
            }

            @Override
            public void onDone(String utteranceId) {
                MainThreadHelper.post(() -> {
                    Utterance u = find(utteranceId);
                    if (u != null) {
                        finish(u, false);
                    }
                });
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                // A stop from removeFromQueue has already been reported.
            }

            @Override
            public void onError(String utteranceId) {
                onError(utteranceId, TextToSpeech.ERROR);
            }

            @Override
            public void onError(String utteranceId, int errorCode) {
                MainThreadHelper.post(() -> {
                    Utterance u = find(utteranceId);
                    if (u != null) {
                        fail(u, errorCode);
                    }
                });
            }
        });
    }

    private void onEngineInit(int status) {
        boolean ok = status == TextToSpeech.SUCCESS;
        if (ok) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            ok = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
        }
        if (ok) {
            state = STATE_READY;
            playNext();
            return;
        }
        DebugLogUtil.debug(TAG, "engine not available, status:" + status);
        // The next utterance tries again; those waiting now fail.
        textToSpeech.shutdown();
        textToSpeech = null;
        state = STATE_NONE;
        List<Utterance> waiting = new ArrayList<>(queue);
        queue.clear();
        for (Utterance u : waiting) {
            for (SpeechListener l : listenersOf(u)) {
                l.onError(u.speakId, ERROR_NOT_SUPPORTED);
            }
        }
    }

    @Nullable
    private Utterance find(String utteranceId) {
        Utterance u = current;
        return u != null && u.utteranceId != null && u.utteranceId.equals(utteranceId) ? u : null;
    }

    private void finish(Utterance utterance, boolean interrupted) {
        if (current != utterance) {
            return;
        }
        current = null;
        for (SpeechListener l : listenersOf(utterance)) {
            l.onDone(interrupted, utterance.speakId);
        }
        playNext();
    }

    private void fail(Utterance utterance, int errorCode) {
        if (current != utterance) {
            return;
        }
        current = null;
        for (SpeechListener l : listenersOf(utterance)) {
            l.onError(utterance.speakId, errorCode);
        }
        playNext();
    }

    private List<SpeechListener> listenersOf(Utterance utterance) {
        List<SpeechListener> all = new ArrayList<>();
        if (utterance.listener != null) {
            all.add(utterance.listener);
        }
        for (SpeechListener l : listeners) {
            if (!all.contains(l)) {
                all.add(l);
            }
        }
        return all;
    }
}
