package analytics;

/**
 * The current analytics session; started once per launch of the main page.
 */
public final class EventSession {

    private static final EventSession INSTANCE = new EventSession();

    private long startTime;

    private EventSession() {
    }

    public static EventSession getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        EventTracker.onEvent("session_start");
    }
}
