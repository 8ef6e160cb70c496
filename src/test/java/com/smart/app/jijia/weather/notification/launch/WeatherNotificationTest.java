package com.smart.app.jijia.weather.notification.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.smart.app.jijia.weather.bean.AddedRegion;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import app.auth.AppPrefs;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class WeatherNotificationTest {
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * The scheduled notice work (UpdateNotificationWorker, made and started as WorkManager does)
     * fetches the first city's weather and posts the weather notification; the widget service's
     * periodic check runs the same refresh again, which replaces that notification and records the
     * update.
     */
    @Test
    public void scheduledWorkPostsTheWeatherNotificationAndTheServiceCheckUpdatesIt() throws Exception {
        storeRegion();
        JSONObject current = new JSONObject(get("api/weather/forecast/current.do?areaCode=110105"))
                .getJSONObject("data").getJSONObject("current");

        assertEquals(ListenableWorker.Result.success(), runWorker());
        Notification posted = notifications.getNotification(1);
        assertNotNull("no weather notification", posted);
        String texts = texts(posted);
        assertTrue(texts, texts.contains("\n朝阳\n"));
        assertTrue(current + " in" + texts, texts.contains("\n" + current.getString("weather") + "\n"));
        assertTrue(current + " in" + texts, texts.contains("\n" + current.getString("temperature") + "°\n"));

        long before = UpdateNotificationWorker.lastUpdateMillis;
        Thread check = new Thread(() -> UpdateNotificationWorker.refreshNotification(null));
        check.start();
        for (int i = 0; i < 200 && UpdateNotificationWorker.lastUpdateMillis == before; i++) {
            idle();
        }
        assertTrue("the check's refresh was not recorded", UpdateNotificationWorker.lastUpdateMillis > before);
        assertEquals(1, notifications.size());
        assertTrue(texts(notifications.getNotification(1)).contains("\n" + current.getString("weather") + "\n"));
    }

    /** With the notification switched off in the settings, the work refreshes the weather but posts nothing. */
    @Test
    public void switchedOffNotificationIsNotPosted() throws Exception {
        AppPrefs.putBooleanAsync("notification_launch_is_on", false);
        storeRegion();
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertNull(notifications.getNotification(1));
    }

    @After
    public void cleanUp() {
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
        AppPrefs.putBooleanAsync("notification_launch_is_on", true);
    }

    /** Makes the worker by its class name and starts it on the main thread, as WorkManager does; its result. */
    private ListenableWorker.Result runWorker() throws Exception {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, UpdateNotificationWorker.class.getName(), parameters);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        for (int i = 0; i < 200 && !result.isDone(); i++) {
            idle();
        }
        return result.isDone() ? result.get() : null;
    }

    /** The texts of the notification's custom view as the status bar shows them. */
    private String texts(Notification notification) {
        View view = notification.contentView.apply(app, new FrameLayout(app));
        StringBuilder texts = new StringBuilder("\n");
        collectTexts(view, texts);
        return texts.toString();
    }

    private static void storeRegion() throws InterruptedException {
        AddedRegion region = new AddedRegion();
        region.countyCode = "110105";
        region.county = "朝阳";
        region.city = "北京";
        region.cityName = "北京";
        region.province = "北京";
        region.regionName = region.county;
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("weather.server.url") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
