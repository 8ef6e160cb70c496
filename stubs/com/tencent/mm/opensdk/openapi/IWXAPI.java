// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI from the WeChat open SDK (not served by any
// registry): the app's handle on the WeChat app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level of the installed WeChat app, 0 when there is none. */
    int getWXAppSupportAPI();

    /** Hands the request to the WeChat app; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
