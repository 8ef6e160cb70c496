// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk.api): the novel reader view. The
// stand-in serves no content, so there is no view and the listener never hears of reading.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

public class CPUNovelAd {
    public CPUNovelAd(Context context, String appSid, CPUWebAdRequestParam param, CpuNovelListener listener) {
    }

    /** The reader view; null, as no content is served. */
    public View getNovelView() {
        return null;
    }

    public interface CpuNovelListener {
        void onAdClick();

        void onAdImpression();

        /** Time spent reading, in ms. */
        void onReadTime(long time);
    }
}
