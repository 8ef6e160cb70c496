package com.smart.system.commonlib.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. ActivityLifecycleManager calls onAppStart on the activity that
 * brought the app to the front, after a cold start or after more than 30 seconds in background.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Log tag of the subclass: its simple class name.
     */
    protected final String TAG = getClass().getSimpleName();
    private boolean destroyed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * The app was started through this activity; hotStart is false for the first start of the
     * process.
     */
    public void onAppStart(boolean hotStart) {
    }

    /**
     * Opens the page's weather settings, for pages that have them; the base page has none.
     */
    protected void openWeatherSettings() {
    }

    public Activity getActivity() {
        return this;
    }
}
