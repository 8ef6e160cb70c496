package com.smart.app.jijia.weather.start;

import static com.smart.app.jijia.weather.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * On a phone of 360 by 740 dp, walks from the start by touch: the agreement, the add-city page,
 * the home page, each tab and the settings. Every control shown on the way must have a size, lie
 * on the screen (or in a list that scrolls) and be the one a touch on its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class SmallPhoneWalkTest {

    private final StringBuilder faults = new StringBuilder();

    @After
    public void forgetLocation() {
        System.clearProperty("weather.location");
    }

    @Test
    public void everyControlOnTheWayIsShownOnTheScreenAndReachedByATouch() throws Exception {
        System.setProperty("weather.location", "39.9042,116.4074,北京/北京/东城");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        check("agreement", main);
        main.findViewById(R.id.agree_button).performClick();
        settle();

        AddCityActivity addCity = Robolectric.buildActivity(AddCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        check("add city", addCity);
        addCity.findViewById(R.id.tv_locate).performClick();
        for (int i = 0; i < 60 && main.findViewById(R.id.aqi_content) == null; i++) {
            idle(500);
        }
        settle();
        check("home", main);

        ViewGroup tabBar = main.findViewById(R.id.weather_tab_bar);
        for (int tab = 1; tab < tabBar.getChildCount(); tab++) {
            tabBar.getChildAt(tab).performClick();
            settle();
            check("tab " + tab, main);
        }
        main.findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        check("settings", Robolectric.buildActivity(SettingAcitivity.class, settings).setup().get());

        assertEquals("", faults.toString());
    }

    /** Lets the pages load and their animations and delayed posts finish. */
    private static void settle() throws InterruptedException {
        idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void check(String page, Activity activity) {
        View root = activity.getWindow().getDecorView();
        check(page, root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), false);
    }

    private void check(String page, View root, View view, Rect screen, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if (view.isClickable() && view.isEnabled()) {
            String name = page + ": " + view.getClass().getSimpleName()
                    + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "") + " " + place.toShortString();
            if (place.isEmpty()) {
                faults.append(name).append(" is 0 px\n");
            } else if (!screen.contains(place)) {
                if (!scrolls) {
                    faults.append(name).append(" is off the screen\n");
                }
            } else {
                View touched = touch(root, place);
                if (!isInside(touched, view)) {
                    faults.append(name).append(" is not reached by a touch, ").append(touched.getClass().getSimpleName()).append(" is\n");
                }
            }
        }
        if (view instanceof ViewGroup) {
            boolean scroller = view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            // what a list shows lies in its own bounds; the rest is scrolled to
            Rect shown = new Rect(screen);
            if (scroller && !shown.intersect(place)) {
                return;
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(page, root, ((ViewGroup) view).getChildAt(i), shown, scrolls || scroller);
            }
        }
    }

    /** Puts a finger down on the centre of the place and returns the innermost view that takes the touch. */
    private static View touch(View root, Rect place) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, place.exactCenterX(), place.exactCenterY(), 0));
        View target = root;
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object next; target instanceof ViewGroup && (next = first.get(target)) != null; ) {
                Field child = next.getClass().getDeclaredField("child");
                child.setAccessible(true);
                target = (View) child.get(next);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, place.exactCenterX(), place.exactCenterY(), 0));
        return target;
    }

    private static boolean isInside(View inner, View outer) {
        for (View view = inner; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view == outer) {
                return true;
            }
        }
        return false;
    }
}
