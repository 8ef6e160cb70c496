// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk.api.card): listener of a
// standard video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoStdCard {
    /** The card has no content to show. */
    void onCardDataError();
}
