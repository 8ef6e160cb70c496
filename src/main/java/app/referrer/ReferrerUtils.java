/*
 * Reads install-referrer data for a package from an app-store content provider and returns it as a
 * ReferrerInfo. The cursor's first row supplies timestamps, a task id and an encoded referrerEx
 * string. That string is then decoded and parsed as JSON to fill the channel, campaign and related
 * fields.
 */
package app.referrer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.smart.system.commonlib.CallbackUtils;

import org.json.JSONObject;

public class ReferrerUtils {
    private static final String TAG = "CommonLib-HuaweiUtils";

    /**
     * Never returns null: a failed query or bad JSON only leaves fields unset.
     */
    public static ReferrerInfo getReferrerEx(Context context, String pkgName) {
        Log.d(TAG, "getReferrerEx =start= " + pkgName);
        ReferrerInfo referrerInfo = new ReferrerInfo();

        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        String[] selectionArgs = new String[]{pkgName};

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Column 5 is read, so the row needs at least six columns; with fewer, the
                // provider is treated as unsupported and no column is read.
                if (cursor.getColumnCount() > 5) {
                    referrerInfo.setReferrerEx(cursor.getString(5));
                    referrerInfo.setClickTime(cursor.getString(1));
                    referrerInfo.setInstallTime(cursor.getString(2));
                    referrerInfo.setDownloadTime(cursor.getString(3));
                    referrerInfo.setTaskId(cursor.getString(4));
                } else {
                    Log.d(TAG, "AppGallery not support");
                }
            }
        } catch (Exception e) {
            // Any query error is logged and swallowed, and work goes on with whatever was set
            // before the error.
            Log.d(TAG, "query referrer failed.", e);
        } finally {
            CallbackUtils.closeQuietly(cursor);
        }

        // referrerEx passes through CallbackUtils.decode twice before it is parsed as JSON.
        String referrerDecode = CallbackUtils.decode(CallbackUtils.decode(referrerInfo.getReferrerEx()));
        if (!TextUtils.isEmpty(referrerDecode)) {
            try {
                JSONObject jsonObject = new JSONObject(referrerDecode);
                referrerInfo.setChannelId(jsonObject.optString("channelId"));
                referrerInfo.setChannel(jsonObject.optString("channel"));
                referrerInfo.setTaskId(jsonObject.optString("taskId"));
                referrerInfo.setCorpId(jsonObject.optString("corpId"));
                referrerInfo.setCallback(jsonObject.optString("callback"));
                referrerInfo.setCampaignId(jsonObject.optString("campaignId"));
                referrerInfo.setContentId(jsonObject.optString("contentId"));
            } catch (Exception e) {
                // A parse failure keeps the values already taken from the cursor.
                Log.d(TAG, "parse json failed.", e);
            }
        }

        Log.d(TAG, "getReferrerEx =end= " + referrerInfo);
        return referrerInfo;
    }
}
