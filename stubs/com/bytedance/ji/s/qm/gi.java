// Stand-in for a class of an obfuscated ByteDance SDK (com.bytedance.ji.s.qm.gi): the start-up task
// the SDK queues in the main process. The stand-in has no collection to start, so running it does
// nothing.
package com.bytedance.ji.s.qm;

import android.content.Context;

public class gi implements Runnable {
    private final Context context;

    public gi(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
    }
}
