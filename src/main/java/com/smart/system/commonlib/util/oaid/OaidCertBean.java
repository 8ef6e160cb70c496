package com.smart.system.commonlib.util.oaid;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the certificate request: the Base64 encoded PEM certificate.
 */
public class OaidCertBean {
    @SerializedName("cert")
    public String cert;

    @Override
    public String toString() {
        return "OaidCertBean{cert='" + cert + "'}";
    }
}
