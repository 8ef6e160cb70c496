package gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.smart.system.commonlib.CallbackUtils;

/**
 * Tells the user that location services are off and offers the system page that turns them on.
 */
public class GpsSettingsDialog extends AlertDialog {

    public GpsSettingsDialog(Context context, final Activity activity) {
        super(context);
        setTitle("定位服务未开启");
        setMessage("开启手机的定位服务后才能获取当前位置的天气");
        setButton(DialogInterface.BUTTON_POSITIVE, "去开启", (dialog, which) ->
                CallbackUtils.startActivity(activity, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
