/*
 * Helpers for the search screens: keyword highlight segments, opening a tapped result and
 * filtering result items. findSameSegments marks each content character that also occurs in the
 * key, and findContinuousSegments groups those indexes into inclusive runs. startSearchDetail
 * chooses a native detail screen, a draw video screen or the in-app browser from the item's intent
 * and deadline, and returns which one it used for stats. checkAndRemoveInvalidItems strips result
 * items with unsupported layouts before they are shown.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.text.TextUtils;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.FontScaleSetting;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.config.DrawVideoRulesConfigBean;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.DrawWidgetParams;
import com.smart.system.infostream.module.draw.helper.DrawWidgetFactory;
import com.smart.system.infostream.search.data.SearchConfigBean;
import com.smart.system.infostream.search.data.SearchResultItemBean;
import com.smart.system.infostream.search.data.SearchSdkManager;
import com.smart.system.infostream.search.detail.SearchDetailActivity;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchUtils {

    /**
     * Scans source one character at a time for target; source must not be null.
     */
    public static boolean contains(String source, char target) {
        int count = source.length();
        for (int i = 0; i < count; i++) {
            if (target == source.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups an ascending index list into inclusive [start, end] runs of consecutive values, e.g.
     * [2, 3, 4, 7, 9, 10] gives [2,4], [7,7], [9,10]. Returns null for a null or empty list. Any
     * value that is not exactly one more than the value before it starts a new run, so unsorted
     * input gives more, shorter runs.
     */
    public static List<int[]> findContinuousSegments(List<Integer> indexList) {
        if (CallbackUtils.isEmpty(indexList)) {
            return null;
        }
        List<int[]> segmentList = new ArrayList<>();
        int startIndex = indexList.get(0);
        int[] segment = new int[]{startIndex, startIndex};
        for (int i = 1; i < indexList.size(); i++) {
            int index = indexList.get(i);
            int previousIndex = indexList.get(i - 1);
            if (index == previousIndex + 1) {
                segment[1] = index;
            } else {
                segmentList.add(segment);
                segment = new int[]{index, index};
            }
        }
        // The last run is added after the loop, because a run is only closed when a gap is found.
        segmentList.add(segment);
        return segmentList;
    }

    /**
     * Returns the runs of content positions whose characters occur in key, or null when either
     * string is empty or nothing matches.
     */
    public static List<int[]> findSameSegments(String content, String key) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return null;
        }
        List<Character> sameCharList = new ArrayList<>();
        int count = content.length();
        List<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            char tempChar = content.charAt(i);
            // Characters already found in key are cached, so repeats skip the scan of key;
            // characters not in key are scanned again each time.
            if (sameCharList.contains(tempChar)) {
                indexList.add(i);
                continue;
            }

            if (contains(key, tempChar)) {
                sameCharList.add(tempChar);
                indexList.add(i);
            }
        }

        if (indexList.size() == 0) {
            return null;
        }

        List<int[]> segmentList = findContinuousSegments(indexList);
        // For keys longer than one character, single-character runs are dropped. E.g. content
        // "abxa" with key "ab" gives indexes 0, 1, 3 and runs [0,1] and [3,3], and only [0,1] is
        // kept. If every run is a single character, the result is an empty list, not null. Removal
        // goes backwards so the indexes still to visit do not shift.
        if (key.length() != 1 && !CallbackUtils.isEmpty(segmentList)) {
            for (int j = segmentList.size() - 1; j >= 0; j--) {
                int[] segment = segmentList.get(j);
                if (segment[0] == segment[1]) {
                    segmentList.remove(j);
                }
            }
        }

        if (Logger.isLoggable()) {
            Logger.d("Utils", "findSameSegments content:%s, key:%s, index:%s", content, key, indexList);
            if (segmentList != null) {
                for (int i = 0; i < segmentList.size(); i++) {
                    int[] segment = segmentList.get(i);
                    Logger.d("Utils", "findSameSegments segment:[%d, %d]", segment[0], segment[1]);
                }
            }
        }

        return segmentList;
    }

    /**
     * Opens a tapped result and returns "search_detail", "draw_video" or "web_detail". The intent
     * route is tried only for non-ad items with a non-empty intent and a positive deadline that is
     * still in the future; e.g. a deadline of 0 goes straight to the browser.
     */
    public static String startSearchDetail(Context context, SearchResultItemBean searchResultItemBean, boolean adData, StartDetailArgsProvider provider, String from) {
        String contentType = null;
        String intent = searchResultItemBean.getIntent();
        if (!adData && !TextUtils.isEmpty(intent) && searchResultItemBean.getDeadline() > 0 && TimeUtils.currentTimeMillis() < searchResultItemBean.getDeadline()) {
            if (intent.startsWith("smartapp://smartinfo/searchdetail")) {
                boolean success = SearchDetailActivity.start(context, searchResultItemBean);
                if (success) {
                    contentType = "search_detail";
                }
            } else if (intent.startsWith("smartapp://smartinfo/drawvideo")) {
                SearchConfigBean searchConfigBean = SearchSdkManager.getInstance().getSearchConfigBean();

                // Falls back to default draw video rules when no global config is set. The ad ids
                // come from the search config, and the draw ad position id combines the item's cp
                // source with from.
                DrawVideoRulesConfigBean drawVideoConfigBean = SmartInfoStream.getInfoGlobalSettings().getDrawVideoConfigBean();
                DrawWidgetConfigBean drawWidgetConfigBean = new DrawWidgetConfigBean(drawVideoConfigBean == null ? new DrawVideoRulesConfigBean() : drawVideoConfigBean);
                drawWidgetConfigBean.setBottomAdId(searchConfigBean.getBottomAdId())
                        .setPortBarrageAdId(searchConfigBean.getPortBarrageAdId())
                        .setLandBarrageAdId(searchConfigBean.getLandBarrageAdId())
                        .setDrawAdId(searchConfigBean.getDrawAdId())
                        .setDrawAdPosId(String.format("drawAd_%s_%s", searchResultItemBean.getCpSrc(), from))
                        .setRollAdId(searchConfigBean.getRollAdId())
                        .setFrom(from)
                        .setChannelId("search");

                DrawWidgetParams searchDrawVideoWidgetParams = new DrawWidgetParams()
                        .setDrawWidgetConfigBean(drawWidgetConfigBean);

                // With a provider, the draw screen starts from the provider's video list, loads
                // data on entry, hides its search box and pages through the provider's data
                // source.
                if (provider != null) {
                    searchDrawVideoWidgetParams.setOriginalData(provider.getOriginalData())
                            .setLoadDataEnteringPage(true)
                            .setSupportSearchBox(false)
                            .setDataProvider(provider.getDrawContentProvider());
                }

                boolean success = DrawWidgetFactory.createDraw(context, searchDrawVideoWidgetParams).startActivity();
                if (success) {
                    contentType = "draw_video";
                }
            }
        }

        // Whenever no native screen was started, including after a failed launch, the item's url
        // opens in the in-app browser with the web text zoom.
        if (contentType == null) {
            BrowserActivity.start(context, BrowserActivityParams.create()
                    .setUrl(searchResultItemBean.getUrl())
                    .setTextZoom(FontScaleSetting.getInstance().getWebDetailHtmlTextZoom()));
            contentType = "web_detail";
        }
        return contentType;
    }

    /**
     * Removes, in place, every item whose layout type is not LAYOUT_THREE_IMG, LAYOUT_PURE_TXT,
     * LAYOUT_TXT_IMG or LAYOUT_BIG_IMG, so the list must be mutable. It walks from the end so that
     * removing index i leaves the lower indexes still to be visited unchanged. An empty list is left
     * as is.
     */
    public static void checkAndRemoveInvalidItems(List<SearchResultItemBean> searchResultItemList) {
        int size = CallbackUtils.size(searchResultItemList);
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                SearchResultItemBean data = searchResultItemList.get(i);
                int layoutType = data.getLayoutType();
                // 只保留支持的布局类型
                if (layoutType != SearchResultItemBean.LAYOUT_THREE_IMG &&
                        layoutType != SearchResultItemBean.LAYOUT_PURE_TXT &&
                        layoutType != SearchResultItemBean.LAYOUT_TXT_IMG &&
                        layoutType != SearchResultItemBean.LAYOUT_BIG_IMG) {
                    searchResultItemList.remove(i);
                    if (DebugLogUtil.isLogcatEnable()) {
                        DebugLogUtil.d("SearchUtils", "checkAndRemoveInvalidItems 移除 %s", data);
                    }
                }
            }
        }
    }
}
