/*
 * Sorts channel configs into content types by their cp key, cp id and access type, and uses those
 * type checks for two jobs. analysisChannel collects SDK app ids, ad ids and flags into a shared
 * ChannelAnalysisBean. It writes a field only while that field is still empty, so over a list of
 * channels the earliest value is kept. channelToMultiChannel drops a channel when its SDK or
 * configuration is missing, or when its type is no longer accepted. Otherwise it files the channel
 * under its position id and merges native-content channels that share an id. Most of the type
 * checks also require access type 1.
 */
package com.smart.system.infostream.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.infostream.baiducpu.CpuChannel;
import com.smart.system.infostream.baiducpu.CpuManager;
import com.smart.system.infostream.baiducpu.CpuUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.entity.ChannelAnalysisBean;
import com.smart.system.infostream.entity.ChannelBean;
import com.smart.system.infostream.entity.MultiChannel;
import com.smart.system.infostream.sdks.douyin.DouYinSDKManager;
import com.smart.system.infostream.sdks.ks.KsSDKInitUtil;
import com.smart.system.infostream.sdks.tt.DPHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChannelUtils {
    static final String TAG = "ChannelUtils";

    /**
     * 解析频道配置的相关开关, 相关广告位Id
     */
    public static void analysisChannel(ChannelAnalysisBean channelAnalysisBean, @NonNull ChannelBean channelBean) {
        // Every write below is gated on the target field being empty, or the flag being false. The
        // first channel that supplies a value therefore wins. For example, if an earlier call set
        // the DouYin app id, a later channel with a different id leaves it unchanged.
        ChannelBean.EntryWidgetConfigBean entryWidgetConfigBean = channelBean.getEntryWidgetConfigBean();
        // The null check on entryWidgetConfigBean also protects the getAppId and getAdId calls
        // inside this block.
        boolean isDouYin = entryWidgetConfigBean != null && "douyin".equals(entryWidgetConfigBean.getCp());
        if (isDouYin) {
            if (TextUtils.isEmpty(channelAnalysisBean.getDouYinAppId())
                    && !TextUtils.isEmpty(entryWidgetConfigBean.getAppId())) {
                channelAnalysisBean.setDouYinAppId(entryWidgetConfigBean.getAppId());
            }
            if (TextUtils.isEmpty(channelAnalysisBean.getDouYinDrawAdId())
                    && !TextUtils.isEmpty(entryWidgetConfigBean.getAdId())) {
                channelAnalysisBean.setDouYinDrawAdId(entryWidgetConfigBean.getAdId());
            }
        }

        // A douyin-xiaoshipin channel fills the same two fields from its SDK config. The widget
        // block above ran first, so a widget value from this same call takes precedence.
        // getSdkConfigBean() is dereferenced directly here and in the blocks below, so matching
        // channels must carry an SDK config.
        if (isDouyinVideoChannel(channelBean)) {
            ChannelBean.SdkConfigBean sdkConfigBean = channelBean.getSdkConfigBean();
            String douYinAppId = sdkConfigBean.getDouYinAppId();
            String douYinFeedAdId = sdkConfigBean.getDouYinFeedAdId();
            if (TextUtils.isEmpty(channelAnalysisBean.getDouYinAppId()) && !TextUtils.isEmpty(douYinAppId)) {
                channelAnalysisBean.setDouYinAppId(douYinAppId);
            }
            if (TextUtils.isEmpty(channelAnalysisBean.getDouYinDrawAdId()) && !TextUtils.isEmpty(douYinFeedAdId)) {
                channelAnalysisBean.setDouYinDrawAdId(douYinFeedAdId);
            }

        }

        // isBaiDuChannel covers the native, video and H5 checks but not the novel check. Novel
        // channels fill their own novel app sid field below, so the two sids are collected
        // independently.
        boolean isBaiDuChannel = isBdCpuNativeChannel(channelBean) || isBdCpuVideoChannel(channelBean) || isBdCpuH5Channel(channelBean);
        if (TextUtils.isEmpty(channelAnalysisBean.getBaiduAppSid()) && isBaiDuChannel) {
            if (!TextUtils.isEmpty(channelBean.getSdkConfigBean().getAppSid())) {
                channelAnalysisBean.setBaiduAppSid(channelBean.getSdkConfigBean().getAppSid());
            }
        }

        if (TextUtils.isEmpty(channelAnalysisBean.getBaiduSubChannelId()) && isBaiDuChannel) {
            if (!TextUtils.isEmpty(channelBean.getSdkConfigBean().getBdSubChannelId())) {
                channelAnalysisBean.setBaiduSubChannelId(channelBean.getSdkConfigBean().getBdSubChannelId());
            }
        }


        if (TextUtils.isEmpty(channelAnalysisBean.getBaiduNovelAppSid()) && isBdCpuNovelChannel(channelBean)) {
            if (!TextUtils.isEmpty(channelBean.getSdkConfigBean().getAppSid())) {
                channelAnalysisBean.setBaiduNovelAppSid(channelBean.getSdkConfigBean().getAppSid());
            }
        }


        // hasDpChannel guards TTAppId. Once a TT small video, news content or drama channel with a
        // non-empty TTAppId sets it, neither this block nor the chuanshanjia entry widget block
        // below can replace the id.
        boolean isDp = isTTSmallVideoChannel(channelBean) || isTTNewsContentChannel(channelBean) || isTTDramaChannel(channelBean);
        if (!channelAnalysisBean.isHasDpChannel() && isDp) {
            if (!TextUtils.isEmpty(channelBean.getSdkConfigBean().getTTAppId())) {
                channelAnalysisBean.setHasDpChannel(true);
                channelAnalysisBean.setTTAppId(channelBean.getSdkConfigBean().getTTAppId());
            }
        }

        boolean isDpCsj = entryWidgetConfigBean != null && "chuanshanjia".equals(entryWidgetConfigBean.getCp());
        if (!channelAnalysisBean.isHasDpChannel() && isDpCsj) {
            if (!TextUtils.isEmpty(entryWidgetConfigBean.getAppId())) {
                channelAnalysisBean.setHasDpChannel(true);
                channelAnalysisBean.setTTAppId(entryWidgetConfigBean.getAppId());
            }
        }
        // This block is gated by hasNovelChannel, not hasDpChannel. The first TT novel channel
        // with a non-empty TTAppId therefore overwrites a TTAppId that a Dp channel already set.
        if (!channelAnalysisBean.isHasNovelChannel() && isTTNovelChannel(channelBean)) {
            if (!TextUtils.isEmpty(channelBean.getSdkConfigBean().getTTAppId())) {
                channelAnalysisBean.setHasNovelChannel(true);
                channelAnalysisBean.setTTAppId(channelBean.getSdkConfigBean().getTTAppId());
            }
        }

    }

    public static void channelToMultiChannel(ChannelBean channelBean, HashMap<String, List<MultiChannel>> multiChannelHashMap) {
        // Each guard below returns early and leaves multiChannelHashMap untouched. The native,
        // video and H5 types share one rejection: either the CPU SDK is unsupported or the channel
        // has no CPU app sid.
        boolean isBdCpuYSChannelFailure = (isBdCpuVideoChannel(channelBean) || isBdCpuH5Channel(channelBean) || isBdCpuNativeChannel(channelBean))
                && (!CpuManager.getInstance().isSupportCpuSdk() || !CpuUtils.hasCpuAppSid(channelBean));
        if (isBdCpuYSChannelFailure) {
            DebugLogUtil.d(TAG, "频道[%s], 未集成百度sdk或未配置百度 appSid", channelBean.getName());
            return;
        }

        // A hot-word channel is a native channel whose sdk channel id parses to CHANNEL_HOT's
        // value. Such channels are always rejected here.
        boolean isHotWord = isHotWordChannel(channelBean);
        if (isHotWord) {
            DebugLogUtil.d(TAG, "频道[%s], 不支持百度热榜", channelBean.getName());
            return;
        }

        if (isBdCpuNovelChannel(channelBean)) {
            if (!CpuManager.getInstance().isSupportCpuNovelSdk()) {
                DebugLogUtil.d(TAG, "频道[%s], 百度小说频道，未集成百度小说sdk", channelBean.getName());
                return;
            }

            if (!CpuUtils.hasCpuAppSid(channelBean)) {
                DebugLogUtil.d(TAG, "频道[%s], 百度小说频道，未配置百度 appSid", channelBean.getName());
                return;
            }
        }

        if (isTTDramaChannel(channelBean)) {
            DebugLogUtil.d(TAG, "频道[%s], 已经不支持穿山甲短剧了", channelBean.getName());
            return;
        }

        if (isTTNovelChannel(channelBean)) {
            DebugLogUtil.d(TAG, "频道[%s], 已经不支持穿山甲小说了", channelBean.getName());
            return;
        }

        // Unlike the other guards, the DouYin rejection returns without logging.
        boolean isDyFailure = isDouyinVideoChannel(channelBean) && !DouYinSDKManager.getInstance().supportSDK();
        if (isDyFailure) {
            return;
        }
        // Dp channels are checked in a fixed order: SDK present, TTAppId configured, then settings
        // JSON present. The first failing check is logged and the channel is dropped.
        boolean isDp = isTTSmallVideoChannel(channelBean) || isTTNewsContentChannel(channelBean) || isTTDramaChannel(channelBean);
        if (isDp) {
            if (!DPHolder.getInstance().isSupportDpSdk()) {
                DebugLogUtil.d(TAG, "频道[%s], 穿山甲内容 不合法：宿主未集成穿山甲内容SDK", channelBean.getName());
                return;
            }

            if (TextUtils.isEmpty(channelBean.getSdkConfigBean().getTTAppId())) {
                DebugLogUtil.d(TAG, "频道[%s], 穿山甲内容 不合法：没有配置 TTAppId", channelBean.getName());
                return;
            }

            if (!DPHolder.getInstance().isExistDpSdkSettingJson()) {
                DebugLogUtil.d(TAG, "频道[%s], 穿山甲内容 不合法：没有配置 Json 文件", channelBean.getName());
                return;
            }
        }

        boolean isKsFailure = isKsSmallVideoChannel(channelBean) && !KsSDKInitUtil.getInstance().isSupportKsSDK();
        if (isKsFailure) {
            DebugLogUtil.d(TAG, "不支持快手SDK");
            return;
        }

        // Channels are grouped by position id, and the list for a position is created and stored
        // in the map on first use.
        String channelId = channelBean.getId();
        String positionId = channelBean.getPositionId();
        List<MultiChannel> multiChannels = multiChannelHashMap.get(positionId);
        if (multiChannels == null) {
            multiChannels = new ArrayList<>();
            multiChannelHashMap.put(positionId, multiChannels);
        }

        boolean isNativeContent = isNativeContent(channelBean);
        boolean isHotChannel = isBdCpuNativeChannel(channelBean) && CommonUtils.parseInt(channelBean.getSdkChannelId(), 0) == CpuChannel.CHANNEL_HOT.getValue();

        MultiChannel multiChannel = findMultiChannel(multiChannels, channelId);
        //如果是热榜， 但multiChannel存在就return掉，
        if (isHotChannel && multiChannel != null) {
            return;
        }

        // Within a position, channels are matched by id. A new id adds a MultiChannel. A repeated
        // id is merged only when both the incoming channel and the existing entry are native
        // content; otherwise the duplicate is ignored.
        if (multiChannel == null) {
            multiChannels.add(new MultiChannel(channelBean, isNativeContent));
        } else {
            if (isNativeContent && multiChannel.isNativeContent()) {
                multiChannel.addChannel(channelBean);
            }
        }
    }

    /**
     * Linear scan that returns the first entry whose id equals channelId, or null when none does.
     * channelId must be non-null because equals is called on it.
     */
    public static MultiChannel findMultiChannel(List<MultiChannel> multiChannels, String channelId) {
        for (int i = 0; i < multiChannels.size(); i++) {
            MultiChannel multiChannel = multiChannels.get(i);
            if (channelId.equals(multiChannel.getId())) {
                return multiChannel;
            }
        }

        return null;
    }


    /**
     * 是否是百度H5的频道
     */
    public static boolean isBdCpuH5Channel(ChannelBean channelBean) {
        // The cp id or the cp key alone is enough to match, but access type must be 1 either way.
        // For example, cp id 64 with access type 1 gives true, while the same cp id with any other
        // access type gives false.
        boolean cpIdMatch = (channelBean.getCpId() == 64 || "baidu-h5".equals(channelBean.getCpKey()));
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是百度原生的频道
     */
    public static boolean isBdCpuNativeChannel(ChannelBean channelBean) {
        boolean cpIdMatch = (channelBean.getCpId() == 34 || "baidu-yuansheng".equals(channelBean.getCpKey()));
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是百度小说频道
     */
    public static boolean isBdCpuNovelChannel(ChannelBean channelBean) {
        // Only the cp key is checked here; unlike the native, video and H5 checks, there is no cp
        // id alternative.
        boolean cpIdMatch = "baidu-xiaoshuo".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是百度视频频道
     */
    public static boolean isBdCpuVideoChannel(ChannelBean channelBean) {
        boolean cpIdMatch = (channelBean.getCpId() == 33 || "baidu-shuban".equals(channelBean.getCpKey()));
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是穿山甲的短剧
     */
    public static boolean isTTDramaChannel(ChannelBean channelBean) {
        boolean cpIdMatch = "chuanshanjia-drama".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是穿山甲的图文
     */
    public static boolean isTTNewsContentChannel(ChannelBean channelBean) {
        // Either of the two cp keys matches, still only with access type 1.
        boolean cpIdMatch = "chuanshanjia-tuwen".equals(channelBean.getCpKey()) ||
                "chuanshanjia-shipin".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }


    /**
     * 是否是穿山甲的小说
     */
    public static boolean isTTNovelChannel(ChannelBean channelBean) {
        boolean cpIdMatch = "chuanshanjia-xiaoshuo".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是穿山甲的小视频
     */
    public static boolean isTTSmallVideoChannel(ChannelBean channelBean) {
        boolean cpIdMatch = "chuanshanjia-xiaoshipin".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是快手信息流
     */
    public static boolean isKsSmallVideoChannel(ChannelBean channelBean) {
        boolean cpIdMatch = "ks_small_video".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是本地频道
     */
    public static boolean isLocalChannel(ChannelBean channelBean) {
        return channelBean.isLocalChannel();
    }

    /**
     * 是否是抖音视频频道
     */
    public static boolean isDouyinVideoChannel(ChannelBean channelBean) {
        boolean cpIdMatch = "douyin-xiaoshipin".equals(channelBean.getCpKey());
        boolean accessTypeMatch = channelBean.getAccessType() == 1;
        return cpIdMatch && accessTypeMatch;
    }

    /**
     * 是否是 jijia-xiaoshipin 频道
     */
    public static boolean isJiJiaXiaoShiPinChannel(ChannelBean channelBean) {
        // A null channel yields false instead of throwing.
        if (null != channelBean) {
            String cpKey = channelBean.getCpKey();
            String ksChannelType = channelBean.getKsChannelType();

            // With ACCESS_TYPE_API, any non-empty ksChannelType counts, whatever the cp key.
            if (!TextUtils.isEmpty(ksChannelType) && channelBean.getAccessType() == ChannelBean.ACCESS_TYPE_API) {
                return true;
            }
            // Without the API case, the channel must have the jijia-xiaoshipin cp key and access
            // type 1.
            return "jijia-xiaoshipin".equals(cpKey) && channelBean.getAccessType() == 1;
        }
        return false;
    }

    /**
     * 是否是原生内容
     */
    public static boolean isNativeContent(ChannelBean channelBean) {
        // True for any CPU native channel, or for a channel that reports API access and is not a
        // JiJia small-video channel.
        return isBdCpuNativeChannel(channelBean) || (channelBean.isAccessTypeApi() && !isJiJiaXiaoShiPinChannel(channelBean));
    }

    public static boolean supportEntryWidget(ChannelBean channelBean) {
        ChannelBean.EntryWidgetConfigBean entryWidgetConfigBean = channelBean.getEntryWidgetConfigBean();
        // The entry widget opens only when its config exists, has content ids, and both the entry
        // index interval and the first index are positive. For example, an interval of 0 disables
        // it whatever the cp is.
        boolean isOpen = entryWidgetConfigBean != null &&
                !TextUtils.isEmpty(entryWidgetConfigBean.getContentIds())
                && channelBean.getEntryIndexInterval() > 0 && channelBean.getEntryFirstIndex() > 0;
        if (!isOpen) {
            return false;
        }

        // The cp must then be one of three values whose SDK is available. The chuanshanjia case
        // also needs the Dp settings JSON.
        return ("chuanshanjia".equals(entryWidgetConfigBean.getCp())
                && DPHolder.getInstance().isSupportDpSdk()
                && DPHolder.getInstance().isExistDpSdkSettingJson())
                || ("kuaishou".equals(entryWidgetConfigBean.getCp())
                && KsSDKInitUtil.getInstance().isSupportKsSDK())
                || ("douyin".equals(entryWidgetConfigBean.getCp())
                && DouYinSDKManager.getInstance().supportSDK());
    }

    public static boolean isHotWordChannel(ChannelBean channelBean) {
        // Uses the same test as isHotChannel in channelToMultiChannel: a CPU native channel whose
        // sdk channel id, parsed with a fallback of 0, equals CHANNEL_HOT's value.
        boolean isHotWord = isBdCpuNativeChannel(channelBean) && CommonUtils.parseInt(channelBean.getSdkChannelId(), 0)
                == CpuChannel.CHANNEL_HOT.getValue();
        return isHotWord;
    }

    public static List<MultiChannel> sortMultiChannels(List<MultiChannel> multiChannels) {
        // Lists with fewer than two entries are returned as they are. Otherwise the list is sorted
        // in place by ascending getSort() and the same list is returned. Collections.sort is
        // stable, so entries with equal sort values keep their order.
        int count = CallbackUtils.size(multiChannels);
        if (count > 1) {
            Collections.sort(multiChannels, new Comparator<MultiChannel>() {
                @Override
                public int compare(MultiChannel o1, MultiChannel o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }

        return multiChannels;
    }

}
