package com.smart.system.infostream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.databinding.SmartInfoDialogFontSizeBinding;

/**
 * The font size the user picks for detail pages. It is kept in the module's preferences as a
 * scale (1 = standard) and given to web pages as a text zoom in percent.
 */
public class FontScaleSetting {

    private static final String TAG = "FontScaleSetting";
    private static final String PREFS_FONT_SCALE = "detail_font_scale";

    private static final float[] SCALES = {0.85f, 1.0f, 1.15f, 1.3f};
    private static final String[] NAMES = {"小", "标准", "大", "特大"};

    private static final FontScaleSetting INSTANCE = new FontScaleSetting();

    public interface OnFontScaleChangedListener {
        void onFontScaleChanged(float scale);
    }

    public static FontScaleSetting getInstance() {
        return INSTANCE;
    }

    private FontScaleSetting() {
    }

    public float getFontScale() {
        Context context = SmartInfoStream.getAppCtx();
        if (context == null) {
            return 1.0f;
        }
        int scalePercent = SmartInfoPrefs.get().getInt(context, PREFS_FONT_SCALE, 100);
        return scalePercent / 100f;
    }

    /** The scale as a web view text zoom, e.g. 115 for a scale of 1.15. */
    public int getWebDetailHtmlTextZoom() {
        return Math.round(getFontScale() * 100);
    }

    /**
     * Shows the sizes to choose from at the bottom of the activity. A new choice is stored and
     * then reported to the listener.
     */
    public void showDialog(Activity activity, String scene, @Nullable OnFontScaleChangedListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DebugLogUtil.d(TAG, "showDialog scene:%s", scene);
        SmartInfoDialogFontSizeBinding binding = SmartInfoDialogFontSizeBinding.inflate(activity.getLayoutInflater());
        RadioGroup radioGroup = binding.radioGroup;
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        float curScale = getFontScale();
        for (int i = 0; i < SCALES.length; i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(i + 1);
            button.setText(NAMES[i]);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            radioGroup.addView(button, lp);
            if (Math.abs(SCALES[i] - curScale) < 0.001f) {
                button.setChecked(true);
            }
        }

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int index = checkedId - 1;
            if (index < 0 || index >= SCALES.length) {
                return;
            }
            float scale = SCALES[index];
            SmartInfoPrefs.get().putInt(activity, PREFS_FONT_SCALE, Math.round(scale * 100));
            if (listener != null) {
                listener.onFontScaleChanged(scale);
            }
        });
        dialog.show();
    }
}
