package com.smart.app.jijia.weather.ui.voiceBroadcast;

/**
 * 首页自动播报的状态：是否有自动播报正在朗读或排队，以及停止它。
 */
public class VoiceBroadcastHelper {
    private static final VoiceBroadcastHelper INSTANCE = new VoiceBroadcastHelper();

    private VoiceBroadcastHelper() {
    }

    public static VoiceBroadcastHelper getInstance() {
        return INSTANCE;
    }

    /** 自动播报正在朗读或等待开始 */
    public boolean isAutoPlay() {
        VoiceBroadcastManager manager = VoiceBroadcastManager.getInstance();
        return manager.hasQueued() || manager.isPlaying(VoiceBroadcastManager.HOME_KEY);
    }

    /** 停止自动播报（包括排队中的） */
    public void stopPlayback() {
        VoiceBroadcastManager.getInstance().stop(VoiceBroadcastManager.HOME_KEY);
    }
}
