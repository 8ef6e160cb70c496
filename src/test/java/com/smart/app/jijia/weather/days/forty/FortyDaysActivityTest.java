package com.smart.app.jijia.weather.days.forty;

import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.region;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.fortydays.activity.FortydaysLowTemDateActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class FortyDaysActivityTest {

    /** A stored city's 40-day page shows the stand-in's days; the low-temperature tile lists them. */
    @Test
    public void storedCityShowsItsFortyDays() throws Exception {
        AddedRegion region = region("浙江", "杭州", "杭州", "330100");
        RegionRepository repository = new RegionRepository();
        repository.save(region, new MutableLiveData<>());
        idle(500);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FortyDaysActivity.class);
        intent.putExtra("select_region", repository.loadRegions().get(0));
        intent.putExtra("scroll_position", -1);
        FortyDaysActivity activity = Robolectric.buildActivity(FortyDaysActivity.class, intent).setup().get();
        idle(3000);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("杭州"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(300);

        TextView low = find(list, "天低温");
        View tile = low;
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FortydaysLowTemDateActivity.class.getName(), next.getComponent().getClassName());
        Activity lowPage = Robolectric.buildActivity(FortydaysLowTemDateActivity.class, next).setup().get();
        String count = low.getText().toString().replace("天低温", "");
        assertTrue(texts(lowPage.getWindow().getDecorView()).contains("未来40天有" + count + "天低温"));
    }

    @After
    public void removeStoredRegions() {
        Screens.removeStoredRegions();
    }

    private static TextView find(View view, String suffix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith(suffix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), suffix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
