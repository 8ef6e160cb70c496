package com.smart.app.jijia.weather.ad;

// Runs on the UI thread once ShowTask's delay has passed: loads the next top banner, unless the
// owner was paused in the meantime.
class ShowTaskRunnable implements Runnable {
    final ShowTask task;

    ShowTaskRunnable(ShowTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.owner.resumed) {
            task.owner.loadBanner(task.context);
        }
    }
}
