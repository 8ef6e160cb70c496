// Stand-in for the Baidu video ad SDK (com.baidu.video.adsdk): set-up only; it serves no ads.
package com.baidu.video.adsdk;

import android.app.Application;

public class BDADSDK {
    private static volatile Application application;

    public static void init(Application app) {
        application = app;
    }
}
