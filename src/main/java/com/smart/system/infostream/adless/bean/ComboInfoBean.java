package com.smart.system.infostream.adless.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The ad-free combos on sale.
 */
@Keep
public class ComboInfoBean implements Serializable {
    @Expose @SerializedName("combos") private List<ComboBean> comboList;

    public List<ComboBean> getComboList() {
        return comboList;
    }

    @Override
    public String toString() {
        return "ComboInfoBean{comboList=" + comboList + '}';
    }
}
