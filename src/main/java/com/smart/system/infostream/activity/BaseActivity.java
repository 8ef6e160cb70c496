package com.smart.system.infostream.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the module's activities.
 */
public class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    public Activity getActivity() {
        return this;
    }
}
