package com.smart.system.commonlib.module.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextToSpeechControlManagerTest {

    @Test
    public void controlShowsStopButtonAndItsClickEndsTheBroadcastUnlessThePageKeepsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        List<String> heard = new ArrayList<>();
        boolean[] keep = {true};
        TextToSpeechControlManager manager = TextToSpeechControlManager.getInstance();
        manager.d(activity, root, 1, msg -> {
            heard.add(msg);
            return keep[0];
        });

        manager.g("auto", () -> heard.add("granted"));
        assertTrue(manager.hasControl("auto"));
        assertEquals(1, root.getChildCount());
        TextView stop = (TextView) root.getChildAt(0);
        assertEquals("停止播报", stop.getText().toString());

        // another player's release leaves the holder in control
        manager.i("manual");
        assertTrue(manager.hasControl("auto"));

        // the page intercepts the click: the broadcast goes on
        stop.performClick();
        assertTrue(manager.hasControl("auto"));
        keep[0] = false;
        stop.performClick();
        assertFalse(manager.hasControl("auto"));
        assertEquals(0, root.getChildCount());
        assertEquals(List.of("granted", "停止播报", "停止播报"), heard);
    }
}
