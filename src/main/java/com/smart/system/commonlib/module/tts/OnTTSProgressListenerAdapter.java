package com.smart.system.commonlib.module.tts;

import androidx.annotation.NonNull;

import tts.TtsProgressListener;
import tts.TtsRequest;

/**
 * A TtsProgressListener whose methods do nothing, so a listener overrides only what it needs.
 */
public class OnTTSProgressListenerAdapter implements TtsProgressListener {
    @Override
    public void onStart(@NonNull TtsRequest request) {
    }

    @Override
    public void onStartParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph) {
    }

    @Override
    public void onDoneParagraph(@NonNull TtsRequest request, int paragraphIndex, String paragraph, boolean interrupted) {
    }

    @Override
    public void onDone(@NonNull TtsRequest request, boolean interrupted) {
    }

    @Override
    public void onError(@NonNull TtsRequest request, int errorCode) {
    }
}
