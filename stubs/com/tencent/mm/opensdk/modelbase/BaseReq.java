// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq from the WeChat open SDK (not served by
// any registry): a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
