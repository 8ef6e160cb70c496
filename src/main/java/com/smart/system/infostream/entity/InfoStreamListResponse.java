/*
 * Holds one page of API news from a JSON response: the news list in data, a version object, a more
 * flag, the salt and hex strings with a hex map, and an optional high-quality news config. The
 * class only stores and returns these values.
 */
package com.smart.system.infostream.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.network.JsonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public class InfoStreamListResponse extends JsonResult<List<InfoNewsApiBean>> implements Serializable {

    @Expose
    @SerializedName("ver")
    private InfoStreamListVer ver;

    @Expose
    @SerializedName("more")
    private boolean hasMore = true;

    /**
     * hex字段中加密内容的密钥；
     */
    @Expose
    @SerializedName("salt")
    private String secretKey;

    /**
     * hexMap: 加密内容；
     */
    @Expose
    @SerializedName("hexMap")
    private Map<String, String> hexMap;

    /**
     * hex: 加密内容
     */
    @Expose
    @SerializedName("hex")
    private String ciphertext;

    /**
     * 优质新闻配置
     */
    @Expose
    @SerializedName("high")
    private HighQualityConfig highQualityNewsConfigBean;

    /**
     * Creates an empty InfoStreamListVer on first access when none was parsed, so callers never
     * receive null.
     */
    public InfoStreamListVer getVer() {
        if (ver == null) {
            ver = new InfoStreamListVer();
        }
        return ver;
    }

    @Override
    public List<InfoNewsApiBean> getData() {
        return data;
    }

    public String getCiphertext() {
        return ciphertext;
    }

    public Map<String, String> getHexMap() {
        return hexMap;
    }

    /**
     * Null when the response carried no "high" object.
     */
    @Nullable
    public HighQualityConfig getHighQualityConfig() {
        return highQualityNewsConfigBean;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setData(List<InfoNewsApiBean> data) {
        this.data = data;
    }

    /**
     * Prints only data and ver; the salt, the hex fields and the config are left out.
     */
    @Override
    public String toString() {
        return "InfoStreamListResponse{" +
                "data=" + data +
                ", ver=" + ver +
                '}';
    }

    /**
     * Filled from the JSON keys s, v and c; highQualitySwitch starts at 0.
     */
    @Keep
    public static class HighQualityConfig implements Serializable {
        @Expose
        @SerializedName("s")
        public int highQualitySwitch = 0;

        @Expose
        @SerializedName("v")
        public long version;

        @Expose
        @SerializedName("c")
        public int newsCount;

        @Override
        public String toString() {
            return "{" +
                    "highQualitySwitch=" + highQualitySwitch +
                    ", version=" + version +
                    ", newsCount=" + newsCount +
                    '}';
        }
    }


}
