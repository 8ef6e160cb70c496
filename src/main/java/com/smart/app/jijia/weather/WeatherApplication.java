package com.smart.app.jijia.weather;

import android.app.Application;
import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.utils.DeviceBrandUtils;
import com.smart.app.jijia.weather.utils.DeviceInfo;
import com.smart.app.jijia.weather.utils.database.AreaDatabaseUtil;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.infostream.SmartInfoStream;

import java.util.ArrayList;
import java.util.List;

import app.api.ServiceGenerator;
import app.auth.ActivityLifecycleManager;
import app.auth.AppConfig;
import app.auth.AppPrefs;
import app.auth.UmengInitializer;
import app.config.ConfigManager;
import appchannel.ChannelUtil;
import config.AppConfigHelper;

/**
 * The app's Application. Work that needs the user's agreement (analytics, push, the news feed)
 * waits for init2(), which runs here at start when the agreement is already stored and from the
 * agreement dialog otherwise.
 */
public class WeatherApplication extends Application {
    private static final String TAG = "MyApplication";

    private static WeatherApplication sInstance;
    private static String sChannel;

    /** Whether the news feed module has been initialised in this process. */
    public static boolean sInfoStreamInitialized = false;
    /** Installed from a vivo channel package. */
    public static boolean isVivoChannel = false;
    /** vivo OS 12 or later: desktop widgets can be pinned on vivo. */
    public static boolean vivoOs12 = false;
    /** vivo OS 14 or later: the pinned widget can be asked for from the app directly. */
    public static boolean vivoOs14 = false;
    public static boolean isVivoPinSupported = false;

    /** Set once init2() has run; cleared when the app comes back after a long background stay. */
    public boolean ready = false;
    /** True until the first city page of this process has resumed. */
    public boolean isFirstResume = true;

    private boolean initialized2 = false;

    public static WeatherApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppContext.getInstance().init(this);
        // Copies the region database from assets before anything opens it.
        AreaDatabaseUtil.checkDatabase(this);
        // The service's base URL is a setting: the system property weather.server.url.
        String serverUrl = System.getProperty("weather.server.url", "");
        ServiceGenerator.setUrl(serverUrl);
        CommonEnv.getInstance().setConfig(new CommonEnv.Config().setBaseUrl(serverUrl));
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        com.smart.system.commonlib.ActivityLifecycleManager.getInstance().register(this);

        isVivoChannel = getChannel().contains("vivo");
        int vivoOsVersion = DeviceInfo.getVivoOsMajorVersion();
        vivoOs12 = DeviceBrandUtils.isVivo() && vivoOsVersion >= 12;
        vivoOs14 = DeviceBrandUtils.isVivo() && vivoOsVersion >= 14;
        isVivoPinSupported = vivoOs12;

        UmengInitializer.preInit(this);
        // Experience mode has not agreed to anything, so nothing more starts.
        if (!AppPrefs.getBoolean2("is_experience_mode", false) && AppPrefs.getBoolean2("user_auth", false)) {
            init2();
        }
    }

    /**
     * Starts what needs the user's agreement. Runs once per process.
     */
    public void init2() {
        if (initialized2) {
            return;
        }
        initialized2 = true;
        DebugLogUtil.debug(TAG, "init2 channel:" + getChannel());
        UmengInitializer.init(this);
        // The news module (its home screen widgets too) shows news once the user has agreed.
        SmartInfoStream.init(this, new SmartInfoStream.InfoGlobalSettings().setUserAlreadyConfirm(true), null);
        if (AppConfig.isInfoStreamStyle() && !AppConfigHelper.isPaymentRequired()) {
            initInfoStream();
        }
        ready = true;
    }

    /**
     * Initialises the news feed module once.
     */
    public void initInfoStream() {
        if (sInfoStreamInitialized) {
            return;
        }
        sInfoStreamInitialized = true;
        DebugLogUtil.debug(TAG, "initInfoStream");
    }

    /** The ad positions of the home page's plates, paused and resumed with the city pages. */
    public List<String> getAdTag() {
        List<String> adIds = new ArrayList<>();
        PlateAdConfigBean plateAdConfig = ConfigManager.getInstance().getPlateAdConfig();
        if (plateAdConfig != null && plateAdConfig.getHomePlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig plate : plateAdConfig.getHomePlateAdCofigList()) {
                if (plate != null && !TextUtils.isEmpty(plate.getAdId())) {
                    adIds.add(plate.getAdId());
                }
            }
        }
        return adIds;
    }

    /** The channel this package was built for, never null. */
    public static String getChannel() {
        if (sChannel == null) {
            String channel = sInstance != null ? ChannelUtil.getChannel(sInstance) : null;
            if (channel == null) {
                return "";
            }
            sChannel = channel;
        }
        return sChannel;
    }

    /** OPPO's own ads are shown only in packages of the oppo channel. */
    public static boolean shouldShowOppoAds() {
        return getChannel().contains("oppo");
    }
}
