// Stand-in for the Pangle content (DP) SDK (com.bytedance.sdk.dp): settings of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public boolean mShowRefreshAnim;
    public String mChannelCategory;
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;

    private DPWidgetNewsParams() {
    }

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        mShowRefreshAnim = show;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String category) {
        mChannelCategory = category;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        mListener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        mAdListener = listener;
        return this;
    }
}
