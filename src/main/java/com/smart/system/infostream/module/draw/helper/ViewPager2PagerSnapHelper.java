package com.smart.system.infostream.module.draw.helper;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps the draw pager to whole pages, one page per fling.
 */
public class ViewPager2PagerSnapHelper extends PagerSnapHelper {
}
