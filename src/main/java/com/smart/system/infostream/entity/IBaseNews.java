package com.smart.system.infostream.entity;

import androidx.annotation.Nullable;

import com.smart.system.infostream.ui.newscard.VideoUrlBean;

import java.util.List;

/**
 * What the cards, the combo boxes and the video pages read from one news item, whatever its
 * source.
 */
public interface IBaseNews {

    String getTitle();

    String getAuthor();

    String getAuthorIconUrl();

    String getCpSrc();

    String getCpNewsId();

    /** 0: article, 1: video. */
    int getNewsType();

    /** Publish time as the server sends it, "yyyy-MM-dd HH:mm:ss" or milliseconds. */
    String getNewsUpdateTime();

    long getPlayCounts();

    String getCustomIntent();

    @Nullable
    List<String> getRelatedWords();

    String getVThumbUrl();

    String getVideoUrl();

    /** The video address to play now and the url to report playing to. */
    VideoUrlBean getRealVideoUrl();

    /** 1: portrait, 2: landscape, null when not known. */
    @Nullable
    Integer getVideoOrientation();

    boolean isPortraitVideo();

    String getAppName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    String getAppFunctionUrl();

    AppDownStatus getAppDownStatus();

    int getAppDownProgress();

    /** Keeps a value with the item for this session only; it is never serialized. */
    void putExtraTemp(String key, Object value);
}
