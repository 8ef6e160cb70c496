package com.smart.app.jijia.weather.widgetprovider;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.auth.AppPrefs;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetsTest {

    /**
     * Each weather widget placed on the home screen loads the stored city's weather from the service
     * and shows the city with its temperatures.
     */
    @Test
    public void eachWeatherWidgetShowsTheStoredCitysWeather() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        storeRegion();
        Object[][] widgets = widgets();
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgetHost = shadowOf(manager);
        for (Object[] widget : widgets) {
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) widget[0];
            // placed on the home screen: the widget host calls the provider's onUpdate
            int id = widgetHost.createWidget(provider, (Integer) widget[1]);
            String texts = waitForTexts(widgetHost, id, "\n" + widget[2] + "\n");
            assertTrue(provider.getSimpleName() + ": " + texts, texts.contains("\n北京\n"));
            assertTrue(provider.getSimpleName() + " " + widget[2] + ": " + texts, texts.contains("\n" + widget[2] + "\n"));
            // the date beside 今天 is a label like that beside 明天 ("今天 12月16日 周三")
            TextView today = widgetHost.getViewFor(id).findViewById(R.id.today_day_t);
            assertTrue(provider.getSimpleName() + ": " + texts, today == null || today.getText().toString()
                    .startsWith("今天 " + new SimpleDateFormat("MM月dd日 E", Locale.CHINA).format(new Date()).replace("星期", "周")));
        }
    }

    /**
     * Tapping a widget's refresh button fetches again even though the shown weather is fresh; once
     * the fetched weather is stored, the widget shows it with the refresh button back.
     */
    @Test
    public void refreshTapFetchesAgainAndRestoresTheButton() throws Exception {
        AppPrefs.putBooleanAsync("user_auth", true);
        storeRegion();
        ShadowAppWidgetManager widgetHost = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        for (Object[] widget : widgets()) {
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) widget[0];
            int id = widgetHost.createWidget(provider, (Integer) widget[1]);
            waitForTexts(widgetHost, id, "\n" + widget[2] + "\n");
            long before = new RegionRepository().loadRegions().get(0).updateTime;

            widgetHost.getViewFor(id).findViewById(R.id.fresh).performClick();
            for (int i = 0; i < 200 && new RegionRepository().loadRegions().get(0).updateTime == before; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(provider.getSimpleName() + " did not fetch", new RegionRepository().loadRegions().get(0).updateTime > before);
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgetHost.getViewFor(id);
            assertEquals(provider.getSimpleName(), View.VISIBLE, view.findViewById(R.id.fresh).getVisibility());
            assertEquals(provider.getSimpleName(), View.GONE, view.findViewById(R.id.fresh_anim).getVisibility());
            StringBuilder texts = new StringBuilder("\n");
            collectTexts(view, texts);
            assertTrue(provider.getSimpleName() + ": " + texts, texts.toString().contains("\n" + widget[2] + "\n"));
        }
    }

    /**
     * Before the user agrees to the privacy policy, the Vivo widgets show only the prompt to agree,
     * whose button opens the app, and no weather.
     */
    @Test
    public void vivoWidgetsAskForConsentFirst() throws Exception {
        storeRegion();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgetHost = shadowOf(AppWidgetManager.getInstance(app));
        for (Object[] widget : widgets()) {
            if (!((Class<?>) widget[0]).getSimpleName().endsWith("Vivo")) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends AppWidgetProvider> provider = (Class<? extends AppWidgetProvider>) widget[0];
            int id = widgetHost.createWidget(provider, (Integer) widget[1]);
            shadowOf(Looper.getMainLooper()).idle();
            View view = widgetHost.getViewFor(id);
            assertEquals(provider.getSimpleName(), View.GONE, view.findViewById(R.id.auth_content).getVisibility());
            StringBuilder texts = new StringBuilder("\n");
            collectTexts(view, texts);
            assertTrue(provider.getSimpleName() + ": " + texts, texts.toString().contains("\n" + app.getString(R.string.widget_unauth_btn) + "\n"));

            view.findViewById(R.id.unauth_btn).performClick();
            assertNotNull(provider.getSimpleName() + ": the app did not open", shadowOf(app).getNextStartedActivity());
        }
    }

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
        AppPrefs.putBooleanAsync("user_auth", false);
    }

    /** Each weather widget with its layout and the temperature text it shows for the stored city. */
    private static Object[][] widgets() throws Exception {
        JSONObject data = new JSONObject(get("api/weather/forecast/current.do?areaCode=110105")).getJSONObject("data");
        Application app = RuntimeEnvironment.getApplication();
        JSONObject today = data.getJSONObject("today");
        String range = app.getString(R.string.temperature_range, today.getString("dayTemperature"), today.getString("nightTemperature"));
        String current = data.getJSONObject("current").getString("temperature") + "°";
        return new Object[][]{
                {NowWeatherWidget.class, R.layout.now_weather_widget_4_2, range},
                {NowWeatherWidget4_1.class, R.layout.now_weather_widget_4_1, range},
                {NowWeatherWidget4_3.class, R.layout.now_weather_widget_4_3, current},
                {NowWeatherWidget4_4.class, R.layout.now_weather_widget_4_4, range},
                {NowWeatherWidgetChange4_2.class, R.layout.now_weather_widget_change_4_2, range},
                {NowWeatherWidgetVivo.class, R.layout.now_weather_widget_4_2_vivo, range},
                {NowWeatherWidgetChange2_2Vivo.class, R.layout.now_weather_widget_change_2_2_vivo, current},
                {NowWeatherWidgetChange4_2Vivo.class, R.layout.now_weather_widget_change_4_2_vivo, range},
                {NowWeatherWidgetChange4_4Vivo.class, R.layout.now_weather_widget_change_4_4_vivo, range},
        };
    }

    /** A city as the city search adds it. */
    static void storeRegion() throws InterruptedException {
        AddedRegion region = region("北京", "北京", "朝阳", "110105");
        region.cityName = "北京";
        Screens.storeRegion(region);
    }
}
