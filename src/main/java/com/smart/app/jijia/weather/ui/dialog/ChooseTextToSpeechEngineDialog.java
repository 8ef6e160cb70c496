package com.smart.app.jijia.weather.ui.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

/**
 * 当前语音引擎无法播报时弹出：列出手机上安装的文字转语音引擎（默认引擎标注"当前"），
 * 点任一引擎进入系统的文字转语音设置去切换默认引擎；一个引擎都没有时提供安装语音数据的入口。
 */
public class ChooseTextToSpeechEngineDialog {
    private static final String TAG = "ChooseTtsEngineDialog";
    private static final String ACTION_TTS_SETTINGS = "com.android.settings.TTS_SETTINGS";

    private final Activity activity;
    private CustomViewDialog dialog;
    private TextToSpeech textToSpeech;

    public ChooseTextToSpeechEngineDialog(@NonNull Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // getEngines 只查询已安装的引擎，不需要等引擎初始化完成
        textToSpeech = new TextToSpeech(activity.getApplicationContext(), status -> {
        });
        List<TextToSpeech.EngineInfo> engines = textToSpeech.getEngines();
        String defaultEngine = textToSpeech.getDefaultEngine();
        DebugLogUtil.debugFormat(TAG, "engines:%s default:%s", engines, defaultEngine);

        VoiceDialogChooseTtsEngineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.voice_dialog_choose_tts_engine, null, false);
        LinearLayout root = (LinearLayout) binding.getRoot();
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);

        root.addView(text("选择语音引擎", 18, 0xFF222222, true));
        if (engines == null || engines.isEmpty()) {
            root.addView(text("当前语音引擎不支持播报，手机上未找到可用的语音引擎", 14, 0xFF666666, false));
            TextView install = text("安装语音数据", 16, 0xFF2F80ED, false);
            install.setOnClickListener(v -> {
                dismiss();
                open(new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA));
            });
            root.addView(install);
        } else {
            root.addView(text("当前语音引擎不支持播报，请在系统设置中选择其他引擎", 14, 0xFF666666, false));
            for (TextToSpeech.EngineInfo engine : engines) {
                String label = TextUtils.isEmpty(engine.label) ? engine.name : engine.label.toString();
                if (engine.name != null && engine.name.equals(defaultEngine)) {
                    label += "（当前）";
                }
                TextView item = text(label, 16, 0xFF222222, false);
                item.setOnClickListener(v -> {
                    dismiss();
                    openTtsSettings();
                });
                root.addView(item);
            }
        }
        TextView cancel = text("取消", 16, 0xFF888888, false);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);

        dialog = new CustomViewDialog.Builder(activity)
                .setContentView(root)
                .setRadius(12)
                .create();
        dialog.setOnDismissListener(d -> releaseEngine());
        dialog.show();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void releaseEngine() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    private void openTtsSettings() {
        if (!open(new Intent(ACTION_TTS_SETTINGS))) {
            open(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private boolean open(Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            DebugLogUtil.debug(TAG, "cannot open " + intent.getAction());
            return false;
        }
    }

    private TextView text(String value, int sp, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.getPaint().setFakeBoldText(bold);
        view.setPadding(0, dp(10), 0, dp(10));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
