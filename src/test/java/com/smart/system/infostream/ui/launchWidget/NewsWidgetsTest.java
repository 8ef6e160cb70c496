package com.smart.system.infostream.ui.launchWidget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NewsWidgetsTest {

    /**
     * Placed after the user agreed: the news widget shows the four newest news of the service, the
     * search widget (search off in the service config) the newest one.
     */
    @Test
    public void newsAndSearchWidgetsShowTheServicesNews() throws Exception {
        SmartInfoStream.getInfoGlobalSettings().setUserAlreadyConfirm(true);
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

    /** Idles the main looper until the widget's view shows expected (at most 10 s); returns its texts. */
    private static String waitForTexts(ShadowAppWidgetManager manager, int id, String expected) throws InterruptedException {
        String texts = "";
        for (int i = 0; i < 200 && !texts.contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            View view = manager.getViewFor(id);
            StringBuilder sb = new StringBuilder("\n");
            if (view != null) {
                collectTexts(view, sb);
            }
            texts = sb.toString();
        }
        return texts;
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
