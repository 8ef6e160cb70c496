package com.smart.app.jijia.weather.activity;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.auth.AppPrefs;
import server.WeatherServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FeedBackWeatherActivityTest {

    private static final String FEEDBACK = "/api/weather/utils/feedback.do";

    /** The user picks "sunny" on the feedback page of a city and sends it: the service gets it. */
    @Test
    public void theChosenWeatherIsSentAndThePageCloses() throws Exception {
        FeedBackWeatherActivity page = open();
        int before = WeatherServiceStandIn.bodies(FEEDBACK).size();
        page.findViewById(R.id.feedback_ninth_option_layout).performClick();
        page.findViewById(R.id.option_eleven_layout).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            idle(50);
        }

        assertTrue(page.isFinishing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        String sent = WeatherServiceStandIn.bodies(FEEDBACK).get(before);
        assertEquals("晴", new JSONObject(sent).getJSONObject("feedbackWeather").getString("weather"));
        assertTrue(sent, sent.contains("440106"));
    }

    @Test
    public void sendingWithNoWeatherChosenIsRefused() throws Exception {
        FeedBackWeatherActivity page = open();
        int before = WeatherServiceStandIn.bodies(FEEDBACK).size();
        page.findViewById(R.id.option_eleven_layout).performClick();
        idle(50);

        assertEquals("请选择要反馈的天气", ShadowToast.getTextOfLatestToast());
        assertEquals(before, WeatherServiceStandIn.bodies(FEEDBACK).size());
        assertTrue(!page.isFinishing());

        // a tag chosen for snow is not sent for rain, which has tags of its own
        page.findViewById(R.id.feedback_eighth_option_layout).performClick();
        find(page.getWindow().getDecorView(), "大雪").performClick();
        page.findViewById(R.id.feedback_fifth_option_layout).performClick();
        ShadowToast.reset();
        page.findViewById(R.id.option_eleven_layout).performClick();
        idle(50);

        assertEquals("请选择要反馈的天气", ShadowToast.getTextOfLatestToast());
        assertEquals(before, WeatherServiceStandIn.bodies(FEEDBACK).size());
    }

    @After
    public void forgetTheLastSubmit() {
        AppPrefs.putLongCommit("FEEDBACK_SUMIT_TIME", 0L);
    }

    /** Opens the page as the home card does, for 天河 with the weather the service gives. */
    private static FeedBackWeatherActivity open() throws Exception {
        AddedRegion region = region("广东", "广州", "天河", "440106");
        region.setWeatherJson(new JSONObject(get("api/weather/forecast/current.do?areaCode=440106"))
                .getJSONObject("data").toString());
        FeedBackWeatherActivity.startActivity(RuntimeEnvironment.getApplication(), region);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FeedBackWeatherActivity page = Robolectric.buildActivity(FeedBackWeatherActivity.class, intent).setup().get();
        idle(50);
        return page;
    }
}
