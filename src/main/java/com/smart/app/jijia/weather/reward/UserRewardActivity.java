/*
 * Hosts the no-ad reward screen in a UserRewardView attached to the layout's container. Three
 * static starters record the entry point in the static source field before launching, and onResume
 * reports no_ad_menu_exp with that value. Because source is static, it holds whichever starter ran
 * last, or "adCorner" by default. Creating the screen clears the reward red dot, and destroying it
 * unregisters the view from its event bus.
 */
package com.smart.app.jijia.weather.reward;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.ActivityUserRewardBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import app.dialog.NoAdRenewDialog;

public class UserRewardActivity extends BaseActivity {
    public static String source = "adCorner";

    public static void startFromAdCorner(Context context) {
        source = "adCorner";
        Intent intent = new Intent(context, UserRewardActivity.class);
        // NEW_TASK lets a context that is not an activity start the screen. CLEAR_TOP finishes any
        // activities above an existing instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFromDialog(Context context) {
        source = "dialog";
        Intent intent = new Intent(context, UserRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startFromMine(Context context) {
        source = "mine";
        Intent intent = new Intent(context, UserRewardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private RewardArgs args;
    private ActivityUserRewardBinding binding;
    private UserRewardView rewardView;

    private void readArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            DebugLogUtil.error(TAG, "intent is null");
            return;
        }
        args = RewardArgs.fromIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setTransparentStatusBar();
        setLightStatusIcons(false);

        DebugLogUtil.error(TAG, "onCreate");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_reward);
        readArgs();
        rewardView = new UserRewardView();
        // Created after the content view is set, so binding.rewardContainer exists to attach to.
        rewardView.attachTo(this, binding.rewardContainer);
        NoAdRenewDialog.setRewardRedDot(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the view and releases it, so the destroyed activity no longer holds it.
        if (rewardView != null) {
            rewardView.unregisterEventBus();
            rewardView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance is reused, this only logs: readArgs does not run again, and
        // getIntent still returns the first intent.
        DebugLogUtil.error(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from other screens, with the current value of
        // source.
        EventTracker.onEvent("no_ad_menu_exp", DataMap.create().put("from", source));
    }

    public static class RewardArgs {
        public static RewardArgs fromIntent(Intent intent) {
            RewardArgs args = new RewardArgs();
            return args;
        }
    }

    public void onRewardStart() {
    }

    public void onRewardEnd() {
    }
}
