/*
 * Manages weather-notification subscriptions through a master switch and seven item switches,
 * whose states live in AppPrefs under notification_msg_remind_is_on and
 * notification_msg_remind_is_on_new_0 to _6. States are restored before listeners are attached and
 * written back on a background thread in onPause. A user toggle made while notifications are
 * disabled is undone and the notification settings are opened; onResume then turns the remembered
 * switch on if notifications were enabled in the meantime. Static methods migrate ten legacy keys
 * into the seven new ones and push settings at startup without this screen.
 */
package com.smart.app.jijia.weather.mine;

import app.auth.AppPrefs;
import app.notify.NotificationChannels;
import notice.NoticeSetupHelper;
import location.RegionLocationSaver;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.MineActivitySubscribeMsgBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

public class SubscribeMsgActivity extends BaseActivity {

    /**
     * Index i matches pref key suffix i and the binding order set in onCreate; getOrderKey also
     * takes this index to pick the event key.
     */
    private SwitchCompat[] itemSwitches = new SwitchCompat[7];
    private SwitchCompat masterSwitch;
    NotificationChannels permissionHelper;
    /**
     * The switch to turn on after returning from notification settings, assigned just before
     * openNotificationSettings is called.
     */
    SwitchCompat lastToggledSwitch;
    boolean waitingForSettings = false;

    /**
     * Set outside this class to ask the next onResume to turn everything on, or to send the user
     * to notification settings if notifications are still off. onResume clears it.
     */
    public static boolean pendingPermissionCheck = false;

    /**
     * Returns the master state as last saved, or false if it was never saved; no instance is
     * needed.
     */
    public static boolean isRemindOn() {
        return AppPrefs.getBoolean2("notification_msg_remind_is_on", Boolean.FALSE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        permissionHelper = new NotificationChannels();
        MineActivitySubscribeMsgBinding binding = DataBindingUtil
                .setContentView(this, R.layout.mine_activity_subscribe_msg);

        masterSwitch = binding.masterSwitch;
        itemSwitches[0] = binding.precipitationSwitch;
        itemSwitches[1] = binding.tempChangeSwitch;
        itemSwitches[2] = binding.extremeTempSwitch;
        itemSwitches[3] = binding.windSwitch;
        itemSwitches[4] = binding.airSwitch;
        itemSwitches[5] = binding.warningSwitch;
        itemSwitches[6] = binding.festivalSwitch;

        // Runs before any listener is attached, so restoring the checked states triggers no events
        // or settings prompts.
        restoreSwitchStates();

        for (int i = 0; i < itemSwitches.length; i++) {
            final int index = i;
            // index is copied into a final local so each lambda keeps its own position.
            itemSwitches[i].setOnCheckedChangeListener((buttonView, isChecked) -> onItemSwitchChanged(index, buttonView, isChecked));
        }

        masterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onMasterSwitchChanged(buttonView, isChecked));

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void onItemSwitchChanged(int index, CompoundButton buttonView, boolean isChecked) {
        // Written before the tag check, so changes made by code also mark the settings as
        // operated.
        AppPrefs.putBooleanAsync("notification_msg_remind_operated", true);
        // Changes made by code carry the "programmatic" tag and are ignored
        if ("programmatic".equals(itemSwitches[index].getTag())) return;
        if (permissionHelper.isNotificationEnabled(this)) {
            if (isChecked) {
                EventTracker.onEvent("switch_action", DataMap.create().put(getOrderKey(index), "open"));
            } else {
                EventTracker.onEvent("switch_action", DataMap.create().put(getOrderKey(index), "close"));
            }
            // Keeps the master on exactly when at least one item is on.
            syncMasterSwitch();
        } else {
            // setChecked calls the listener synchronously, so during the revert the tag makes that
            // nested call return early. The tag is then set back to user.
            itemSwitches[index].setTag("programmatic");
            itemSwitches[index].setChecked(!isChecked);
            itemSwitches[index].setTag("user");
            lastToggledSwitch = itemSwitches[index];
            openNotificationSettings();
        }
    }

    private void onMasterSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBooleanAsync("notification_msg_remind_operated", true);
        if ("programmatic".equals(masterSwitch.getTag())) return;
        if (permissionHelper.isNotificationEnabled(this)) {
            DebugLogUtil.debug("SubscribeMsgActivity", "onCheckedChanged: " + isChecked);
            // Turning the master off clears every item and turning it on checks every item.
            // Tagging each item keeps its listener from logging or re-syncing the master.
            if (!isChecked) {
                EventTracker.onEvent("switch_action", DataMap.create().put("order", "open"));
                for (SwitchCompat sw : itemSwitches) {
                    sw.setTag("programmatic");
                    sw.setChecked(false);
                    sw.setTag("user");
                }
            } else {
                EventTracker.onEvent("switch_action", DataMap.create().put("", "open"));
                for (SwitchCompat sw : itemSwitches) {
                    sw.setTag("programmatic");
                    sw.setChecked(true);
                    sw.setTag("user");
                }
            }
        } else {
            // Same revert as for an item, with the master remembered as the switch to turn on once
            // notifications are allowed.
            masterSwitch.setTag("programmatic");
            masterSwitch.setChecked(!isChecked);
            masterSwitch.setTag("user");
            lastToggledSwitch = masterSwitch;
            openNotificationSettings();
        }
    }

    /**
     * Items 0 to 4 take their saved value, or false. Items 5 and 6 are set only while the master
     * is on: to the saved value if the key exists, otherwise on. With the master off they keep the
     * state the layout gave them.
     */
    private void restoreSwitchStates() {
        boolean masterOn = AppPrefs.getBoolean2("notification_msg_remind_is_on", Boolean.FALSE);
        masterSwitch.setChecked(masterOn);
        for (int i = 0; i < itemSwitches.length; i++) {
            if (i >= 5) {
                // Items 5 and 6 default to on while the master switch is on
                if (masterOn) {
                    if (AppPrefs.containsKey("notification_msg_remind_is_on_new_" + i)) {
                        itemSwitches[i].setChecked(AppPrefs.getBoolean2("notification_msg_remind_is_on_new_" + i, Boolean.FALSE));
                    } else {
                        itemSwitches[i].setChecked(AppPrefs.getBoolean2("notification_msg_remind_is_on_new_" + i, Boolean.TRUE));
                    }
                }
            } else {
                itemSwitches[i].setChecked(AppPrefs.getBoolean2("notification_msg_remind_is_on_new_" + i, Boolean.FALSE));
            }
        }
    }

    /**
     * Effectively runs once. The new key for index 1 marks migration as done, and any run past
     * this check writes all seven new keys, so later calls return at once.
     */
    public static void migrateOldSettings() {
        if (AppPrefs.containsKey("notification_msg_remind_is_on_new_1")) {
            return;
        }
        boolean[] old = new boolean[10];
        for (int i = 0; i < 10; i++) {
            old[i] = AppPrefs.getBoolean2("notification_msg_remind_is_on_" + i, Boolean.FALSE);
            DebugLogUtil.debugFormat("SubscribeMsgActivity111", "oldState[%d]: %b", i, old[i]);
        }
        // Each new switch is on if any of its old switches was on
        int[][] mapping = {{0, 1}, {2}, {3, 4}, {5}, {6}, {7}, {8, 9}};
        boolean[] state = new boolean[7];
        // For example, old keys 3 false and 4 true turn new switch 2 on, while old keys 0 and 1
        // both false leave new switch 0 off.
        for (int j = 0; j < 7; j++) {
            for (int oldIndex : mapping[j]) {
                if (old[oldIndex]) {
                    state[j] = true;
                    break;
                }
            }
        }
        for (int k = 0; k < 7; k++) {
            AppPrefs.putBoolean2("notification_msg_remind_is_on_new_" + k, state[k]);
        }
    }

    private void saveSwitchStates() {
        // Runs on its own thread after onPause. It saves the master, marks the settings operated
        // when the master is on, saves each item, and only after all the writes calls
        // syncPushSettings.
        new Thread() {
            @Override
            public void run() {
                AppPrefs.putBoolean2("notification_msg_remind_is_on", masterSwitch.isChecked());
                if (masterSwitch.isChecked()) {
                    AppPrefs.putBoolean2("notification_msg_remind_operated", true);
                }
                for (int i = 0; i < itemSwitches.length; i++) {
                    AppPrefs.putBoolean2("notification_msg_remind_is_on_new_" + i, itemSwitches[i].isChecked());
                }
                new RegionLocationSaver().syncPushSettings();
            }
        }.start();
    }

    private void syncMasterSwitch() {
        boolean anyOn = false;
        for (SwitchCompat sw : itemSwitches) {
            if (sw.isChecked()) {
                anyOn = true;
                break;
            }
        }
        masterSwitch.setTag("programmatic");
        // Tagged so the master's listener ignores this change and does not push its state back
        // onto every item.
        masterSwitch.setChecked(anyOn);
        masterSwitch.setTag("user");
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveSwitchStates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "order"));
        // A pending request takes precedence over a return from settings. The setChecked calls
        // here are untagged, so the listeners run as they would for a user toggle, now with
        // permission granted.
        if (SubscribeMsgActivity.pendingPermissionCheck) {
            SubscribeMsgActivity.pendingPermissionCheck = false;
            if (permissionHelper.isNotificationEnabled(this)) {
                masterSwitch.setChecked(true);
                for (int i = 0; i < itemSwitches.length; i++) {
                    itemSwitches[i].setChecked(true);
                }
            } else {
                // Still no permission, so the master becomes the switch to turn on once the user
                // comes back from settings.
                lastToggledSwitch = masterSwitch;
                openNotificationSettings();
            }
        } else if (waitingForSettings) {
            waitingForSettings = false;
            // Untagged, so the listener runs as for a user toggle. If notifications are still off,
            // the switch stays in its reverted state.
            if (permissionHelper.isNotificationEnabled(this)) {
                lastToggledSwitch.setChecked(true);
            }
        }
    }

    /**
     * Maps a switch index to its event key; any index outside the listed cases gives an empty key.
     */
    private String getOrderKey(int index) {
        switch (index) {
            case 0:
                return "order_rain";
            case 1:
                return "order_snow";
            case 2:
                return "order_temChange";
            case 3:
                return "order_highTem";
            case 4:
                return "order_lowTem";
            case 5:
                return "order_wind";
            case 6:
                return "order_air";
            case 7:
                return "order_warning";
            case 8:
                return "order_festival";
            case 9:
                return "order_solar";
            default:
                return "";
        }
    }

    /**
     * Runs on its own thread. It migrates the legacy keys; then, only if the master is on, it
     * defaults items 5 and 6 to on when unsaved, as restoreSwitchStates does, waits three seconds
     * and syncs push settings. An interrupt just ends the wait early.
     */
    public static void syncSubscriptionsOnStart() {
        new Thread() {
            @Override
            public void run() {
                SubscribeMsgActivity.migrateOldSettings();
                if (SubscribeMsgActivity.isRemindOn()) {
                    for (int i = 5; i < 7; i++) {
                        if (!AppPrefs.containsKey("notification_msg_remind_is_on_new_" + i)) {
                            AppPrefs.putBoolean2("notification_msg_remind_is_on_new_" + i, true);
                        }
                    }
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                    }
                    new RegionLocationSaver().syncPushSettings();
                }
            }
        }.start();
    }

    /**
     * The flag is raised after the settings screen is requested, so the next onResume checks
     * whether permission was granted.
     */
    public void openNotificationSettings() {
        NoticeSetupHelper.openNotificationSettings(this);
        waitingForSettings = true;
    }
}
