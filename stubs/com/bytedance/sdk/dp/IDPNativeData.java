// Stand-in for the Pangle content (DP) SDK (com.bytedance.sdk.dp): one piece of news or video
// content.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
