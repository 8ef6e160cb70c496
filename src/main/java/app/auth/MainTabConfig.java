/*
 * Holds the four-tab bottom bar as parallel lists indexed by tab position: icon, selected icon,
 * title and fragment name. It also keeps a few mutable tab and channel fields and a bit-flag test.
 */
package app.auth;

import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

public class MainTabConfig {

    /**
     * All four lists share index order, so adding or moving a tab means changing each list at the
     * same index. Arrays.asList lists are fixed in size.
     */
    public static final List<Integer> iconResIds = java.util.Arrays.asList(
            R.drawable.main_icon_tab_home,
            R.drawable.main_icon_tab_broadcast,
            R.drawable.main_icon_tab_canlendar,
            R.drawable.main_icon_tab_mine
    );

    public static final List<Integer> selectedIconResIds = java.util.Arrays.asList(
            R.drawable.main_icon_tab_home_on,
            R.drawable.main_icon_tab_bobao_on,
            R.drawable.main_icon_tab_canlendar_on,
            R.drawable.main_icon_tab_mine_on
    );

    public static List<Integer> getIconResIds() {
        return iconResIds;
    }

    public static List<Integer> getSelectedIconResIds() {
        return selectedIconResIds;
    }

    public static List<String> getTitles() {
        return titles;
    }

    public static List<String> getFragmentNames() {
        return fragmentNames;
    }

    /**
     * Every title is empty.
     */
    public static final List<String> titles = java.util.Arrays.asList("", "","","");

    public static final List<String> fragmentNames = java.util.Arrays.asList(
            "homeFragment",
            "voiceBroadcast",
            "fortyDaysForecastFragment",
            "mineFragment"
    );


    public static String testChannel = "";
    public static String channel = "";
    public static boolean isInitialized;

    public static int maxTabs = 2;
    public static int defaultTabIndex = 1;

    public static boolean isTabsReady;

    /** Where the news stream sits: 2 puts it at the end of the home weather list. */
    public static int infoStreamPosition = 2;

    /**
     * True only when every bit of flag is set in flags. Example: flags 5 (binary 101) with flag 4
     * gives 4 == 4, true; with flag 6 it gives 4 != 6, false. A flag of 0 always returns true.
     */
    public static boolean isModuleEnabled(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /**
     * Only the exact string channelTEST selects testChannel. Any other value, null included,
     * returns channel, since equals is called on the literal.
     */
    public static String getChannel(String fallback) {
        if ("channelTEST".equals(fallback)) {
            return testChannel;
        }
        return channel;
    }
}
