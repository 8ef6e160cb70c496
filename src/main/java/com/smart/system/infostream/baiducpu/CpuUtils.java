package com.smart.system.infostream.baiducpu;

import android.text.TextUtils;

import com.smart.system.infostream.entity.ChannelBean;

public class CpuUtils {

    public static boolean hasCpuAppSid(ChannelBean channelBean) {
        return channelBean != null && !TextUtils.isEmpty(channelBean.getSdkConfigBean().getAppSid());
    }

    /** The "locknews" extra of Baidu content requests: "1" keeps the user on the content page. */
    public static String getLockNewsValue() {
        return "1";
    }
}
