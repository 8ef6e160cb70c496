package speech;

import androidx.annotation.NonNull;

/**
 * Hears the progress of a spoken request in the TtsTask form: start, each paragraph's start and
 * end, the end (interrupted when stopped or replaced) and errors. Each method does nothing
 * unless overridden; tts.TtsProgressListener adds the other forms.
 */
public interface OnTTSProgressListener {
    default void onStart(@NonNull TtsTask task) {
    }

    default void onStartParagraph(@NonNull TtsTask task, int paragraphIndex, String paragraph) {
    }

    default void onDoneParagraph(@NonNull TtsTask task, int paragraphIndex, String paragraph, boolean interrupted) {
    }

    default void onDone(@NonNull TtsTask task, boolean interrupted) {
    }

    default void onError(@NonNull TtsTask task, int errorCode) {
    }
}
