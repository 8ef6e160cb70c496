package nativead;

/**
 * Told when an ad of a card was loaded and shown; isClose tells whether it came after the card's
 * ad was closed.
 */
public interface AdLoadObserver {
    void onAdLoaded(boolean isClose);
}
