package base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text for a form field: its UTF-8 bytes as Base64 on one line.
 */
public final class LoadMoreUiHandler {
    private LoadMoreUiHandler() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
