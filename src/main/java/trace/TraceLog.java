package trace;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A short in-memory trace of notable events (e.g. API retries) for debugging: each line is
 * logged and the last MAX_LINES are kept with their time.
 */
public final class TraceLog {

    private static final String TAG = "TraceLog";
    static final int MAX_LINES = 200;
    private static final LinkedList<String> LINES = new LinkedList<>();

    private TraceLog() {
    }

    public static void log(String message) {
        String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (LINES) {
            LINES.add(time + " " + message);
            while (LINES.size() > MAX_LINES) {
                LINES.removeFirst();
            }
        }
        Log.d(TAG, String.valueOf(message));
    }

    /** The kept lines, oldest first. */
    public static List<String> getLines() {
        synchronized (LINES) {
            return new ArrayList<>(LINES);
        }
    }
}
