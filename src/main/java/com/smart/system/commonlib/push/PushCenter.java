package com.smart.system.commonlib.push;

import android.content.Context;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import stats.StatsError;

/**
 * Keeps the app's push set-up, hands opened messages to its message handler, and reports the
 * user's location to the push server so pushes can be targeted by place.
 */
public class PushCenter {
    private static final PushCenter INSTANCE = new PushCenter();

    private Context appContext;
    @Nullable
    private PushPosition pushPosition;

    private PushCenter() {
    }

    public static PushCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Registers with the push service, telling the position's callback the outcome, and routes
     * tapped notifications with a custom action to the position's message handler.
     */
    public void init(Context context, PushPosition position) {
        appContext = context.getApplicationContext();
        pushPosition = position;
        PushAgent pushAgent = PushAgent.getInstance(appContext);
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void handleMessage(Context context, UMessage msg) {
                PushMessageHandler handler = pushPosition != null ? pushPosition.getMessageHandler() : null;
                if (handler != null && handler.supportCustomOpenType(msg)) {
                    dealWithCustomAction(context, msg);
                } else {
                    super.handleMessage(context, msg);
                }
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                if (!PushCenter.this.handleMessage(context, msg)) {
                    launchApp(context, msg);
                }
            }
        });
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PushCallback callback = position.getCallback();
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                PushCallback callback = position.getCallback();
                if (callback != null) {
                    callback.onFailure("umeng", errCode + ": " + errDesc);
                }
            }
        });
    }

    @Nullable
    public PushPosition getPushPosition() {
        return pushPosition;
    }

    /**
     * Passes an opened message to the configured handler; false when no handler took it.
     */
    public boolean handleMessage(Context context, UMessage msg) {
        PushMessageHandler handler = pushPosition != null ? pushPosition.getMessageHandler() : null;
        return handler != null && handler.dealWithCustomAction(context, msg);
    }

    /**
     * Sends the location; with ipLocation the server takes the place from the request's IP and the
     * other values may be null.
     */
    public void report(@Nullable String cityCode, @Nullable String latitude, @Nullable String longitude, @Nullable String adCode,
                       @Nullable String locType, boolean ipLocation) {
        String posId = pushPosition != null ? pushPosition.getPosId() : null;
        ServiceUtils.enqueue2(NetworkClient.api.reportPushLocation(posId, cityCode, latitude, longitude, adCode, locType,
                ipLocation ? 1 : 0, CommonParams.getParams()), new ResultCallback<JsonResult<Void>>() {
            @Override
            public void onSuccess(JsonResult<Void> data) {
            }

            @Override
            public void onError(StatsError error) {
            }
        });
    }
}
