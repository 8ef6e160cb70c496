package com.smart.app.jijia.weather.days.forty.festival.solar.term;

import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermListItemBinding;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail.FestivalDetailActivity;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail.SolarTermDetailActivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import calendar.SolarTermItemModel;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class FestivalSolarTermActivityTest {

    /** The solar terms of this year are listed by name and date; 冬至 and 春节 open their details. */
    @Test
    public void listsTermsAndFestivalsAndOpensTheirDetails() throws Exception {
        FestivalSolarTermActivity activity = Robolectric.buildActivity(FestivalSolarTermActivity.class).setup().get();
        idle(300);
        int year = LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear();
        View root = activity.getWindow().getDecorView();
        TextView winter = scrollTo(root, "冬至");
        assertNotNull(texts(root), winter);
        View row = winter;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        String date = texts(row).replace("\n冬至\n", "").trim();
        assertTrue(date, date.matches(year + "-12-2[123]"));

        row.performClick();
        Activity detail = open(SolarTermDetailActivity.class);
        String detailTexts = texts(detail.getWindow().getDecorView());
        assertTrue(detailTexts, detailTexts.contains("\n冬至\n" + date + "\n"));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle(300);
        TextView spring = scrollTo(root, "春节");
        assertNotNull(texts(root), spring);
        ((View) spring.getParent().getParent().getParent()).performClick();
        Activity festival = open(FestivalDetailActivity.class);
        assertTrue(texts(festival.getWindow().getDecorView()).contains(
                "\n" + activity.getString(R.string.festival_origin_spring_festival) + "\n"));
    }

    /** A row bound through the generic variable setter shows the model's name and date. */
    @Test
    public void rowBindsItsModelByVariableId() {
        FortyViewFestivalSolarTermListItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.forty_view_festival_solar_term_list_item, null, false);
        assertTrue(binding.setVariable(35, SolarTermItemModel.solarTerm("冬至", 2026, 12, 22)));
        binding.executePendingBindings();
        assertEquals("\n冬至\n2026-12-22\n", texts(binding.getRoot()));
    }

    private static Activity open(Class<? extends Activity> page) throws InterruptedException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, next).setup().get();
        idle(100);
        return activity;
    }

    /** Scrolls the shown list until a row of that name is laid out. */
    private static TextView scrollTo(View root, String name) {
        RecyclerView list = shownList(root);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView found = find(list, name);
            if (found != null) {
                return found;
            }
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return find(list, name);
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.getId() == R.id.recycler_view) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
