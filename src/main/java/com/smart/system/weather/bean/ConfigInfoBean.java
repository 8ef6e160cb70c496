package com.smart.system.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Remote config of the weather module: whether to locate, audit mode, the home interstitial and
 * plate ads, and the button that opens or downloads the full weather app. A bean made with
 * isDefault true stands for "no config fetched yet".
 */
@Keep
public class ConfigInfoBean implements Serializable {

    @SerializedName("auditMode")
    private int auditMode;
    @SerializedName("locationSwitch")
    private int locationSwitch = 1;
    @SerializedName("homeInterAdId")
    private String homeInterAdId;
    /** Milliseconds between two home interstitials; negative turns them off. */
    @SerializedName("homeInterAdShowInterval")
    private long homeInterAdShowInterval;
    @SerializedName("homeInterAdType")
    private int homeInterAdType;
    @SerializedName("homePlateAds")
    private List<PlateAdConfig> homePlateAds;
    @SerializedName("downloadAppPackageName")
    private String downloadAppPackageName;
    @SerializedName("starAppSwitch")
    private int starAppSwitch;
    @SerializedName("storePackageList")
    private List<String> storePackageList;
    @SerializedName("downloadAppDeeplink")
    private String downloadAppDeeplink;
    @SerializedName("downloadAppWebUrl")
    private String downloadAppWebUrl;
    @SerializedName("deeplinkText")
    private String deeplinkText;
    @SerializedName("webText")
    private String webText;

    private transient boolean isDefault;

    public ConfigInfoBean() {
    }

    public ConfigInfoBean(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /** True for the built-in stand-in used until a config arrives from the server. */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isAuditMode() {
        return auditMode == 1;
    }

    /** Whether weather may be asked for the device's location (locationSwitch 1). */
    public boolean supportLocation() {
        return locationSwitch == 1;
    }

    public String getHomeInterAdId() {
        return homeInterAdId;
    }

    public long getHomeInterAdShowInterval() {
        return homeInterAdShowInterval;
    }

    /** 1 or 2; see HomeWeatherActivity for how other values are read. */
    public int getHomeInterAdType() {
        return homeInterAdType;
    }

    public List<PlateAdConfig> getHomePlateAds() {
        return homePlateAds;
    }

    public String getDownloadAppPackageName() {
        return downloadAppPackageName;
    }

    public int getStarAppSwitch() {
        return starAppSwitch;
    }

    public List<String> getStorePackageList() {
        return storePackageList;
    }

    public String getDownloadAppDeeplink() {
        return downloadAppDeeplink;
    }

    public String getDownloadAppWebUrl() {
        return downloadAppWebUrl;
    }

    public String getDeeplinkText() {
        return deeplinkText;
    }

    public String getWebText() {
        return webText;
    }

    @Override
    public String toString() {
        return "ConfigInfoBean{isDefault=" + isDefault + ", auditMode=" + auditMode + ", locationSwitch=" + locationSwitch
                + ", homeInterAdId=" + homeInterAdId + ", downloadAppPackageName=" + downloadAppPackageName + "}";
    }

    /** One ad plate of the weather home list. */
    @Keep
    public static class PlateAdConfig implements Serializable {
        @SerializedName("adId")
        private String adId;

        public String getAdId() {
            return adId;
        }
    }
}
