// Stand-in for the Sigmob ad SDK (com.sigmob.windad.rewardedVideo): rewarded video ad events.
package com.sigmob.windad.rewardedVideo;

public interface WindRewardedVideoAdListener {
    default void onRewardAdLoadError(int errorCode, String message, String placementId) {
    }
}
