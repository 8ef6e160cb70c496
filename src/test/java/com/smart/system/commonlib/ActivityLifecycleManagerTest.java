package com.smart.system.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smart.system.commonlib.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleManagerTest {

    public static class PageActivity extends BaseActivity {
        final List<Boolean> appStarts = new ArrayList<>();

        @Override
        public void onAppStart(boolean hotStart) {
            appStarts.add(hotStart);
        }
    }

    /**
     * The app is in front while an activity is resumed; a start is reported on the first resume
     * and again only after more than 30 seconds in background.
     */
    @Test
    public void foregroundFollowsTheActivitiesAndStartsNeedThirtySecondsAway() throws Exception {
        // the app's singleton outlives each test's application, so a fresh manager is watched
        Constructor<ActivityLifecycleManager> c = ActivityLifecycleManager.class.getDeclaredConstructor();
        c.setAccessible(true);
        ActivityLifecycleManager manager = c.newInstance();
        manager.register(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        manager.addListener(new ActivityLifecycleManager.ForegroundListener() {
            @Override
            public void onStartApp(boolean reportEnabled, boolean hotStart) {
                events.add(hotStart ? "hotStart" : "coldStart");
            }

            @Override
            public void onForegroundChanged(boolean isForeground) {
                events.add(isForeground ? "front" : "back");
            }
        });

        ActivityController<PageActivity> page = Robolectric.buildActivity(PageActivity.class).setup();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("front", "coldStart"), events);
        assertTrue(page.get().appStarts.contains(false));

        page.pause().stop();
        assertEquals("back", events.get(events.size() - 1));
        idle(Duration.ofSeconds(20));
        page.restart().resume();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("front", "coldStart", "back", "front"), events);

        page.pause().stop();
        idle(Duration.ofSeconds(31));
        page.restart().resume();
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("front", "coldStart", "back", "front", "back", "front", "hotStart"), events);
        assertTrue(page.get().appStarts.contains(true));
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
