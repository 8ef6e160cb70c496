/*
 * Custom RelativeLayout that shows weather alarm icons, either as one static icon or as a
 * ViewSwitcher that steps through several. setAlarmList picks which of the count label, switcher
 * and single icon are visible and resets the shared index. A tap on the count label,
 * showNextWarning and the handler's message 10001 each advance that index with wraparound and put
 * the matching icon into the switcher. Once a 10001 message is handled, the handler posts the next
 * one itself every 3000 ms.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.WeatherWarningBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import format.AqiFormatter;

public class WeatherWarning extends RelativeLayout {
    private List<NowWeather.AlarmList> alarmList;
    /**
     * Position in alarmList of the icon on display; every advance wraps back to 0 when it reaches
     * the list size.
     */
    private int index = 0;
    private WeatherWarningBinding binding;

    public WeatherWarning(Context context) {
        this(context, null);
    }

    public WeatherWarning(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WeatherWarning(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout with this view as parent and attaches it, so the binding's views are
        // children of this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weather_warning, this, true);
        // The factory gives the switcher ImageView children, which setImageResource needs;
        // CENTER_INSIDE scales an icon down without cropping it.
        binding.warningSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                //初始化Image Viewer
                ImageView image = new ImageView(context);
                //设置该Image Viewer
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                return image;
            }
        });

        binding.warningCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three alarms, taps step index 0 → 1 → 2 → 0.
                index = index + 1;
                if (index >= alarmList.size()) {
                    index = 0;
                }
                DebugLogUtil.debug("warning", "lunbo..." + index);
                binding.warningSwitcher.setImageResource(AqiFormatter.getAlarmIcon(alarmList.get(index)));
            }
        });
    }

    public void setAlarmList(List<NowWeather.AlarmList> alarmList) {
        this.alarmList = alarmList;
        // The count label is made visible first and then set again by the branch taken below.
        binding.warningCount.setVisibility(View.VISIBLE);
        // An empty list hides all three views and returns before get(0) is reached.
        if (alarmList.isEmpty()) {
            binding.warningCount.setVisibility(View.GONE);
            binding.warningSwitcher.setVisibility(View.GONE);
            binding.warningIcon.setVisibility(View.GONE);
            return;
        } else if (alarmList.size() >= 2) {//轮循
            // Two or more alarms: the label shows the count, for example "3", and the switcher
            // rotates the icons.
            binding.warningCount.setText(alarmList.size() + "");
            binding.warningCount.setVisibility(View.VISIBLE);
            binding.warningSwitcher.setVisibility(View.VISIBLE);
            binding.warningIcon.setVisibility(View.GONE);
        } else {//只有一条，特殊处理
            index = 0;
            // A single alarm shows a static icon; INVISIBLE keeps the label's space in the layout,
            // unlike GONE.
            binding.warningCount.setVisibility(View.INVISIBLE);
            binding.warningSwitcher.setVisibility(View.GONE);
            binding.warningIcon.setVisibility(View.VISIBLE);
            binding.warningIcon.setImageResource(AqiFormatter.getAlarmIcon(alarmList.get(index)));
        }
        // Both non-empty branches also load the first icon into the switcher, even when it is
        // hidden.
        index = 0;
        binding.warningSwitcher.setImageResource(AqiFormatter.getAlarmIcon(alarmList.get(index)));

        // These slide animations apply to each later image change in the switcher.
        binding.warningSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left));
        binding.warningSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right));
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message 10001 is handled; each one advances the icon and schedules the next,
            // giving a 3-second rotation.
            if (msg.what == 10001) {
                index = index + 1;
                if (index >= alarmList.size()) {
                    index = 0;
                }
                DebugLogUtil.debug("warning", "handler..lunbo..." + index);
                binding.warningSwitcher.setImageResource(AqiFormatter.getAlarmIcon(alarmList.get(index)));

                handler.sendEmptyMessageDelayed(10001, 3000);
            }
        }
    };

    /**
     * Same wraparound advance as the label tap, for callers outside this view.
     */
    public void showNextWarning() {
        index = index + 1;
        if (index >= alarmList.size()) {
            index = 0;
        }
        DebugLogUtil.debug("warning", "handler..lunbo..." + index);
        binding.warningSwitcher.setImageResource(AqiFormatter.getAlarmIcon(alarmList.get(index)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
