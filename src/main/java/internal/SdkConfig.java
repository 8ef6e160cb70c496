package internal;

import android.content.Context;

import core.InitParams;

/**
 * The SDK's configuration, fixed at start-up from the application context and the app's InitParams.
 */
public class SdkConfig {
    private final Context context;
    private final InitParams params;

    public SdkConfig(Context context, InitParams params) {
        this.context = context;
        this.params = params;
    }
}
