package com.smart.system.infostream.ui.webNativeDetail;

import java.io.Serializable;

/**
 * What a native web detail page is opened with; the values go into its statistics.
 */
public class WebNativeDetailActivityIntentParams implements Serializable {

    private String posId;
    private String cp;
    private String cpKey;
    private String cpSrc;
    private String from;

    public String getPosId() {
        return posId;
    }

    public WebNativeDetailActivityIntentParams setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public String getCp() {
        return cp;
    }

    public WebNativeDetailActivityIntentParams setCp(String cp) {
        this.cp = cp;
        return this;
    }

    public String getCpKey() {
        return cpKey;
    }

    public WebNativeDetailActivityIntentParams setCpKey(String cpKey) {
        this.cpKey = cpKey;
        return this;
    }

    public String getCpSrc() {
        return cpSrc;
    }

    public WebNativeDetailActivityIntentParams setCpSrc(String cpSrc) {
        this.cpSrc = cpSrc;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public WebNativeDetailActivityIntentParams setFrom(String from) {
        this.from = from;
        return this;
    }

    @Override
    public String toString() {
        return "WebNativeDetailActivityIntentParams{posId='" + posId + "', cp='" + cp + "', cpKey='" + cpKey
                + "', cpSrc='" + cpSrc + "', from='" + from + "'}";
    }
}
