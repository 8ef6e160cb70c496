package api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.push.PushCenter;
import com.smart.system.commonlib.push.PushPosition;
import com.smart.system.commonlib.push.PushUtils;
import com.smart.system.commonlib.push.jpush.JPushMessageBean;

/**
 * The app as a push client: which push position it is (as a query value it stands for its
 * position id), and how a push message becomes a notification.
 */
public final class PushClient {
    static final String CHANNEL_ID = "push_message";
    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public String getPosId() {
        PushPosition position = PushCenter.getInstance().getPushPosition();
        return position != null ? position.getPosId() : null;
    }

    @NonNull
    @Override
    public String toString() {
        String posId = getPosId();
        return posId != null ? posId : "";
    }

    /**
     * A notification of the message whose tap opens the message's intent (or the app). An
     * ongoing one cannot be swiped away, as for a foreground service.
     */
    public static Notification buildNotification(Context context, int id, JPushMessageBean message, boolean ongoing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushUtils.createNotificationChannel2(CHANNEL_ID, "推送消息", "", NotificationManager.IMPORTANCE_HIGH);
        }
        Intent intent = CallbackUtils.parseIntent(message.getIntent());
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(ongoing)
                .setAutoCancel(!ongoing);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
