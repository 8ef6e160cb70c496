// Stand-in for the Umeng push SDK message (com.umeng.message.entity): one push message, read from
// the JSON body the push service delivers.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    /** "notification" (shown to the user) or "custom" (handed to the app only). */
    public String display_type;
    public String title;
    public String text;
    /** The app's own payload of a custom message or of a go_custom notification. */
    public String custom;
    /** What a tap does: go_app, go_url, go_activity or go_custom. */
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra = new HashMap<>();

    /** Reads a message body: {"msg_id":..,"display_type":..,"body":{"title":..,..},"extra":{..}}. */
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url");
        activity = body.optString("activity");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }

    @Override
    public String toString() {
        return "UMessage{" + msg_id + ", " + display_type + ", " + title + ", after_open=" + after_open + '}';
    }
}
