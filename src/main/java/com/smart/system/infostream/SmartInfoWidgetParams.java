package com.smart.system.infostream;

/**
 * How the host shows the news feed widget: where it was started from and which extras it offers.
 */
public class SmartInfoWidgetParams {

    private String startSource;
    private boolean listPageVoiceEnabled;

    public static SmartInfoWidgetParams obtain() {
        return new SmartInfoWidgetParams();
    }

    public String getStartSource() {
        return startSource;
    }

    public SmartInfoWidgetParams setStartSource(String startSource) {
        this.startSource = startSource;
        return this;
    }

    /** Whether list cards offer reading the news aloud. */
    public boolean isListPageVoiceEnabled() {
        return listPageVoiceEnabled;
    }

    public SmartInfoWidgetParams setListPageVoiceEnabled(boolean listPageVoiceEnabled) {
        this.listPageVoiceEnabled = listPageVoiceEnabled;
        return this;
    }
}
