// Stand-in for the Umeng push SDK (com.umeng.message): what the app does with a message as it
// arrives. Override the kinds of interest; a notification is not drawn by this stand-in.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
