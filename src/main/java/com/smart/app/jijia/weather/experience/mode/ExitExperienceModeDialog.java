package com.smart.app.jijia.weather.experience.mode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBinding;

/**
 * Asks whether to leave experience mode. Only the full app, after agreeing to the privacy policy,
 * offers the tapped feature, so the reason for asking is shown above the common explanation.
 */
public class ExitExperienceModeDialog extends Dialog {

    public interface Listener {
        void onConfirm();
    }

    private final String customizedContent;
    @Nullable
    private final Listener listener;

    public ExitExperienceModeDialog(@NonNull Context context, @Nullable String customizedContent, @Nullable Listener listener) {
        super(context);
        this.customizedContent = customizedContent;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExperienceDialogExitExperienceModeBinding binding = ExperienceDialogExitExperienceModeBinding.inflate(getLayoutInflater());
        binding.setDialog(this);
        setContentView(binding.getRoot());

        if (TextUtils.isEmpty(customizedContent)) {
            binding.experienceExitCustomizedContent.setText("该功能需要使用完整服务");
        } else {
            binding.experienceExitCustomizedContent.setText(customizedContent);
        }
        binding.experienceExitCommonContent.setText("退出体验模式后，需同意《用户协议》和《隐私政策》才能使用完整服务。是否退出体验模式？");
        binding.experienceExitCancel.setText("取消");
        binding.experienceExitConfirm.setText("退出体验模式");
    }

    public void onCancelClick() {
        dismiss();
    }

    public void onConfirmClick() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
