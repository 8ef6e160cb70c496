// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk.api.card): a content card.
package com.bytedance.android.dy.sdk.api.card;

import android.view.View;

public interface ICardView {
    View getView();
}
