package com.smart.system.infostream.module.draw;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View helpers of the drawer.
 */
public class Utils {

    public static String pageScrollStateToString(int state) {
        switch (state) {
            case ViewPager2.SCROLL_STATE_IDLE:
                return "IDLE";
            case ViewPager2.SCROLL_STATE_DRAGGING:
                return "DRAGGING";
            case ViewPager2.SCROLL_STATE_SETTLING:
                return "SETTLING";
            default:
                return String.valueOf(state);
        }
    }

    /** Gives the view a fixed height, unless it already has it. */
    public static void setViewLayoutParams(@Nullable View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
