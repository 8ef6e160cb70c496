package com.smart.app.jijia.weather.notification.launch;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import app.auth.AppPrefs;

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
            idle(50);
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

    /**
     * A weather widget placed on the home screen loads the city's weather and schedules the
     * notification's periodic work with the WorkManager the app starts.
     */
    @Test
    public void widgetUpdateEnqueuesTheNotificationWork() throws Exception {
        storeRegion();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(NowWeatherWidget.class, R.layout.now_weather_widget_4_2);
        List<WorkInfo> work = Collections.emptyList();
        for (int i = 0; i < 200 && work.isEmpty(); i++) {
            idle(50);
            work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("weather_notice_update").get();
        }
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(UpdateNotificationWorker.class.getName()));
    }

    @After
    public void cleanUp() {
        removeStoredRegions();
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
            idle(50);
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
        AddedRegion region = region("北京", "北京", "朝阳", "110105");
        region.cityName = "北京";
        Screens.storeRegion(region);
    }
}
