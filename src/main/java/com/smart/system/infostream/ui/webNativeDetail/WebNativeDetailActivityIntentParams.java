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

    public String getCp() {
        return cp;
    }

    public String getCpKey() {
        return cpKey;
    }

    public String getCpSrc() {
        return cpSrc;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String toString() {
        return "WebNativeDetailActivityIntentParams{posId='" + posId + "', cp='" + cp + "', cpKey='" + cpKey
                + "', cpSrc='" + cpSrc + "', from='" + from + "'}";
    }
}
