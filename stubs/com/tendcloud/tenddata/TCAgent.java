// Stand-in for the TalkingData analytics SDK's older entry point (com.tendcloud.tenddata.TCAgent):
// its events are kept in memory with TalkingDataSDK's (TalkingDataSDK.getRecordedEvents()).
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {
    public static void onEvent(Context context, String eventId) {
        TalkingDataSDK.record(eventId, null, null, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        TalkingDataSDK.record(eventId, label, null, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        TalkingDataSDK.record(eventId, label, params, null);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params, int value) {
        TalkingDataSDK.record(eventId, label, params, (long) value);
    }
}
