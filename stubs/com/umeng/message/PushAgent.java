// Stand-in for the Umeng push SDK (com.umeng.message): registration and message hand-off. No push
// service is reached: registration answers on the main thread with a device token made from the
// package name, and a message arrives only when a run hands one in with deliver(Context, UMessage).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushAgent {
    private static volatile PushAgent instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String registrationId = "";
    private volatile UmengMessageHandler messageHandler = new UmengMessageHandler();
    private volatile UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent(context);
                }
            }
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        final String token = UUID.nameUUIDFromBytes(appContext.getPackageName().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        mainHandler.post(() -> {
            registrationId = token;
            if (callback != null) {
                callback.onSuccess(token);
            }
        });
    }

    /** The device token; empty until register has answered. */
    public String getRegistrationId() {
        return registrationId;
    }

    /** Marks an app start for push statistics; there are none here. */
    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler != null ? handler : new UmengNotificationClickHandler();
    }

    /**
     * Hands a message to the app on the main thread, as the push service would. A custom message
     * goes to the message handler. A notification goes to the message handler and then, as no
     * notification is drawn here, straight to the click handler as if it had been tapped. The
     * handlers get the application of the given context.
     */
    public static void deliver(Context context, UMessage msg) {
        final PushAgent agent = getInstance(context);
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        agent.mainHandler.post(() -> {
            if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
                agent.messageHandler.dealWithCustomMessage(app, msg);
            } else {
                agent.messageHandler.dealWithNotificationMessage(app, msg);
                agent.clickHandler.handleMessage(app, msg);
            }
        });
    }
}
