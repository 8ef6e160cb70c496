package com.smart.system.infostream;

import static com.smart.system.infostream.NewsFeedTest.find;
import static com.smart.system.infostream.NewsFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.smart.system.infostream.ui.launchWidget.LaunchWidgetSettingActivity;
import com.smart.system.infostream.ui.launchWidget.WidgetPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetPreviewTest {

    @Test
    public void theNewsWidgetsAreListedAndOfferedForTheHomeScreen() {
        WidgetPreviewActivity activity = Robolectric.buildActivity(WidgetPreviewActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        String shown = texts(root);
        assertTrue(shown, shown.indexOf("资讯小组件") >= 0 && shown.indexOf("资讯小组件") < shown.indexOf("搜索小组件"));

        // this launcher can't pin widgets, so the user is told how to add one by hand
        ViewGroup item = (ViewGroup) find(root, "资讯小组件").getParent();
        find(item, "添加到桌面").performClick();
        assertEquals("请长按桌面空白处，在“小组件”中添加", ShadowToast.getTextOfLatestToast());

        // the settings button says what it opens
        find(root, "小组件设置").performClick();
        assertEquals(LaunchWidgetSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
