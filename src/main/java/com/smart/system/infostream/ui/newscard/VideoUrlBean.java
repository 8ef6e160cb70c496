package com.smart.system.infostream.ui.newscard;

import java.io.Serializable;

/**
 * The address of a video to play and the url that is called when it starts playing.
 */
public class VideoUrlBean implements Serializable {
    private final String videoUrlSource;
    private final String reportUrl;

    public VideoUrlBean(String videoUrlSource, String reportUrl) {
        this.videoUrlSource = videoUrlSource;
        this.reportUrl = reportUrl;
    }

    public String getVideoUrlSource() {
        return videoUrlSource;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public String toString() {
        return "VideoUrlBean{videoUrlSource='" + videoUrlSource + "', reportUrl='" + reportUrl + "'}";
    }
}
