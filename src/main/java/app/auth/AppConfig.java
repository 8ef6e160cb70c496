/*
 * Gathers the product's fixed switches and a few shared values in one place. Most methods return a
 * literal, so every call gets the same answer, and the empty hook methods let other screens call
 * in with no effect. The only real state is held in the static tabCount, featureFlag, healthHidden
 * and mainRegion fields and in the fragment list built for each instance. markVoiceBroadcastShown
 * also sets a flag on SmartVoiceBroadcastFragment.
 */
package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.city.addition.AddCityActivity;
import com.smart.app.jijia.weather.databinding.AirFragmentAirQualityBinding;
import com.smart.app.jijia.weather.days.forty.FortyDaysForecastFragment;
import com.smart.app.jijia.weather.days.forty.SmartVoiceBroadcastFragment;
import com.smart.app.jijia.weather.homeweather.HomeFragment;
import com.smart.app.jijia.weather.homeweather.WeatherSurfaceView;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.zhangtu.largeFontWeather.R;
import dialog.DialogCallback;

import java.util.Arrays;
import java.util.List;

public class AppConfig {

    /**
     * This switch and those below return literals, so their answers never change at run time and a
     * caller's branch on them always goes the same way.
     */
    public static boolean isAdBlocked() {
        return false;
    }

    public static boolean isSplashEnabled() {
        return false;
    }

    public static boolean isVipUser() {
        return false;
    }

    public static boolean isPersistentDebugOn() {
        return false;
    }

    public static boolean isCrashReportOn() {
        return false;
    }

    public static String getDefaultChannel() {
        return "";
    }

    public static boolean isNotificationEnabled() {
        return true;
    }

    /**
     * Returns null, so callers have to cope with having no status bar view.
     */
    public static View getStatusBarView(Activity activity) {
        return null;
    }

    public static boolean isLegacyLayout() {
        return false;
    }

    public static boolean isTestMode() {
        return false;
    }

    /**
     * Fixed at 1. MainTabConfig.defaultTabIndex also starts at 1, but it is a separate mutable
     * field, so the two values can drift apart.
     */
    public static int getDefaultIndex() {
        return 1;
    }

    public static boolean shouldShowGuide(Activity activity) {
        return false;
    }

    /**
     * Needs an AppConfig object, unlike the static switches; the same goes for getPageType and
     * getFragments.
     */
    public int getTabIndex() {
        return 0;
    }


    /**
     * Fixed at 3, while getTabCount reads the mutable tabCount, which starts at 2; nothing here
     * ties the two together.
     */
    public static int getMaxTabCount() {
        return 3;
    }

    public static boolean isFeatureEnabled() {
        return true;
    }

    public static String getDefaultLanguage() {
        return "";
    }

    public static String getDefaultCity() {
        return "";
    }

    public static boolean isAnimationEnabled() {
        return true;
    }

    public static String getDefaultTheme() {
        return "";
    }

    public static boolean isOfflineMode() {
        return false;
    }

    /**
     * Reads a color resource through the given context, so the context must not be null. The
     * one-argument getColor ignores the theme.
     */
    public static int getSunCircleColor(Context context) {
        return context.getResources().getColor(R.color.sunCircleColor);
    }

    public static void refreshAll() {
    }

    public static long getDefaultDelay() {
        return 0;
    }

    public static boolean isAutoLocationDisabled() {
        return false;
    }
    public static boolean isWeatherAlertEnabled() {
        return true;
    }

    public static int getTabCount() {
        return tabCount;
    }

    /**
     * Public and mutable: any code can change the count that getTabCount returns.
     */
    public static int tabCount = 2;

    public int getPageType() {
        return 1;
    }

    public static void onMainActivityReady(MainActivity mainActivity) {

    }

    public static void onAddCityReady(AddCityActivity addCityActivity) {

    }
    public static void onRegionAdded(AddedRegion addedRegion) {
        return;
    }
    public static void onRegionRemoved(AddedRegion addedRegion) {
        return;
    }

    public static boolean isDarkMode() {
        return false;
    }
    public static boolean isUpgradeRequired() {
        return false;
    }

    public static boolean isRefreshing() {
        return false;

    }
    public static boolean featureFlag;

    public static void bindAirQuality(AirFragmentAirQualityBinding airQualityBinding) {

    }

    public static void markVoiceBroadcastShown() {
        // Only sets a flag on SmartVoiceBroadcastFragment; nothing else is recorded here.
        SmartVoiceBroadcastFragment.autoPlayPending = true;
        return;
    }

    /**
     * Built anew for each AppConfig instance, so every instance holds its own fragment objects.
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. The order is home, voice broadcast, forty-day forecast, mine,
     * the same as MainTabConfig.fragmentNames.
     */
    public final List<Fragment> fragments = Arrays.asList(
            new HomeFragment(),
            new SmartVoiceBroadcastFragment(),
            new FortyDaysForecastFragment(),
            new MineFragment()
    );

    public List<Fragment> getFragments() {
        return fragments;
    }

    public static void handleDialogResult(Activity activity, int requestCode, Dialog dialog, DialogCallback callback) {
        return;
    }

    public static void applyTextStyle(TextView textView) {
        return;
    }

    public static void applySurfaceStyle(WeatherSurfaceView weatherSurfaceView) {
        return;
    }

    /**
     * Because this returns false, ActivityLifecycleManager never resets
     * MainActivity.notAutoVoiceThisLaunch on a return from the background.
     */
    public static boolean shouldResetMainPage() {
        return false;
    }

    public static boolean isTabSwipeEnabled() {
        return false;
    }

    // The home page style of this product: the default style (every style flag off), whose card
    // types all have a holder in HomeWeatherModulesAdapter; no health, fate or extra live modules.

    public static boolean healthHidden;
    /**
     * Static, so the region stays referenced until it is replaced; it is null until setMainRegion
     * is first called.
     */
    private static AddedRegion mainRegion;

    public static boolean isInfoStreamStyle() {
        return false;
    }

    public static boolean isSimpleStyle() {
        return false;
    }

    public static boolean isSunStyle() {
        return false;
    }

    public static boolean isVoiceStyle() {
        return false;
    }

    public static boolean isAqiStyle() {
        return false;
    }

    public static boolean isFuseStyle() {
        return false;
    }

    public static boolean isHighFrequencyStyle() {
        return false;
    }

    public static boolean useConfigLayout() {
        return false;
    }

    public static boolean hasHealthModule() {
        return false;
    }

    public static boolean hideTodayDetail() {
        return false;
    }

    public static boolean showFateModule() {
        return false;
    }

    public static boolean showLiveModule() {
        return false;
    }

    /** The swipe ad of the home page. */
    public static boolean isFeatureBEnabled() {
        return false;
    }

    public static boolean isLaunchNotificationDefaultOn() {
        return true;
    }

    /** The home page locates again when it resumes, until the location guide has been shown. */
    public static boolean needLocateOnResume() {
        return true;
    }

    /** The first city's region after its weather was refreshed. */
    public static void setMainRegion(AddedRegion region) {
        mainRegion = region;
    }

    public static AddedRegion getMainRegion() {
        return mainRegion;
    }
}
