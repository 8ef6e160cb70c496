package app.wechat.callback;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hears the requests and answers WeChat hands to the app, through WxCallbackDispatcher. Most
 * listeners only wait for an answer, so requests are ignored unless overridden.
 */
public interface WxCallbackListener {
    default void onReq(BaseReq req) {
    }

    void onResp(BaseResp resp);
}
