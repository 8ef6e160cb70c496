package com.smart.app.jijia.weather.notification.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.weatherwarn.WeatherWarningActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * A tapped push message whose custom action links to a page opens that page, whether it comes
     * through the push service (the app's click handler) or through a phone maker's channel
     * (MfrMessageActivity, which closes itself).
     */
    @Test
    public void tappedPushMessageOpensItsPage() throws Exception {
        WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();
        app.init2(); // as after the user's agreement: push is set up
        String link = "intent:#Intent;component=" + app.getPackageName() + "/" + WeatherWarningActivity.class.getName()
                + ";S.from=push;end";
        JSONObject message = new JSONObject().put("msg_id", "m1").put("display_type", "notification")
                .put("body", new JSONObject().put("title", "暴雨预警").put("text", "今夜有暴雨")
                        .put("after_open", "go_custom").put("custom", link));

        PushAgent.deliver(app, new UMessage(message));
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensWarningPage(shadowOf(app).getNextStartedActivity());

        Intent fromMaker = new Intent(app, MfrMessageActivity.class).putExtra("body", message.toString());
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class, fromMaker).create().get();
        assertOpensWarningPage(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private static void assertOpensWarningPage(Intent opened) {
        assertNotNull("no page opened", opened);
        assertEquals(WeatherWarningActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("push", opened.getStringExtra("from"));
    }
}
