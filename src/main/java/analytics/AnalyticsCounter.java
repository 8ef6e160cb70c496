package analytics;

/**
 * Per-session ad counters (shown, clicked, requested), reset when the app comes back.
 */
public final class AnalyticsCounter {

    private static int showCount;
    private static int clickCount;
    private static int requestCount;

    private AnalyticsCounter() {
    }

    public static void setShowCount(int count) {
        showCount = count;
    }

    public static void setClickCount(int count) {
        clickCount = count;
    }

    public static void setRequestCount(int count) {
        requestCount = count;
    }
}
