/*
 * Holds the OAID results that the OAID helper keeps in memory and in its cache, with Gson
 * annotations fixing the JSON names of the two fields.
 */
package com.smart.system.commonlib.util.oaid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OaidBean {
    @Expose
    @SerializedName("oaidFromMSA")
    private String msaOaid;
    @Expose
    @SerializedName("oaidFromHonor")
    private String honorOaid;

    /**
     * Leaves both ids null.
     */
    public OaidBean() {
        this(null);
    }

    public OaidBean(String oaid) {
        this(oaid, null);
    }

    public OaidBean(String oaid, String oaidFromHonor) {
        this.msaOaid = oaid;
        this.honorOaid = oaidFromHonor;
    }

    /**
     * Only the first id has a getter; the second one is visible only through toString.
     */
    public String getOaidFromMsa() {
        return msaOaid;
    }


    @Override
    public String toString() {
        return "OaidBean{" +
                "oaidFromMSA='" + msaOaid + '\'' +
                ", oaidFromHonor='" + honorOaid + '\'' +
                '}';
    }
}
