// Stand-in for the Pangle (com.bytedance.sdk.openadsdk) draw-feed ad object. No such ad is ever
// loaded by the stand-in ad layer.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
    void destroy();
}
