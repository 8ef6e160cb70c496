package com.smart.system.infostream.ui.webNativeDetail;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.entity.InfoStreamConfigBean;

/**
 * Heights of the collapsed web text of the native detail page, from the module config.
 */
public class WebNativeUtils {

    /**
     * How much one "展开继续阅读" click adds, in px: the configured height (dp), else the configured
     * multiple of the screen height; null when neither is configured (the text then opens fully).
     */
    @Nullable
    public static Integer getWebViewExpandTextHeight(Context context) {
        InfoStreamConfigBean config = InfoStreamManager.getConfig();
        Integer heightDp = config.getDetailExpandTextHeight();
        if (heightDp != null && heightDp > 0) {
            return ViewUtils2.dp2px(context, heightDp);
        }
        Float multiple = config.getDetailExpandTextMultiple();
        if (multiple != null && multiple > 0) {
            return (int) (context.getResources().getDisplayMetrics().heightPixels * multiple);
        }
        return null;
    }

    /**
     * Height of the collapsed web text before the list is measured: the screen height less the
     * configured bottom margin of the expand button.
     */
    public static int getWebViewCollapsedHeight(Context context) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int marginBottom = ViewUtils2.dp2px(context, InfoStreamManager.getConfig().getDetailExpandTxtMarginBottom());
        return Math.max(screenHeight / 2, screenHeight - marginBottom);
    }
}
