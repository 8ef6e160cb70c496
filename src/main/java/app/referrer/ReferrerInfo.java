/*
 * Holds install-attribution data for one package as plain strings. ReferrerUtils fills it first
 * from a content-provider row and then from a JSON object decoded out of referrerEx, and toString
 * renders it for logging. Any field that is not filled stays null.
 */
package app.referrer;

public class ReferrerInfo {
    private String clickTime;
    private String installTime;
    private String downloadTime;
    private String trackId;
    private String referrerEx;
    private String referrer;
    private String contentId;
    private String channelId;
    private String channel;
    private String taskId;
    private String campaignId;
    private String corpId;
    private String callback;

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public void setInstallTime(String installTime) {
        this.installTime = installTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setReferrerEx(String referrerEx) {
        this.referrerEx = referrerEx;
    }

    public String getReferrerEx() {
        return referrerEx;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * taskId can be set twice: first from the provider row, then from the JSON. Because optString
     * yields an empty string for a missing key, a parsed JSON without taskId replaces the row's
     * value with "".
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        // Prints every field next to a descriptive Chinese label, for example clickTime under the
        // label for when the install button was tapped; null fields print as the text null.
        return "{" +
                "enterAppGalleryTime(在广告位点击安装按钮的时间)='" + clickTime + '\'' +
                ", installedTime(安装完成的时间)='" + installTime + '\'' +
                ", downloadTime(下载的时间)='" + downloadTime + '\'' +
                ", trackId(应用市场付费推广的归因信息)='" + trackId + '\'' +
                ", referrerEx(鲸鸿动能归因信息)='" + referrerEx + '\'' +
                ", contentId(创意ID)='" + contentId + '\'' +
                ", channelId(智能分包渠道号)='" + channelId + '\'' +
                ", referrer(跟踪参数)='" + referrer + '\'' +
                ", channel(渠道号)='" + channel + '\'' +
                ", taskId(任务ID)='" + taskId + '\'' +
                ", campaignId(计划ID)='" + campaignId + '\'' +
                ", corpId(账号ID)='" + corpId + '\'' +
                ", callback(回传参数)='" + callback + '\'' +
                '}';
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannel() {
        return channel;
    }
}
