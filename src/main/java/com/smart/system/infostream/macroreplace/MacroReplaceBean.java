package com.smart.system.infostream.macroreplace;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values for the macros in monitor urls, e.g. "__TS__" for the event time. A macro without a
 * value is replaced by an empty string.
 */
public class MacroReplaceBean {

    private final Map<String, String> values = new LinkedHashMap<>();

    public static MacroReplaceBean obtain(long timeMillis) {
        MacroReplaceBean bean = new MacroReplaceBean();
        bean.values.put("__TS__", String.valueOf(timeMillis));
        bean.values.put("__TS_S__", String.valueOf(timeMillis / 1000));
        return bean;
    }

    private MacroReplaceBean put(String macro, Object value) {
        values.put(macro, value == null ? "" : String.valueOf(value));
        return this;
    }

    public MacroReplaceBean setReferPage(String referPage) {
        return put("__REFER_PAGE__", referPage);
    }

    public MacroReplaceBean setPosition(String position) {
        return put("__POSITION__", position);
    }

    public MacroReplaceBean setRootGid(String rootGid) {
        return put("__ROOT_GID__", rootGid);
    }

    public MacroReplaceBean setHuoshanVideoPlayAction(String action) {
        return put("__PLAY_ACTION__", action);
    }

    public MacroReplaceBean setAutoPlayVideo(String autoPlay) {
        return put("__AUTO_PLAY__", autoPlay);
    }

    public MacroReplaceBean setVideoEndReason(String reason) {
        return put("__END_REASON__", reason);
    }

    public MacroReplaceBean setVideoMaxPlayPercent(int percent) {
        return put("__MAX_PLAY_PERCENT__", percent);
    }

    public MacroReplaceBean setVideoPlayDuration(long duration) {
        return put("__PLAY_DURATION__", duration);
    }

    public MacroReplaceBean setVideoRealPlayDuration(long duration) {
        return put("__REAL_PLAY_DURATION__", duration);
    }

    /** The url with every known macro replaced by its value. */
    public String replace(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        for (Map.Entry<String, String> e : values.entrySet()) {
            result = result.replace(e.getKey(), e.getValue());
        }
        return result;
    }

    @Override
    public String toString() {
        return "MacroReplaceBean" + values;
    }
}
