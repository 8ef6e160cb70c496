package com.smart.system.infostream.ui.launchWidget;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.InfoNewsApiBean;

/**
 * One news item of the home-screen news widgets, as the news service's widget endpoint
 * (api/info/widgetNews.do) returns it: the same fields as an item of the news list.
 */
@Keep
public class WidgetNewsBean extends InfoNewsApiBean {

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The picture shown in the widget: the first image, else the video thumbnail. */
    @Nullable
    public String getImageUrl() {
        if (images != null) {
            for (String image : images) {
                if (!TextUtils.isEmpty(image)) {
                    return image;
                }
            }
        }
        return vThumbUrl;
    }

    /** A video item gets the play mark over its picture. */
    public boolean isVideo() {
        return newsType == 1 || !TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(videoUrlSource);
    }
}
