/*
 * Listens for the system-dialog close broadcast and removes the custom view when the reason extra
 * reports the home key or the recent-apps key. The lock reason is only logged.
 */
package app.floatwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import customview.CustomViewManager;
import log.Log2;

public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log2.e("HomeWatcherReceiver", "onReceive: action: " + action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // android.intent.action.CLOSE_SYSTEM_DIALOGS
            String reason = intent.getStringExtra("reason");
            Log2.e("HomeWatcherReceiver", "reason: " + reason);

            // The constant is compared on the left, so a missing reason extra (null) matches no
            // branch and nothing is removed.
            if ("homekey".equals(reason)) {
                // 短按Home键
                Log2.e("HomeWatcherReceiver", "Home Key");
                CustomViewManager.getInstance().removeCustomView(context);

            } else if ("recentapps".equals(reason)) {
                // 长按Home键 或者 activity切换键
                Log2.e("HomeWatcherReceiver", "long press home key or activity switch");
                // Recent-apps gets the same removal as the home key. The lock branch below leaves
                // the view in place.
                CustomViewManager.getInstance().removeCustomView(context);

            } else if ("lock".equals(reason)) {
                // 锁屏
                Log2.e("HomeWatcherReceiver", "lock");
            }
        }
    }
}
