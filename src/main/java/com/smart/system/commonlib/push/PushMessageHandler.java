package com.smart.system.commonlib.push;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Decides what an opened push message does.
 */
public interface PushMessageHandler {
    /**
     * Whether the message's open type is handled by dealWithCustomAction instead of the default.
     */
    boolean supportCustomOpenType(UMessage msg);

    /**
     * Handles the message; true when it was handled.
     */
    boolean dealWithCustomAction(Context context, UMessage msg);
}
