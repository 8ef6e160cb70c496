package com.smart.app.jijia.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;

import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.app.jijia.weather.home.WeatherFragment;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.auth.AppPrefs;
import app.config.RegionAndWeatherModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    private ActivityController<MainActivity> controller;

    @After
    public void finish() {
        // the home page's listeners stay registered in app-wide statics until the page is destroyed
        controller.pause().stop().destroy();
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void firstStartAsksToAgreeAndAgreeingOpensTheTabs() {
        MainActivity activity = start();
        View agree = activity.findViewById(R.id.agree_button);
        assertNotNull("the agreement is asked for", agree);
        assertEquals("同意", ((TextView) agree).getText().toString());
        assertEquals("不同意", ((TextView) activity.findViewById(com.ssui.appupgrade.sdk.R.id.negativeTextView)).getText().toString());

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.findViewById(R.id.agree_button));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue("the main tabs are shown", pager.getAdapter().getCount() > 0);
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof WeatherFragment));
    }

    /** A link to the settings that comes before the agreement waits behind it. */
    @Test
    public void aSettingsLinkBeforeTheAgreementStillAsksToAgree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("showSettings", true);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().findViewById(R.id.agree_button));
    }

    @Test
    public void aLaterStartGoesStraightIn() {
        AppPrefs.putBooleanAsync("user_auth", true);
        MainActivity activity = start();
        assertNull(activity.findViewById(R.id.agree_button));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof WeatherFragment));
    }

    @Test
    public void decliningOpensExperienceMode() throws Exception {
        MainActivity activity = start();
        activity.findViewById(com.ssui.appupgrade.sdk.R.id.negativeTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog asks again; its choice "binding_2" (thirdText) uses the app in experience mode
        Dialog askAgain = ShadowDialog.getLatestDialog();
        View content = askAgain.findViewById(android.R.id.content);
        assertNotNull(Screens.find(content, "同意并继续"));
        assertNotNull(Screens.find(content, "仍不同意"));
        Screens.find(content, "仅浏览").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExperienceActivity.class.getName(), next.getComponent().getClassName());

        // the experience page lays out the city's weather list
        ActivityController<ExperienceActivity> page = Robolectric.buildActivity(ExperienceActivity.class, next).setup();
        ExperienceActivity<?> experience = page.get();
        RecyclerView list = experience.findViewById(R.id.experience_rv_city_weather);
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            Screens.idle(100);
            list = experience.findViewById(R.id.experience_rv_city_weather);
        }
        assertTrue("the weather list has items", list.getChildCount() > 0);
        assertTrue("the weather list is laid out", list.getHeight() > 0 && list.getChildAt(0).getHeight() > 0);
        page.pause().stop().destroy();
        // the page hands its city's weather to the app-wide region store; later tests start without it
        RegionAndWeatherModel.getListeners().clear();
        ManageCitiesActivityTest.removeRegionsOnceSettled();
    }
}
