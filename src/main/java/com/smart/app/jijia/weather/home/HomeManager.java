package com.smart.app.jijia.weather.home;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.homeweather.HomeFragment;

import java.lang.ref.WeakReference;

/**
 * Links the home screen (the city pager of the main activity) with the parts of the app that live
 * outside it: the city pages tell it when they resume or pause, the auto-play dialog tells it when
 * it closes, and the widget providers tell it when a desktop widget was added. A widget added
 * while the home screen is not in front is announced when it next resumes.
 */
public class HomeManager {

    private static final String TAG = "HomeManager";

    /**
     * The home screen as seen by the city pages and dialogs.
     */
    public interface HomePage {
        void onPageResume();

        void onPagePause();

        /**
         * @param openSettings true when the user chose to change the auto-play setting
         */
        void onAutoPlayDialogClosed(boolean openSettings);
    }

    private static final HomeManager INSTANCE = new HomeManager();

    private WeakReference<HomeFragment> homeFragmentRef = new WeakReference<>(null);
    private boolean pageResumed;
    private boolean widgetAddedPending;

    private final HomePage homePage = new HomePage() {
        @Override
        public void onPageResume() {
            pageResumed = true;
            deliverWidgetAdded();
        }

        @Override
        public void onPagePause() {
            pageResumed = false;
        }

        @Override
        public void onAutoPlayDialogClosed(boolean openSettings) {
            // The home fragment is a page of the weather fragment, which opens the settings the
            // same way the main activity's own auto-play dialogs do.
            HomeFragment fragment = homeFragmentRef.get();
            Fragment parent = fragment != null ? fragment.getParentFragment() : null;
            DebugLogUtil.debug(TAG, "onAutoPlayDialogClosed openSettings:" + openSettings + " parent:" + parent);
            if (parent instanceof WeatherFragment) {
                ((WeatherFragment) parent).openSettings(openSettings);
            }
        }
    };

    private HomeManager() {
    }

    public static HomeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Called by the home fragment each time it creates its view.
     */
    public void setHomeFragment(HomeFragment fragment) {
        homeFragmentRef = new WeakReference<>(fragment);
        pageResumed = false;
    }

    /**
     * @return the home screen, or null while no home fragment is attached
     */
    @Nullable
    public HomePage getHomePage() {
        HomeFragment fragment = homeFragmentRef.get();
        return fragment != null && fragment.isAdded() ? homePage : null;
    }

    /**
     * @return the page the main activity shows, or null while the main activity is not alive
     */
    @Nullable
    public HomePage getCurrentPage() {
        return getMainActivity() != null ? homePage : null;
    }

    /**
     * Called by the widget providers when the first instance of a widget is placed on the desktop.
     */
    public void onWidgetAdded() {
        widgetAddedPending = true;
        deliverWidgetAdded();
    }

    private void deliverWidgetAdded() {
        if (!widgetAddedPending || !pageResumed) {
            return;
        }
        MainActivity activity = getMainActivity();
        if (activity == null) {
            return;
        }
        widgetAddedPending = false;
        DebugLogUtil.debug(TAG, "deliverWidgetAdded");
        activity.onDesktopWidgetAdded();
    }

    @Nullable
    private MainActivity getMainActivity() {
        Activity activity = null;
        HomeFragment fragment = homeFragmentRef.get();
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity == null) {
            activity = MainActivity.getCurrentActivity();
        }
        if (activity instanceof MainActivity && !activity.isFinishing()) {
            return (MainActivity) activity;
        }
        return null;
    }
}
