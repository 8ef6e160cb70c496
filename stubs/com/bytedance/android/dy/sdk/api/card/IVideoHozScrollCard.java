// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk.api.card): listener of a
// horizontally scrolling video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoHozScrollCard {
    /** The card has no content to show. */
    void onCardDataError();
}
