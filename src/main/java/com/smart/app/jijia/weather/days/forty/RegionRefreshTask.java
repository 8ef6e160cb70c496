/*
 * Runnable that replaces the broadcast fragment's items with a list freshly built for one region
 * and resets the pager to the first page. After a one-second delay it starts auto-play when the
 * region changed, or when a pending auto-play was requested. The shared pending flag is cleared on
 * every run either way.
 */
package com.smart.app.jijia.weather.days.forty;

import com.smart.app.jijia.weather.bean.AddedRegion;

import frequency.AdFrequencyManager;

import java.util.List;

import voiceitem.VoiceItem;

class RegionRefreshTask implements Runnable {
    final SmartVoiceBroadcastFragment fragment;
    final AddedRegion region;

    @Override
    public void run() {
        // Ad places are attached to items only if the frequency limit is not reached at the moment
        // the task runs.
        final boolean createAd = !AdFrequencyManager.getInstance().isFrequencyLimited();
        List<VoiceItem<?>> list = fragment.buildVoiceItems(region, createAd);
        fragment.items.clear();
        fragment.items.addAll(list);
        fragment.adapter.setData(list);
        fragment.binding.viewPager.setCurrentItem(0, false);
        if (fragment.regionChanged) {
            fragment.handler.postDelayed(this::autoPlayOnEnterDelayed, 1000);
        } else {
            if (SmartVoiceBroadcastFragment.autoPlayPending) {
                fragment.handler.postDelayed(this::autoPlayOnRefreshDelayed, 1000);
            }
        }
        // 每次数据处理完 autoPlayPending 置为false
        SmartVoiceBroadcastFragment.autoPlayPending = false;
    }

    RegionRefreshTask(SmartVoiceBroadcastFragment fragment, AddedRegion region) {
        this.fragment = fragment;
        this.region = region;
    }

    private void autoPlayOnEnterDelayed() {
        fragment.autoPlayOnEnterPage();
    }

    private void autoPlayOnRefreshDelayed() {
        fragment.autoPlayOnEnterPage();
    }
}
