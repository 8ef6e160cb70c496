/*
 * A foreground service that shows one JPush message for each start command and stops itself when
 * the message's duration runs out or when it is cancelled. onStartCommand reads the Serializable
 * message from an ACTION_SEND_NOTIFICATION intent, posts it through startForeground under a fresh
 * id and records that id. It then schedules a main-thread timeout message whose delay is the show
 * duration. When that timeout fires, or when cancelNotification names a recorded id, the service
 * removes its notification and stops. The static instance lets static callers reach the live
 * service, and the running flag, set from outside, also counts as active.
 */
package com.smart.system.commonlib.push.jpush;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.push.PushIdGenerator;

import api.PushClient;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 以前台Service的方式展示JPush通知，展示时长到期后关闭本service。
 */
public class JPushNotificationService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so static callers reach the service only while it
     * is alive.
     */
    private static JPushNotificationService instance;
    /**
     * Set only through setRunning and cleared in onDestroy, so isServiceActive can return true
     * while instance is still null.
     */
    private static boolean running = false;
    /**
     * Ids are kept as strings and are never removed, so any id posted by this instance can still
     * cancel it.
     */
    private List<String> notificationIds = new ArrayList<>();
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 1000 is the timeout code that postNotificationTimeout also uses to obtain and remove
            // its messages, and arg1 carries the notification id.
            if (msg.what == 1000) {
                final int id = msg.arg1;
                processCancelNotification("延时消失", id);
            }
        }
    };
    /**
     * The hash suffix tells apart the log lines of different service instances.
     */
    private final String logTag = "JPushNotificationService-" + Integer.toHexString(hashCode());

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 实例创建后调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.log(logTag, "onCreate: ");
    }

    /**
     * 实例销毁前回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        running = false;
        Logger.log(logTag, "onDestroy: ");
    }

    /**
     * 处理发送的前台消息
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(logTag, "onStartCommand: ");
        if (intent != null && "com.smart.system.commonlib.ACTION_SEND_NOTIFICATION".equals(intent.getAction())) {
            // 发送通知
            JPushMessageBean message = (JPushMessageBean) intent.getSerializableExtra("message");
            // A missing message stops the service right away, while an intent with any other
            // action is ignored and the service keeps running.
            if (message != null) {
                final int id = sendNotification(message);
                postNotificationTimeout(message, id);
            } else {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 发送通知消息
     */
    private int sendNotification(JPushMessageBean message) {
        final int id = PushIdGenerator.nextId();
        Logger.logf(logTag, "sendNotification: %d", id);
        // Each message takes a new id from PushIdGenerator, and that id keys the foreground
        // notification.
        startForeground(id, PushClient.buildNotification(this, id, message, true));
        notificationIds.add(String.valueOf(id));
        return id;
    }

    /**
     * 设置延时消失
     */
    private void postNotificationTimeout(JPushMessageBean message, int id) {
        // Clearing the pending timeout means only the latest message's duration counts; for
        // example, A with 10000 ms and then B with 3000 ms at t=2000 stops the service at 5000 ms.
        timeoutHandler.removeMessages(1000);
        Logger.logf(logTag, "postNotificationTimeout: %d", message.getShowDuration());
        // A duration of 0 or less sets no timer, so the notification stays until
        // cancelNotification is called with its id.
        if (message.getShowDuration() > 0) {
            Message msg = Message.obtain(timeoutHandler, 1000, id, -1);
            timeoutHandler.sendMessageDelayed(msg, message.getShowDuration());
        }
    }

    private void processCancelNotification(String fromWhere, int id) {
        Logger.logf(logTag, "processCancelNotification[%s]: mNotificationIds:%s, %d", fromWhere, notificationIds, id);
        String idStr = String.valueOf(id);
        // An id this instance never posted is ignored. stopForeground(true) removes the
        // notification before stopSelf ends the service.
        if (notificationIds.contains(idStr)) {
            Logger.logf(logTag, "processCancelNotification[%s]: cancelNotification", fromWhere);
            stopForeground(true);
            stopSelf();
        }
    }

    public static void cancelNotification(String fromWhere, Integer messageId) {
        Logger.logf("JPushNotificationService", "cancelNotification: %s", messageId);
        JPushNotificationService service = instance;
        // A null instance or a null id makes this call do nothing.
        if (service != null && messageId != null) {
            service.processCancelNotification(fromWhere, messageId);
        }
    }

    /**
     * 判断是否正在服务中
     *
     * @return 是否正在服务中
     */
    public static boolean isServiceActive() {
        return (instance != null || running);
    }

    public static void setRunning(boolean run) {
        running = run;
    }
}
