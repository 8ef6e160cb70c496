package com.smart.app.jijia.weather.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void iconSizeAndSpacingFollowTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // the app's own resources are linked and reach the running app
        assertEquals("大字天气", context.getString(R.string.app_name));
        // 24dp at density 3 is 72px; (1080 - 72) / 4.5 = 224
        assertEquals(72, DisplayUtils.getIconSize(context));
        assertEquals(224, DisplayUtils.getDefaultSpacing(context));
        assertEquals(3, DisplayUtils.dpToPx(context, 1f));
    }
}
