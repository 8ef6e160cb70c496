package com.smart.system.infostream.search.data;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.BaseNewsTempData;
import com.smart.system.infostream.entity.BeforeAndAfterAdAble;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.infostream.entity.NewsCardItem;
import com.smart.system.infostream.ui.newscard.VideoUrlBean;

import java.util.List;

/**
 * One search result: an article or a video with its layout, the url of its web page, and
 * optionally an in-app intent (valid until deadline) with the paragraphs the search detail page
 * shows.
 *
 * Layout types: 1 title only, 2 title with a small image on the right, 10 big image, 13 three
 * images.
 */
@Keep
public class SearchResultItemBean extends NewsCardItem implements IBaseNews, BeforeAndAfterAdAble {

    public static final int LAYOUT_PURE_TXT = 1;
    public static final int LAYOUT_TXT_IMG = 2;
    public static final int LAYOUT_BIG_IMG = 10;
    public static final int LAYOUT_THREE_IMG = 13;

    /** Item view type of results shown with an image in lists of the detail page. */
    public static final int ITEM_VIEW_TYPE_IMG_TXT = 11;

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    @SerializedName("authorIcon")
    private String authorIconUrl;
    @SerializedName("cpSrc")
    private String cpSrc;
    @SerializedName("cpNewsId")
    private String cpNewsId;
    /** 0 article, 1 video. */
    @SerializedName("newsType")
    private int newsType;
    @SerializedName("layoutType")
    private int layoutType;
    @SerializedName("url")
    private String url;
    @SerializedName("images")
    private List<String> images;
    @SerializedName("updateTime")
    private String newsUpdateTime;
    @SerializedName("playCounts")
    private long playCounts;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("vThumbUrl")
    private String vThumbUrl;
    @SerializedName("vo")
    private Integer videoOrientation;
    @SerializedName("reportUrl")
    private String reportUrl;
    @SerializedName("intent")
    private String intent;
    /** Milliseconds after which intent is no longer used. */
    @SerializedName("deadline")
    private long deadline;
    @SerializedName("relatedWords")
    private List<String> relatedWords;
    @SerializedName("adKeyBefore")
    private String adKeyBefore;
    @SerializedName("adKeyAfter")
    private String adKeyAfter;
    /** Paragraphs of the search detail page, in order. */
    @SerializedName("contents")
    private List<ContentBean> contents;

    private transient String keyWord;
    private transient BaseNewsTempData tempData;

    /** One paragraph of the detail page: text, or an image url. */
    @Keep
    public static class ContentBean implements java.io.Serializable {
        public static final int TYPE_TEXT = 1;
        public static final int TYPE_IMAGE = 2;

        @SerializedName("type")
        private int type;
        @SerializedName("content")
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getAuthorIconUrl() {
        return authorIconUrl;
    }

    @Override
    public String getCpSrc() {
        return cpSrc;
    }

    @Override
    public String getCpNewsId() {
        return cpNewsId;
    }

    @Override
    public int getNewsType() {
        return newsType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * ITEM_VIEW_TYPE_IMG_TXT when the result has a picture to show, else the plain text type.
     */
    @Override
    public int getItemViewType() {
        boolean hasImage = (images != null && !images.isEmpty()) || vThumbUrl != null;
        return layoutType != LAYOUT_PURE_TXT && hasImage ? ITEM_VIEW_TYPE_IMG_TXT : super.getItemViewType();
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    public List<String> getImages() {
        return images;
    }

    /** The first image, else the video's thumbnail. */
    @Nullable
    public String getCoverUrl() {
        if (images != null && !images.isEmpty()) {
            return images.get(0);
        }
        return vThumbUrl;
    }

    @Override
    public String getNewsUpdateTime() {
        return newsUpdateTime;
    }

    @Override
    public long getPlayCounts() {
        return playCounts;
    }

    @Override
    public String getCustomIntent() {
        return intent;
    }

    public String getIntent() {
        return intent;
    }

    public long getDeadline() {
        return deadline;
    }

    @Nullable
    @Override
    public List<String> getRelatedWords() {
        return relatedWords;
    }

    @Override
    public String getVThumbUrl() {
        return vThumbUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public VideoUrlBean getRealVideoUrl() {
        return new VideoUrlBean(videoUrl, reportUrl);
    }

    @Nullable
    @Override
    public Integer getVideoOrientation() {
        return videoOrientation;
    }

    @Override
    public boolean isPortraitVideo() {
        return newsType == 1 && videoOrientation != null && videoOrientation == 1;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppPublisher() {
        return null;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public String getAppPermissionUrl() {
        return null;
    }

    @Override
    public String getAppFunctionUrl() {
        return null;
    }

    @Override
    public AppDownStatus getAppDownStatus() {
        return AppDownStatus.Normal;
    }

    @Override
    public int getAppDownProgress() {
        return 0;
    }

    @Override
    public void putExtraTemp(String key, Object value) {
        if (tempData == null) {
            tempData = new BaseNewsTempData();
        }
        tempData.put(key, value);
    }

    @Nullable
    @Override
    public String getAdKeyBefore() {
        return adKeyBefore;
    }

    @Nullable
    @Override
    public String getAdKeyAfter() {
        return adKeyAfter;
    }

    @Nullable
    public List<ContentBean> getContents() {
        return contents;
    }

    /** The words searched for; the result list marks them in the title. */
    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public String toString() {
        return "SearchResultItemBean{id='" + id + "', title='" + title + "', cpSrc='" + cpSrc
                + "', newsType=" + newsType + ", layoutType=" + layoutType + '}';
    }
}
