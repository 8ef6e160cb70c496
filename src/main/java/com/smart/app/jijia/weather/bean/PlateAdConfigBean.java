package com.smart.app.jijia.weather.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * The ads placed between the modules of each page, from the remote config: for each page a list
 * of plates, each naming its module (plateId), its ad position and how the ad is laid out.
 */
@Keep
public class PlateAdConfigBean implements Serializable {
    @Expose
    private List<PlateAdCofig> homePlateAdCofigList;
    @Expose
    private List<PlateAdCofig> todayPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> weather15DaysPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> weather40DaysPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> lifePlateAdCofigList;
    @Expose
    private List<PlateAdCofig> aqiPlateAdCofigList;
    @Expose
    private List<PlateAdCofig> voicePlateAdList;

    public List<PlateAdCofig> getHomePlateAdCofigList() {
        return homePlateAdCofigList;
    }

    public List<PlateAdCofig> getTodayPlateAdCofigList() {
        return todayPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather15DaysPlateAdCofigList() {
        return weather15DaysPlateAdCofigList;
    }

    public List<PlateAdCofig> getWeather40DaysPlateAdCofigList() {
        return weather40DaysPlateAdCofigList;
    }

    public List<PlateAdCofig> getLifePlateAdCofigList() {
        return lifePlateAdCofigList;
    }

    public List<PlateAdCofig> getAqiPlateAdCofigList() {
        return aqiPlateAdCofigList;
    }

    public List<PlateAdCofig> getVoicePlateAdList() {
        return voicePlateAdList;
    }

    @Override
    public String toString() {
        return "PlateAdConfigBean{home=" + homePlateAdCofigList + ", today=" + todayPlateAdCofigList + ", 15days=" + weather15DaysPlateAdCofigList
                + ", 40days=" + weather40DaysPlateAdCofigList + ", life=" + lifePlateAdCofigList + ", aqi=" + aqiPlateAdCofigList + ", voice=" + voicePlateAdList + "}";
    }

    @Keep
    public static class PlateAdCofig implements Serializable {
        /** The module the ad goes under, e.g. "life_index" or "w40_calendar". */
        @Expose
        public String plateId;
        @Expose
        public String adId;
        /** The native ad layout, e.g. "img_txt". */
        @Expose
        public String nativeAdLayout;
        /** Width to height of the ad's image; null to keep the ad's own. */
        @Expose
        public Float aspectRatio;
        /** The swipe hint shown over the ad; 0 for none. */
        @Expose
        public int adGesture;
        /** The delay in milliseconds before the ad shows on a later load. */
        @Expose
        public long fIv;

        public String getPlateId() {
            return plateId;
        }

        public String getAdId() {
            return adId;
        }

        public String getNativeAdLayout() {
            return nativeAdLayout;
        }

        public Float getAspectRatio() {
            return aspectRatio;
        }

        public int getAdGesture() {
            return adGesture;
        }

        public long getfIv() {
            return fIv;
        }

        @Override
        public String toString() {
            return "PlateAdCofig{plateId=" + plateId + ", adId=" + adId + ", layout=" + nativeAdLayout + ", ratio=" + aspectRatio + "}";
        }
    }
}
