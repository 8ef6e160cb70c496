// Stand-in for the Douyin short-video SDK (com.bytedance.android.dy.sdk): makes video cards. It
// serves no content: no card is made, and the listener hears onCardDataError on the main thread.
package com.bytedance.android.dy.sdk;

import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;

public class DouYinVideoSDK {
    private static final DouYinVideoSDK INSTANCE = new DouYinVideoSDK();

    public static DouYinVideoSDK getInstance() {
        return INSTANCE;
    }

    public ICardView createVideoStdCard(int style, IVideoStdCard listener) {
        if (listener != null) {
            DouYinSDK.MAIN.post(listener::onCardDataError);
        }
        return null;
    }
}
