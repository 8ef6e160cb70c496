package com.smart.app.jijia.weather.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.days.forty.SmartVoiceBroadcastFragment;
import com.smart.app.jijia.weather.homeweather.BaseFragment;
import com.smart.app.jijia.weather.homeweather.HomeFragment;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import analytics.EventTracker;
import app.auth.AppConfig;
import app.auth.MainTabConfig;

/**
 * The weather page of the main screen: the tabs named in {@link MainTabConfig} (home, voice
 * broadcast, forty days, mine) above a bottom tab bar. Tabs are addressed by their 1-based number
 * as text ("1" is home, "3" forty days). Only the shown tab is resumed; the others are kept,
 * hidden and started, so they keep their state.
 */
public class WeatherFragment extends BaseFragment {

    private static final String TAG = "WeatherFragment";

    private static final int TAB_HOME = 0;
    private static final int TAB_VOICE = 1;

    private final List<String> tabNames = new ArrayList<>();
    private final List<BaseFragment> tabFragments = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private LinearLayout tabBar;
    private int currentTab = -1;
    /** Tab asked for before the views existed. */
    private int pendingTab = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_fragment_weather, container, false);
        tabBar = root.findViewById(R.id.weather_tab_bar);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildTabs();
        int first = pendingTab >= 0 ? pendingTab : MainTabConfig.defaultTabIndex - 1;
        pendingTab = -1;
        selectTab(isValidTab(first) ? first : TAB_HOME);
        MainTabConfig.isInitialized = true;
        MainTabConfig.isTabsReady = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainTabConfig.isTabsReady = false;
        tabFragments.clear();
        tabNames.clear();
        tabViews.clear();
        currentTab = -1;
    }

    private void buildTabs() {
        FragmentManager fm = getChildFragmentManager();
        List<String> names = MainTabConfig.getFragmentNames();
        tabBar.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            BaseFragment fragment = (BaseFragment) fm.findFragmentByTag(name);
            if (fragment == null) {
                fragment = createTabFragment(name);
            }
            if (fragment == null) {
                continue;
            }
            tabNames.add(name);
            tabFragments.add(fragment);
            View tabView = createTabView(i);
            final int index = tabViews.size();
            tabView.setOnClickListener(v -> onTabClick(index));
            tabViews.add(tabView);
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    @Nullable
    private static BaseFragment createTabFragment(String name) {
        switch (name) {
            case "homeFragment":
                return new HomeFragment();
            case "voiceBroadcast":
                return new SmartVoiceBroadcastFragment();
            case "fortyDaysForecastFragment":
                return new FortyDaysForecastFragment();
            case "mineFragment":
                return new MineFragment();
            default:
                DebugLogUtil.debug(TAG, "unknown tab " + name);
                return null;
        }
    }

    private View createTabView(int configIndex) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(MainTabConfig.getIconResIds().get(configIndex));
        int size = (int) (26 * getResources().getDisplayMetrics().density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));

        String title = configIndex < MainTabConfig.getTitles().size() ? MainTabConfig.getTitles().get(configIndex) : "";
        if (!TextUtils.isEmpty(title)) {
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setTextSize(11);
            text.setGravity(Gravity.CENTER);
            item.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        item.setTag(configIndex);
        return item;
    }

    private void onTabClick(int index) {
        if (index == currentTab) {
            return;
        }
        EventTracker.onEvent("tab_click", DataMap.create().put("tab", tabNames.get(index)));
        selectTab(index);
    }

    private boolean isValidTab(int index) {
        return index >= 0 && index < tabFragments.size();
    }

    /**
     * Shows the tab at this index, hiding the one shown before.
     */
    private void selectTab(int index) {
        if (tabBar == null || !isAdded()) {
            pendingTab = index;
            return;
        }
        if (!isValidTab(index) || index == currentTab) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment old = isValidTab(currentTab) ? tabFragments.get(currentTab) : null;
        BaseFragment target = tabFragments.get(index);
        for (BaseFragment fragment : tabFragments) {
            if (fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        if (!target.isAdded()) {
            transaction.add(R.id.weather_tab_content, target, tabNames.get(index));
        } else {
            transaction.show(target);
        }
        transaction.setMaxLifecycle(target, Lifecycle.State.RESUMED);
        transaction.commitNowAllowingStateLoss();

        currentTab = index;
        updateTabIcons();
        if (old != null) {
            old.onVisibilityChanged(false);
        }
        target.onVisibilityChanged(true);
    }

    private void updateTabIcons() {
        for (int i = 0; i < tabViews.size(); i++) {
            View item = tabViews.get(i);
            int configIndex = (Integer) item.getTag();
            ImageView icon = (ImageView) ((ViewGroup) item).getChildAt(0);
            icon.setImageResource(i == currentTab
                    ? MainTabConfig.getSelectedIconResIds().get(configIndex)
                    : MainTabConfig.getIconResIds().get(configIndex));
        }
    }

    @Nullable
    private HomeFragment getHomeFragment() {
        for (Fragment fragment : tabFragments) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- calls of the main page

    /**
     * Opens the home tab and reloads the cities' weather. The argument tells where the request
     * came from.
     */
    public void refresh(String from) {
        DebugLogUtil.debug(TAG, "refresh from:" + from);
        selectTab(TAB_HOME);
        HomeFragment home = getHomeFragment();
        if (home != null && home.isAdded()) {
            home.onRegionsChanged();
        }
    }

    /**
     * Opens the voice broadcast tab and has it read the weather aloud.
     */
    public void refreshNow() {
        AppConfig.markVoiceBroadcastShown();
        if (currentTab == TAB_VOICE && isValidTab(TAB_VOICE)) {
            tabFragments.get(TAB_VOICE).update();
        } else {
            selectTab(TAB_VOICE);
        }
    }

    /**
     * Goes back to the home tab and reloads it.
     */
    public void forceUpdate(String from) {
        refresh(from);
    }

    /**
     * Opens the tab with this 1-based number, e.g. "3" for the forty-day forecast.
     */
    public void updateBackground(String tab) {
        int index;
        try {
            index = Integer.parseInt(tab.trim()) - 1;
        } catch (Exception e) {
            DebugLogUtil.debug(TAG, "updateBackground bad tab " + tab);
            return;
        }
        if (isValidTab(index) || tabBar == null) {
            selectTab(index);
        }
    }

    /**
     * Opens the settings page when asked to.
     */
    public void openSettings(Boolean show) {
        if (Boolean.TRUE.equals(show) && getActivity() != null) {
            startActivity(new Intent(getActivity(), SettingAcitivity.class));
        }
    }

    /**
     * Whether the home tab is on screen.
     */
    public boolean isShowing() {
        return isResumed() && !isHidden() && currentTab == TAB_HOME;
    }

    /**
     * Shows the home tab again; with loadingData its cities are reloaded too.
     */
    public void renderWeather(boolean loadingData) {
        if (loadingData) {
            refresh("render");
        } else {
            selectTab(TAB_HOME);
        }
    }

    /**
     * The shown tab handles the back key first; otherwise back leads to the home tab.
     *
     * @return true when the key was used here
     */
    public boolean handleBackPressed() {
        if (isValidTab(currentTab) && tabFragments.get(currentTab).onBackPressed()) {
            return true;
        }
        if (currentTab != TAB_HOME && isValidTab(TAB_HOME)) {
            selectTab(TAB_HOME);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed();
    }
}
