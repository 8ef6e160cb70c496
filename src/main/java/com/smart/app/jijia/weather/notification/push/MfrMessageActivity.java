/*
 * Handles vendor-channel push messages by passing each one, with this activity, to
 * MessageActionHandler, and reports the custom action as handled.
 */
package com.smart.app.jijia.weather.notification.push;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.push.PushMfrMessageActivity;
import com.umeng.message.entity.UMessage;

import message.MessageActionHandler;

//处理厂商推送消息
public class MfrMessageActivity extends PushMfrMessageActivity {
    @Override
    protected boolean dealWithCustomAction(@NonNull UMessage msg) {
        new MessageActionHandler().handle(this, msg);
        return true;
    }
}
