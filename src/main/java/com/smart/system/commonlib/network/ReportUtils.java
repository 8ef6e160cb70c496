/*
 * Sends diagnostic reports to the backend and derives a request signature; the static methods
 * share no state. reportMalformedJson wraps the failure details in an ErrorReport, serialises it
 * into a JSON body and posts it through ServiceUtils.enqueue2, whose outcome both callbacks
 * ignore. reportLoginInfo fills a missing user id from the cached login before sending.
 * generateSign hashes four identifiers into one MD5 digest, and saveRsHeader copies the "Rs"
 * response header into device storage.
 */
package com.smart.system.commonlib.network;

import android.content.Context;
import android.text.TextUtils;

import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.DeviceUtils2;
import com.smart.system.commonlib.data.DataManager;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import http.ApiCall;
import report.ErrorReport;
import report.ReportInfo;
import stats.StatsError;
import log.Logger;
import utils.Md5Utils;
import utils.Strings;

/**
 * 网络请求帮助类，用于封装一些常用的网络请求。
 */

public class ReportUtils {

    /**
     * 请求json时失败的上报接口
     */
    public static void reportMalformedJson(String jsonText, String path, String exceptionClass, String exceptionMessage) {
        Logger.d(Logger.TAG, "checkMalformedJsonError %s, %s, %s, jsonText:%s", path, exceptionClass, exceptionMessage, jsonText);

        ErrorReport errorReport = new ErrorReport();
        errorReport.setPath(path);
        errorReport.setExceptionClass(exceptionClass);
        errorReport.setExceptionMessage(exceptionMessage);
        // Null and empty input get distinct marker strings, so the report still tells these two
        // cases apart from real text.
        if (jsonText == null) {
            errorReport.setJsonText("value_null");
        } else if ("".equals(jsonText)) {
            errorReport.setJsonText("value_empty_string");
        } else {
            errorReport.setJsonText(jsonText);
        }

        JSONObject jsonObject = new JSONObject();
        // If a put throws, the remaining keys are skipped and the partly filled object is still
        // sent.
        try {
            // The serialised ErrorReport is nested under "jsonText", while path, class and message
            // are also written at the top level.
            jsonObject.put("jsonText", errorReport.toJson());
            jsonObject.put("path", path);
            jsonObject.put("exceptionClass", exceptionClass);
            jsonObject.put("exceptionMessage", exceptionMessage);
        } catch (JSONException e) {

        }
        String message = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), message);

        // enqueue2 allows one retry, and both callbacks are empty, so the caller never learns
        // whether the report arrived.
        ServiceUtils.enqueue2(NetworkClient.api.postJson(requestBody, CommonParams.getParams()), new ResultCallback<JsonResult<Void>>() {
            @Override
            public void onError(StatsError error) {
            }

            @Override
            public void onSuccess(JsonResult<Void> data) {
            }
        });
    }

    /**
     * 获取接口签名结果
     */
    public static String generateSign(Context context, String packageName, String appKey) {
        String deviceId = DeviceUtils2.getDeviceId(context);
        String oaId = DeviceUtils2. getOaid(context);
        // Inputs are joined in the fixed order package, key, device id, OAID before hashing; for
        // example "pkg"+"k"+"d1"+"o2" gives md5("pkgkd1o2"), and any other order yields a
        // different sign.
        final String sign = Md5Utils.md5(Strings.orEmpty(packageName) + Strings.orEmpty(appKey) + Strings.orEmpty(deviceId) + Strings.orEmpty(oaId));
        Logger.d("Utils", "%s + %s + %s + %s = %s", packageName, appKey, deviceId, oaId, sign);
        return sign;
    }

    public static void reportLoginInfo(final ReportInfo reportInfo) {
        if (reportInfo == null) return;

        // The user id is filled only when it is absent; with no cached login the report goes out
        // with a null id.
        if (reportInfo.getUserId() == null) {
            LoginInfoBean loginInfo = DataManager.getLoginInfoModel().getCachedLoginInfo();
            if (loginInfo != null) reportInfo.setUserId(loginInfo.getUserId());
        }

        ApiCall<JsonResult<Void>> call = NetworkClient.api.report(reportInfo, reportInfo.getToken(), CommonParams.getParams());
        ServiceUtils.enqueue2(call, new ResultCallback<JsonResult<Void>>() {
            @Override
            public void onError(StatsError error) {
            }

            @Override
            public void onSuccess(JsonResult<Void> data) {
            }
        });
    }

    /**
     * An empty or missing Rs header leaves the stored value untouched instead of clearing it.
     */
    public static void saveRsHeader(Context context, Response response) {
        if (response == null) return;

        Headers headers = response.headers();
        if (headers == null) return;

        String value = headers.get("Rs");
        if (!TextUtils.isEmpty(value)) {
            DeviceUtils2.setRsHeader(context, value);
        }
    }
}
