package com.smart.app.jijia.weather.days.forty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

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
        AddedRegion region = new AddedRegion();
        region.countyCode = "330100";
        region.county = "杭州";
        region.city = "杭州";
        region.province = "浙江";
        region.regionName = region.county;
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
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder("\n");
        collectTexts(view, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
