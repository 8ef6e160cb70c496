package referrerlookup;

/**
 * The channel an install referrer names; null when none could be read.
 */
public class ReferrerResult {
    private final String channel;

    public ReferrerResult(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
