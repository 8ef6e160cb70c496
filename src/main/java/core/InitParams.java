package core;

/**
 * What the app hands to SdkInitializer: its app id and channel.
 */
public class InitParams {
    private final String appId;
    private final String channel;

    public InitParams(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
