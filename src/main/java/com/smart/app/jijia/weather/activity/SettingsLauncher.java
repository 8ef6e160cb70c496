package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.smart.app.jijia.weather.mine.SettingAcitivity;

/**
 * Opens the settings page from a page. The start is posted on the page's root view, when it has
 * one, so that it follows whatever that view is showing now (an ad closing, a dialog button).
 */
public class SettingsLauncher {

    public static void show(final Activity activity, ViewGroup rootView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.startActivity(new Intent(activity, SettingAcitivity.class));
                }
            }
        };
        if (rootView != null) {
            rootView.post(start);
        } else {
            start.run();
        }
    }
}
