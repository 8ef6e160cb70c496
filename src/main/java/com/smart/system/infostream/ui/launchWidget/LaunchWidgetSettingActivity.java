package com.smart.system.infostream.ui.launchWidget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.infostream.R;
import com.smart.system.infostream.activity.BaseActivity;

/**
 * How to get a widget onto the home screen when the launcher does not add it directly: the
 * "desktop shortcut" permission in the app's system settings, or adding it by hand.
 */
public class LaunchWidgetSettingActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LaunchWidgetSettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_info_activity_launch_widget_setting);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnGoSetting).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnGoSetting) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            CallbackUtils.startActivity(this, intent);
        }
    }
}
