// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): makes content cards. It
// serves no content: no card is made, and the listener hears onCardDataError on the main thread.
package com.bytedance.android.dy.sdk;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;

public class DouYinSDK {
    private static final DouYinSDK INSTANCE = new DouYinSDK();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static DouYinSDK getInstance() {
        return INSTANCE;
    }

    public ICardView createVideoStdCard(int style, IVideoStdCard listener) {
        if (listener != null) {
            MAIN.post(listener::onCardDataError);
        }
        return null;
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard listener) {
        if (listener != null) {
            MAIN.post(listener::onCardDataError);
        }
        return null;
    }
}
