package appchannel;

import android.content.Context;

import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.ChannelInfo;

/**
 * The app's channel as cached under "app_channel" (the user's original channel); "" before one
 * was resolved.
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        ChannelInfo info = CacheManager.getInstance().getObject(context, "app_channel", ChannelInfo.class);
        String channel = info == null ? null : info.getChannel();
        return channel == null ? "" : channel;
    }
}
