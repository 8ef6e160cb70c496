package voice;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.smart.system.commonlib.AppContext;

/**
 * Tells whether voice broadcast can be offered: some text-to-speech engine is installed.
 */
public class VoiceBroadcastHelper {

    public boolean isAvailable() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }
}
