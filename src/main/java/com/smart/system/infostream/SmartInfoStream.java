package com.smart.system.infostream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.AppContext;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.data.config.DrawVideoRulesConfigBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.newscard.FnRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * Entry of the news feed module. The host calls {@link #init} once with its settings; the rest of
 * the module reads them from here.
 */
public class SmartInfoStream {

    private static final String TAG = "SmartInfoStream";
    private static final String PREFS_FAVORITES = "favorite_news_ids";
    private static final String PREFS_PERSONAL_RECOMMEND = "personal_recommend";

    private static final SmartInfoStream INSTANCE = new SmartInfoStream();

    private static Context sAppContext;
    @NonNull
    private static InfoGlobalSettings sGlobalSettings = new InfoGlobalSettings();
    @NonNull
    private static SmartInfoConfig sSmartInfoConfig = new SmartInfoConfig();

    public static SmartInfoStream getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, @Nullable InfoGlobalSettings settings, @Nullable SmartInfoConfig config) {
        sAppContext = context.getApplicationContext();
        if (settings != null) {
            sGlobalSettings = settings;
        }
        if (config != null) {
            sSmartInfoConfig = config;
        }
        DebugLogUtil.d(TAG, "init serverUrl:%s", sGlobalSettings.getServerUrl());
        // The ad-free page opens only with the user and the combos at hand.
        InfoDataModel.getUserInfoModel().fetchIfNeed("init", false, null);
        InfoDataModel.getComboModel().fetchIfNeed("init", false, null);
    }

    /** A new news feed widget for a page of the host; the host keeps and releases it. */
    @NonNull
    public ISmartInfoWidget createInfoWidget(Context context, @Nullable SmartInfoWidgetParams params) {
        return new SmartInfoWidget(context, params != null ? params : SmartInfoWidgetParams.obtain());
    }

    public static Context getAppCtx() {
        return sAppContext != null ? sAppContext : AppContext.getContext();
    }

    @NonNull
    public static InfoGlobalSettings getInfoGlobalSettings() {
        return sGlobalSettings;
    }

    @NonNull
    public static SmartInfoConfig getSmartInfoConfig() {
        return sSmartInfoConfig;
    }

    public static boolean isAppMarketAuditMode() {
        return InfoStreamManager.isAppMarketAuditMode();
    }

    /** Whether the user allows personalised recommendations; on until turned off. */
    public static boolean getPersonalRecommend() {
        return SmartInfoPrefs.get().getBoolean(getAppCtx(), PREFS_PERSONAL_RECOMMEND, true);
    }

    /** Opens the host's favorites page, when the host names one in SmartInfoConfig. */
    public void startFavoriteActivity(Activity activity, String from) {
        Class<? extends Activity> favoriteActivity = sSmartInfoConfig.getFavoriteActivity();
        DebugLogUtil.d(TAG, "startFavoriteActivity from:%s, activity:%s", from, favoriteActivity);
        if (favoriteActivity != null) {
            Intent intent = new Intent(activity, favoriteActivity);
            intent.putExtra("from", from);
            activity.startActivity(intent);
        }
    }

    /** Tells whether the news item with this custom id is among the favorites. */
    public void checkFavoriteStatus(String customId, FnRunnable<Boolean> callback) {
        boolean fav = !TextUtils.isEmpty(customId) && loadFavorites().contains(customId);
        callback.post(fav);
    }

    /** Adds the item to the favorites or removes it; the callback gets true once stored. */
    public void updateFavoriteStatus(String from, InfoStreamNewsBean newsBean, boolean favorite, FnRunnable<Boolean> callback) {
        DebugLogUtil.d(TAG, "updateFavoriteStatus from:%s, favorite:%s, %s", from, favorite, newsBean);
        String customId = newsBean.getCustomId();
        synchronized (this) {
            Set<String> favorites = loadFavorites();
            if (favorite) {
                favorites.add(customId);
            } else {
                favorites.remove(customId);
            }
            SmartInfoPrefs.get().edit(getAppCtx()).putStringSet(PREFS_FAVORITES, favorites).apply();
        }
        callback.post(true);
    }

    private Set<String> loadFavorites() {
        Set<String> stored = SmartInfoPrefs.get().getPrefs(getAppCtx()).getStringSet(PREFS_FAVORITES, null);
        return stored != null ? new HashSet<>(stored) : new HashSet<>();
    }

    /**
     * Settings the host gives the module: the news server, the consent state and account ids.
     */
    public static class InfoGlobalSettings {
        private String serverUrl;
        private boolean userAlreadyConfirm;
        private String wxAppId;
        @Nullable
        private DrawVideoRulesConfigBean drawVideoConfigBean;

        /** Base url of the news service; without it the app's common base url is used. */
        public String getServerUrl() {
            return serverUrl;
        }

        /** Whether the user has agreed to the privacy policy. */
        public boolean isUserAlreadyConfirm() {
            return userAlreadyConfirm;
        }

        public InfoGlobalSettings setUserAlreadyConfirm(boolean userAlreadyConfirm) {
            this.userAlreadyConfirm = userAlreadyConfirm;
            return this;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        /** Drawer rules the host sets; null means the module's config applies. */
        @Nullable
        public DrawVideoRulesConfigBean getDrawVideoConfigBean() {
            return drawVideoConfigBean;
        }
    }

    /**
     * Features the host turns on for the detail pages.
     */
    public static class SmartInfoConfig {
        private boolean supportCollectNews;
        @Nullable
        private Class<? extends Activity> favoriteActivity;

        public boolean isSupportCollectNews() {
            return supportCollectNews;
        }

        @Nullable
        public Class<? extends Activity> getFavoriteActivity() {
            return favoriteActivity;
        }
    }
}
