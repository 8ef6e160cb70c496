package com.smart.app.jijia.weather.voice.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * 播报卡片底部的按钮区，内容来自 voice_view_broadcast_item_buttons 布局。
 */
public class BroadcastItemButtonsView extends LinearLayout {
    private VoiceViewBroadcastItemButtonsBinding binding;

    public BroadcastItemButtonsView(@NonNull Context context) {
        this(context, null);
    }

    public BroadcastItemButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.voice_view_broadcast_item_buttons, this, true);
    }
}
