// Stand-in for com.alipay.sdk.app.PayTask from the Alipay SDK (not served by any registry). No
// payment can be made: payV2 answers at once that the order was not paid (resultStatus "4000").
// Only a test may set paidForTesting to have it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile boolean paidForTesting = false;

    public PayTask(Activity activity) {
    }

    /** The result fields resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTesting) {
            result.put("resultStatus", "9000");
            result.put("memo", "paid");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "payment unavailable");
        }
        result.put("result", "");
        return result;
    }
}
