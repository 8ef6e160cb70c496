package com.smart.system.weather.ui.warning;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.infostream.databinding.SmartInfoWeatherWarningViewBinding;
import com.smart.system.weather.bean.WeatherBean;

import java.util.List;

/**
 * The warnings in force, one at a time: an icon and "type + level 预警". With several warnings it
 * switches to the next every three seconds while attached; with none it hides itself.
 */
public class WeatherWarningView extends LinearLayout {

    private static final long SWITCH_INTERVAL = 3000L;

    private final SmartInfoWeatherWarningViewBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<WeatherBean.AlarmBean> mAlarms;
    private int mIndex;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            int size = CallbackUtils.size(mAlarms);
            if (size > 1) {
                mIndex = (mIndex + 1) % size;
                showAlarm(mIndex);
                mHandler.postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public WeatherWarningView(@NonNull Context context) {
        this(context, null);
    }

    public WeatherWarningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWarningView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding = SmartInfoWeatherWarningViewBinding.inflate(LayoutInflater.from(context), this);
        mBinding.imageSwitcher.setFactory(() -> {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        });
        mBinding.weatherWarningText.setTextColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void setAlarms(@Nullable List<WeatherBean.AlarmBean> alarms) {
        mHandler.removeCallbacks(mSwitchRunnable);
        mAlarms = alarms;
        mIndex = 0;
        if (CallbackUtils.isEmpty(alarms)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showAlarm(0);
        if (alarms.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
        }
    }

    private void showAlarm(int index) {
        WeatherBean.AlarmBean alarm = mAlarms.get(index);
        String type = alarm.getSignalType() != null ? alarm.getSignalType() : "";
        String level = alarm.getSignalLevel() != null ? alarm.getSignalLevel() : "";
        mBinding.weatherWarningText.setText(TextUtils.concat(type, level, "预警"));
        mBinding.imageSwitcher.setImageResource(android.R.drawable.ic_dialog_alert);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (CallbackUtils.size(mAlarms) > 1) {
            mHandler.removeCallbacks(mSwitchRunnable);
            mHandler.postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mSwitchRunnable);
    }
}
