package com.smart.system.infostream.module.draw;

import com.smart.system.infostream.entity.IBaseNews;

/**
 * Events of one page of the drawer.
 */
public interface DrawItemCallback {

    /** The "related videos" button of the page was tapped. */
    void onClickRelated(IBaseNews baseNews);
}
