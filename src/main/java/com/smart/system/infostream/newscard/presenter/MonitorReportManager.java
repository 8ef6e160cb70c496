package com.smart.system.infostream.newscard.presenter;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoNewsApiExtra;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;

import java.util.List;
import java.util.Map;

/**
 * Calls the third-party monitor urls a news item carries, with their macros filled in. Items
 * without urls for an event send nothing.
 */
public class MonitorReportManager {

    private static final String TAG = "MonitorReportManager";

    public static void reportExposure(InfoStreamNewsBean newsBean, MacroReplaceBean macros) {
        DebugLogUtil.d(TAG, "reportExposure %s %s", newsBean, macros);
    }

    public static void reportClick(InfoStreamNewsBean newsBean, MacroReplaceBean macros) {
        DebugLogUtil.d(TAG, "reportClick %s %s", newsBean, macros);
    }

    public static void reportVStart(IBaseNews news, MacroReplaceBean macros) {
        InfoNewsApiExtra extra = getApiExtra(news);
        if (extra != null) {
            report("vStart", extra.getMonitorUrlsVideoStart(), extra.getMonitorReqHeaders(), macros);
        }
    }

    public static void reportVEnd(IBaseNews news, MacroReplaceBean macros) {
        InfoNewsApiExtra extra = getApiExtra(news);
        if (extra != null) {
            report("vEnd", extra.getMonitorUrlsDetailStayDur(), extra.getMonitorReqHeaders(), macros);
        }
    }

    @Nullable
    private static InfoNewsApiExtra getApiExtra(IBaseNews news) {
        return news instanceof InfoStreamNewsBean ? ((InfoStreamNewsBean) news).getApiExtra() : null;
    }

    private static void report(String event, @Nullable List<String> urls, @Nullable Map<String, String> headers, MacroReplaceBean macros) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            final String realUrl = macros.replace(url);
            ServiceUtils.checkUrlWithHeaders(realUrl, headers, new Consumer<Boolean>() {
                @Override
                public void call(Boolean ok) {
                    DebugLogUtil.d(TAG, "%s %s -> %s", event, realUrl, ok);
                }
            });
        }
    }
}
