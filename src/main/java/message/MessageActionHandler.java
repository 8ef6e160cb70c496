package message;

import android.content.Context;
import android.text.TextUtils;

import com.smart.system.commonlib.CallbackUtils;
import com.umeng.message.entity.UMessage;

import log.Logger;

/**
 * Carries out the custom action of a tapped push message: its custom payload (or its url) is a
 * link into the app; without one that opens, the app's launch page opens.
 */
public class MessageActionHandler {
    private static final String TAG = "MessageActionHandler";

    public void handle(Context context, UMessage msg) {
        String link = msg == null ? null : (!TextUtils.isEmpty(msg.custom) ? msg.custom : msg.url);
        Logger.d(TAG, "handle link:%s", link);
        if (TextUtils.isEmpty(link) || !CallbackUtils.openDeeplink(context, link)) {
            CallbackUtils.openDefaultPage(context);
        }
    }
}
