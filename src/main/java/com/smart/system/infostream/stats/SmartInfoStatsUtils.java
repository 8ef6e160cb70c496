package com.smart.system.infostream.stats;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.NewsCardItem;

import stats.EventLogger;
import stats.StatsError;

/**
 * Stats events of the news feed module.
 */
public class SmartInfoStatsUtils {

    private static DataMap news(DataMap dm, @Nullable Object item) {
        if (item instanceof IBaseNews) {
            IBaseNews news = (IBaseNews) item;
            dm.put("cpSrc", news.getCpSrc()).put("newsType", news.getNewsType()).put("title", news.getTitle());
        }
        if (item instanceof InfoStreamNewsBean) {
            dm.put("newsId", ((InfoStreamNewsBean) item).getId());
        }
        return dm;
    }

    private static DataMap channel(DataMap dm, @Nullable ChannelBean channel) {
        if (channel != null) {
            dm.put("posId", channel.getPositionId()).put("cpKey", channel.getCpKey())
                    .put("sdkChannel", channel.getSdkChannelId()).put("chName", channel.getName());
        }
        return dm;
    }

    public static void detail_full_btn_exp(InfoStreamNewsBean newsBean) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "detail_full_btn_exp", news(DataMap.create(), newsBean));
    }

    public static void info_content_feedback(InfoStreamNewsBean newsBean, String option, @Nullable StatsError error) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "info_content_feedback",
                news(DataMap.create(), newsBean).put("option", option).put("ret", error == null ? "ok" : String.valueOf(error)));
    }

    public static void info_video_card_item_exp(ChannelBean channel, NewsCardItem item, int position) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "info_video_card_item_exp",
                news(channel(DataMap.create(), channel), item).put("position", position));
    }

    public static void info_video_card_item_click(ChannelBean channel, InfoStreamNewsBean item, int position) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "info_video_card_item_click",
                news(channel(DataMap.create(), channel), item).put("position", position));
    }

    public static void info_detail_all_click(String page, String posId, String cp, String cpKey, String cpSrc, String from,
                                             boolean forceExpandAll, int expandClickCount, boolean allExpand) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "info_detail_all_click",
                DataMap.create().put("page", page).put("posId", posId).put("cp", cp).put("cpKey", cpKey).put("cpSrc", cpSrc)
                        .put("from", from).put("forceExpandAll", forceExpandAll).put("clickCount", expandClickCount)
                        .put("allExpand", allExpand));
    }

    public static void info_tt_news_video_play(String page, String cpKey, ChannelBean channel) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_news_video_play",
                channel(DataMap.create(), channel).put("page", page).put("cpKey", cpKey));
    }

    public static void search_enter(Context context, String scene) {
        EventLogger.onEvent(context, "search_enter", DataMap.create().put("scene", scene));
    }

    public static void search_box_exp(Context context, String scene) {
        EventLogger.onEvent(context, "search_box_exp", DataMap.create().put("scene", scene));
    }

    public static void search_result_exp(Context context, String scene, NewsCardItem item) {
        EventLogger.onEvent(context, "search_result_exp", news(DataMap.create().put("scene", scene), item));
    }

    public static void search_result_click(Context context, String scene, NewsCardItem item, @Nullable String contentType) {
        EventLogger.onEvent(context, "search_result_click", news(DataMap.create().put("scene", scene), item).put("contentType", contentType));
    }

    public static void full_video_play(@Nullable Integer videoOrientation, String from, IBaseNews news, @Nullable String channelId) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "full_video_play",
                news(DataMap.create(), news).put("vo", videoOrientation).put("from", from).put("channelId", channelId));
    }

    public static void full_video_play_draw(@Nullable Integer videoOrientation, String from, IBaseNews news, @Nullable String channelId) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "full_video_play_draw",
                news(DataMap.create(), news).put("vo", videoOrientation).put("from", from).put("channelId", channelId));
    }

    public static void full_video_land_click(@Nullable Integer videoOrientation, String from, IBaseNews news, @Nullable String channelId) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "full_video_land_click",
                news(DataMap.create(), news).put("vo", videoOrientation).put("from", from).put("channelId", channelId));
    }

    public static void full_video_related_btn_click(@Nullable Integer videoOrientation, String from, IBaseNews news, @Nullable String channelId) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "full_video_related_btn_click",
                news(DataMap.create(), news).put("vo", videoOrientation).put("from", from).put("channelId", channelId));
    }

    public static void full_video_related_btn_exp(@Nullable Integer videoOrientation, String from, IBaseNews news, @Nullable String channelId) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "full_video_related_btn_exp",
                news(DataMap.create(), news).put("vo", videoOrientation).put("from", from).put("channelId", channelId));
    }
}
