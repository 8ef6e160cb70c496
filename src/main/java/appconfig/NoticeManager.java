package appconfig;

import androidx.annotation.Nullable;

/**
 * The notice line shown across the interstitial dialog; empty (hidden) until a text is set.
 */
public final class NoticeManager {
    private static final NoticeManager INSTANCE = new NoticeManager();

    private volatile String noticeText;

    private NoticeManager() {
    }

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String getNoticeText() {
        return noticeText;
    }
}
