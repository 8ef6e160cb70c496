package referrerlookup;

import android.content.Context;

import app.referrer.ReferrerInfo;
import app.referrer.ReferrerUtils;

/**
 * Looks up the "channel" the app market's install referrer gives for a package (the secondary
 * channels take it from there, the primary ones take the referrer's channelId).
 */
public final class ReferrerLookup {
    private ReferrerLookup() {
    }

    public static ReferrerResult query(Context context, String packageName) {
        ReferrerInfo info = ReferrerUtils.getReferrerEx(context, packageName);
        return new ReferrerResult(info.getChannel());
    }
}
