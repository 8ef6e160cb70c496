package config;

import com.smart.system.advertisement.config.AdConfigData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ad settings shared by every ad manager: how long a splash may take to load, the apps the Zhitou
 * network needs to be installed, and the partner slots configured for each ad place.
 */
public final class AdGlobalConfig {
    /** Seconds a splash ad may take to arrive before the app goes on without it. */
    public static int splashFetchDelay = 5;

    private static final List<String> zhitouAdNeedAppList = new ArrayList<>();
    private static final Map<String, List<AdConfigData>> adConfigMap = new HashMap<>();

    private AdGlobalConfig() {
    }

    public static List<String> getZhitouAdNeedAppList() {
        return zhitouAdNeedAppList;
    }

    public static Map<String, List<AdConfigData>> getAdConfigMap() {
        return adConfigMap;
    }
}
