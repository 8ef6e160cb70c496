package a8;

import weathercore.PrefsStore;

/**
 * The weather module's preferences as its pages reach them; kept by weathercore.PrefsStore.
 */
public final class PrefsHelper extends PrefsStore {
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    private PrefsHelper() {
    }

    public static PrefsHelper get() {
        return INSTANCE;
    }
}
