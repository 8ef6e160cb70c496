/*
 * Hosts the forty-day forecast. start packs the region and scroll position into the intent.
 * onCreate reads them, pushes them into the activity-scoped MainViewModel and, on first creation
 * only, adds a FortyDaysForecastFragment with needback set to true. The fragment gets the same
 * MainViewModel through requireActivity, which is how the region and scroll target reach it.
 */
package com.smart.app.jijia.weather.days.forty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

/**
 * 40天预报
 */
public class FortyDaysActivity extends BaseActivity {

    private MainViewModel viewModel;

    private AddedRegion region;
    /**
     * Stays -1 when the intent carries no scroll_position.
     */
    private int scrollPosition = -1;

    /**
     * 读取传过来的数据
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            region = intent.getParcelableExtra("select_region");
            scrollPosition = intent.getIntExtra("scroll_position", -1);
            if (intent.hasExtra("from")) {
                String from = intent.getStringExtra("from");
                EventTracker.reportEvent("enter_app", DataMap.create().put("from", from));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        setContentView(R.layout.fortydays_weather_activity);
        // Must run before the view model setters, which pass on the region and scrollPosition it
        // fills.
        readIntentExtras();
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.setCurrentRegion(region);
        viewModel.setScrollPosition(scrollPosition);
        // After recreation the fragment manager restores the existing fragment, so the replace is
        // skipped to avoid a second instance.
        if (savedInstanceState == null) {
            Fragment fragment = new FortyDaysForecastFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("needback", true);
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.smart.system.infostream.R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page exposure is reported on every resume, including returns from other screens.
        EventTracker.onEvent("page_exp", DataMap.create().put("page", "40DaysWeather"));
    }

    public static void start(Context context, AddedRegion region, int scrollPosition) {
        Intent intent = new Intent(context, FortyDaysActivity.class);
        intent.putExtra("select_region", region);
        intent.putExtra("scroll_position", scrollPosition);
        context.startActivity(intent);
    }
}
