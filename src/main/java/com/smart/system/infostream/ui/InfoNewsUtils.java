package com.smart.system.infostream.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.CiphertextBean;
import com.smart.system.infostream.entity.FeedbackOptionBean;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.InfoNewsApiBean;
import com.smart.system.infostream.entity.InfoNewsApiExtra;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.module.draw.DrawWidgetConfigBean;
import com.smart.system.infostream.module.draw.DrawWidgetParams;
import com.smart.system.infostream.module.draw.helper.DrawWidgetFactory;
import com.smart.system.infostream.ui.newscard.NewsCipherTextTool;
import com.smart.system.videoplayer.videocache.VideoUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Building news items from the api and what a click on one opens.
 */
public class InfoNewsUtils {

    private static final String TAG = "InfoNewsUtils";

    /** Turns an item of the news api into a news bean, with its children. */
    public static InfoStreamNewsBean newInfoStreamNewsBean(InfoNewsApiBean api, @Nullable ChannelBean channelBean,
                                                           @Nullable Integer cpId, @Nullable String cpChannelId,
                                                           @Nullable NewsCipherTextTool cipherTextTool) {
        InfoStreamNewsBean bean = new InfoStreamNewsBean();
        bean.setId(api.id);
        bean.setTitle(api.title);
        bean.setAuthor(api.author);
        bean.setAuthorIconUrl(api.authorIconUrl);
        bean.setCpSrc(api.cpSrc);
        bean.setNewsType(api.newsType);
        bean.setItemViewType(api.layoutType);
        bean.setUrl(api.url);
        bean.setImages(api.images);
        bean.setNewsUpdateTime(api.updateTime);
        bean.setPlayCounts(api.playCounts);
        bean.setVideoUrl(api.videoUrl);
        bean.setVThumbUrl(api.vThumbUrl);
        bean.setVideoOrientation(api.videoOrientation);
        bean.setVideoDuration(api.videoDuration);
        bean.setReportUrl(api.reportUrl);
        bean.setAd(api.ad == 1);
        bean.setAppName(api.appName);
        bean.setAppVersion(api.appVersion);
        bean.setAppPublisher(api.appPublisher);
        bean.setAppPackageName(api.appPackageName);
        bean.setAppPrivacyUrl(api.appPrivacyUrl);
        bean.setAppPermissionUrl(api.appPermissionUrl);
        bean.setAppFunctionUrl(api.appFunctionUrl);
        String label = api.label;
        if (TextUtils.isEmpty(label) && cipherTextTool != null) {
            label = cipherTextTool.getHexValue(api.hexLabel);
        }
        bean.setLabel(label);
        if (channelBean != null) {
            bean.setChannelBean(channelBean);
            bean.setCpId(channelBean.getCpId());
            bean.setCpChannelId(channelBean.getSdkChannelId());
        } else {
            bean.setCpId(cpId != null ? cpId : 0);
            bean.setCpChannelId(cpChannelId);
        }

        InfoNewsApiExtra extra = new InfoNewsApiExtra();
        extra.setCustomIntent(api.customIntent);
        extra.setCustomCpLog(api.customCpLog);
        extra.setRelatedWords(api.relatedWords);
        extra.setHexLabel(api.hexLabel);
        extra.setFlag(api.flag);
        extra.setDisplay(api.display);
        extra.setVideoUrlSource(api.videoUrlSource);
        extra.setVideoUrlSourceExpiryDate(api.videoUrlSourceExpiryDate);
        extra.setMonitorUrlsDetailStayDur(api.monitorUrlsDetailStayDur);
        extra.setMonitorUrlsVideoStart(api.monitorUrlsVideoStart);
        extra.setMonitorReqHeaders(api.monitorReqHeaders);
        extra.setFeedbackOptions(api.feedbackOptions);
        extra.setVideoType(api.videoType);
        extra.setCpNewsId(api.cpNewsId);
        extra.setCpNewsChannelId(api.cpNewsChannelId);
        extra.setDestination(api.destination);
        extra.setAdKeyBefore(api.adKeyBefore);
        extra.setAdKeyAfter(api.adKeyAfter);
        extra.setQuote(api.quote);
        if (api.childNewsList != null) {
            List<InfoStreamNewsBean> children = new ArrayList<>();
            for (InfoNewsApiBean child : api.childNewsList) {
                if (child != null) {
                    children.add(newInfoStreamNewsBean(child, channelBean, cpId, cpChannelId, cipherTextTool));
                }
            }
            extra.setChildNewsList(children);
        }
        bean.setExtra(extra);
        return bean;
    }

    /**
     * The "salt" and "hex" values of a list response, or null when the response has none.
     */
    @Nullable
    public static CiphertextBean parseCipherText(@Nullable String secretKey, @Nullable String ciphertext) {
        if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(ciphertext)) {
            return null;
        }
        return new CiphertextBean(secretKey, ciphertext);
    }

    /** Options of the "not interested" dialog: the item's own, else those of the config. */
    @Nullable
    public static List<FeedbackOptionBean> getFeedbackOptions(InfoStreamNewsBean newsBean) {
        List<FeedbackOptionBean> options = newsBean.getFeedbackOptions();
        if (options == null || options.isEmpty()) {
            options = InfoStreamManager.getConfig().getFeedbackOptions();
        }
        return options;
    }

    @Nullable
    public static String getNewsApiCustomIntent(@Nullable InfoStreamNewsBean newsBean) {
        return newsBean != null ? newsBean.getCustomIntent() : null;
    }

    /** The video's orientation, or defValue when the item does not say. */
    public static int getVideoOrientation(@Nullable IBaseNews news, int defValue) {
        Integer orientation = news != null ? news.getVideoOrientation() : null;
        return orientation != null && orientation > 0 ? orientation : defValue;
    }

    /** The address the player opens for a video source url. */
    public static VideoUrl getVideoPlayUrl(String videoUrlSource) {
        return new VideoUrl(videoUrlSource, "directUrl");
    }

    /** Whether the item comes from the Yilan video source, whose logo the card shows. */
    public static boolean isYilan(@Nullable IBaseNews news) {
        return news != null && news.getCpSrc() != null && news.getCpSrc().toLowerCase().contains("yilan");
    }

    /**
     * Opens the item: a portrait video in the video drawer when allowed, anything else in the
     * browser. Returns which page was opened: "drawVideo", "browser" or null.
     */
    @Nullable
    public static String handleNewsClick(Context context, View view, InfoStreamNewsBean newsBean, @Nullable MultiChannel multiChannel,
                                         @Nullable String posId, @Nullable Object extra, NewsJumpParams jumpParams) {
        DebugLogUtil.d(TAG, "handleNewsClick %s from:%s", newsBean, jumpParams.getFrom());
        if (jumpParams.isCanUseDrawVideoDetail() && newsBean.isPortraitVideo()) {
            ChannelBean channelBean = newsBean.getChannelBean();
            DrawWidgetParams params = new DrawWidgetParams()
                    .setRootBaseNews(newsBean)
                    .setOriginalData(Collections.singletonList(newsBean))
                    .setLoadDataEnteringPage(true)
                    .setDrawWidgetConfigBean(new DrawWidgetConfigBean(InfoStreamManager.getConfig().getDrawVideoRulesConfigBean())
                            .setFrom(jumpParams.getFrom())
                            .setChannelId(multiChannel != null ? multiChannel.getId() : jumpParams.getInfoChannelId())
                            .setCpId(channelBean != null ? channelBean.getCpId() : newsBean.getCpId())
                            .setCpChannelId(channelBean != null ? channelBean.getSdkChannelId() : newsBean.getCpChannelId()));
            if (DrawWidgetFactory.createDraw(context, params).startActivity()) {
                return "drawVideo";
            }
        }
        if (!TextUtils.isEmpty(newsBean.getUrl())) {
            BrowserActivity.start(context, BrowserActivityParams.create().setUrl(newsBean.getUrl()).setTitle(newsBean.getTitle()));
            return "browser";
        }
        return null;
    }
}
