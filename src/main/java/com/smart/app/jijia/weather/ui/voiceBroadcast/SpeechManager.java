package com.smart.app.jijia.weather.ui.voiceBroadcast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tts.TtsManager;
import tts.TtsRequest;
import tts.TtsRequestBuilder;

/**
 * Speaks prepared texts one after another under a speak id: prepare(text).speak(speakId, listener)
 * queues the text, and the queue is spoken in order through TtsManager. Each utterance's progress
 * goes to the listener given with it and to the listeners added for all utterances.
 * removeFromQueue drops the queued utterances under the given ids and stops the one being spoken
 * if its id is among them (its end is then reported as interrupted).
 */
public class SpeechManager {
    private static final SpeechManager INSTANCE = new SpeechManager();

    private final LinkedList<Utterance> queue = new LinkedList<>();
    private final List<SpeechListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private Utterance current;

    public interface SpeechListener {
        void onStart(String speakId);

        /** The paragraph with index id of the utterance starts. */
        void onRangeStart(String speakId, int id);

        /** The paragraph with index id of the utterance has been spoken. */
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
        if (current != null && speakIds.contains(current.speakId)) {
            TtsManager.getInstance().stop(current.speakId, StatsParams.create().setReason("removeFromQueue"));
        }
    }

    private void enqueue(Utterance utterance) {
        queue.add(utterance);
        if (current == null) {
            playNext();
        }
    }

    private void playNext() {
        final Utterance utterance = queue.poll();
        current = utterance;
        if (utterance == null) {
            return;
        }
        TtsRequest request = TtsRequestBuilder.builder()
                .setText(utterance.text)
                .setId(utterance.speakId)
                .build();
        TtsManager.getInstance().speak(request, new OnTTSProgressListenerAdapter() {
            @Override
            public void onStart(@NonNull TtsRequest request) {
                for (SpeechListener l : listenersOf(utterance)) {
                    l.onStart(utterance.speakId);
                }
            }

            @Override
            public void onStartParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph) {
                for (SpeechListener l : listenersOf(utterance)) {
                    l.onRangeStart(utterance.speakId, paragraphIndex);
                }
            }

            @Override
            public void onDoneParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph, boolean interrupted) {
                for (SpeechListener l : listenersOf(utterance)) {
                    l.onProgress(utterance.speakId, paragraphIndex);
                }
            }

            @Override
            public void onDone(@NonNull TtsRequest request, boolean interrupted) {
                for (SpeechListener l : listenersOf(utterance)) {
                    l.onDone(interrupted, utterance.speakId);
                }
                ended(utterance);
            }

            @Override
            public void onError(@NonNull TtsRequest request, int errorCode) {
                for (SpeechListener l : listenersOf(utterance)) {
                    l.onError(utterance.speakId, errorCode);
                }
                ended(utterance);
            }
        });
    }

    private void ended(Utterance utterance) {
        if (current == utterance) {
            current = null;
            // Posted, so the next utterance does not start inside TtsManager's own callback.
            MainThreadHelper.post(() -> {
                if (current == null) {
                    playNext();
                }
            });
        }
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
