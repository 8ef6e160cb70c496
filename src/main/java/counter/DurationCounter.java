package counter;

import android.os.SystemClock;

/**
 * Adds up the time between start and stop calls; a start while running and a stop while stopped
 * are ignored.
 */
public class DurationCounter {
    private long startedAt = -1;
    private long total;

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startedAt >= 0) {
            total += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    /** The time counted so far in ms, including a running stretch. */
    public long getDuration() {
        return total + (startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0);
    }
}
