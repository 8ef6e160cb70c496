package com.smart.app.jijia.weather.mine;

import static com.smart.app.jijia.weather.Screens.find;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /** The page is a data binding layout: the binding formats the version into its text. */
    @Test
    public void showsTheInstalledVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(find(activity.getWindow().getDecorView(), "当前版本：1.0.0") != null);
    }
}
