package com.smart.system.infostream.search;

import com.smart.system.infostream.module.draw.DrawContentProvider;

import java.util.List;

/**
 * What a search result page gives the detail page it opens: the items to start the video drawer
 * with, the index of the clicked one, and where the drawer gets further pages.
 */
public interface StartDetailArgsProvider {

    List getOriginalData();

    int getCurVideoIndex();

    DrawContentProvider getDrawContentProvider();
}
