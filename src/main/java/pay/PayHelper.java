/*
 * Requests a server order for a combo, hands it to Alipay or WeChat, and reports progress and
 * outcome through one optional PayResult callback that may be called several times for one
 * purchase. requestOrderAndPay is the entry point: it asks OrderApi for order info, reports a
 * failure if none usable came back, and otherwise dispatches on mode and then sends a
 * "getOrderInfoComplete" marker. The Alipay path runs payV2, sends a "seach_orderinfo" marker,
 * then queries the order manager by tid and delivers that result. The WeChat path only sends the
 * request and produces no final result itself.
 */
package pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.kwad.sdk.utils.bw;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.MainThreadHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.auth.MainThreadTask;
import app.config.ConfigManager;

import order.OrderApi;

public class PayHelper {

    /**
     * Reports code "-111" with status 10 when the WeChat app is not installed. That result is
     * hard-coded to mode 1, whatever mode the caller passed.
     */
    private static void launchWeChatPay(ComboBean combo, ResponseOrderInfo orderInfo, Activity activity, @Nullable final Consumer<PayResult> payResultCallback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            PayResult result = new PayResult();
            result.mode = 1;
            result.comboId = combo.id;
            result.status = 10;
            result.code = "-111";
            result.message = "uninstall weixin app";

            if (payResultCallback != null) {
                payResultCallback.call(result);
            }
        } else {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID"; //APPID
            request.partnerId = orderInfo.mchId; //商家ID
            request.prepayId = orderInfo.orderStr;
            request.packageValue = orderInfo.packageStr;
            request.nonceStr = orderInfo.nonceStr;
            request.timeStamp = orderInfo.timestampStr;
            request.sign = orderInfo.sign;

            // Joins the order tid and combo id with a comma so both travel with the request; for
            // example, tid "T9" and combo 5 give "T9,5".
            request.extData = orderInfo.tid + "," + combo.id;
            api.sendReq(request);
        }
    }


    /**
     * The launcher is invoked before the "getOrderInfoComplete" marker is sent, so a missing
     * WeChat app yields the "-111" result and then the marker. Callers must tell interim results
     * apart by their message.
     */
    public static void requestOrderAndPay(final Activity activity, final String appId, final ComboBean combo, final int mode, @Nullable final Consumer<PayResult> payResultCallback) {
        OrderApi.requestOrderInfo(combo, mode, new Consumer<ResponseOrderInfo>() {
            @Override
            public void call(ResponseOrderInfo orderInfo) {
                // A blank orderStr counts as failure, the same as no response, because both
                // payment paths need it (Alipay as its order string, WeChat as prepayId).
                if (orderInfo == null || TextUtils.isEmpty(orderInfo.orderStr)) {
                    PayResult result = new PayResult();
                    result.mode = mode;
                    result.comboId = combo.id;
                    if (orderInfo != null) {
                        // Response code 1002001 also starts a user-info refresh, with no callback,
                        // before the failure is reported with status 4 and code "-1".
                        if (orderInfo.responseCode.equals(1002001)) {
                            ConfigManager.getUserManager().refreshUserInfo(false, null);
                        }
                        result.status = 4;
                        result.message = orderInfo.responseMessage;
                        result.code = "-1";
                    } else {
                        // When no response came back, status is not set here and only code "-100"
                        // marks the failure.
                        result.code = "-100";
                        result.message = "unknow";
                    }
                    if (payResultCallback != null) {
                        payResultCallback.call(result);
                    }
                } else {
                    // mode 2 is Alipay, anything else goes through WeChat
                    if (mode == 2) {
                        payByAlipay(combo, orderInfo, activity, payResultCallback);
                    } else {
                        launchWeChatPay(combo, orderInfo, activity, payResultCallback);
                    }
                    PayResult result = new PayResult();
                    result.message = "getOrderInfoComplete";

                    if (payResultCallback != null) {
                        payResultCallback.call(result);
                    }
                }
            }
        });
    }

    /**
     * payV2 returns only when the Alipay flow ends, and its returned map is ignored. The outcome
     * is instead looked up by orderInfo.tid through the order manager.
     */
    private static void payByAlipay(ComboBean combo, ResponseOrderInfo orderInfo, Activity activity, @Nullable final Consumer<PayResult> payResultCallback) {
        MainThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                alipay.payV2(orderInfo.orderStr, true);
                PayResult result = new PayResult();
                result.message = "seach_orderinfo";

                bw.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (payResultCallback != null) {
                            payResultCallback.call(result);
                        }
                        // The interim "seach_orderinfo" result is delivered before this query
                        // starts. The queried result is then tagged with the combo id and mode 2.
                        ConfigManager.getOrderManager().queryPayResult(orderInfo.tid, new Consumer<PayResult>() {
                            @Override
                            public void call(PayResult payResult) {
                                payResult.comboId = combo.id;
                                payResult.mode = 2;
                                // For status 3, the result is delivered only once the user-info
                                // refresh calls back. Any other status is delivered at once.
                                if (payResult.status == 3) {
                                    ConfigManager.getUserManager().refreshUserInfo(false, new MainThreadTask<UserInfo>() {
                                        @Override
                                        public void call(@Nullable UserInfo input) {
                                            if (payResultCallback != null) {
                                                payResultCallback.call(payResult);
                                            }
                                        }
                                    });
                                } else {
                                    if (payResultCallback != null) {
                                        payResultCallback.call(payResult);
                                    }
                                }
                            }
                        });
                    }
                });

            }
        });

    }
}
