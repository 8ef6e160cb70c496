package com.smart.system.infostream.module.draw.related;

import com.smart.system.infostream.entity.IBaseNews;

/**
 * What the related-videos page tells the draw pager: a video was picked to play there, or the
 * page was left (back) on the given news.
 */
public interface RelatedWidgetCallback {

    void onClickStartDrawVideo(IBaseNews newsBean);

    void onClickBack(IBaseNews newsBean);
}
