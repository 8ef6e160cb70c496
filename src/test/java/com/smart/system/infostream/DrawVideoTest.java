package com.smart.system.infostream;

import static com.smart.system.infostream.NewsFeedTest.find;
import static com.smart.system.infostream.NewsFeedTest.texts;
import static com.smart.system.infostream.NewsFeedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.smart.app.jijia.weather.home.InfoFragment;
import com.smart.app.jijia.weather.homeweather.InfoStreamViewManager;
import com.smart.system.infostream.module.draw.DrawVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawVideoTest {

    @After
    public void tearDown() {
        InfoStreamViewManager.getInstance().destroyWidget();
    }

    @Test
    public void aPortraitVideoOfTheFeedOpensInTheVideoDrawer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoFragment fragment = new InfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setPageVisible(true);
        View root = fragment.getView();
        waitFor(() -> find(root, "出行") != null);
        find(root, "出行").performClick();
        waitFor(() -> find(root, "雨天高速行车安全要点") != null);

        ((View) find(root, "雨天高速行车安全要点").getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawVideoActivity.class.getName(), next.getComponent().getClassName());
        DrawVideoActivity drawer = Robolectric.buildActivity(DrawVideoActivity.class, next).setup().get();
        View page = drawer.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("雨天高速行车安全要点"));
    }
}
