package com.smart.system.infostream.ui.webDetail;

import androidx.annotation.Nullable;

import com.smart.system.infostream.entity.InfoStreamNewsBean;

import java.io.Serializable;

/**
 * What a web detail page is opened with: the news shown.
 */
public class DetailActivityIntentParams implements Serializable {

    @Nullable
    private InfoStreamNewsBean baseNews;

    @Nullable
    public InfoStreamNewsBean getBaseNews() {
        return baseNews;
    }

    @Override
    public String toString() {
        return "DetailActivityIntentParams{baseNews=" + baseNews + '}';
    }
}
