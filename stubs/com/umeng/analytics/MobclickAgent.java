// Stand-in for the Umeng analytics SDK (com.umeng.analytics): takes the app's events and keeps them
// in memory, where a run can read them with getRecordedEvents(). Nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile PageMode pageMode = PageMode.AUTO;

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /** One recorded event. label, attributes and value are null when the call had none. */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<String, String> attributes;
        public final Integer value;

        Event(String eventId, String label, Map<String, String> attributes, Integer value) {
            this.eventId = eventId;
            this.label = label;
            this.attributes = attributes;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Event{" + eventId + ", label=" + label + ", attributes=" + attributes + ", value=" + value + '}';
        }
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, null, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label, null, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, null, copy(attributes), null));
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        EVENTS.add(new Event(eventId, null, copy(attributes), value));
    }

    /** The events taken so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    private static Map<String, String> copy(Map<String, String> map) {
        return map == null ? null : Collections.unmodifiableMap(new java.util.HashMap<>(map));
    }
}
