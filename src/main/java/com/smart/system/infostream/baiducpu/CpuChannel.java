package com.smart.system.infostream.baiducpu;

/**
 * Channels of the Baidu content SDK, with the ids the SDK uses.
 */
public enum CpuChannel {
    CHANNEL_RECOMMEND(1022),
    CHANNEL_HOT(1090),
    CHANNEL_VIDEO(1057);

    private final int value;

    CpuChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
