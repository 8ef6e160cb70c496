/*
 * Decides at startup whether to show the consent screen, and drives it to an agree or disagree
 * outcome reported through an AuthCallback. checkUserAuth reads two stored flags: experience mode
 * reports disagreement at once, a missing user_auth flag shows the consent view over the given
 * container, and otherwise agreement is reported. The consent view turns the agreement and privacy
 * texts into links, pulses the agree button, and sends the agree button to onAgreeClicked and the
 * other button to an ask-again dialog. Each outcome of the view removes it from the container.
 * Agreeing stores user_auth so later checks skip the screen, while the dialog's exit option stores
 * experience mode instead.
 */
package app.auth;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import analytics.EventTracker;

import app.dialog.auth.AskAgainDialog;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.databinding.AuthorizeContentViewBinding;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class UserAuthHelper {
    /**
     * Experience mode is checked first, so while it is set the screen is never shown and the
     * callback gets onDisagreed(false), whatever user_auth holds.
     */
    public static void checkUserAuth(Activity activity, ViewGroup container, @NonNull AuthCallback callback) {
        if (AppPrefs.getBoolean2("is_experience_mode", false)) {
            callback.onDisagreed(false);
        } else if (!AppPrefs.getBoolean2("user_auth", false)) {
            // The catch swallows both a ClassCastException for any other Activity and anything
            // beforeAuthorize throws, so the consent view is shown either way.
            try {
                ((MainActivity) activity).beforeAuthorize();
            } catch (Exception ignore) {

            }
            showAuthView(activity, container, callback);
        } else {
            callback.onAgreed(false);
        }
    }

    private static void showAuthView(Activity activity, ViewGroup container, AuthCallback authCallback) {
        // The binding is inflated without a parent, then its root is added to the container with
        // MATCH_PARENT in both directions so it fills the container.
        AuthorizeContentViewBinding binding = AuthorizeContentViewBinding.inflate(activity.getLayoutInflater());
        View authorizeRootView = binding.getRoot();
        container.addView(authorizeRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String appName = activity.getString(R.string.build_app_name);
        binding.titleText.setText("欢迎使用" + appName);
        TextView messageView = authorizeRootView.findViewById(R.id.message_view);

        SpannableStringBuilder sStrBuilder = new SpannableStringBuilder();
        // The formatted message must contain both bracketed link texts exactly as written below,
        // because the span ranges come from indexOf on this string; only the first occurrence of
        // each gets a span.
        String message = activity.getString(R.string.auth_message1, appName);
        sStrBuilder.append(message);
        // Opens the agreement page and logs the click with scene "auth"; updateDrawState draws it
        // in the paint's link colour without an underline.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyPageUtils.openUserAgreementPage(activity);
                EventTracker.onEvent(activity, "click_user_agreement", DataMap.create().put("scene", "auth"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyPageUtils.openPrivacyPage(activity);
                EventTracker.onEvent(activity, "click_privacy_policy", DataMap.create().put("scene", "auth"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        String userAgreement = "《用户协议》";
        String privacyPolicy = "《隐私政策》";
        // Each bracketed text is 6 characters, so if the agreement text starts at index 10 its
        // spans cover 10 to 16, end exclusive.
        int userAgreementIndex = message.indexOf(userAgreement);
        int privacyPolicyIndex = message.indexOf(privacyPolicy);
        // The same accent colour is also applied to both link ranges through a
        // ForegroundColorSpan.
        int textColor = activity.getResources().getColor(com.windmill.gromore.R.color.colorAccent);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at either of its
        // edges.
        sStrBuilder.setSpan(userAgreementSpan, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStrBuilder.setSpan(new ForegroundColorSpan(textColor), userAgreementIndex, userAgreementIndex
                + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStrBuilder.setSpan(privacySpan, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStrBuilder.setSpan(new ForegroundColorSpan(textColor), privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(sStrBuilder);

        // 设置可点击文本范围
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Pulses the agree button between 101.5% and 98.5% scale, 300 ms per half cycle, reversing
        // forever. Removing the view cancels it.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.015f, 0.985f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.015f, 0.985f);
        ObjectAnimator grabAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.agreeButton, pvhScaleX, pvhScaleY);
        grabAnimator.setDuration(300);
        grabAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        grabAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        grabAnimator.start();
        authorizeRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                grabAnimator.cancel();
            }
        });
        // Both click handlers capture the same container, root view, animator and callback, so
        // every outcome tears down the view this call added.
        binding.agreeButton.setOnClickListener(v -> onAgreeClicked(container, authorizeRootView, grabAnimator, authCallback, v));
        authorizeRootView.findViewById(com.ssui.appupgrade.sdk.R.id.negativeTextView).setOnClickListener(v -> onRefuseClicked(activity, container, authorizeRootView, grabAnimator, authCallback, v));
    }

    /**
     * The consent view stays on screen here; its teardown is wrapped in an AuthCallbackImpl so
     * that the dialog's agree option can close it later.
     */
    private static void onRefuseClicked(Activity activity, ViewGroup container, View authorizeRootView, ObjectAnimator grabAnimator, AuthCallback authCallback, View view) {
        AuthCallbackImpl dialogAuthCallback = new AuthCallbackImpl(container, authorizeRootView, grabAnimator);
        showDisagreeDialog(activity, dialogAuthCallback, authCallback, container, authorizeRootView);
    }

    /**
     * Removes the view and stops the pulse before the callback runs, then starts a new thread
     * running an AuthCallbackImpl_Thread.
     */
    private static void onAgreeClicked(ViewGroup container, View authorizeRootView, ObjectAnimator grabAnimator, AuthCallback authCallback, View v) {
        container.removeView(authorizeRootView);
        grabAnimator.cancel();
        AppPrefs.putLongAsync("new_user_version_code", 10000005L);
        // onAgreed(true) runs before user_auth is written, so code in the callback that reads that
        // flag runs ahead of this write.
        markAuthorized(authCallback);
        new Thread(new AuthCallbackImpl_Thread()).start();
    }

    /**
     * refuse is true for the dialog's refuse option, which stores nothing, so the next
     * checkUserAuth shows the screen again; false for the exit option, which sets experience mode.
     * The animator is not cancelled here; the detach listener stops it when removeView detaches
     * the attached view.
     */
    private static void onDisagreeClicked(AuthCallback authCallback, boolean refuse, ViewGroup container, View authorizeRootView) {
        container.removeView(authorizeRootView);
        if (!refuse) {
            AppPrefs.putBooleanAsync("is_experience_mode", true);
        }
        if (null != authCallback) {
            authCallback.onDisagreed(refuse);
        }
    }

    /**
     * Reports onAgreed(true) when a callback is given, then stores user_auth; a null callback
     * still gets the flag stored.
     */
    private static void markAuthorized(AuthCallback authCallback) {
        if (null != authCallback) {
            authCallback.onAgreed(true);
        }
        AppPrefs.putBooleanAsync("user_auth", true);
    }

    /**
     * Each of the three dialog options logs "start_app_click" with select "disagree" and click
     * "yes", "no" or "useeasy" before acting.
     */
    private static void showDisagreeDialog(Context context, AuthCallback dialogAuthCallback, AuthCallback authCallback, ViewGroup container, View authorizeRootView) {
        AskAgainDialog askAgainDialog = new AskAgainDialog(context, new AskAgainDialog.AuthListener() {
            @Override
            public void onAgree() {
                EventTracker.onEvent("start_app_click", DataMap.create().put("select", "disagree").put("click", "yes"));
                // First closes the consent view through the wrapper, then reports agreement to the
                // real callback and stores user_auth.
                dialogAuthCallback.onAgreed(false);
                markAuthorized(authCallback);
            }

            @Override
            public void onRefuse() {
                EventTracker.onEvent("start_app_click", DataMap.create().put("select", "disagree").put("click", "no"));
                onDisagreeClicked(authCallback, true, container, authorizeRootView);
            }

            @Override
            public void onExit() {
                EventTracker.onEvent("start_app_click", DataMap.create().put("select", "disagree").put("click", "useeasy"));
                onDisagreeClicked(authCallback, false, container, authorizeRootView);
            }
        });
        askAgainDialog.show();
    }

    /**
     * onAgreed gets true from the consent flow and false when the user had already agreed;
     * onDisagreed gets true for the dialog's refuse option and false for experience mode.
     */
    public interface AuthCallback {
        void onAgreed(boolean reqPermission);

        void onDisagreed(boolean reqPermission);
    }
}
