package com.smart.system.infostream.module.draw.related;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.module.draw.view.VideoPlayerView;

import java.util.Map;

/**
 * How a related-videos page is opened: the news it is related to, the player already playing it,
 * the ad positions of the page and who hears the page's result.
 */
public class RelatedWidgetParams {

    private IBaseNews mFirstBaseNews;
    private VideoPlayerView mEnterVideoPlayerView;
    private String mTitleAdId;
    private String mRollAdId;
    private String mListAdId;
    @Nullable
    private Map<String, String> mAdIds;
    private RelatedWidgetCallback mRelatedWidgetCallback;

    public IBaseNews getFirstBaseNews() {
        return mFirstBaseNews;
    }

    public RelatedWidgetParams setFirstBaseNews(IBaseNews firstBaseNews) {
        mFirstBaseNews = firstBaseNews;
        return this;
    }

    public VideoPlayerView getEnterVideoPlayerView() {
        return mEnterVideoPlayerView;
    }

    public RelatedWidgetParams setEnterVideoPlayerView(VideoPlayerView enterVideoPlayerView) {
        mEnterVideoPlayerView = enterVideoPlayerView;
        return this;
    }

    public RelatedWidgetParams setTitleAdId(String titleAdId) {
        mTitleAdId = titleAdId;
        return this;
    }

    public RelatedWidgetParams setRollAdId(String rollAdId) {
        mRollAdId = rollAdId;
        return this;
    }

    public RelatedWidgetParams setListAdId(String listAdId) {
        mListAdId = listAdId;
        return this;
    }

    public RelatedWidgetParams setAdIds(@Nullable Map<String, String> adIds) {
        mAdIds = adIds;
        return this;
    }

    public RelatedWidgetCallback getRelatedWidgetCallback() {
        return mRelatedWidgetCallback;
    }

    public RelatedWidgetParams setRelatedWidgetCallback(RelatedWidgetCallback relatedWidgetCallback) {
        mRelatedWidgetCallback = relatedWidgetCallback;
        return this;
    }
}
