// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata): takes the app's events and
// page views and keeps them in memory, where a run can read them with getRecordedEvents(). Nothing
// is sent. TCAgent, the SDK's older entry point, records here too.
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkingDataSDK {
    /** Event id under which a finished page view is recorded; its value is the time on the page in ms. */
    public static final String PAGE_VIEW_EVENT = "page_view";

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    /** One recorded event. label, params and value are null when the call had none. */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<?, ?> params;
        public final Long value;

        Event(String eventId, String label, Map<?, ?> params, Long value) {
            this.eventId = eventId;
            this.label = label;
            this.params = params == null ? null : Collections.unmodifiableMap(new HashMap<>(params));
            this.value = value;
        }

        @Override
        public String toString() {
            return "Event{" + eventId + ", label=" + label + ", params=" + params + ", value=" + value + '}';
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        record(eventId, null, params, null);
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        record(eventId, null, params, (long) value);
    }

    public static void onPageBegin(Context context, String pageName) {
        synchronized (PAGE_STARTS) {
            PAGE_STARTS.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    /** Ends a page view begun with onPageBegin and records it; an end without a begin is dropped. */
    public static void onPageEnd(Context context, String pageName) {
        Long start;
        synchronized (PAGE_STARTS) {
            start = PAGE_STARTS.remove(pageName);
        }
        if (start != null) {
            record(PAGE_VIEW_EVENT, pageName, null, SystemClock.elapsedRealtime() - start);
        }
    }

    /** The events taken so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    static void record(String eventId, String label, Map<?, ?> params, Long value) {
        EVENTS.add(new Event(eventId, label, params, value));
    }
}
