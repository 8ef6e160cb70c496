package frequency;

import com.smart.app.jijia.weather.reward.beans.UserInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ConfigManager;
import config.AppConfigHelper;

/**
 * Decides whether ads may be shown. Ads are held back while the user owns an ad-free combo that has
 * not expired, or while the app runs in no-pay mode. rewardFinished records that the user has just
 * come back from the reward page.
 */
public final class AdFrequencyManager {

    /** A page that registers with addListener. */
    public interface Listener {
    }

    private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

    public volatile boolean rewardFinished;

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private AdFrequencyManager() {
    }

    public static AdFrequencyManager getInstance() {
        return INSTANCE;
    }

    /** The user's ad-free combo is active. */
    public boolean isNoAdActive() {
        UserInfo userInfo = ConfigManager.getUserManager().getUserInfo();
        return userInfo != null && userInfo.getMaxDateUserCombo() != null;
    }

    /** Ads are held back: an active ad-free combo, or no-pay mode. */
    public boolean isLimited() {
        return isNoAdActive() || AppConfigHelper.isInNoPayModeSafe();
    }

    public boolean isAdLimited() {
        return isLimited();
    }

    public boolean isAdDisabled() {
        return isLimited();
    }

    public boolean isFrequencyLimited() {
        return isLimited();
    }

    public boolean isRestricted() {
        return isLimited();
    }

    public boolean shouldHideAds() {
        return isLimited();
    }

    public boolean isInShieldPeriod() {
        return isLimited();
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
