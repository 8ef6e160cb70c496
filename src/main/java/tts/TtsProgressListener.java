package tts;

import androidx.annotation.NonNull;

import speech.OnTTSProgressListener;

/**
 * Hears the progress of a spoken request: its start, the start and end of each paragraph, its
 * end (interrupted when it was stopped or replaced) and errors (ERROR_NOT_SUPPORTED when no
 * engine can speak it). Every event is also given with the request wrapped as TtsUtterance,
 * SpeechItem and TTSTask, for listeners that take it in those forms; those do nothing unless
 * overridden.
 */
public interface TtsProgressListener extends OnTTSProgressListener {
    int ERROR_SPEAK = 1;
    int ERROR_NOT_SUPPORTED = 2;

    void onStart(@NonNull TtsRequest request);

    void onStartParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph);

    void onDoneParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph, boolean interrupted);

    void onDone(@NonNull TtsRequest request, boolean interrupted);

    void onError(@NonNull TtsRequest request, int errorCode);

    default void onStart(@NonNull TtsUtterance utterance) {
    }

    default void onDone(@NonNull TtsUtterance utterance, boolean interrupted) {
    }

    default void onError(@NonNull TtsUtterance utterance, int errorCode) {
    }

    default void onStart(@NonNull SpeechItem item) {
    }

    default void onDone(@NonNull SpeechItem item, boolean interrupted) {
    }

    default void onError(@NonNull SpeechItem item, int errorCode) {
    }

    default void onStart(@NonNull TTSTask task) {
    }

    default void onDone(@NonNull TTSTask task, boolean interrupted) {
    }
}
