/*
 * Holds the feed configuration that Gson fills from JSON, with short keys mapped to fields through
 * @SerializedName and only @Expose fields taking part. Field initializers act as defaults, because
 * Gson builds the object through the public no-arg constructor, so keys missing from the JSON keep
 * those values. Integer switches become booleans through getters that treat only the value 1 as
 * on. Several getters clamp raw numbers to a fixed range. Nested config beans are created on first
 * read when the JSON left them out. The nested static classes group list-bottom ads, favorites and
 * history ads, URL filters and the BaiduNewsConfigBean settings.
 */
package com.smart.system.infostream.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.infostream.data.config.DrawVideoRulesConfigBean;
import com.smart.system.infostream.data.config.FullscreenVideoConfigBean;
import com.smart.system.infostream.data.config.InfoAdConfigBean;
import com.smart.system.infostream.search.data.SearchSdkManager;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 信息流总配置实体
 */
@Keep
public class InfoStreamConfigBean implements Serializable {
	/**
	 * Accepted values of videoPlayerImpl. MEDIA_PLAYER is its initializer, so it applies whenever
	 * the JSON omits the videoPlayerImpl key; this class never checks that the parsed value is one
	 * of these two.
	 */
	public static final String IJK_PLAYER = "ijk_player";
	public static final String MEDIA_PLAYER = "media_player";
	/*** 刷新间隔，ms为单位，默认4min**/
	@Expose
	@SerializedName(value = "rt")
	private long refreshInterval = 240000L;

	/*** 变化后的刷新间隔，ms为单位，默认4min**/
	@Expose
	@SerializedName(value = "ric")
	private long refreshIntervalChange = 240000L;
	
	/*** 刷新数量**/
	@Expose
	@SerializedName(value = "rn")
	private int refreshNumber = 10;

	/*** 信息流列表内容**/
	@Expose
	@SerializedName(value = "mixedListContent")
	private int mixedListContent = 0x08;
    
    /*** 停留剩余数量加载**/
	@Expose
	@SerializedName(value = "rnl")
	private int remainNumberLoad = 3;
    
    /*** 缓存数量*/
	@Expose
	@SerializedName(value = "cn")
	private int cacheNumber = 30;

    /*** 非默认频道是否支持cache*/
	@Expose
	@SerializedName(value = "ucsc")
	private int undefaultChannelSupportCache = 1;

	/*** 请求配置的间隔时间，ms为单位**/
	@Expose
	@SerializedName(value = "rci")
	private long requestConfigInterval = 12 * 3600 * 1000L;

	/*** 日志上传的间隔时间，ms为单位**/
	@Expose
	@SerializedName(value = "lui")
	private long logUpLoadInterval =  15 * 60 * 1000L;
	
	/*** 百度广告的百分比**/
	@Expose
	@SerializedName(value = "ibdadp")
	private int bdAdPercentage =  100;
    
    /*** 水晶球小视频配置**/
	@Expose
	@SerializedName(value = "cbsmallvideo")
	private String smallVideoCrystalBall;
	
	/*** 应用市场审核模式：0关闭，1开启**/
	@Expose
	@SerializedName(value = "amam")
	private Integer appMarketAuditMode;

    /*** 是否自动播放**/
	@Expose
	@SerializedName(value = "autoplay")
	private int autoPlayEnable = 0;

	/*** 下载APP确认策略，1为需确认**/
	@Expose
	@SerializedName(value = "downconfirm")
	private int downAPPConfirmPolicy = 1;
	
	/*** 聚合页开关**/
	@Expose
	@SerializedName(value = "ztrd")
	private int aggregationEnable = 0;
	/** 全屏视频配置*/
	@Expose
	@SerializedName(value = "fullvCfg")
	private FullscreenVideoConfigBean fullvCfg;
	
	/**列表底部广告配置*/
	@Expose
	@SerializedName(value = "vbottomAdCfg")
	private ListVBottomAd vBottomAdCfg;

	/*** 收藏列表广告**/
	@Expose
	@SerializedName(value = "favoriteListAd")
	private FavoriteListAd favoriteListAd;

	/*** 历史列表广告**/
	@Expose
	@SerializedName(value = "historyListAd")
	private HistoryListAd historyListAd;

	/** 敏感词*/
	@Expose
	@SerializedName(value = "sensWords")
	private List<String> sensitiveWords;

	/** 原生广告敏感词*/
	@Expose
	@SerializedName(value = "nativeAdSensWords")
	private List<String> nativeAdSensWords;

	/*** 预加载广告**/
	@Expose
	@SerializedName(value = "preloadAds")
	private List<String> mPreloadAds;

	/**
	 * True when the bean was built through the InfoStreamConfigBean(true) constructor or when the
	 * JSON carries isDefault true. isAppMarketAuditMode(boolean) checks it first, so a default
	 * config never reads appMarketAuditMode.
	 */
	@Expose
	@SerializedName(value = "isDefault")
	private boolean mIsDefault = false;
    
    /** 链接过滤规则*/
	@Expose
	@SerializedName(value = "filter")
	private FilterBean filterBean;

	/**新闻标题最大行数*/
	@Expose
	@SerializedName(value = "textMaxLines")
	private int textMaxLines = 3;

	/**相关推荐标题最大行数*/
	@Expose
	@SerializedName(value = "relatedTextMaxLines")
	private int relatedTextMaxLines = 2;

	/**是否显示点击阅读原文*/
	@Expose
	@SerializedName(value = "addClickToReadMore")
	private int addClickToReadMore = 1;

	/**webView注入的解析正文js函数*/
	@Expose
	@SerializedName(value = "webParseJsFunction")
	private String webParseJsFunction = "function() {\n" +
			"        var url = window.location.href;\n" +
			"        console.log(\"url:\" + url);\n" +
			"        var content = \"\";\n" +
			"        if (url.includes(\"https://cpu.baidu.com/\")) {\n" +
			"            var articleElement = document.getElementsByTagName(\"article\")[0];\n" +
			"            if (articleElement == null || articleElement.childNodes == null) {\n" +
			"                console.log(\"article节点为null\");\n" +
			"                return { \"content\": null };\n" +
			"            }\n" +
			"            for (var i = 0; i < articleElement.childNodes.length; i++) {\n" +
			"                var child = articleElement.childNodes[i];\n" +
			"                var hasClassAttribute = child.nodeType == 1 && child.hasAttribute('class');\n" +
			"                console.log(\"nodeName:\" + child.nodeName + \", hasChildNodes:\" + child.hasChildNodes() + \", hasClassAttribute:\" + hasClassAttribute + \", textContent:\" + child.textContent);\n" +
			"                if (child.nodeName == \"DIV\" && !hasClassAttribute) {\n" +
			"                    content += child.textContent;\n" +
			"                }\n" +
			"            }\n" +
			"            return { \"content\": content };\n" +
			"        } else if (url.includes(\"https://4g.baizhan.net/\")) {\n" +
			"            var divNews = document.getElementById(\"news\");\n" +
			"            console.log(\"divNews:\" + (divNews ? divNews.nodeName : null));\n" +
			"            if (divNews) {\n" +
			"                if (divNews.childNodes != null) {\n" +
			"                    for (var i = 0; i < divNews.childNodes.length; i++) {\n" +
			"                        var child = divNews.childNodes[i];\n" +
			"                        if (child.nodeName == \"P\") {\n" +
			"                            console.log(\"nodeName:\" + child.nodeName + \", textContent:\" + child.textContent);\n" +
			"                            content += child.textContent;\n" +
			"                        }\n" +
			"                    }\n" +
			"                }\n" +
			"            }\n" +
			"            return { \"content\": content };\n" +
			"        } else if (url.includes(\"://open.toutiao.com\")) {\n" +
			"            var articleElement = document.getElementsByTagName(\"article\")[0];\n" +
			"            if (articleElement == null || articleElement.childNodes == null) {\n" +
			"                console.log(\"article节点为null\");\n" +
			"                return { \"content\": null };\n" +
			"            }\n" +
			"            for (var i = 0; i < articleElement.childNodes.length; i++) {\n" +
			"                var child = articleElement.childNodes[i];\n" +
			"                if (child.nodeName == \"P\") {\n" +
			"                    console.log(\"nodeName:\" + child.nodeName + \", textContent:\" + child.textContent);\n" +
			"                    content += child.textContent;\n" +
			"                }\n" +
			"            }\n" +
			"            return { \"content\": content };\n" +
			"        } else {\n" +
			"            return { \"content\": null };\n" +
			"        }\n" +
			"    }";

	/**反馈选项*/
	@Expose
	@SerializedName(value = "feedbackOpts")
	private List<FeedbackOptionBean> feedbackOptions;

	/**视频详情页播放器是否吸顶，1为吸顶*/
	@Expose
	@SerializedName(value = "videoSticky")
	private int videoDetailPlayerSticky = 0;

	/**视频播放器，默认为MediaPlayer*/
	@Expose
	@SerializedName(value = "videoPlayerImpl")
	private String videoPlayerImpl = MEDIA_PLAYER;

	/**百度新闻配置*/
	@Expose
	@SerializedName(value = "baiduNewsConfig")
	private BaiduNewsConfigBean baiduNewsConfigBean;
    
	/** 是否使用百度新闻详情页 */
	@Expose
	@SerializedName(value = "useBdDetail")
	private int useBaiduNewsDetailPage = 0;

	/**详情页刷新文本底部广告开关*/
	@Expose
	@SerializedName(value = "drtba")
	private int detailRefreshTextBottomAd = 0;

	/**详情页，展开文本的底部间距**/
	@Expose
	@SerializedName(value = "dpetbmb")
	private int detailExpandTxtMarginBottom = 170;

	/**详情页，webview顶部间隔**/
	@Expose
	@SerializedName(value = "wndpwmt")
	private int webNativeDetailWebMarginTop = 12;

	/**api rss出错后重试**/
	@Expose
	@SerializedName(value = "apirssretry")
	private int apiRssRetry = 0;
	
	/**语音播报开关**/
	@Expose
	@SerializedName(value = "voiceEnabled")
	private int voiceEnabled = 1;

	/**详情页展开文本高度**/
	@Expose
	@SerializedName(value = "expandTxtHeight")
	private Integer detailExpandTextHeight;

	/**详情页展开文本倍数**/
	@Expose
	@SerializedName(value = "expandTxtMpl")
	private Float detailExpandTextMultiple;

	/**上文下图布局字数**/
	@Expose
	@SerializedName(value = "ttbiw")
	private Integer topTxtBottomImgWords;

	/**新闻请求超时时间**/
	@Deprecated
	@Expose
	@SerializedName(value = "newsReqTimeout")
	private long newsRequestProcessTimeout = 10000;

	/**新闻请求单个超时时间**/
	@Expose
	@SerializedName(value = "nrst")
	private long newsRequestSingleTimeout = 10000;

	/**新闻请求总超时时间**/
	@Expose
	@SerializedName(value = "nrtt")
	private long newsRequestTotalTimeout = 20000;

	/**滑动切换全屏开关**/
	@Expose
	@SerializedName(value = "swipetfs")
	private int swipeToggleFullScreenEnabled = 1;

	/**新闻组件内容超时时间，默认8小时**/
	@Expose
	@SerializedName(value = "nwcto")
	private long newsWidgetContentTimeout = 8 * 60 * 60 * 1000L;

	/**视频详情页标题下广告展示延迟时长**/
	@Expose
	@SerializedName(value = "vdtasd")
	private long videoDetailTitleAdStartDelay = -1;

	/**详情进入自动播放视频个数**/
	@Expose
	@SerializedName(value = "vdapvc")
	private int videoDetailAutoPlayVideoCount = 0;

	/**
	 * Read only through isDrawVideoLoadMoreEnabled. The initializer 1 keeps loading more enabled
	 * when the dvlme key is absent.
	 */
	@Expose
	@SerializedName(value = "dvlme")
	private int drawVideoLoadMoreEnabled = 1;

	/**
	 * The initializer 0 keeps the search box off by default. Even when this is 1,
	 * isShowSearchBoxEnabled also needs the search SDK to report search as enabled.
	 */
	@Expose
	@SerializedName(value = "dpssb")
	private int showSearchBoxEnabled = 0;

	/**
	 * The initializer 1 turns video caching on unless the JSON sends another value.
	 * isVideoCacheEnabled treats any value except 1 as off.
	 */
	@Expose
	@SerializedName(value = "videoCacheEnabled")
	private int videoCacheEnabled = 1;

    /**上报视频播放器错误数据*/
	@Expose
	@SerializedName(value = "reportVpErr")
	private int reportVideoPlayerError = 1;

	/**上报视频缓存日志*/
	@Expose
	@SerializedName(value = "rvcldzk")
	private int reportVideoCacheLogs = 0;

	/**draw视频配置*/
	@Expose
	@SerializedName(value = "drawVideoCfg")
	private DrawVideoRulesConfigBean drawVideoConfigBean;

	/*** 广告配置**/
	@Expose
	@SerializedName(value = "adCfg")
	private InfoAdConfigBean adConfig;

	/**
	 * Gson calls this constructor, so every field initializer above runs before the JSON values
	 * are written in. mIsDefault stays false here.
	 */
	public InfoStreamConfigBean() {
	}
	
	/*** 聚合页开关**/
	public boolean isAggregationEnable() {
		// Like the other int switches, only exactly 1 counts as enabled; 0, 2 or -1 all give
		// false.
		return aggregationEnable == 1;
	}

	public boolean isAutoPlayEnable() {
		return autoPlayEnable == 1;
	}

	public boolean isDownAPPConfirmPolicy() {
		return downAPPConfirmPolicy == 1;
	}

	public boolean isAppMarketAuditMode() {
		// Passes false as the fallback, so a default config reports audit mode as off.
		return isAppMarketAuditMode(false);
	}

	public boolean isShowSearchBoxEnabled() {
		// The && stops early: when the flag isn't 1, SearchSdkManager.getInstance() is never
		// called. Both the server flag and the SDK state must agree before the box is shown.
		return showSearchBoxEnabled == 1 && SearchSdkManager.getInstance().isSearchEnabled();
	}

	/*** 默认配置时返回defaultValue*/
	public boolean isAppMarketAuditMode(boolean defaultValue) {
		// The default-config check comes first, so the caller's defaultValue wins even if
		// appMarketAuditMode holds a value.
		if(mIsDefault) {
			return defaultValue;
		}
		// appMarketAuditMode is a boxed Integer, so a missing amam key leaves it null instead of
		// 0. Null and any value other than 0 or 1 fall through to false; for example, amam=2
		// returns false.
		if (appMarketAuditMode != null) {
			if (appMarketAuditMode == 0) {
				return false;
			} else if (appMarketAuditMode == 1) {
				return true;
			}
		}
		return false;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public long getRefreshIntervalChange() {
		return refreshIntervalChange;
	}

	public int getRefreshNumber() {
		return refreshNumber;
	}

	public int getMixedListContent() {
		return mixedListContent;
	}

	public int getRemainNumberLoad() {
		return remainNumberLoad;
	}

	public int getCacheNumber() {
		return cacheNumber;
	}

	public int getUndefaultChannelSupportCache() { return undefaultChannelSupportCache; }

	public long getRequestConfigInterval() {
		return requestConfigInterval;
	}

	public long getLogUpLoadInterval() {
		return logUpLoadInterval;
	}

	public int getBdAdPercentage() {
		return bdAdPercentage;
	}

	public String getSmallVideoCrystalBall() {
		return smallVideoCrystalBall;
	}

	@NonNull
	public FullscreenVideoConfigBean getFullscreenVideoConfigBean() {
		// Creates the default bean lazily on first call and stores it in the field. Later calls
		// and toString then see that same instance, and the @NonNull contract holds even when
		// fullvCfg was missing from the JSON.
		if (fullvCfg == null) {
			fullvCfg = new FullscreenVideoConfigBean();
		}
		return fullvCfg;
	}

	/**
	 * Used to build a local fallback config. Every other field keeps its initializer, and
	 * mIsDefault makes isAppMarketAuditMode(boolean) return its argument.
	 */
	public InfoStreamConfigBean(boolean isDefault) {
		this.mIsDefault = isDefault;
	}

	/**
	 * Returns the field itself, which is null when the sensWords key is absent; callers must
	 * handle null.
	 */
	public List<String> getSensitiveWords() {
		return sensitiveWords;
	}

	public List<String> getNativeAdSensWords() {
		return nativeAdSensWords;
	}

	@NonNull
	public InfoAdConfigBean getAdConfig() {
		// Same lazy pattern as getFullscreenVideoConfigBean: a missing adCfg becomes a new
		// InfoAdConfigBean, kept in the field for later calls.
		if (adConfig == null) {
			adConfig = new InfoAdConfigBean();
		}
		return adConfig;
	}

	@Nullable
	public List<String> getPreloadAds() {
		// Null when preloadAds is absent, as the @Nullable marks.
		return mPreloadAds;
	}

	public ListVBottomAd getVBottomAdCfg() {
		// Never returns null even though it carries no @NonNull annotation. A missing vbottomAdCfg
		// becomes a ListVBottomAd with its initializer values.
		if (vBottomAdCfg == null) {
			vBottomAdCfg = new ListVBottomAd();
		}
		return vBottomAdCfg;
	}

	@Nullable
	public FavoriteListAd getFavoriteListAd() {
		return favoriteListAd;
	}

	@Nullable
	public HistoryListAd getHistoryListAd() {
		return historyListAd;
	}

	@Keep
	public static class ListVBottomAd implements Serializable {
		/**
		 * The initializers in this class are the values callers get when the vbottomAdCfg object
		 * exists but leaves out a key, or when the outer getter creates the object itself.
		 */
		@Expose
		@SerializedName(value = "adFirstShowDelay")
		private int adFirstShowDelay = 7000;

		@Expose
		@SerializedName(value = "adInsertRule")
		private int adInsertRule = 0;

		@Expose
		@SerializedName(value = "adRepeatDelay")
		private long adRepeatDelay = 70000;

		@Expose
		@SerializedName(value = "adShakeInterval")
		private long adShakeInterval = 30000;

		public int getAdFirstShowDelay() {
			return adFirstShowDelay;
		}

		public int getAdInsertRule() {
			return adInsertRule;
		}

		public long getAdRepeatDelay() {
			return adRepeatDelay;
		}

		public long getAdShakeInterval() {
			return adShakeInterval;
		}

		@Override
		public String toString() {
			return "ListVBottomAd{" +
					"adFirstShowDelay=" + adFirstShowDelay +
					", adInsertRule=" + adInsertRule +
					", adRepeatDelay=" + adRepeatDelay +
					", adShakeInterval=" + adShakeInterval +
					'}';
		}
	}

	@Keep
	public static class FavoriteListAd implements Serializable {
		@Expose
		@SerializedName(value = "adId")
		private String adId;

		/**
		 * Arrays.asList gives a fixed-size list, so add or remove on this default throws
		 * UnsupportedOperationException. When the JSON supplies adInsertRule, Gson replaces it
		 * with its own list.
		 */
		@Expose
		@SerializedName(value = "adInsertRule")
		private List<Integer> adInsertRule = Arrays.asList(1, 3, 5, 7, 9);

		public String getAdId() {
			return adId;
		}

		public List<Integer> getAdInsertRule() {
			return adInsertRule;
		}

		@Override
		public String toString() {
			return "FavoriteListAd{" +
					"adId='" + adId + '\'' +
					", adInsertRule=" + adInsertRule +
					'}';
		}
	}

	@Keep
	public static class HistoryListAd implements Serializable {
		@Expose
		@SerializedName(value = "adId")
		private String adId;

		/**
		 * Unlike FavoriteListAd, this has no default, so getAdInsertRule returns null when the
		 * JSON omits it.
		 */
		@Expose
		@SerializedName(value = "adInsertRule")
		private List<Integer> adInsertRule;

		public String getAdId() {
			return adId;
		}

		public List<Integer> getAdInsertRule() {
			return adInsertRule;
		}

		@Override
		public String toString() {
			return "HistoryListAd{" +
					"adId='" + adId + '\'' +
					", adInsertRule=" + adInsertRule +
					'}';
		}
	}

	@Keep
	public static class FilterBean implements Serializable {
		/**
		 * Both lists have no initializer and stay null when their keys are absent. getFilterBean
		 * itself is also null when filter is missing, so callers must check both levels.
		 */
		@Expose
		@SerializedName(value = "filterUrlContains")
		private List<String> filterUrlContains;
		@Expose
		@SerializedName(value = "filterUrlStartsWith")
		private List<String> filterUrlStartsWith;

		public List<String> getFilterUrlContains() {
			return filterUrlContains;
		}

		public List<String> getFilterUrlStartsWith() {
			return filterUrlStartsWith;
		}
	}

	public boolean addClickToReadMore() {
		return addClickToReadMore == 1;
	}

	/**文本最大行数,最小2最大4，默认3**/
	public int getTextMaxLines() {
		// Clamps the value to 2..4: 7 gives min(4,7)=4 and then max(2,4)=4; 0 gives min(4,0)=0 and
		// then max(2,0)=2; the default 3 passes through unchanged.
		return Math.max(2, Math.min(4, textMaxLines));
	}

	/**相关推荐文本最大行数,最小2最大4，默认2**/
	public int getRelatedTextMaxLines() {
		// Same 2..4 clamp as getTextMaxLines, applied to the related-items title with its default
		// of 2. A JSON value of 1 is raised to 2.
		return Math.max(2, Math.min(4, relatedTextMaxLines));
	}

	/**
	 * Returns JavaScript source for a function with no parameters. It reads window.location.href
	 * and checks three URL patterns in turn. For the first, it joins the textContent of direct DIV
	 * children without a class attribute of the first article element. For the second, it joins P
	 * children of the element with id news. For the third, it joins P children of the first
	 * article. It returns an object whose content is the joined text, or null when the article
	 * node is missing or no pattern matches.
	 */
	public String getWebParseJsFunction() {
		return webParseJsFunction;
	}

	/**
	 * Callers can use this to tell a locally built fallback from a parsed config.
	 */
	public boolean isDefault() {
		return mIsDefault;
	}

	public FilterBean getFilterBean() {
		return filterBean;
	}
    
    /**视频详情页播放器是否吸顶*/
	public boolean isVideoDetailPlayerSticky() {
		return videoDetailPlayerSticky == 1;
	}

	public BaiduNewsConfigBean getBaiduNewsConfigBean() {
		// Creates the nested bean on first use and stores it. The three Baidu news shortcuts below
		// rely on this, so they never hit a null.
		if(baiduNewsConfigBean == null) {
			baiduNewsConfigBean = new BaiduNewsConfigBean();
		}
		return baiduNewsConfigBean;
	}
    
	/** 是否使用百度新闻详情页*/
	public boolean isUseBaiduNewsDetailPage() {
		return useBaiduNewsDetailPage == 1;
	}

	/**原生详情，百度新闻打开百分比*/
	public int getBaiduNewsNativeOpenPercent() {
		// Delegates through the lazy getter. With no baiduNewsConfig in the JSON, the results are
		// nativeOpenPercent 0, isNativeOpen false and a video URL duration of 20*60*1000 =
		// 1,200,000.
		return getBaiduNewsConfigBean().getNativeOpenPercent();
	}

	/**原生详情，百度新闻打开方式，true原生打开*/
	public boolean isBaiduNewsNativeOpen() {
		return getBaiduNewsConfigBean().isNativeOpen();
	}

	/**百度新闻视频地址的有效时长*/
	public long getBaiduVideoUrlDuration() {
		return getBaiduNewsConfigBean().getVideoUrlDuration();
	}

	/**详情页刷新文本的底部广告开关，默认关闭*/
	public boolean supportDetailRefreshTextBottomAd() {
		return detailRefreshTextBottomAd == 1;
	}

	/**详情页展开文本的底部间距，限制在0~360**/
	public int getDetailExpandTxtMarginBottom() {
		// Clamps the value to 0..360: -5 gives max(0,-5)=0; 500 gives min(500,360)=360; the
		// default 170 is returned as is.
		return Math.min(Math.max(0, detailExpandTxtMarginBottom), 360);
	}

	/**详情页webview顶部间距，限制在0~30**/
	public int getWebNativeDetailWebMarginTop() {
		// Clamps the value to 0..30: the default 12 stays 12; 45 becomes 30; any negative value
		// becomes 0.
		return Math.min(Math.max(0, webNativeDetailWebMarginTop), 30);
	}

	/**api rss出错后重试**/
	public boolean isApiRssRetry() {
		return apiRssRetry == 1;
	}
	
	public boolean isVoiceEnabled() {
		return voiceEnabled == 1;
	}

	@Nullable
	public Integer getDetailExpandTextHeight() {
		// Null when expandTxtHeight is absent; the boxed type lets callers tell "not configured"
		// from 0.
		return detailExpandTextHeight;
	}

	@Nullable
	public Float getDetailExpandTextMultiple() {
		// Boxed Float, null when expandTxtMpl is absent, so the caller picks its own multiple.
		return detailExpandTextMultiple;
	}

	public boolean isVideoCacheEnabled() {
		return videoCacheEnabled == 1;
	}

	@Nullable
	public List<FeedbackOptionBean> getFeedbackOptions() {
		return feedbackOptions;
	}

	/**上文下图布局字数**/
	public Integer getTopTxtBottomImgWords() {
		// Also boxed and null when ttbiw is missing, even though no @Nullable marks it; unboxing
		// without a check would throw NullPointerException.
		return topTxtBottomImgWords;
	}

	/**
	 * Returns the deprecated newsReqTimeout value, default 10000. It is separate from the single
	 * and total timeouts below.
	 */
	public long getNewsRequestProcessTimeout() {
		return newsRequestProcessTimeout;
	}

	/**
	 * The initializers give a single request 10000 and the whole request 20000. This class does
	 * not check that single ≤ total.
	 */
	public long getNewsRequestSingleTimeout() {
		return newsRequestSingleTimeout;
	}

	public long getNewsRequestTotalTimeout() {
		return newsRequestTotalTimeout;
	}

	/**视频播放器，默认为MediaPlayer**/
	public String getVideoPlayerImpl() {
		return videoPlayerImpl;
	}

	public boolean isSwipeToggleFullScreenEnabled() {
		return swipeToggleFullScreenEnabled == 1;
	}

	/**新闻组件内容超时时间，默认8小时**/
	public long getNewsWidgetContentTimeout() {
		return newsWidgetContentTimeout;
	}

	/**视频详情页标题下广告展示延迟时长**/
	public long getVideoDetailTitleAdStartDelay() {
		// The default -1 is returned unchanged when vdtasd is absent; no range check is applied
		// here.
		return videoDetailTitleAdStartDelay;
	}

	/**详情进入自动播放视频个数**/
	public int getVideoDetailAutoPlayVideoCount() {
		return videoDetailAutoPlayVideoCount;
	}

	public boolean isDrawVideoLoadMoreEnabled() {
		return drawVideoLoadMoreEnabled == 1;
	}

	public boolean isReportVideoPlayerError() {
		return reportVideoPlayerError == 1;
	}

	/**
	 * Returns a boolean despite the get prefix; the initializer 0 makes it false by default.
	 */
	public boolean getReportVideoCacheLogs() {
		return reportVideoCacheLogs == 1;
	}

	@NonNull
	public DrawVideoRulesConfigBean getDrawVideoRulesConfigBean() {
		// Lazy creation like the other @NonNull nested getters; a missing drawVideoCfg becomes a
		// new DrawVideoRulesConfigBean.
		if (drawVideoConfigBean == null) {
			drawVideoConfigBean = new DrawVideoRulesConfigBean();
		}
		return drawVideoConfigBean;
	}

	@Override
	public String toString() {
		// Reads the nested fields directly instead of through their lazy getters, so sub-beans not
		// yet created print as null. It prints only part of the fields and includes the whole JS
		// source. The Baidu news bean appears under the label videoDetailConfigBean.
		return "InfoStreamConfigBean{" +
				"refreshInterval=" + refreshInterval +
				", refreshIntervalChange=" + refreshIntervalChange +
				", refreshNumber=" + refreshNumber +
				", mixedListContent=" + mixedListContent +
				", remainNumberLoad=" + remainNumberLoad +
				", cacheNumber=" + cacheNumber +
				", undefaultChannelSupportCache=" + undefaultChannelSupportCache +
				", requestConfigInterval=" + requestConfigInterval +
				", logUpLoadInterval=" + logUpLoadInterval +
				", bdAdPercentage=" + bdAdPercentage +
				", smallVideoCrystalBall='" + smallVideoCrystalBall + '\'' +
				", appMarketAuditMode=" + appMarketAuditMode +
				", autoPlayEnable=" + autoPlayEnable +
				", downAPPConfirmPolicy=" + downAPPConfirmPolicy +
				", aggregationEnable=" + aggregationEnable +
				", fullvCfg=" + fullvCfg +
				", vBottomAdCfg=" + vBottomAdCfg +
				", favoriteListAd=" + favoriteListAd +
				", historyListAd=" + historyListAd +
				", sensitiveWords=" + sensitiveWords +
				", nativeAdSensWords=" + nativeAdSensWords +
				", isDefault=" + mIsDefault +
				", textMaxLines=" + textMaxLines +
				", relatedTextMaxLines=" + relatedTextMaxLines +
				", addClickToReadMore=" + addClickToReadMore +
				", webParseJsFunction='" + webParseJsFunction + '\'' +
				", feedbackOptions=" + feedbackOptions +
				", filterBean=" + filterBean +
				", videoDetailPlayerSticky=" + videoDetailPlayerSticky +
				", videoDetailConfigBean=" + baiduNewsConfigBean +
				", videoDetailTitleAdStartDelay=" + videoDetailTitleAdStartDelay +
				", voiceEnabled=" + voiceEnabled +
				", adConfig=" + adConfig +
				", videoPlayerImpl='" + videoPlayerImpl + '\'' +
				'}';
	}

	/**
	 * Reached through getBaiduNewsConfigBean, which creates an instance when baiduNewsConfig is
	 * absent. In that case the String IDs and listAdPos are null, and size and floatAdDelay are 0.
	 */
	@Keep
	public static class BaiduNewsConfigBean implements Serializable {

		@Expose
		@SerializedName(value = "vBottomAdId")
		private String vBottomAdId;

		@Expose
		@SerializedName(value = "listAdId")
		private String listAdId;

		@Expose
		@SerializedName(value = "floatAdId")
		private String floatAdId;

		@Expose
		@SerializedName(value = "floatAdType")
		private String floatAdType;

		@Expose
		@SerializedName(value = "floatBannerAdId")
		private String floatBannerAdId;

		@Expose
		@SerializedName(value = "vMiddleAdId")
		private String vMiddleAdId;

		@Expose
		@SerializedName(value = "listAdPos")
		private List<Integer> listAdPos;

		@Expose
		@SerializedName(value = "size")
		private int size;

		@Expose
		@SerializedName(value = "floatAdDelay")
		private int floatAdDelay;

		/**
		 * Kept as a raw int; isFloatAdAutoHideAndShow returns it unchanged instead of comparing it
		 * with 1.
		 */
		@Expose
		@SerializedName(value = "floatAdAutoHideAndShow")
		private int floatAdAutoHideAndShow = 0;

		/**1为原生打开**/
		@Expose
		@SerializedName(value = "nativeOpen")
		private int nativeOpen = 0;

		/**native打开百分比，0~100**/
		@Expose
		@SerializedName(value = "nativeOpenPercent")
		private int nativeOpenPercent = 0;

		/**视频地址的有效时长**/
		@Expose
		@SerializedName(value = "videoUrlDuration")
		private long videoUrlDuration = 20 * 60 * 1000L;

		public String getFloatAdType() {
			return floatAdType;
		}

		public String getFloatBannerAdId() {
			return floatBannerAdId;
		}

		public String getvMiddleAdId() {
			return vMiddleAdId;
		}

		public String getFloatAdId() {
			return floatAdId;
		}

		public List<Integer> getListAdPos() {
			return listAdPos;
		}

		public int getSize() {
			return size;
		}

		public String getvBottomAdId() {
			return vBottomAdId;
		}

		public String getListAdId() {
			return listAdId;
		}

		public int getFloatAdDelay() {
			return floatAdDelay;
		}

		/**
		 * Despite the is prefix, returns the int itself, so callers decide which values mean on.
		 */
		public int isFloatAdAutoHideAndShow() {
			return floatAdAutoHideAndShow;
		}
		/**是否进入原生打开*/
		public boolean isNativeOpen() {
			// Only 1 means native opening; the default 0 and any other value give false.
			return nativeOpen == 1;
		}

		/**
		 * The field comment gives 0~100, but the value is returned without clamping; a JSON value
		 * of 150 comes back as 150.
		 */
		public int getNativeOpenPercent() {
			return nativeOpenPercent;
		}

		/**视频地址的有效时长,默认20分钟*/
		public long getVideoUrlDuration() { return videoUrlDuration; }

		@Override
		public String toString() {
			// Prints the ad IDs, positions, size and float-ad settings only; nativeOpen,
			// nativeOpenPercent and videoUrlDuration do not appear in the output.
			return "VideoDetailConfigBean{" +
					", vBottomAdId='" + vBottomAdId + '\'' +
					", listAdId='" + listAdId + '\'' +
					", floatAdId='" + floatAdId + '\'' +
					", floatAdType='" + floatAdType + '\'' +
					", floatBannerAdId='" + floatBannerAdId + '\'' +
					", vMiddleAdId='" + vMiddleAdId + '\'' +
					", listAdPos=" + listAdPos +
					", size=" + size +
					", floatAdDelay=" + floatAdDelay +
					", floatAdAutoHideAndShow=" + floatAdAutoHideAndShow +
					'}';
		}
	}
}
