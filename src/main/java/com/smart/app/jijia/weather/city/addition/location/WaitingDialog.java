/*
 * Shows a loading dialog whose ivLoading image spins only while the dialog is started. onCreate
 * builds an endlessly repeating linear rotation from 0 to 360 degrees, so the animator exists
 * before onStart first uses it. onStart starts the rotation; onStop cancels it and puts the image
 * back upright. A touch outside the dialog cancels it.
 */
package com.smart.app.jijia.weather.city.addition.location;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.CityDialogWaitingBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

public class WaitingDialog extends Dialog {
    private CityDialogWaitingBinding binding;
    private Animator rotationAnimator;

    public WaitingDialog(@NonNull Context context) {
        super(context, R.style.waitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityDialogWaitingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);

        // One full turn takes 1000 ms. LinearInterpolator with RESTART keeps the speed constant,
        // with no easing at the jump from 360 back to 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0, 360).setDuration(1000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator = objectAnimator;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startRotation();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRotation();
    }

    private void startRotation() {
        // The check keeps a repeated onStart from restarting a rotation that is already running.
        if (!rotationAnimator.isRunning()) {
            rotationAnimator.start();
        }
    }

    private void stopRotation() {
        if (rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        // Cancel leaves the image at whatever angle it had reached, so this sets it back to 0 for
        // the next showing.
        binding.ivLoading.setRotation(0);
    }
}
