/*
 * Holds the app's remote configuration as a Gson-mapped bean: each exposed field takes the value
 * of its JSON key, and a key the JSON omits leaves the field at its initializer. The boolean
 * helpers test integer switches and treat only the value 1 as on. Static getters do not read the
 * instance they are called on; they fetch the current bean from ConfigManager. The exit dialog
 * helpers share one AppPrefs key: markExitDialogShown writes the show time and
 * shouldShowExitDialog measures the time since then against the configured interval. Nested static
 * classes model the ad sub-configurations that the JSON carries as objects.
 */
package com.smart.app.jijia.weather.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.data.ConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppPrefs;
import app.config.ConfigManager;

/**
 * 配置信息
 */
public class CommonConfigBean extends ConfigBean {

    //    "amam":1
    @Expose
    @SerializedName("amam")
    public int amamSwitch = 1;

    @Expose
    @SerializedName("healthLoopAdID")
    public String healthLoopAdId;

    //首页插屏广告显示间隔
    @Expose
    @SerializedName("homesiat")
    public long homeInterAdShowInterval = -1L;

    //首页插屏广告id
    @Expose
    @SerializedName("homeinteradid")
    public String homeInterAdId = "";

    //语音页插屏广告id
    @Expose
    @SerializedName("voiceInterAdID")
    private String voiceInterAdId;


    //信息流广告类型
    @Expose
    @SerializedName("inAdType")
    public int inAdType = 0;

    //平面广告的相关内容
    @Expose
    @SerializedName("plateAd")
    public PlateAdConfigBean plateAdConfig;


    /**
     * Read through isDebug, so any value other than 1, including the default 0, counts as off.
     */
    @Expose
    @SerializedName("debug")
    public int debug = 0;
    /**
     * Read through isNoPay, which compares against 1 in the same way as the other switches.
     */
    @Expose
    @SerializedName("noPay")
    public int noPay = 0;

    //冷启动时是否显示插屏广告
    @Expose
    @SerializedName("showISOnColdStart")
    public int showIsOnColdStart = 0;

    /**
     * 开屏广告的id
     */
    @Expose
    @SerializedName("splashAdId")
    public String splashAdId = "";

    /**
     * 我的页面广告id
     */
    @Expose
    @SerializedName("minePageAdId")
    public String minePageAdId = "";

    /**
     * 城市管理页面广告id
     */
    @Expose
    @SerializedName("cityMgPageAdId")
    public String cityMgPageAdId = "";


    /**
     * 退出应用时的弹窗广告
     */
    @Expose
    @SerializedName("exitDialogAd")
    public ExitDialogAdConfig exitDialogAd = new ExitDialogAdConfig();

    @Expose
    @SerializedName("secret")
    public String secret = "";

    /**
     * 自动定位开关，1：直接定位到当前位置 默认为0
     */
    @Expose
    @SerializedName("autoLocate")
    public int autoLocate = 0;


    /**
     * 表示资讯的流类型
     * "infoStreamType":""
     */
    @Expose
    @SerializedName("infoStreamType")
    public String infoStreamType = "";


    //下拉切换广告刷新间隔 毫秒
    @Expose
    @SerializedName("swipeAdInterval")
    public long swipeAdInterval = 30000;
    /**
     * 过期时间 毫秒
     */
    @Expose
    @SerializedName("launcherExpirationTime")
    public long launcherExpirationTime = 3 * 24 * 60 * 60 * 1000;


    /**
     * Declared as a long rather than an int, so isWtGdVivoEnabled compares against 1L; the default
     * 0 leaves it off.
     */
    @Expose
    @SerializedName("wtGdVivo")
    public long wtGdVivoSwitch = 0L;

    public boolean isWtGdVivoEnabled() {
        return wtGdVivoSwitch == 1L;
    }


    //    "updWeaFrNtInterval":60,//默认60
    @Expose
    @SerializedName("updWeaFrNtInterval")
    public int updWeaFrNtInterval = 60;


    /**
     * Setting this to 1 is not enough on its own, because isHomeInfoEnabled also requires
     * amamSwitch not to be 1. amamSwitch defaults to 1, so the config must set both
     * "homeInfoSwitch":1 and an "amam" value other than 1.
     */
    @Expose
    @SerializedName("homeInfoSwitch")
    public int homeInfoSwitch = 0;

    @Expose
    @SerializedName("voiceInfoSwitch")
    public int voiceInfoSwitch = 0;

    /**
     * For example, homeInfoSwitch 1 with amam 1 gives false, and homeInfoSwitch 1 with amam 0
     * gives true; homeInfoSwitch 0 gives false whatever amam holds.
     */
    public boolean isHomeInfoEnabled() {
        return homeInfoSwitch == 1 && !isAmamEnabled();
    }

    /** Whether the home list keeps a bottom margin: when no info stream fills its foot. */
    public boolean needsBottomMargin() {
        // With the default config (amam 1) the info stream is off, so this returns true.
        return !isHomeInfoEnabled();
    }

    /**
     * Created here so that callers reading its fields find an object with defaults when the key is
     * absent.
     */
    @Expose
    @SerializedName("topFloatNativeAd")
    public TopFloatNativeAdConfig topFloatNativeAd = new TopFloatNativeAdConfig();

    /**
     * The element type is Object, so Gson fills this with its generic JSON values (maps, lists,
     * strings, doubles, booleans) rather than HomepageFeed objects; homePageLayout is the typed
     * list.
     */
    @Expose
    @SerializedName("homepageFeed")
    public ArrayList<Object> homepageFeed = new ArrayList<>();

    @Expose
    @SerializedName("fortuneAdConfig")
    public FortuneAdConfig fortuneAdConfig = new FortuneAdConfig();

    /**
     * Each entry pairs a module name with an integer enabled flag; the list stays empty when the
     * key is absent.
     */
    @Expose
    @SerializedName("home_page_layout")
    public ArrayList<HomepageFeed> homePageLayout = new ArrayList<>();

    @Expose
    @SerializedName("sbNativeAd")
    public SbNativeAdConfig sbNativeAd = new SbNativeAdConfig();

    /**
     * getPreLoadAd hands out this same list object, so a caller that changes the returned list
     * changes the config.
     */
    @Expose
    @SerializedName("preLoadAd")
    public List<String> preLoadAd = new ArrayList<>();

    @Expose
    @SerializedName("shareAd")
    public ShareAdConfig shareAd = new ShareAdConfig();

    /** The ads of the festival detail page: the small one first, the big one below. */
    @Expose
    @SerializedName("festivalPageAd")
    public PageAdConfig festivalPageAd = new PageAdConfig();

    /** The ads of the solar term detail page: the small one first, the big one below. */
    @Expose
    @SerializedName("solarTermPlateAd")
    public PageAdConfig solarTermPlateAd = new PageAdConfig();

    /** The city the settings page offers; either may be empty when the config names none. */
    @Expose
    @SerializedName("cityId")
    public String cityId = "";

    /**
     * Pairs with cityId above, and like it defaults to an empty string rather than null.
     */
    @Expose
    @SerializedName("cityName")
    public String cityName = "";


    public boolean isDebug() {
        return debug == 1;
    }

    public boolean isAmamEnabled() {
        return amamSwitch == 1;
    }

    public boolean isNoPay() {
        return noPay == 1;
    }

    public List<String> getPreLoadAd() {
        return preLoadAd;
    }

    /** The today page's plates from plateAd; empty when the config has none. */
    public List<PlateAdConfigBean.PlateAdCofig> getTodayPlateAdCofigList() {
        // Guards both a missing plateAd object and a null list inside it. Either case yields a
        // fresh empty list, so callers can iterate the result without a null check.
        List<PlateAdConfigBean.PlateAdCofig> list = plateAdConfig != null ? plateAdConfig.getTodayPlateAdCofigList() : null;
        return list != null ? list : new ArrayList<>();
    }

    /** The air quality page's plates from plateAd; empty when the config has none. */
    public List<PlateAdConfigBean.PlateAdCofig> getAqiPlateAdCofigList() {
        List<PlateAdConfigBean.PlateAdCofig> list = plateAdConfig != null ? plateAdConfig.getAqiPlateAdCofigList() : null;
        return list != null ? list : new ArrayList<>();
    }

    /**
     * A null config and an empty id both lead to the same empty-string result, so callers cannot
     * tell the two cases apart.
     */
    public static String getCityMgPageAdId() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.cityMgPageAdId)) {
                return configBean.cityMgPageAdId;
            }
        }
        return "";
    }

    public static String getExitDialogAdId() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.exitDialogAd.adId)) {
                return configBean.exitDialogAd.adId;
            }
        }
        return "";
    }

    /**
     * Returns true when no config is loaded or no show time was ever stored. Otherwise it compares
     * the time since the last show with intervalTime. For example, with the default 1000 a show
     * 1500 earlier gives 1500 > 1000 and returns true, and a show 800 earlier returns false.
     */
    public static boolean shouldShowExitDialog() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            //是否间隔过了，或者根本就没有设置
            long exitDialogInterval = configBean.exitDialogAd.intervalTime;
            // 0 is the default passed to getLong, so a missing key reads as 0 and is taken to mean
            // the dialog has never been shown.
            if (AppPrefs.getLong("exitDialogShowTime", 0l) == 0) {
                return true;
            }
            // The absolute value turns a clock that moved backwards into a positive gap, so the
            // gap still counts as elapsed time.
            return Math.abs(System.currentTimeMillis() - AppPrefs.getLong("exitDialogShowTime",
                    0l)) > exitDialogInterval;
        }
        return true;
    }

    /**
     * 记录退出弹窗广告的展示时间
     *
     * @param adId 广告位的id
     */
    public static void markExitDialogShown(String adId) {
        // Records the time only for the currently configured exit ad. A null adId never matches,
        // and an id that belongs to an earlier config is ignored.
        if (getExitDialogAdId().equals(adId)) {
            //表示展示时间
            AppPrefs.putLongAsync("exitDialogShowTime", System.currentTimeMillis());
        }
    }

    public static String getMinePageAdId() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.minePageAdId)) {
                return configBean.minePageAdId;
            }
        }
        return "";
    }

    public static String getSplashAdId() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.splashAdId)) {
                return configBean.splashAdId;
            }
        }
        return "";
    }

    /**
     * Returns the id only when the sbNativeAd show flag is exactly 1. Any exception while reading,
     * such as a missing config, falls through to the empty default. When the flag is 1 the stored
     * adId is returned as it is, so it is null if the JSON gave none.
     */
    public static String getSbNativeAdId() {
        String id = "";
        try {
            CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
            //表示意图是开启的
            SbNativeAdConfig shareAdConfig = configBean.sbNativeAd;
            if (shareAdConfig.showFloatBanner == 1) {
                return shareAdConfig.adId;
            }

        } catch (Exception e) {
            //数据没准备好
        }
        return id;
    }

    /**
     * The backing field is private and defaults to 2 * 60 * 60 * 1000 = 7,200,000.
     */
    public long getUploadLogInterval() {
        return uploadLogInterval;
    }

    /**
     * 首页广告显示间隔
     */
    public long getHomeInterAdShowInterval() {
        // Holds -1 when the JSON has no "homesiat" key.
        return homeInterAdShowInterval;
    }

    /**
     * 首页插屏广告id
     */
    public static String getHomeInterAdId() {
        CommonConfigBean configBean = ConfigManager.getInstance().getConfig();
        if (configBean != null) {
            if (!TextUtils.isEmpty(configBean.homeInterAdId)) {
                return configBean.homeInterAdId;
            }
        }
        return "";
    }

    /**
     * 语音页插屏广告id
     */
    public String getVoiceInterAdId() {
        // Unlike the other ad ids, voiceInterAdId has no initializer, so it is null rather than
        // empty when the key is absent.
        return voiceInterAdId;
    }

    /**
     * 退出广告配置类
     */
    public static class ExitDialogAdConfig {
        /**
         * 弹窗广告的显示间隔
         */
        @Expose
        @SerializedName("it")
        public long intervalTime = 1000l;

        /**
         * 广告id
         */
        @Expose
        @SerializedName("adid")
        public String adId;

        /**
         * Prints only the interval and id, wrapped in the text shown here.
         */
        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{"
                    + ", intervalTime=" + intervalTime
                    + ", adId=" + adId
                    + '}';
        }
    }

    /**
     * 悬浮横幅广告对象
     */
    public static class TopFloatNativeAdConfig {
        /**
         * Defaults to 0, unlike TopFloatBannerConfig, whose show flag defaults to 1. When the key
         * is absent the timing defaults below are 60000 for the first show, 60000 for the interval
         * and 5000 for the hide time.
         */
        @Expose
        @SerializedName("show")
        public int showFloatBanner = 0;

        //首次显示时间
        @Expose
        @SerializedName("fst")
        public long firstShowTime = 60 * 1000;

        @Expose
        @SerializedName("it")
        public long intervalTime = 60 * 1000;

        //隐藏时间
        @Expose
        @SerializedName("ht")
        public long hideTime = 5 * 1000;


        /**
         * Has no initializer, so it holds Java's default 0 when the key is absent.
         */
        @Expose
        @SerializedName("adGesture")
        public int adGesture;

        /**
         * Stays null when the key is absent.
         */
        @Expose
        @SerializedName("adid")
        public String adId;

        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{"
                    + "showFloatBanner=" + showFloatBanner
                    + ", firstShowTime=" + firstShowTime
                    + ", intervalTime=" + intervalTime
                    + ", hideTime=" + hideTime
                    + ", adGesture=" + adGesture
                    + '}';
        }
    }


    /**
     * Only the value 1 turns this on, as the field's comment states, and 0 is the default.
     */
    public boolean isAutoLocate() {
        return autoLocate == 1;
    }

    //自动定位策略 默认0
    @Expose
    @SerializedName("locationMethod")
    public int locationMethod = 0;


    /**
     * The two voice switches have different defaults: news playback is off (0) and weather
     * playback is on (1) unless the config says otherwise.
     */
    @Expose
    @SerializedName("newsAutoVoice")
    public int newsAutoVoice = 0;//资讯是否自动播放
    @Expose
    @SerializedName("weatherAutoVoice")
    public int weatherAutoVoice = 1;// 天气是否自动播放

    public boolean isNewsAutoVoice() {
        return newsAutoVoice == 1;
    }

    public boolean isWeatherAutoVoice() {
        return weatherAutoVoice == 1;
    }

    /**
     * Uses the JSON key "topfloatbanner", a separate object from "topFloatNativeAd" above.
     */
    @Expose
    @SerializedName("topfloatbanner")
    public TopFloatBannerConfig topFloatBannerAdConfig = new TopFloatBannerConfig();

    /**
     * Uses the same JSON keys as TopFloatNativeAdConfig ("show", "fst", "it", "ht") but has
     * different defaults: shown (1), 30000, 60000 and 8000.
     */
    public static class TopFloatBannerConfig {
        @Expose
        @SerializedName("show")
        public int showFloatBanner = 1;

        //首次显示时间
        @Expose
        @SerializedName("fst")
        public long firstShowTime = 30 * 1000;

        @Expose
        @SerializedName("it")
        public long intervalTime = 60 * 1000;

        //隐藏时间
        @Expose
        @SerializedName("ht")
        public long hideTime = 8 * 1000;

        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{"
                    + "showFloatBanner=" + showFloatBanner
                    + ", firstShowTime=" + firstShowTime
                    + ", intervalTime=" + intervalTime
                    + ", hideTime=" + hideTime
                    + '}';
        }
    }

    //开机自定义次数
    @Expose
    @SerializedName("customActive")
    public int customActive = -1;

    /**
     * Defaults to -1 when absent, like customActive above.
     */
    @Expose
    @SerializedName("adCustomActive")
    public int adCustomActive = -1;

    @Expose
    @SerializedName("launchAppCustom")
    public LaunchAppCustomActive launchAppCustom = new LaunchAppCustomActive();

    /**
     * Both counts default to -1, so a missing key is distinct from an explicit 0.
     */
    public static class LaunchAppCustomActive {
        @Expose
        @SerializedName("launchCount")
        public int launchCount = -1;//总开机次数

        @Expose
        @SerializedName("adExpCount")
        public int adExposureCount = -1;//总曝光次数

        @Override
        public String toString() {
            return "LaunchAppCustomActive{" +
                    "launchCount=" + launchCount +
                    ", adExposureCount=" + adExposureCount +
                    '}';
        }
    }

    @Expose
    @SerializedName("customActiveNextDay")
    public CustomActiveNextDay customActiveNextDay = new CustomActiveNextDay();

    /**
     * This object's "adCustomActive" key sits inside "customActiveNextDay" and is separate from
     * the top-level adCustomActive field.
     */
    public static class CustomActiveNextDay {
        @Expose
        @SerializedName("adCustomActive")
        public int adCustomActiveCount = -1;//相当于adCustomActive

        @Expose
        @SerializedName("launchCount")
        public int launchCount = -1;

        @Expose
        @SerializedName("effectAdExpCount")
        public int effectiveAdExposureCount = -1;

        @Override
        public String toString() {
            return "CustomActiveNextDay{" +
                    "adCustomActiveCount=" + adCustomActiveCount +
                    ", launchCount=" + launchCount +
                    ", effectiveAdExposureCount=" + effectiveAdExposureCount +
                    '}';
        }
    }


    //客服qq群
    @Expose
    @SerializedName("kfqh")
    public String qqGroup = "";

    /**
     * Defaults to an empty string, like the other customer-service fields here.
     */
    @Expose
    @SerializedName("feedbackUrl")
    public String feedbackUrl = "";


    /**
     * QQ 客服群 key
     */
    @Expose
    @SerializedName("qqKey")
    public String qqGroupKey = "";

    //加入客服服务微信的链接地址
    @Expose
    @SerializedName("wxCustomerServiceUrl")
    public String wxCustomerServiceUrl = "";

    //    当前微信企业id
    @Expose
    @SerializedName("wxCorpId")
    public String wxCorpId = "";

    /**
     * Prints a selection of fields, including some declared further down. Nested configs print
     * through their own toString, and a null plateAdConfig prints as the text "null".
     */
    @Override
    public String toString() {
        return "CommonConfigBean{"
                + "amam=" + amamSwitch
                + "healthLoopAdID=" + healthLoopAdId
                + ", secret='" + secret + '\''
                + ", homeInterAdShowInterval=" + homeInterAdShowInterval
                + ", homeInterAdID='" + homeInterAdId + '\''
                + ", infoStreamType='" + infoStreamType + '\''
                + ", inAdType=" + inAdType
                + ", homePlateAdConfigBean=" + plateAdConfig
                + ", qqGroup='" + qqGroup + '\''
                + ", feedbackUrl='" + feedbackUrl + '\''
                + ", qqGroupKey='" + qqGroupKey + '\''
                + ", customActiveCount=" + customActive
                + ", adCustomActiveCount=" + adCustomActive
                + ", launchAppCustomActive=" + launchAppCustom
                + ", customActiveNextDay=" + customActiveNextDay
                + ", weatherAutoVoice=" + weatherAutoVoice
                + ", newsAutoVoice=" + newsAutoVoice
                + ", autoLocate=" + autoLocate
                + ", topFLoatBannerAdConfig=" + topFloatBannerAdConfig
                + ", exitAction=" + exitAction
                + ", exitAdThreshold=" + exitAdThreshold
                + ", locationMethod=" + locationMethod
                + ", voiceBroadcastEntranceIsVisible=" + voiceVisible
                + '}';
    }

    /**
     * 首页布局模块配置信息
     */
    public static class HomepageFeed {
        /**
         * Stays null when an entry omits the key.
         */
        @Expose
        @SerializedName("modelName")
        public String modelName;

        /**
         * Defaults to Java's 0 when an entry omits the key.
         */
        @Expose
        @SerializedName("enabled")
        public int enabled;

        @Override
        public String toString() {
            return "HomepageFeed{"
                    + "modelName=" + modelName
                    + "enabled=" + enabled
                    + "}";
        }
    }

    /**
     * Both ad ids are null unless the JSON provides them; adType defaults to 0.
     */
    public static class FortuneAdConfig {
        @Expose
        @SerializedName("isAdId")
        public String isAdId;

        @Expose
        @SerializedName("rvAdId")
        public String rvAdId;

        @Expose
        @SerializedName("adType")
        public int adType = 0;

        /**
         * The default is 5 * 1000 = 5000 when "skTime" is absent.
         */
        @Expose
        @SerializedName("skTime")
        public long skipTime = 5 * 1000; //跳过时间

        @Override
        public String toString() {
            return "FortuneAdConfig{"
                    + "isAdId=" + isAdId
                    + "rvAdId=" + rvAdId
                    + "adType=" + adType
                    + "skTime=" + skipTime
                    + "}";
        }
    }

    /**
     * getSbNativeAdId returns adId only when showFloatBanner is exactly 1; the default 0 keeps the
     * id hidden.
     */
    public static class SbNativeAdConfig {
        @Expose
        @SerializedName("show")
        public int showFloatBanner = 0;

        //首次显示时间
        @Expose
        @SerializedName("fst")
        public long firstShowTime = 10 * 1000;

        @Expose
        @SerializedName("adGesture")
        public int adGesture;

        @Expose
        @SerializedName("adid")
        public String adId;

        //加载失败后的重试次数
        @Expose
        @SerializedName("retryCount")
        public int retryCount;

        @Override
        public String toString() {
            return "TopFLoatBannerAdConfig{"
                    + "showFloatBanner=" + showFloatBanner
                    + "adGesture=" + adGesture
                    + '}';
        }
    }

    /**
     * Either ad is null when its key is absent, so callers must check each one before use.
     */
    public static class PageAdConfig {
        @Expose
        @SerializedName("smallAd")
        public PlateAdConfigBean.PlateAdCofig smallAd;

        @Expose
        @SerializedName("bigAd")
        public PlateAdConfigBean.PlateAdCofig bigAd;

        @Override
        public String toString() {
            return "PageAdConfig{"
                    + "smallAd=" + smallAd
                    + ", bigAd=" + bigAd
                    + '}';
        }
    }

    /**
     * Both fields stay null unless the JSON provides the matching keys.
     */
    public static class ShareAdConfig {
        @Expose
        @SerializedName("smallAd")
        public PlateAdConfigBean.PlateAdCofig smallAd;

        @Expose
        @SerializedName("largeAdlargeAd")
        public PlateAdConfigBean.PlateAdCofig largeAd;

        @Override
        public String toString() {
            return "ShareAdConfig{"
                    + "smallAd=" + smallAd
                    + ", largeAd=" + largeAd
                    + '}';
        }
    }

    //退出App行为
    @Expose
    @SerializedName("exitAction")
    public int exitAction = 1;

    //语音播报入口是否可见
    @Expose
    @SerializedName("voiceVisible")
    public boolean voiceVisible = true;

    /**
     * Defaults to -1 when the key is absent.
     */
    @Expose
    @SerializedName("exitAdThreshold")
    public long exitAdThreshold = -1;

    /**
     * Read only through getUploadLogInterval; the default expression 2 * 60 * 60 * 1000 is
     * evaluated as an int (7,200,000), which fits well within the int range before it is widened
     * to long.
     */
    @Expose
    @SerializedName("uploadLogInterval")
    private long uploadLogInterval = 2 * 60 * 60 * 1000;


    //语音自动弹窗的间隔，毫秒
    @Expose
    @SerializedName("vcAuEtDlCtIv")
    public long voiceAutoDialInterval = 2 * 60 * 60 * 1000;

    //语音自动弹窗的次数
    @Expose
    @SerializedName("vcAuEtDlCt")
    public int voiceAutoDialCount = 1;

}
