/*
 * Runs on the UI thread after the activity reads a region from the database. It replaces the
 * activity's cards with ones built from that region and shows the first card. One second later it
 * asks the activity to auto-play.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import voicecard.BroadcastItem;

class RegionLoader implements Runnable {

    final SmartVoiceBroadcastActivity activity;
    final AddedRegion region;

    RegionLoader(SmartVoiceBroadcastActivity activity, AddedRegion region) {
        this.activity = activity;
        this.region = region;
    }

    @Override
    public void run() {
        List<BroadcastItem<?>> cards = activity.buildCards(region);
        activity.items.clear();
        activity.items.addAll(cards);
        activity.adapter.setData(cards);
        activity.binding.bannerPager.scrollToItem(0, false);

        activity.mainHandler.postDelayed(this::scheduleAutoPlay, 1000L);
    }

    private void scheduleAutoPlay() {
        activity.autoPlayWhenEnterPage();
    }
}
