package com.smart.system.infostream.ui.launchWidget;

import androidx.annotation.Keep;

/**
 * One entry of the widget preview list, read from a widget receiver's "infoWidgetParams"
 * meta-data (JSON): the preview image (a drawable name) and the place in the list; label and
 * provider class come from the manifest entry.
 */
@Keep
public class WidgetPreviewBean {

    public String label;
    public String previewImageResId;
    public String providerName;
    public int sort;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public String toString() {
        return "WidgetPreviewBean{label='" + label + "', previewImageResId='" + previewImageResId
                + "', providerName='" + providerName + "', sort=" + sort + '}';
    }
}
