/*
 * Activity that shows a floating guide under a transparent status bar and closes on the first
 * touch of its container, or at once if started while the app is in the foreground. start launches
 * it with NEW_TASK and CLEAR_TOP; onCreate inflates the layout and reads reward arguments from the
 * launching intent. onDestroy unregisters rewardView from its event bus when one was set.
 */
package com.smart.app.jijia.weather.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.auth.ActivityLifecycleManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.ActivityLauncherFloatGuideBinding;
import com.smart.app.jijia.weather.reward.UserRewardActivity;
import com.smart.app.jijia.weather.reward.UserRewardView;
import com.smart.app.zhangtu.largeFontWeather.R;

public class LauncherFloatGuidActivity extends BaseActivity {


    private UserRewardView rewardView;
    private UserRewardActivity.RewardArgs rewardInfo;

    private ActivityLauncherFloatGuideBinding binding;

    public LauncherFloatGuidActivity() {
    }

    public static void start(Context context) {

        Intent intent = new Intent(context, LauncherFloatGuidActivity.class);
        // NEW_TASK lets a non-Activity context start this screen; CLEAR_TOP removes activities
        // above an existing instance of it in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setTransparentStatusBar();
        setLightStatusIcons(false);

        DebugLogUtil.debug("changwy888", "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher_float_guide);
        parseRewardIntent();

        binding.floatContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DebugLogUtil.debug("changwy888", "onTouch");

                // The first finger-down anywhere on the container closes the guide; returning
                // false leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    finish();
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cleared after unregistering so a repeated destroy path does not unregister twice.
        if (rewardView != null) {
            rewardView.unregisterEventBus();
            rewardView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLogUtil.error(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    private void parseRewardIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            DebugLogUtil.error(TAG, "intent is null");
            return;
        }
        // Reward arguments come from the launching intent's extras; with no intent rewardInfo
        // stays null.
        rewardInfo = UserRewardActivity.RewardArgs.fromIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the guide only stays while
        // ActivityLifecycleManager reports the app in the background.
        if (!ActivityLifecycleManager.isBackground) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
