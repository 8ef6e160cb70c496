package com.smart.system.infostream.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * One channel of the news feed as the channel list returns it. Channels with the same id form one
 * tab (see MultiChannel); each of them is a data source with its own weight.
 */
@Keep
public class ChannelBean implements Serializable {

    /** accessType 0: content from the news api, 1: content from a content SDK. */
    public static final int ACCESS_TYPE_API = 0;

    @Expose @SerializedName("id") private String id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("posId") private String positionId;
    @Expose @SerializedName("sort") private int sort;
    @Expose @SerializedName("weight") private int weight;
    @Expose @SerializedName("weightCoefficient") private double weightCoefficient = 100;
    @Expose @SerializedName("cpId") private int cpId;
    @Expose @SerializedName("cpKey") private String cpKey;
    @Expose @SerializedName("cpChannelId") private String sdkChannelId;
    @Expose @SerializedName("accessType") private int accessType;
    @Expose @SerializedName("ksChannelType") private String ksChannelType;
    @Expose @SerializedName("local") private int local;
    @Expose @SerializedName("autoPlay") private int autoPlayVideo;
    @Expose @SerializedName("dirPlay") private int dirPlay;
    @Expose @SerializedName("listPlay") private int listPagePlayVideo;
    @Expose @SerializedName("replaceRepeatedExp") private int replaceRepeatedExposure;
    @Expose @SerializedName("interstitialAdId") private String interstitialADPlaceId;
    @Expose @SerializedName("listAdId") private String listADPlaceId;
    @Expose @SerializedName("listAdPositions") private List<Integer> listADPositionIds;
    @Expose @SerializedName("videoBottomAdId") private String videoBottomAdId;
    @Expose @SerializedName("jjApiNewsIndex") private List<Integer> jjApiNewsIndex;
    @Expose @SerializedName("entryIndexInterval") private int entryIndexInterval;
    @Expose @SerializedName("entryFirstIndex") private int entryFirstIndex;
    @Expose @SerializedName("entryWidget") private EntryWidgetConfigBean entryWidgetConfigBean;
    @Expose @SerializedName("sdkConfig") private SdkConfigBean sdkConfigBean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getSort() {
        return sort;
    }

    public int getWeight() {
        return weight;
    }

    public double getWeightCoefficient() {
        return weightCoefficient;
    }

    public int getCpId() {
        return cpId;
    }

    public String getCpKey() {
        return cpKey;
    }

    public String getSdkChannelId() {
        return sdkChannelId;
    }

    public int getAccessType() {
        return accessType;
    }

    public boolean isAccessTypeApi() {
        return accessType == ACCESS_TYPE_API;
    }

    public String getKsChannelType() {
        return ksChannelType;
    }

    public boolean isLocalChannel() {
        return local == 1;
    }

    public boolean isAutoPlayVideo() {
        return autoPlayVideo == 1;
    }

    public boolean isDirPlayChannel() {
        return dirPlay == 1;
    }

    public boolean isListPagePlayVideo() {
        return listPagePlayVideo == 1;
    }

    public boolean isReplaceRepeatedExposure() {
        return replaceRepeatedExposure == 1;
    }

    @Nullable
    public String getInterstitialADPlaceId() {
        return interstitialADPlaceId;
    }

    @Nullable
    public String getListADPlaceId() {
        return listADPlaceId;
    }

    @Nullable
    public List<Integer> getListADPositionIds() {
        return listADPositionIds;
    }

    @Nullable
    public String getVideoBottomAdId() {
        return videoBottomAdId;
    }

    public List<Integer> getJjApiNewsIndex() {
        return jjApiNewsIndex;
    }

    public int getEntryIndexInterval() {
        return entryIndexInterval;
    }

    public int getEntryFirstIndex() {
        return entryFirstIndex;
    }

    @Nullable
    public EntryWidgetConfigBean getEntryWidgetConfigBean() {
        return entryWidgetConfigBean;
    }

    /** Never null: a channel without sdk config gets an empty one. */
    public SdkConfigBean getSdkConfigBean() {
        if (sdkConfigBean == null) {
            sdkConfigBean = new SdkConfigBean();
        }
        return sdkConfigBean;
    }

    /** Key of a child channel inside its tab: the same id can come from several content sources. */
    public String getCustomChannelId() {
        return id + "_" + cpId + "_" + cpKey + "_" + sdkChannelId;
    }

    /** True when the other channel has the same settings as this one. */
    public boolean equalsConfig(@Nullable ChannelBean o) {
        if (o == null) {
            return false;
        }
        return sort == o.sort && weight == o.weight && Double.compare(weightCoefficient, o.weightCoefficient) == 0
                && cpId == o.cpId && accessType == o.accessType && local == o.local
                && autoPlayVideo == o.autoPlayVideo && dirPlay == o.dirPlay
                && listPagePlayVideo == o.listPagePlayVideo && replaceRepeatedExposure == o.replaceRepeatedExposure
                && entryIndexInterval == o.entryIndexInterval && entryFirstIndex == o.entryFirstIndex
                && Objects.equals(id, o.id) && Objects.equals(name, o.name) && Objects.equals(positionId, o.positionId)
                && Objects.equals(cpKey, o.cpKey) && Objects.equals(sdkChannelId, o.sdkChannelId)
                && Objects.equals(ksChannelType, o.ksChannelType)
                && Objects.equals(interstitialADPlaceId, o.interstitialADPlaceId)
                && Objects.equals(listADPlaceId, o.listADPlaceId) && Objects.equals(listADPositionIds, o.listADPositionIds)
                && Objects.equals(videoBottomAdId, o.videoBottomAdId) && Objects.equals(jjApiNewsIndex, o.jjApiNewsIndex)
                && Objects.equals(entryWidgetConfigBean, o.entryWidgetConfigBean)
                && Objects.equals(getSdkConfigBean(), o.getSdkConfigBean());
    }

    @Override
    public String toString() {
        return "ChannelBean{id='" + id + "', name='" + name + "', posId='" + positionId + "', cpId=" + cpId
                + ", cpKey='" + cpKey + "', cpChannelId='" + sdkChannelId + "', accessType=" + accessType
                + ", weight=" + weight + ", sort=" + sort + '}';
    }

    /** Settings of the content-SDK entry card shown inside this channel's list. */
    @Keep
    public static class EntryWidgetConfigBean implements Serializable {
        @Expose @SerializedName("cp") private String cp;
        @Expose @SerializedName("appId") private String appId;
        @Expose @SerializedName("adId") private String adId;
        @Expose @SerializedName("contentIds") private String contentIds;

        public String getCp() {
            return cp;
        }

        public String getAppId() {
            return appId;
        }

        public String getAdId() {
            return adId;
        }

        /** Content ids as configured: numbers separated by commas. */
        public String getContentIds() {
            return contentIds;
        }

        /** The content ids as numbers; entries that are not numbers are left out. */
        public List<Long> getContentPosIds() {
            java.util.ArrayList<Long> ids = new java.util.ArrayList<>();
            if (contentIds != null) {
                for (String part : contentIds.split(",")) {
                    try {
                        ids.add(Long.parseLong(part.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            return ids;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof EntryWidgetConfigBean)) return false;
            EntryWidgetConfigBean that = (EntryWidgetConfigBean) o;
            return Objects.equals(cp, that.cp) && Objects.equals(appId, that.appId)
                    && Objects.equals(adId, that.adId) && Objects.equals(contentIds, that.contentIds);
        }

        @Override
        public int hashCode() {
            return Objects.hash(cp, appId, adId, contentIds);
        }
    }

    /** Ids a content SDK needs for this channel. */
    @Keep
    public static class SdkConfigBean implements Serializable {
        @Expose @SerializedName("appSid") private String appSid;
        @Expose @SerializedName("bdSubChannelId") private String bdSubChannelId;
        @Expose @SerializedName("ttAppId") private String ttAppId;
        @Expose @SerializedName("dyAppId") private String douYinAppId;
        @Expose @SerializedName("dyFeedAdId") private String douYinFeedAdId;

        public String getAppSid() {
            return appSid;
        }

        public String getBdSubChannelId() {
            return bdSubChannelId;
        }

        public String getTTAppId() {
            return ttAppId;
        }

        public String getDouYinAppId() {
            return douYinAppId;
        }

        public String getDouYinFeedAdId() {
            return douYinFeedAdId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SdkConfigBean)) return false;
            SdkConfigBean that = (SdkConfigBean) o;
            return Objects.equals(appSid, that.appSid) && Objects.equals(bdSubChannelId, that.bdSubChannelId)
                    && Objects.equals(ttAppId, that.ttAppId) && Objects.equals(douYinAppId, that.douYinAppId)
                    && Objects.equals(douYinFeedAdId, that.douYinFeedAdId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(appSid, bdSubChannelId, ttAppId, douYinAppId, douYinFeedAdId);
        }
    }
}
