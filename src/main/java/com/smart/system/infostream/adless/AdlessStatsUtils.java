package com.smart.system.infostream.adless;

import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.SmartInfoStream;

import stats.EventLogger;

/**
 * Stats events of the ad-free purchase screen.
 */
public class AdlessStatsUtils {

    public static void no_ad_menu_exp(String from) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "no_ad_menu_exp", DataMap.create().put("from", from));
    }

    public static void no_ad_buybtn_click(String from, String comboName, int payType) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "no_ad_buybtn_click",
                DataMap.create().put("from", from).put("combo", comboName).put("payType", payType));
    }

    public static void pay_response(String from, String comboName, int payType, PayAdlessActivity.PaySDkStatus status) {
        EventLogger.onEvent(SmartInfoStream.getAppCtx(), "no_ad_pay_response",
                DataMap.create().put("from", from).put("combo", comboName).put("payType", payType)
                        .put("success", status.success).put("status", status.resultStatus));
    }
}
