/*
 * Bottom-anchored, screen-wide consent dialog that shows the app name in its title and a message
 * with two tappable links. One link opens the privacy policy page and the other the user agreement
 * page. The layout binding uses this dialog as its presenter, so its buttons call onAgree,
 * onRefuse and onExit, each forwarding to the required AuthListener; only onAgree also dismisses
 * the dialog. setupAgreementText reads the binding, so it can run only after onCreate has inflated
 * it.
 */
package app.dialog.auth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.ExperienceDialogAskAgainForCompleteServiceBinding;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * 弹窗让用户同意协议
 *
 */
public class AskAgainDialog extends Dialog {
    private ExperienceDialogAskAgainForCompleteServiceBinding binding;
    private final AuthListener listener;

    /**
     * A null listener is rejected here, so the button handlers never need to check it.
     */
    public AskAgainDialog(@NonNull Context context, AuthListener listener) {
        super(context, R.style.askAgainForCompleteServiceDialog);
        if (listener == null) {
            throw new IllegalArgumentException("OnAuthorizationListener can not be null");
        }
        this.listener = listener;
    }

    /**
     * 隐私政策和用户协议设置
     */
    private void setupAgreementText() {
        String appName = getContext().getString(R.string.build_app_name);
        binding.titleText.setText("欢迎使用" + appName);
        final Context context = getContext();
        String allMsg = getContext().getString(R.string.auth_message1, appName);
        SpannableString spannableString = new SpannableString(allMsg);
        final int color = context.getResources().getColor(com.windmill.gromore.R.color.colorAccent);
        // Both spans draw in the accent color with no underline, replacing the default link
        // styling.
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPageUtils.openPrivacyPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPageUtils.openUserAgreementPage(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // The first 《…》 pair in the message becomes the privacy link and the last pair the user
        // agreement link, each end extended by one to include the closing bracket. For a message
        // a《b》c《d》 the spans cover 1–4 and 5–8. The message must contain the brackets: a missing 《
        // gives -1 and setSpan throws, and with a single pair both spans cover it.
        int privacyStart = allMsg.indexOf("《");
        int privacyEnd = allMsg.indexOf("》");
        int agreementStart = allMsg.lastIndexOf("《");
        int agreementEnd = allMsg.lastIndexOf("》");

        spannableString.setSpan(privacySpan, privacyStart, privacyEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementSpan, agreementStart, agreementEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.askContentText.setText(spannableString);
        // A transparent highlight keeps a tapped link from showing a colored background, and
        // LinkMovementMethod is required for ClickableSpan taps to reach onClick.
        binding.askContentText.setHighlightColor(Color.TRANSPARENT);
        binding.askContentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void onAgree() {
        listener.onAgree();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExperienceDialogAskAgainForCompleteServiceBinding.inflate(getLayoutInflater());
        binding.setPresenter(this);
        final View view = binding.getRoot();
        setContentView(view);
        setupAgreementText();

        // getLayoutParams is non-null here because setContentView has attached the view; its width
        // is forced to the full display width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        getWindow().setGravity(Gravity.BOTTOM);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public interface AuthListener {
        /**
         * 同意授权
         */
        void onAgree();

        /**
         * 拒绝授权
         */
        void onRefuse();

        void onExit();
    }

    public void onRefuse() {
        listener.onRefuse();
    }

    public void onExit() {
        listener.onExit();
    }


}
