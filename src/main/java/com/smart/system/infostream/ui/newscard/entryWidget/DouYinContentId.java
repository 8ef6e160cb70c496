package com.smart.system.infostream.ui.newscard.entryWidget;

/**
 * Names of the content position ids of the Douyin video cards, for logs: 1 the standard video
 * card, 3 the horizontally scrolling card, 2 the card between them.
 */
public final class DouYinContentId {

    private DouYinContentId() {
    }

    public static String toString(long contentPosId) {
        if (contentPosId == 1L) {
            return "videoStd";
        } else if (contentPosId == 2L) {
            return "videoUpStd";
        } else if (contentPosId == 3L) {
            return "videoHozScroll";
        }
        return String.valueOf(contentPosId);
    }
}
