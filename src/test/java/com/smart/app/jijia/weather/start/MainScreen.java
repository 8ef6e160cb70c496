package com.smart.app.jijia.weather.start;

import static com.smart.app.jijia.weather.Screens.collectTexts;
import static com.smart.app.jijia.weather.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches the launcher activity with the real manifest and
 * Application, agrees to the terms, waits for the main screen to load from the weather service
 * stand-in, prints the texts it shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainScreen {

    @Test
    public void show() throws Exception {
        // the place the location stand-in reports: a run setting
        System.setProperty("weather.location", System.getProperty("weather.location", "39.9042,116.4074,北京/北京/东城"));
        // the user allows locating when asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        View agree = activity.findViewById(R.id.agree_button);
        if (agree != null) {
            agree.performClick();
        }
        idle(500);
        // with no city yet the add-city page opens; the user taps "locate" there
        Intent addCity = shadowOf(activity).getNextStartedActivity();
        if (addCity != null && AddCityActivity.class.getName().equals(addCity.getComponent().getClassName())) {
            Robolectric.buildActivity(AddCityActivity.class, addCity).setup().get()
                    .findViewById(R.id.tv_locate).performClick();
        }
        idle(8000);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen shows:\n" + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
