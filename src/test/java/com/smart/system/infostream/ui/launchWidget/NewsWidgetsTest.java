package com.smart.system.infostream.ui.launchWidget;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.waitForTexts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetsTest {

    /**
     * Placed after the user agreed: the news widget shows the four newest news of the service, the
     * search widget (search off in the service config) the newest one.
     */
    @Test
    public void newsAndSearchWidgetsShowTheServicesNews() throws Exception {
        WeatherApplication.getInstance().init2(); // what agreeing at the start runs
        JSONArray news = new JSONObject(get("api/info/widgetNews.do?count=4")).getJSONArray("data");
        ShadowAppWidgetManager widgetHost = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));

        int newsId = widgetHost.createWidget(NewsWidget4x4Provider.class, R.layout.smart_info_widget_news_4x4);
        String texts = waitForTexts(widgetHost, newsId, news.getJSONObject(3).getString("title"));
        for (int i = 0; i < 4; i++) {
            assertTrue(texts, texts.contains("\n" + news.getJSONObject(i).getString("title") + "\n"));
        }

        int searchId = widgetHost.createWidget(SearchWidget4x1Provider.class, R.layout.smart_info_widget_search_4x1_news);
        texts = waitForTexts(widgetHost, searchId, news.getJSONObject(0).getString("title"));
        assertTrue(texts, texts.contains("\n" + news.getJSONObject(0).getString("title") + "\n"));
    }

    @After
    public void withdrawConsent() {
        SmartInfoStream.getInfoGlobalSettings().setUserAlreadyConfirm(false);
    }
}
