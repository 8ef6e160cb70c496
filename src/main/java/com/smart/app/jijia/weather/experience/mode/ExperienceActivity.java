package com.smart.app.jijia.weather.experience.mode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBinding;
import com.smart.app.jijia.weather.experience.mode.city.weather.CityWeatherExperienceFragment;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import analytics.EventTracker;
import app.auth.AppPrefs;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;

/**
 * Experience mode, entered when the user declines the privacy agreement but keeps using the app:
 * it shows the current and today's weather of one city and nothing else. The city is the first
 * one added earlier, or a default city when there is none; no location is taken in this mode.
 * Every other feature, and the button, offer to leave experience mode; leaving clears the mode
 * and opens the main page, which asks for the agreement again.
 *
 * @param <T> kept for callers that refer to the page with a type argument; it carries nothing
 */
public class ExperienceActivity<T> extends BaseActivity {

    private static final String DEFAULT_CITY = "北京";

    private ExperienceActivityExperienceBinding binding;
    private AddedRegion region;
    private ExitExperienceModeDialog exitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        binding = DataBindingUtil.setContentView(this, R.layout.experience_activity_experience);
        binding.setActivity(this);
        binding.backImage.setImageResource(android.R.drawable.ic_menu_revert);

        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> regions) {
                showRegion(regions == null || regions.isEmpty() ? defaultRegion() : regions.get(0));
            }
        }, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onEvent("page_exp", DataMap.create().append("page", "experience"));
    }

    private static AddedRegion defaultRegion() {
        AddedRegion region = new AddedRegion();
        region.province = DEFAULT_CITY;
        region.city = DEFAULT_CITY;
        region.county = DEFAULT_CITY;
        region.regionName = DEFAULT_CITY;
        region.displayName = DEFAULT_CITY;
        return region;
    }

    private void showRegion(@NonNull AddedRegion region) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.region = region;
        String name = region.getDisplayName();
        binding.tvLocation.setText(TextUtils.isEmpty(name) ? region.getName() : name);
        binding.experienceVpFragmentContainer.setAdapter(new RegionPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * The back arrow leaves the app.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * The button offers the full service.
     */
    public void onButtonClick() {
        showExitDialog(null);
    }

    /**
     * Taps on the weather card open no detail page here; they offer the full service instead.
     */
    public void onWeatherCardClick() {
        showExitDialog("查看天气详情需要使用完整服务");
    }

    /**
     * Called by features that experience mode leaves out.
     */
    public void exitExperience() {
        showExitDialog(null);
    }

    private void showExitDialog(@Nullable String reason) {
        if (isFinishing()) {
            return;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog = new ExitExperienceModeDialog(this, reason, this::leaveExperienceMode);
        exitDialog.show();
    }

    /**
     * Clears the mode; the main page then shows the agreement again.
     */
    private void leaveExperienceMode() {
        AppPrefs.putBoolean2("is_experience_mode", false);
        EventTracker.onEvent("experience_exit_click");
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showSplashAd", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.mboundView0;
    }

    @Override
    protected boolean shouldAutoPlayTts() {
        return false;
    }

    /**
     * One page: the weather of the shown city.
     */
    private class RegionPagerAdapter extends FragmentStatePagerAdapter {

        RegionPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return CityWeatherExperienceFragment.newInstance(region);
        }

        @Override
        public int getCount() {
            return region == null ? 0 : 1;
        }
    }
}
