package nativead;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the native ads shown per ad id in the current visit of the app; a new visit (after a
 * long stay in the background) starts the counts again. foreground tells whether the app is in
 * front.
 */
public class NativeAdTracker {
    public static volatile boolean foreground;
    private static final Map<String, Integer> SHOWN = new HashMap<>();

    public static synchronized void reset() {
        SHOWN.clear();
    }
}
