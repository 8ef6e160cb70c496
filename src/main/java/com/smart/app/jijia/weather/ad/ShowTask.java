package com.smart.app.jijia.weather.ad;

import android.content.Context;

import java.util.TimerTask;

// Runs on the timer thread once the show delay has passed and hands over to the UI thread.
class ShowTask extends TimerTask {
    final TopFloatBannerAdWrapper owner;
    final Context context;
    @Override
    public void run() {
        // If the owner is paused or has no container, nothing is posted and nothing reschedules.
        // The cycle stays stopped until the next showIn.
        owner.showTimer = null;
        try {
            if (owner.resumed && owner.adContainer != null) {
                owner.adContainer.post(new ShowTaskRunnable(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    ShowTask(TopFloatBannerAdWrapper owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
}
