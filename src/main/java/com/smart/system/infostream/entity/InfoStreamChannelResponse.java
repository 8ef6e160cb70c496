/*
 * Parses a channel list response and turns it into MultiChannel lists keyed by position id.
 * transformMultiChannel has to run before getAllChannels or getChannelsByPosId return anything. It
 * sorts the data list in place, then hands each bean in sorted order to ChannelUtils together with
 * the shared analysis bean and the map.
 */
package com.smart.system.infostream.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.ui.ChannelUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@Keep
public class InfoStreamChannelResponse extends JsonResult<List<ChannelBean>> implements Serializable {
    @Expose
    @SerializedName("ver")
    private long ver = 0;

    @Expose
    @SerializedName("reqAppVersionName")
    private String reqAppVersionName;

    /**
     * 预置资讯文件
     */
    @Expose
    @SerializedName("builtIn")
    private boolean builtIn = false;

    /**
     * key为posId，value为该位置的MultiChannel列表
     */
    private HashMap<String, List<MultiChannel>> mAllChannels   = new HashMap<>();

    private final ChannelAnalysisBean             mChannelAnalysisBean = new ChannelAnalysisBean();

    public void transformMultiChannel() {
        DebugLogUtil.d("InfoStreamChannelResponse", "transformMultiChannel");
        // The map is cleared first so that a repeated call rebuilds it instead of adding to the
        // previous result.
        mAllChannels.clear();
        // This is the same list object as data, so the sort below also reorders what getDataResp
        // returns.
        List<ChannelBean> channelList = data;
        if (!CallbackUtils.isEmpty(channelList)) {
            // 先按照sort升序排序，sort相同且ID相同的按照权重降序排列
            final HashMap<Object, Integer> firstIndex = new HashMap<>();
            for (int i = 0; i < channelList.size(); i++) {
                Object id = channelList.get(i).getId();
                if (!firstIndex.containsKey(id)) {
                    firstIndex.put(id, i);
                }
            }
            // Collections.sort is stable, so entries equal in sort, id and weight keep their input
            // order.
            Collections.sort(channelList, new Comparator<ChannelBean>() {
                @Override
                public int compare(ChannelBean lhs, ChannelBean rhs) {
                    // Ascending by sort. With equal sort and equal id, the higher weight comes
                    // first. With equal sort and different ids, the id that first appears earlier
                    // in the list comes first, keeping same-id entries together. For example, sort 1, id A with
                    // weights 3 and 5: weight 5 is placed first.
                    if (lhs.getSort() < rhs.getSort()) {
                        return -1;
                    } else if (lhs.getSort() > rhs.getSort()) {
                        return 1;
                    } else if (!lhs.getId().equals(rhs.getId())) {
                        return firstIndex.get(lhs.getId()) - firstIndex.get(rhs.getId());
                    }
                    return rhs.getWeight() - lhs.getWeight();
                }
            });

            // This loop runs after the sort, so ChannelUtils receives the beans in sorted order.
            for (int i = 0; i < channelList.size(); i++) {
                ChannelBean channelBean = channelList.get(i);
                ChannelUtils.analysisChannel(mChannelAnalysisBean, channelBean);
                ChannelUtils.channelToMultiChannel(channelBean,mAllChannels);

            }
        }
        DebugLogUtil.d("InfoStreamChannelResponse", "transformMultiChannel mAllChannels:" + mAllChannels);

    }


    public HashMap<String, List<MultiChannel>> getAllChannels() {
        return mAllChannels;
    }

    @NonNull
    public ChannelAnalysisBean getChannelAnalysisBean() {
        return mChannelAnalysisBean;
    }

    /**
     * Returns null when no channel was built for that posId or when transformMultiChannel has not
     * run yet.
     */
    @Nullable
    public List<MultiChannel> getChannelsByPosId(String posId) {
        return mAllChannels.get(posId);
    }

    public List<ChannelBean> getDataResp() {
        return data;
    }

    public String getReqAppVersionName() {
        return reqAppVersionName;
    }

    public long getVer() {
        return ver;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public void setReqAppVersionName(String reqAppVersionName) {
        this.reqAppVersionName = reqAppVersionName;
    }

    @Override
    public String toString() {
        return MultiChannel.class.getSimpleName() + " { " +
                "data=" + data + " " +
                "ver=" + ver + " " +
                "reqAppVersionName=" + reqAppVersionName +
                " } ";
    }
}
