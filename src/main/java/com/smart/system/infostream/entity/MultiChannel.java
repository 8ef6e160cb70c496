/*
 * Groups a primary channel with a list of child channels that act as data sources, and picks among
 * the children by a weight that decays each time a child is requested. recordChildChannelCount
 * bumps a per-child request counter kept in mChildChannelParams, and getNextDataSourceByWeight
 * turns each counter into a final weight and returns the children sorted from highest to lowest.
 * Most display and ad settings are read straight from the first channel, while getNextTTContentId
 * cycles through content IDs copied from that channel's entry widget config. The child list and
 * the ID list are guarded by synchronizing on themselves; set and cloneObject copy one instance's
 * channels and IDs into another.
 */
package com.smart.system.infostream.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.ui.ChannelUtils;
import com.smart.system.weather.location.LocationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class MultiChannel implements Serializable {
    /**
     * Includes the identity hash so log lines from separate instances, such as a clone and its
     * source, can be told apart.
     */
    private final String TAG = "MultiChannel@" + Integer.toHexString(hashCode());
    /**
     * Content IDs handed out in rotation by getNextTTContentId; filled from the first channel's
     * entry widget config in the constructor, or copied in by set and cloneObject.
     */
    private final List<Long> mTTContentIds = new ArrayList<>();
    private SmartInfoWidgetParams mWidgetParams;
    private ChannelBean mFirstChannel;
    private boolean mIsNativeContent;
    /**
     * The constructor always adds the first channel here, so the list holds it plus any children
     * added later; reads and writes lock on this list.
     */
    private final List<ChannelBean> mChildChannels = new ArrayList<>();
    /**
     * Running counter for getNextTTContentId; it only grows and is reduced modulo the ID count
     * when read.
     */
    private int mLastEntryIndex = 0;
    private boolean mRefreshBecausePersonalRecommendSwitchChanged = false; // 由于个性化推荐开关变化导致的刷新，进行特殊处理
    /**
     * Per-child request count and last computed weight, keyed by the ChannelBean itself, so
     * lookups depend on ChannelBean's equals and hashCode; entries are created lazily and wiped by
     * set.
     */
    private ConcurrentHashMap<ChannelBean, ChannelParams> mChildChannelParams = new ConcurrentHashMap();

    public MultiChannel(@NonNull ChannelBean channel, boolean nativeContent) {
        mFirstChannel = channel;
        mIsNativeContent = nativeContent;

        // Registers the first channel as a child too, so it competes in weight ordering like the
        // others.
        addChannel(channel);
        if (ChannelUtils.supportEntryWidget(channel) && mFirstChannel.getEntryWidgetConfigBean() != null) {
            CallbackUtils.copyAll(mTTContentIds, mFirstChannel.getEntryWidgetConfigBean().getContentPosIds());
        }
    }

    /**
     * Returns the existing params for a child or creates and stores a zeroed one, so callers never
     * get null; a fresh entry starts with reqCount 0 and therefore full weight.
     */
    private ChannelParams getChannelParams(ChannelBean channel) {
        ChannelParams params = mChildChannelParams.get(channel);
        if (params == null) {
            params = new ChannelParams();
            mChildChannelParams.put(channel, params);
        }

        return params;
    }

    public void addChannel(ChannelBean channel) {
        if (channel != null) {
            synchronized (mChildChannels) {
                mChildChannels.add(channel);
            }
        }
    }

    /**
     * Builds a new instance from the same first channel and flag, then copies this child list and
     * the content IDs into it. The clone gets its own empty params map and no widget params, so
     * its weights start undecayed.
     */
    @NonNull
    public MultiChannel cloneObject() {
        MultiChannel clone = new MultiChannel(mFirstChannel, mIsNativeContent);
        CallbackUtils.copyAll(clone.mChildChannels, mChildChannels);
        CallbackUtils.copyAll(clone.mTTContentIds, mTTContentIds);
        return clone;
    }

    /**
     * Reports whether source describes the same configuration: same child count, name and sort,
     * and a match of children by custom channel ID where each pair also passes
     * ChannelBean.equalsConfig. It stops at the first difference, logging the reason when debug
     * logging is on.
     */
    public boolean equalsConfig(MultiChannel source) {
        List<ChannelBean> sourceChildChannels = source.mChildChannels;
        List<ChannelBean> currentChildChannels = this.mChildChannels;
        int currentSize = currentChildChannels.size();
        int sourceSize = sourceChildChannels.size();
        if (currentSize != sourceSize) {
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "equalsConfig [%s]->[%s], 子频道个数不一样", getName(), source.getName());
            }
            return false;
        }
        if (!Objects.equals(getName(), source.getName())) {
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "equalsConfig [%s]->[%s], 频道名字发生变化了", getName(), source.getName());
            }
            return false;
        }
        if (getSort() != source.getSort()) {
            if (DebugLogUtil.DEBUG) {
                DebugLogUtil.d(TAG, "equalsConfig [%s]->[%s], 排序发生变化", getName(), source.getName());
            }
            return false;
        }
        // Source children are struck off as they are matched, and children here with no source
        // match by ID collect in newChannels. Example: this has IDs a,b and source has a,c; b
        // lands in newChannels and c stays in waitCompare, so the result is false.
        ArrayList<ChannelBean> waitCompare = new ArrayList<>(sourceChildChannels); //待比较的新子频道
        ArrayList<ChannelBean> newChannels = new ArrayList<>(); //新增的频道
        // Lookup of source children by custom channel ID, so each child here is matched by ID
        // rather than by list position.
        Map<String, ChannelBean> sourceChannelMap = CallbackUtils.toMap(sourceChildChannels, ChannelBean::getCustomChannelId);
        synchronized (mChildChannels) {
            for (int i = 0; i < mChildChannels.size(); i++) {
                ChannelBean child = mChildChannels.get(i);
                ChannelBean sourceChild = sourceChannelMap.get(child.getCustomChannelId());
                if (sourceChild != null) {
                    waitCompare.remove(sourceChild);
                    if (!child.equalsConfig(sourceChild)) {
                        if (DebugLogUtil.DEBUG) {
                            DebugLogUtil.d(TAG, "equalsConfig [%s]->[%s], CustomChannelId[%s] 子频道配置发生变化", getName(), source.getName(), child.getCustomChannelId());
                        }
                        return false;
                    }
                } else {
                    newChannels.add(child);
                }
            }
        }

        if (!waitCompare.isEmpty() || !newChannels.isEmpty()) {
            return false;
        }

        return true;
    }

    public String getId() {
        return mFirstChannel.getId();
    }

    /**
     * For a local channel returns the located city, or the literal 本地 when location gave none; for
     * any other channel returns null.
     */
    @Nullable
    public String getCity() {
        // 本地频道时返回当前定位城市
        if (isLocalChannel()) {
            String city = LocationHelper.getInstance().getCity();
            if (TextUtils.isEmpty(city)) {
                city = "本地";
            }
            return city;
        }
        return null;
    }

    /**
     * 返回按权重从大到小排序的子频道列表
     */
    public List<ChannelBean> getNextDataSourceByWeight() {
        return getNextDataSourceByWeight(false);
    }

    /**
     * Hands out content IDs round-robin: with three IDs and mLastEntryIndex at 4, index 4 % 3 = 1
     * is returned and the counter moves to 5. Returns 0 when there are no IDs, without advancing
     * the counter.
     */
    public long getNextTTContentId() {
        // 依次轮流返回内容ID
        synchronized (mTTContentIds) {
            if (CallbackUtils.isEmpty(mTTContentIds)) {
                return 0;
            }
            int index = mLastEntryIndex % mTTContentIds.size();
            mLastEntryIndex++;
            return mTTContentIds.get(index);
        }
    }

    public String getPageTitle() {
        String name = mFirstChannel.getName();
        if (name != null && name.contains("推荐") && !SmartInfoStream.getPersonalRecommend()) {
            //当页面标题是推荐，且该用户已关闭个性化推荐时，展示“优选”
            name = "优选";
        }
        return name;
    }

    public String getStartSource() {
        return mWidgetParams != null ? mWidgetParams.getStartSource() : null;
    }

    /**
     * True as soon as any child channel has the API access type; false for an empty list.
     */
    public boolean hasJiApiChannel() {
        synchronized (mChildChannels) {
            for (int i = 0; i < mChildChannels.size(); i++) {
                if (mChildChannels.get(i).isAccessTypeApi()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * These three checks, like isTTNovelChannel, report false for native-content instances
     * whatever the channel is.
     */
    public boolean isBdCpuH5Channel() {
        if (!mIsNativeContent && mFirstChannel != null) {
            return ChannelUtils.isBdCpuH5Channel(mFirstChannel);
        }
        return false;
    }

    public boolean isBdCpuNovelChannel() {
        if (!mIsNativeContent && mFirstChannel != null) {
            return ChannelUtils.isBdCpuNovelChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isBdCpuVideoChannel() {
        if (!mIsNativeContent && mFirstChannel != null) {
            return ChannelUtils.isBdCpuVideoChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isDouyinSmallVideoChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isDouyinVideoChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isJiJiaXiaoShiPinChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isJiJiaXiaoShiPinChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isKsSmallVideoChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isKsSmallVideoChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isLocalChannel() {
        return mFirstChannel.isLocalChannel();
    }

    public boolean isReplaceRepeatedExposure() {
        if(mFirstChannel != null) {
            return mFirstChannel.isReplaceRepeatedExposure();
        }
        return false;
    }

    public boolean isTTDramaChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isTTDramaChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isTTNewsContentChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isTTNewsContentChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isTTNovelChannel() {
        if (!mIsNativeContent && mFirstChannel != null) {
            return ChannelUtils.isTTNovelChannel(mFirstChannel);
        }
        return false;
    }

    public boolean isTTSmallVideoChannel() {
        if (mFirstChannel != null) {
            return ChannelUtils.isTTSmallVideoChannel(mFirstChannel);
        }
        return false;
    }

    /**
     * Counts one request against a child, which lowers its weight on the next
     * getNextDataSourceByWeight call by one more power of its coefficient; a channel not yet in
     * the map gets an entry created here.
     */
    public void recordChildChannelCount(Context context, ChannelBean channel) {
        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG, "recordChildChannelCount " + channel);
        }

        ChannelParams params = getChannelParams(channel);
        params.reqCount++;
    }

    /**
     * Replaces this instance's configuration in place with other's first channel, native flag,
     * child channels and content IDs. Request counts are cleared, so all children return to their
     * base weight; widget params, the refresh flag and the content ID counter are left as they
     * were. A null argument changes nothing.
     */
    public void set(MultiChannel other) {
        if (other != null) {
            mFirstChannel = other.mFirstChannel;
            mIsNativeContent = other.mIsNativeContent;
            synchronized (mChildChannels) {
                CallbackUtils.copyAll(mChildChannels, other.mChildChannels);
            }
            synchronized (mTTContentIds) {
                CallbackUtils.copyAll(mTTContentIds, other.mTTContentIds);
            }
            mChildChannelParams.clear();
        }
    }

    public void setRefreshBecausePersonalRecommendSwitchChanged(boolean refreshBecausePersonalRecommendSwitchChanged) {
        mRefreshBecausePersonalRecommendSwitchChanged = refreshBecausePersonalRecommendSwitchChanged;
    }

    public void setWidgetParams(SmartInfoWidgetParams params) {
        mWidgetParams = params;
    }

    public String getChannelName() {
        return mFirstChannel.getName();
    }

    public ChannelBean getFirstChannel() {
        return mFirstChannel;
    }

    @Nullable
    public String getInterstitialADPlaceId() {
        return mFirstChannel.getInterstitialADPlaceId();
    }

    public List<Integer> getJjApiNewsIndex() {
        return mFirstChannel.getJjApiNewsIndex();
    }

    public String getKsEntryAdId() {
        return null;
    }

    @Nullable
    public String getListADPlaceId() {
        return mFirstChannel.getListADPlaceId();
    }

    @Nullable
    public List<Integer> getListADPositionIds() {
        return mFirstChannel.getListADPositionIds();
    }

    public String getName() {
        return mFirstChannel.getName();
    }

    public String getPositionId() {
        return mFirstChannel.getPositionId();
    }

    public int getSort() {
        return mFirstChannel.getSort();
    }

    @Nullable
    public String getVideoBottomAdId() {
        return mFirstChannel.getVideoBottomAdId();
    }

    public boolean isAutoPlayVideo() {
        return mFirstChannel.isAutoPlayVideo();
    }

    public boolean isDirPlayChannel() {
        return mFirstChannel.isDirPlayChannel();
    }

    public boolean isListPagePlayVideo() {
        return mFirstChannel.isListPagePlayVideo();
    }

    public boolean isNativeContent() {
        return mIsNativeContent;
    }

    public boolean isRefreshBecausePersonalRecommendSwitchChanged() {
        return mRefreshBecausePersonalRecommendSwitchChanged;
    }

    /**
     * Computes each child's weight as weight × (coefficient / 100)^reqCount, stores it in that
     * child's params, then returns the children ordered by it, highest first. With filterNotApi
     * true, weights are still updated for every child but only API-type children are returned.
     * Example: weight 100, coefficient 50 and two recorded requests give 100 × 0.5² = 25, which
     * ranks below a never-requested child of weight 30.
     */
    public List<ChannelBean> getNextDataSourceByWeight(boolean filterNotApi) {
        final List<ChannelBean> result = new ArrayList<>();
        synchronized (mChildChannels) {
            int length = mChildChannels.size();
            for (int i = 0; i < length; i++) {
                ChannelBean chidChannel = mChildChannels.get(i);
                ChannelParams params = getChannelParams(chidChannel);
                int count = params.reqCount;
                // 每请求一次，权重按系数衰减一次
                double factor = chidChannel.getWeightCoefficient() / 100F;
                double weight = chidChannel.getWeight();
                double value = weight * Math.pow(factor, count);
                if (DebugLogUtil.DEBUG) {
                    DebugLogUtil.d(TAG, "getNextDataSourceByWeight " + chidChannel + ", count:" + count + ", value:" + value);
                }
                // Stored rather than kept local because the comparator below reads it back from
                // the params map.
                params.setFinalWeight(value);
                if (filterNotApi) {
                    if (chidChannel.isAccessTypeApi()) {
                        result.add(chidChannel);
                    }
                } else {
                    result.add(chidChannel);
                }
            }
        }

        // Collections.sort is stable, so children with equal weight keep their order from the
        // child list.
        if (result.size() > 1) {
            Collections.sort(result, new Comparator<ChannelBean>() {
                @Override
                public int compare(ChannelBean o1, ChannelBean o2) {
                    // A child without params counts as weight 0; comparing weight2 against weight1
                    // yields descending order.
                    ChannelParams params1 = mChildChannelParams.get(o1);
                    ChannelParams params2 = mChildChannelParams.get(o2);
                    double weight1 = 0;
                    double weight2 = 0;
                    if (params1 != null) {
                        weight1 = params1.getFinalWeight();
                    }
                    if (params2 != null) {
                        weight2 = params2.getFinalWeight();
                    }
                    return Double.compare(weight2, weight1);
                }
            });
        }

        if (DebugLogUtil.DEBUG) {
            DebugLogUtil.d(TAG, "getNextDataSourceByWeight result:" + result);
        }

        return result;
    }

    /**
     * Per-child mutable state for weighting; reqCount is package-visible and incremented directly
     * by recordChildChannelCount.
     */
    public static class ChannelParams {
        private double finalWeight; // 计算后的权重
        int reqCount; // 已有多少次请求记录，当有请求时，值+1

        public double getFinalWeight() {
            return finalWeight;
        }

        public void setFinalWeight(double finalWeight) {
            this.finalWeight = finalWeight;
        }
    }
}
