package com.smart.app.jijia.weather.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.CompoundButton;

import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.auth.AppPrefs;
import server.WeatherServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SubscribeMsgActivityTest {

    /** Turning on the rain/snow reminder turns the master switch on; leaving stores and sends both. */
    @Test
    public void theChosenRemindersAreStoredAndSent() throws Exception {
        notifications(true);
        ActivityController<SubscribeMsgActivity> controller = Robolectric.buildActivity(SubscribeMsgActivity.class).setup();
        SubscribeMsgActivity page = controller.get();
        page.findViewById(R.id.rain_snow_switch).performClick();
        assertTrue(((CompoundButton) page.findViewById(R.id.master_switch)).isChecked());

        controller.pause();
        Map<String, String> sent = WeatherServiceStandIn.notificationFlags();
        for (int i = 0; i < 100 && !"1".equals(sent.get("rainSnowNoti")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            sent = WeatherServiceStandIn.notificationFlags();
        }
        assertEquals("1", sent.get("appNoti"));
        assertEquals("1", sent.get("rainSnowNoti"));
        assertEquals("0", sent.get("windNoti"));
        assertTrue(AppPrefs.getBoolean2("notification_msg_remind_is_on", false));
        assertTrue(AppPrefs.getBoolean2("notification_msg_remind_is_on_new_0", false));
    }

    /** With notifications off in the system a switch does not turn on: the system settings open. */
    @Test
    public void withoutNotificationPermissionASwitchStaysOff() {
        notifications(false);
        SubscribeMsgActivity page = Robolectric.buildActivity(SubscribeMsgActivity.class).setup().get();
        page.findViewById(R.id.rain_snow_switch).performClick();

        assertFalse(((CompoundButton) page.findViewById(R.id.rain_snow_switch)).isChecked());
        assertFalse(((CompoundButton) page.findViewById(R.id.master_switch)).isChecked());
        assertTrue(shadowOf(page).getNextStartedActivity() != null);
    }

    /** A page opened to check the permission sends the user to settings; once granted there, the reminders are on. */
    @Test
    public void permissionGrantedInSettingsTurnsTheRemindersOn() {
        notifications(false);
        SubscribeMsgActivity.pendingPermissionCheck = true;
        ActivityController<SubscribeMsgActivity> controller = Robolectric.buildActivity(SubscribeMsgActivity.class).setup();
        SubscribeMsgActivity page = controller.get();
        assertTrue(shadowOf(page).getNextStartedActivity() != null);

        notifications(true);
        controller.pause().resume();
        assertTrue(((CompoundButton) page.findViewById(R.id.master_switch)).isChecked());
    }

    @After
    public void forgetTheChoices() {
        AppPrefs.putBoolean2("notification_msg_remind_is_on", false);
        for (int i = 0; i < 7; i++) {
            AppPrefs.putBoolean2("notification_msg_remind_is_on_new_" + i, false);
        }
    }

    private static void notifications(boolean enabled) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(enabled);
    }
}
