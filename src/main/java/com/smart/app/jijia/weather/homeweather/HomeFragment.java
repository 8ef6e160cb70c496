/*
 * Hosts one swipeable weather page per added region under a shared header whose title, background
 * image and status-bar style follow the selected page. Region lists come from
 * RegionAndWeatherModel on first resume and on add or change notifications; each result is posted
 * to the main-looper handler, copied into regions, and refreshView rebuilds the page fragments,
 * indicator and selection from it. regions and cityFragments are parallel lists indexed by
 * selectedIndex, so they are rebuilt together. Pages report load, weather and scroll events
 * through cityWeatherListener, and a shared MainViewModel flag collapses or restores the header.
 */
package com.smart.app.jijia.weather.homeweather;

import app.auth.MainTabConfig;
import app.auth.MainThreadTask;
import app.config.RegionAndWeatherModel;
import app.config.RegionChangeListener;
import app.region.model.RegionMatcher;

import analytics.EventReporter;
import analytics.EventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import stats.StatsReporter;

import com.kwad.sdk.R;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivity;
import com.smart.app.jijia.weather.databinding.FragmentHomeBinding;
import com.smart.app.jijia.weather.days.fifteen.MainViewModel;
import com.smart.app.jijia.weather.home.HomeManager;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoiceBroadcastManager;
import com.smart.app.jijia.weather.utils.DateUtil;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.DisplayUtil;
import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.umeng.message.PushAgent;

import icon.WeatherIconMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment implements RegionChangeListener {
    private static final String TAG = "HomeFragment";

    /**
     * Null until onCreateView; refreshView returns early while it is null.
     */
    private FragmentHomeBinding binding;
    private MainViewModel viewModel;
    private FragmentAdapter adapter;
    /**
     * Holds one fragment per entry of regions, in the same order; the pager adapter reads its
     * pages straight from this list.
     */
    private final List<CityWeatherFragment> cityFragments = new ArrayList<>();
    private OvalIndicator indicator;
    /**
     * Package-private so the add-region runnable can replace its contents; it is always cleared
     * and refilled in place, never reassigned.
     */
    final List<AddedRegion> regions = new ArrayList<>();
    /**
     * Index into both regions and cityFragments for the page on screen.
     */
    private int selectedIndex = 0;
    /**
     * Set back to true in onCreateView and onDestroy, so onResume loads regions and registers the
     * listener once per creation.
     */
    private boolean firstResume = true;
    /**
     * Mirrors the view-model header flag; while true, back presses restore the header instead of
     * leaving.
     */
    private boolean headerHidden = false;
    private boolean headerCollapsed = false;
    /**
     * Region results are posted through this handler so list and view updates run on the main
     * thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Scroll offset from the previous updateScrollAlpha call, compared with the new one to tell
     * the scroll direction.
     */
    private int lastScrollOffset = 0;
    /**
     * Last status-bar style applied by the scroll logic; shouldUpdateStatusBar acts only when the
     * direction differs from it.
     */
    private boolean statusBarDark = true;

    private void initViews() {
        initToolbarActions();
        initViewPager();
        // The host must be a MainActivity for this cast; with no activity attached the delayed
        // status-bar reset is not scheduled.
        final MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;

        // 延迟一秒后重置状态栏样式
        binding.getRoot().postDelayed(() -> applyActivityState(activity), 1000);
    }

    private static void applyActivityState(MainActivity activity) {
        activity.setLightStatusIcons(false);
    }

    private void initToolbarActions() {
        // The header starts in the white style; updateTitleColors switches it later while
        // scrolling.
        int dartTextColor = getResources().getColor(R.color.white);
        binding.titleText.setTextColor(dartTextColor);
        binding.locationIcon.setImageResource(com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_location_white);
        binding.addCityIcon.setImageResource(com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_add_city);
        binding.addCityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击“城市管理”
                EventTracker.onEvent(WeatherApplication.getInstance().getApplicationContext(), "citylist_click");
                startActivity(new Intent(getActivity(), ManageCitiesActivity.class));
            }
        });
        binding.refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSelectedWeather();
                // 点击头部刷新按钮
                EventReporter.reportRefreshClick();
            }
        });
        binding.refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSelectedWeather();
                // 点击头部刷新按钮
                EventReporter.reportRefreshClick();
            }
        });
    }

    private void initViewPager() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page being left is told it is hidden before selectedIndex moves to the new
                // position.
                CityWeatherFragment old = cityFragments.get(selectedIndex);
                old.onVisibilityChanged(false);

                selectedIndex = position;
                AddedRegion region = regions.get(selectedIndex);
                if (indicator != null) {
                    indicator.setCurrentIndex(position);
                }
                updateTitleView(region);
                CityWeatherFragment current = cityFragments.get(position);
                DebugLogUtil.debug(TAG, "onPageSelected..." + current);
                current.onVisibilityChanged(true);
                DebugLogUtil.debug(TAG, "onPageSelected..." + region.displayName + "...." + current.getScrollOffset());

                // Background and fade are recomputed from the new page's own scroll offset, as
                // each page keeps its own scroll position.
                updateRegionWeather(region, current.getScrollOffset());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        // Built on the child fragment manager so the page fragments are owned by this fragment.
        adapter = new FragmentAdapter(fragmentManager, null);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setSwipeEnabled(true);
    }

    /**
     * Rebuilds every page from regions. Order matters: old fragments are detached first, new ones
     * are created before selectRegion, whose clamp reads cityFragments.size(), and
     * showSelectedRegion notifies the adapter before setCurrentItem so the pager knows the new
     * page count.
     */
    final void refreshView(@Nullable AddedRegion selectedRegion) {
        if (binding == null) {
            return;
        }
        DebugLogUtil.debug(TAG, "reRefreshView " + selectedRegion + ", " + this.regions.size());
        clearFragments();
        createFragments(this.regions);
        addPageIndicator();
        selectRegion(selectedRegion);
        showSelectedRegion(selectedRegion);
        refreshLocationRegion();
    }

    /**
     * A given region picks the index from its type; with none the old index is kept, or reset to 0
     * when the page list shrank below it. Example: 3 pages and index 4 gives index 0.
     */
    private void selectRegion(AddedRegion selectedRegion) {
        if (selectedRegion != null) {
            resolveSelectedIndex(selectedRegion);
        } else {
            clampSelectedIndex();
        }
        DebugLogUtil.debug(TAG, "currentSelectedPosition=" + selectedIndex);
    }

    /**
     * Only a null selectedRegion triggers the background and fade update; when a region is named,
     * just the title and page visibility change. With an empty list only the adapter is notified.
     */
    private void showSelectedRegion(AddedRegion selectedRegion) {
        adapter.notifyDataSetChanged();
        if (this.regions != null && this.regions.size() > 0) {
            binding.viewPager.setCurrentItem(selectedIndex);
            if (this.indicator != null) {
                this.indicator.setCurrentIndex(selectedIndex);
            }
            AddedRegion region = this.regions.get(selectedIndex);
            CityWeatherFragment fragment = this.cityFragments.get(selectedIndex);
            if (selectedRegion == null) {
                // 未指定选中城市时，刷新当前选中城市的天气显示
                updateRegionWeather(region, fragment.getScrollOffset());
            }
            updateTitleView(region);
            fragment.onVisibilityChanged(true);
        }
    }

    /**
     * The bounds check skips the page refresh when no page exists at the index, e.g. before the
     * first load. Clearing the header-hidden flag makes the observer restore the header.
     */
    private void refreshSelectedWeather() {
        if (selectedIndex < this.cityFragments.size()) {
            this.cityFragments.get(selectedIndex).refreshWeather();
        }
        viewModel.setHeaderHidden(false);
        onRefresh();
    }

    /**
     * After a refresh the header shows again: background and fade follow the selected page.
     */
    private void onRefresh() {
        if (selectedIndex < regions.size() && selectedIndex < cityFragments.size()) {
            updateRegionWeather(regions.get(selectedIndex), cityFragments.get(selectedIndex).getScrollOffset());
        }
    }

    /**
     * Requests fresh data for the first region, and only while the first page is selected; any
     * other selection returns without a request.
     */
    private void refreshLocationRegion() {
        if  (this.selectedIndex >= this.regions.size()) {
            return;
        }
        if (this.selectedIndex != 0 ) {
            return;
        }
        AddedRegion locationRegion = regions.get(0);
        if (locationRegion == null) {
            return;
        }
        PushAgent.getInstance(getContext()).getRegistrationId();
        viewModel.requestRegionData(locationRegion.areaId, locationRegion.locationType, locationRegion.getLocation());
    }

    /**
     * Chooses the index from the region type, not by searching the list: a location region is page
     * 0; any other region is page 1 when page 0 holds a location region, otherwise page 0. Needs
     * regions to be non-empty, as it reads the first entry.
     */
    private void resolveSelectedIndex(AddedRegion selectedRegion) {
        DebugLogUtil.debug(TAG, "reRefreshView..." + selectedRegion.displayName);
        if (selectedRegion.isLocationRegion()) {
            selectedIndex = 0;
            return;
        }
        AddedRegion first = regions.get(0);
        if (first.isLocationRegion()) {
            selectedIndex = 1;
            return;
        }
        selectedIndex = 0;
    }

    private void clampSelectedIndex() {
        if (selectedIndex > cityFragments.size() - 1) {
            selectedIndex = 0;
        }
    }

    /**
     * Defaults to 06:00 sunrise and 18:00 sunset and replaces each with today's value only when
     * that value is non-empty; they go to DateUtil.isInTimeRange in sunset, sunrise order with the
     * current time.
     */
    private boolean isNightTime(@NonNull NowWeather nowWeather) {
        String mSunup = "06:00";
        String mSunSet = "18:00";
        NowWeather.TodayWeather todayWeather = nowWeather.getToday();
        if (todayWeather == null) {
            return DateUtil.isInTimeRange( mSunSet, mSunup, DateUtil.getCurrentTime());
        }
        if (!TextUtils.isEmpty(todayWeather.getSunup())) {
            mSunup = todayWeather.getSunup();
        }

        if (!TextUtils.isEmpty(todayWeather.getSunset())) {
            mSunSet = todayWeather.getSunset();
        }

        return DateUtil.isInTimeRange(mSunSet, mSunup, DateUtil.getCurrentTime());
    }

    /** 尝试更新背景图 */
    private void updateBackground(@NonNull AddedRegion region) {
        // Events for any region other than the selected one are ignored, so a background page
        // cannot repaint the shared background.
        if (!Objects.equals(region.getKey(), regions.get(selectedIndex).getKey())) {
            return;
        }
        CityWeatherFragment fragment = cityFragments.get(selectedIndex);
        DebugLogUtil.debug(TAG, "attemptUpdateBackgroundDrawable" + fragment);
        NowWeather nowWeather = fragment.getNowWeather();
        // Without loaded weather or a current block the background stays as it was.
        if (nowWeather == null) return;
        NowWeather.Current current = nowWeather.getCurrent();
        if (current == null) return;
        String weatherCode = current.getWeatherCode();
        boolean isNight = isNightTime(nowWeather);
        // The weather code picks the image from a night or day set, chosen by isNightTime.
        int backgroundId = isNight ? WeatherIconMapper.getNightBackground(weatherCode) : WeatherIconMapper.getDayBackground(weatherCode);
        binding.weatherBackground.setBackgroundResource(backgroundId);
    }

    /**
     * Fades the background by scroll distance relative to screen height: alpha = 1 - min(|scrollY|
     * / height, 1). Example: height 2000 and scrollY 500 give 0.75; scrollY 2400 gives 0.
     */
    private void updateScrollAlpha(int scrollY) {
        if (getContext() == null) return;
        final int height = DisplayUtil.getScreenHeight(getContext());
        float alpha = (float) Math.abs(scrollY) / height;
        alpha = 1F - (alpha > 1F ? 1F : alpha);
        binding.weatherBackground.setAlpha(alpha);

        // An offset smaller than the last one means scrolling back toward the top, which selects
        // white header text and setLightStatusIcons(false).
        final boolean isDark = lastScrollOffset > scrollY;
        if (MainTabConfig.isInitialized && shouldUpdateStatusBar(alpha, isDark)) {
            setActivityStatusBar(isDark);
            updateTitleColors(isDark);
        }

        // Stored after the check so the next call compares against this offset.
        lastScrollOffset = scrollY;
    }

    /**
     * Switches the style only while alpha rounds to 0.5 at one decimal, from 0.45 up to just under
     * 0.55, and only when the direction differs from the last one applied. Example: 0.47 rounds to
     * 0.5; 0.44 rounds to 0.4 and returns false.
     */
    private boolean shouldUpdateStatusBar(float alpha, boolean isDark) {
        if (Math.round(alpha * 10F)/ 10F != 0.5F) {
            return false;
        }
        if (this.statusBarDark == isDark) {
            return false;
        }
        this.statusBarDark = isDark;
        return true;
    }

    /**
     * Does nothing until MainTabConfig.isTabsReady is set and regions exist, so page events before
     * then leave the header untouched.
     */
    private void updateRegionWeather(@NonNull AddedRegion region, int scrollY) {
        if (!MainTabConfig.isTabsReady || regions.isEmpty()) {
            return;
        }
        updateBackground(region);
        updateScrollAlpha(scrollY);
    }

    /**
     * Requires a MainActivity host for the cast; a true isDart sets setLightStatusIcons(false).
     */
    private void setActivityStatusBar(boolean isDart) {
        BaseActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        activity.setLightStatusIcons(!isDart);
    }

    /**
     * true gives white title text and the white location icon, false black text and the dark
     * location icon; the add-city icon is the same in both.
     */
    private void updateTitleColors(boolean dart) {
        int color;
        int imageId;
        if (dart) {
            color = R.color.white;
            imageId = com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_location_white;
        } else {
            color = R.color.black;
            imageId = com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_location;
        }
        int dartTextColor = getResources().getColor(color);
        binding.titleText.setTextColor(dartTextColor);
        binding.locationIcon.setImageResource(imageId);
        binding.addCityIcon.setImageResource(com.smart.app.zhangtu.largeFontWeather.R.drawable.ic_add_city);
    }

    private void updateTitleView(AddedRegion region) {
        DebugLogUtil.debug(TAG, "updateTitleView..." + region.displayName);
        binding.titleText.setText(region.getTitle());
        binding.titleText.setSelected(true);
        binding.titleText.getText().toString();
        // The location icon is shown only for TYPE_LOCATED regions.
        if (region.locationType ==  AddedRegion.TYPE_LOCATED) {
            binding.locationIcon.setVisibility(View.VISIBLE);
        } else {
            binding.locationIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the page listener from each old fragment before dropping it, so pages still alive
     * no longer call back here, then lets the adapter drop its pages. adapter is null on the first
     * call from onCreateView.
     */
    private void clearFragments() {
        for (CityWeatherFragment fragment : cityFragments) {
            fragment.setPageListener(null);
        }
        cityFragments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any previous indicator is removed first; a new one is added only for two or more pages,
     * placed below the title row with a 56dp left margin.
     */
    private void addPageIndicator() {
        if (this.indicator != null) {
            binding.headerLayout.removeView(this.indicator);
        }
        if (cityFragments != null && cityFragments.size() > 1) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicator = new OvalIndicator(getContext());
            indicator.setPadding(0, 0, 3, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.BELOW, com.smart.app.zhangtu.largeFontWeather.R.id.rv_title);
            lp.leftMargin = DensityUtils.dp2px(getContext(), 56);
            indicator.setLayoutParams(lp);
            binding.headerLayout.addView(indicator);
            indicator.setTotalIndex(cityFragments.size());
        }
    }

    /**
     * Page i gets region i and index i, keeping cityFragments aligned with regions.
     */
    private void createFragments(final List<AddedRegion> regions) {
        for (int i = 0; i < regions.size(); i++) {
            AddedRegion region = regions.get(i);
            CityWeatherFragment fragment = CityWeatherFragment.newInstance(region, i);
            fragment.setPageListener(cityWeatherListener);
            cityFragments.add(fragment);
        }
    }

    /**
     * Returns null when the index is outside the list, including when no regions are loaded.
     */
    public AddedRegion getCurrentRegion() {
        if (selectedIndex < regions.size()) {
            return regions.get(selectedIndex);
        }
        return null;
    }

    /**
     * Selects the first page whose region matches, and nothing changes when none does.
     * showSelectedRegion gets the matched region, so it skips its own weather update.
     */
    @Override
    public void onRegionSelected(AddedRegion region) {
        for (int i = 0; i < regions.size(); i++) {
            AddedRegion region1 = regions.get(i);
            if (RegionMatcher.isSameRegion(region1, region)) {
                binding.viewPager.setCurrentItem(i);
                selectedIndex = i;
                showSelectedRegion(region1);
                break;
            }
        }
    }

    @Override
    public void onRegionAdded(AddedRegion region) {
        DebugLogUtil.debug(TAG, "addRegion....");
        // The reloaded list is applied by AddRegionCallback, which rebuilds the pages with the
        // added region selected.
        RegionAndWeatherModel.getInstance().loadAddedRegions(new AddRegionCallback(this, region),true);
    }

    @Override
    public void onRegionsChanged() {
        // 区域切换
        DebugLogUtil.debug(TAG, "regionChange....");
        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> newRegions) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        regions.clear();
                        regions.addAll(newRegions);
                        reportRegionsCount(regions);

                        // Unlike loadRegions, the list is replaced and reported before this check,
                        // so a detached fragment still holds the new list; only the view rebuild
                        // is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        // A null selection keeps the current index if it is still in range.
                        refreshView(null);
                    }
                });
            }
        },true);
    }

    public void update(AddedRegion newRegion) {

    }

    @Override
    public boolean onBackPressed() {
        // While the header is collapsed, back restores it and consumes the press instead of
        // passing it on.
        if (this.headerHidden) {
            refreshSelectedWeather();
            EventReporter.reportBackPress();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        super.onVisibilityChanged(show);
        // Leaving the home tab stops any voice broadcast and the stats reporter for
        // region_now_weather under the "other" scene.
        if (!show) {
            VoiceBroadcastManager.getInstance().stop();
            StatsReporter.getInstance().stop(CallbackUtils.toList(new String[]{"region_now_weather"}), StatsParams.obtain().scene("other"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        DebugLogUtil.debug(TAG, "HomeFragemnt..onCreateView." + this);
        // State is reset here because the view can be recreated while the fragment instance
        // survives; pages from an older view are dropped.
        clearFragments();
        firstResume = true;
        selectedIndex = 0;
        headerHidden = false;
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        HomeManager.getInstance().setHomeFragment(this);
        // When a status bar height is known, the 46dp title row is pushed down by that height plus
        // 6dp so it sits below the status bar.
        if (ScreenUtils.getStatusBarHeight(getContext()) > 0) {
            int titleHeight = DisplayUtils.dpToPx(getContext(), 46.0F);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
            lp.setMargins(0, ScreenUtils.getStatusBarHeight(getContext()) + DisplayUtils.dpToPx(getContext(), 6.0F), 0, 0);
            binding.rvTitle.setLayoutParams(lp);
        }

        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets state so a later onCreateView and onResume start over, and unregisters the
        // listener added in onResume.
        firstResume = true;
        selectedIndex = 0;
        headerHidden = false;
        clearFragments();
        regions.clear();
        RegionAndWeatherModel.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogUtil.debug(TAG, "HomeFragemnt..onResume." + firstResume);
        // Regions load and the listener registers only on the first resume after creation; later
        // resumes rely on change notifications.
        if (firstResume) {
            loadRegions();
            RegionAndWeatherModel.addListener(this);
        }
        firstResume = false;
        DebugLogUtil.debug(TAG, "HomeFragemnt..onResume.hascode:" + hashCode());
    }

    public static void reportRegionsCount(List<AddedRegion> regionList) {
        // A null list is only logged; otherwise the size, 0 included, is sent as the count of the
        // addcity_number event.
        if (regionList == null) {
            DebugLogUtil.debug(TAG, "reportRegionsCountChanged() regions is null");
            return;
        }
        int count = regionList.size();
        EventTracker.onEvent("addcity_number", DataMap.create().put("count", count));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so other screens of that activity share the same header-hidden
        // flag.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observeViewModel();
    }

    private void observeViewModel() {
        // Bound to the view lifecycle, so the observer stops with this view and binding is set
        // whenever it runs.
        viewModel.getHeaderHidden().observe(getViewLifecycleOwner(), (hidden) -> {
            applyHeaderState(hidden);
        });
    }

    /**
     * Hiding slides the header up by its measured height while fading it over 500ms and marks it
     * GONE when done, fades the collapsed header in over 800ms, and disables swiping so the page
     * cannot change while collapsed.
     */
    private void applyHeaderState(Boolean isHidden) {
        headerHidden = isHidden;
        headerCollapsed = isHidden;
        if (isHidden) {
            binding.headerLayout
                    .animate()
                    .translationY(-binding.headerLayout.getMeasuredHeight())
                    .alpha(0F)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.headerLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
            binding.collapsedHeader.setAlpha(0F);
            binding.collapsedHeader.animate().alpha(1F).setDuration(800)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.collapsedHeader.setVisibility(View.VISIBLE);
                        }
                    }).start();
            // Made visible at once so the fade-in can be seen; the end action only repeats this.
            binding.collapsedHeader.setVisibility(View.VISIBLE);
            binding.viewPager.setSwipeEnabled(false);
        } else {
            // Pending hide animations are cancelled so their end actions do not run; translation
            // and alpha are reset even when a hide was cut short.
            binding.headerLayout.animate().cancel();
            binding.collapsedHeader.animate().cancel();
            binding.headerLayout.setTranslationY(0F);
            binding.headerLayout.setAlpha(1F);
            if (binding.headerLayout.getVisibility() == View.GONE) {
                binding.headerLayout.setVisibility(View.VISIBLE);
            }
            binding.collapsedHeader.setVisibility(View.GONE);
            binding.viewPager.setSwipeEnabled(true);
        }
    }

    private void loadRegions() {
        RegionAndWeatherModel.getInstance().loadAddedRegions(new MainThreadTask<List<AddedRegion>>() {
            @Override
            public void call(@Nullable List<AddedRegion> newRegions) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike onRegionsChanged, a detached fragment drops the result without
                        // touching regions.
                        if (getContext() == null) {
                            return;
                        }
                        regions.clear();
                        regions.addAll(newRegions);
                        reportRegionsCount(regions);
                        refreshView(null);
                    }
                });
            }
        },true);
    }

    /**
     * Serves pages straight from cityFragments; the behavior flag keeps only the current page
     * resumed.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        public FragmentAdapter(final FragmentManager fragmentManager, List<String> titles) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(final int position) {
            DebugLogUtil.debug(TAG, "getItem.." + position);
            // Returns null for a position beyond the list, e.g. while the pager still holds a
            // count from before a clear.
            if (cityFragments.size() < position + 1) {
                return null;
            }
            Fragment fragment = cityFragments.get(position);
            DebugLogUtil.debug(TAG, "getItem.." + fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return cityFragments.size();
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return null;
        }

        /**
         * No page state is saved, so pages are rebuilt from cityFragments instead of being
         * restored.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so each notifyDataSetChanged drops and recreates all
            // pages; refreshView relies on this to swap in the new fragments.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
            DebugLogUtil.debug(TAG, "destroyItem..position." + position + "mFragments.size()=" + cityFragments.size());
        }
    }

    /**
     * Receives events from each page; the header changes only when the event's region matches the
     * selected one.
     */
    private final CityWeatherFragment.PageCallback cityWeatherListener = new CityWeatherFragment.PageCallback() {
        @Override
        public void onPermissionPermanentlyDenied() {
        }

        @Override
        public void onPermissionHandled() {
        }

        @Override
        public void onRegionLoaded(AddedRegion region) {
            DebugLogUtil.debug(TAG, "updateRegion..." + region.getKey() + "...." + region.displayName);
            if (RegionMatcher.isSameRegion(region, regions.get(selectedIndex))) {
                updateTitleView(region);
            }
        }

        @Override
        public void onWeatherUpdated(AddedRegion region, int scrollY) {
            DebugLogUtil.debug(TAG, "getItem..updateRegionWeather." + region.displayName + "...." + scrollY);
            // Skips when the index is beyond the list, e.g. after regions were cleared.
            if (regions.size() < selectedIndex + 1) {
                return;
            }
            if (RegionMatcher.isSameRegion(region, regions.get(selectedIndex))) {
                updateRegionWeather(region, scrollY);
            }
        }

        @Override
        public void onRegionScrollChanged(AddedRegion region,int scrollY) {
            // Scrolling only adjusts the fade and status-bar style; the background image is left
            // unchanged.
            if (regions.size() > 0 && regions.size() >= selectedIndex + 1) {
                if (MainTabConfig.isTabsReady && RegionMatcher.isSameRegion(region, regions.get(selectedIndex))) {
                    updateScrollAlpha(scrollY);
                }
            }
        }
    };

}
