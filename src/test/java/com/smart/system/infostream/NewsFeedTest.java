package com.smart.system.infostream;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.system.commonlib.browser.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @After
    public void tearDown() {
        InfoStreamViewManager.getInstance().destroyWidget();
    }

    @Test
    public void theNewsPageShowsChannelsAndTheirNewsAndOpensAnItem() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoFragment fragment = new InfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setPageVisible(true);
        View root = fragment.getView();

        // the channels of the stand-in as tabs; the first one (推荐) holds news of every channel
        waitFor(() -> find(root, "推荐") != null && texts(root).split("\n").length >= 6 + 10);
        assertTrue(texts(root), find(root, "健康") != null);

        // another channel shows its own news only
        find(root, "科技").performClick();
        waitFor(() -> find(root, "如何看懂天气雷达图") != null);
        String tech = texts(root);
        assertTrue(tech, tech.contains("新一代气象卫星投入使用，预报更精准") && tech.contains("手机省电设置指南，续航多撑半天")
                && tech.contains("智能家居入门：从一个温湿度计开始"));
        assertTrue(tech, !tech.contains("降温后如何科学保暖"));

        // a tap on the weather channel's first item opens its page in the app's browser
        find(root, "天气").performClick();
        waitFor(() -> find(root, "冷空气南下，多地气温将下降5至8℃") != null);
        ((View) find(root, "冷空气南下，多地气温将下降5至8℃").getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.toUri(0), next.getStringExtra("browser_url").endsWith("/news/n001.html"));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }
}
