package com.smart.app.jijia.weather.days.forty;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;
import app.dialog.popup.AutoPlayCloseDialog;

@RunWith(RobolectricTestRunner.class)
public class SmartVoiceBroadcastFragmentTest {

    /**
     * The home page reads the city's weather aloud at start and offers to close auto play (which
     * leads to the settings); the broadcast tab then reads today's weather of the city.
     */
    @Test
    public void homeAndBroadcastTabReadTheCitysWeatherAloud() throws Exception {
        System.setProperty("weather.now", "2026-12-16T12:00");
        MainActivity main = startWithAutoPlay();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        idle(300);

        JSONObject weather = new JSONObject(get("api/weather/forecast/current.do?areaCode=330100")).getJSONObject("data");
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        String temperature = weather.getJSONObject("current").getString("temperature");
        assertEquals(1, spoken.size());
        assertTrue(spoken.get(0), spoken.get(0).startsWith("杭州") && spoken.get(0).contains(" " + temperature + "℃"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AutoPlayCloseDialog && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("\n下次启动时,是否继续自动播报天气？\n"));
        find(dialog.getWindow().getDecorView(), main.getString(R.string.auto_play_dialog_close)).performClick();
        assertTrue(!dialog.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingAcitivity.class.getName(), settings.getComponent().getClassName());

        ViewGroup tabBar = main.findViewById(R.id.weather_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (Integer.valueOf(1).equals(tabBar.getChildAt(i).getTag())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        idle(1000);
        // the page plays its first card a second after its cards are shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        idle(300);
        JSONObject today = weather.getJSONObject("today");
        spoken = shadowOf(tts).getSpokenTextList();
        assertEquals(spoken.toString(), 3, spoken.size());
        assertEquals("今天白天" + today.getString("dayWeather") + "，夜间" + today.getString("nightWeather")
                + "，气温" + today.getString("nightTemperature") + "到" + today.getString("dayTemperature") + "度，"
                + today.getString("dayWindDirection") + today.getString("dayWindPower") + "。", spoken.get(1));
        assertEquals("空气质量" + weather.getJSONObject("aqiInfo").getString("quality") + "。", spoken.get(2));
    }

    /** The stop button that the home page shows while it reads aloud ends the reading. */
    @Test
    public void stopButtonEndsTheHomePagesBroadcast() throws Exception {
        MainActivity main = startWithAutoPlay();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        find(main.getWindow().getDecorView(), "停止播报").performClick();
        idle(300);
        assertEquals(0, shadowOf(tts).getSpokenTextList().size());
        assertTrue(!VoiceBroadcastManager.getInstance().isPlaying(VoiceBroadcastManager.HOME_KEY));
    }

    /**
     * On the first run the city is located on the add-city page after the tabs started; the
     * broadcast tab then reads that city's weather.
     */
    @Test
    public void broadcastTabReadsTheCityLocatedOnTheFirstRun() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", false);
        System.setProperty("weather.location", "39.9042,116.4074,北京/北京/东城");
        MainActivity main = Screens.startAndLocateOnAddCity();

        ((ViewGroup) main.findViewById(R.id.weather_tab_bar)).findViewWithTag(1).performClick();
        idle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        idle(300);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(1500);
        JSONObject today = new JSONObject(get("api/weather/forecast/current.do?areaCode=110101")).getJSONObject("data").getJSONObject("today");
        assertTrue(shadowOf(tts).getSpokenTextList().toString(), shadowOf(tts).getSpokenTextList().contains("今天白天" + today.getString("dayWeather")
                + "，夜间" + today.getString("nightWeather") + "，气温" + today.getString("nightTemperature") + "到"
                + today.getString("dayTemperature") + "度，" + today.getString("dayWindDirection") + today.getString("dayWindPower") + "。"));
    }

    /** Starts the app on a stored city with auto play on, and lets the speech engine come up. */
    private static MainActivity startWithAutoPlay() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        AppPrefs.putBooleanAsync("user_auth", true);
        AppPrefs.putBooleanAsync("switch_auto_play_weather", true);
        storeRegion(region("浙江", "杭州", "杭州", "330100"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextToSpeech tts = null;
        for (int i = 0; i < 100 && tts == null; i++) {
            idle(50);
            tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        }
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return main;
    }

    /** The state of a fresh start, which earlier tests in this process may have changed. */
    @Before
    public void freshStart() {
        ReflectionHelpers.setStaticField(VoiceBroadcastManager.class, "instance", null);
        MainActivity.notAutoVoiceThisLaunch = false;
        MainActivity.regionRenderHandled = false;
        AutoPlayCloseDialog.shownCount = 0;
        AutoPlayCloseDialog.lastShowTime = 0L;
    }

    @After
    public void cleanUp() {
        System.clearProperty("weather.now");
        System.clearProperty("weather.location");
        ShadowTextToSpeech.reset();
        removeStoredRegions();
        // the pages of this test's activities stop listening for region changes
        RegionAndWeatherModel.getListeners().clear();
    }
}
