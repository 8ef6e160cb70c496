package com.smart.system.commonlib.module.tts;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Decides which player may speak. A player asks for control under its type (e.g. "auto" for
 * automatic broadcasts) and is told when it gets it; a new request takes control from the
 * current holder. While a player holds control, the registered activity shows a "stop
 * broadcast" button over its root view; a click gives the page's handler the first say, then
 * ends the broadcast.
 */
public class TextToSpeechControlManager {
    private static final TextToSpeechControlManager INSTANCE = new TextToSpeechControlManager();
    private static final String STOP_MESSAGE = "停止播报";

    /**
     * Told when the player got control and may speak, and when the stop button took it away.
     */
    public interface ControlListener {
        void onGranted();

        default void onStopped() {
        }
    }

    /**
     * Lets the page react to a click on the stop button; returning true keeps the broadcast going.
     */
    public interface TTSControlHandler {
        boolean onInterceptClickEvent(String msg);
    }

    @Nullable
    private String controlType;
    @Nullable
    private ControlListener controlListener;
    @Nullable
    private WeakReference<Activity> activityRef;
    @Nullable
    private WeakReference<ViewGroup> rootRef;
    @Nullable
    private TTSControlHandler handler;
    private int viewType;
    @Nullable
    private View stopButton;

    private TextToSpeechControlManager() {
    }

    public static TextToSpeechControlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Gives control to type and tells the listener; any previous holder loses it.
     */
    public void requestControl(@NonNull String type, @Nullable ControlListener listener) {
        controlType = type;
        controlListener = listener;
        updateStopButton();
        if (listener != null) {
            listener.onGranted();
        }
    }

    /**
     * Ends control when type holds it.
     */
    public void releaseControl(@NonNull String type) {
        if (type.equals(controlType)) {
            controlType = null;
            controlListener = null;
            updateStopButton();
        }
    }

    /**
     * Makes activity the page that shows the stop button, inside root; viewType tells the pages
     * apart.
     */
    public void register(Activity activity, ViewGroup root, int viewType) {
        register(activity, root, viewType, null);
    }

    public void register(Activity activity, ViewGroup root, int viewType, @Nullable TTSControlHandler handler) {
        removeStopButton();
        this.activityRef = new WeakReference<>(activity);
        this.rootRef = new WeakReference<>(root);
        this.viewType = viewType;
        this.handler = handler;
        updateStopButton();
    }

    private void removeStopButton() {
        if (stopButton != null && stopButton.getParent() instanceof ViewGroup) {
            ((ViewGroup) stopButton.getParent()).removeView(stopButton);
        }
        stopButton = null;
    }

    private void updateStopButton() {
        ViewGroup root = rootRef != null ? rootRef.get() : null;
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (controlType == null || root == null || activity == null || activity.isFinishing()) {
            removeStopButton();
            return;
        }
        if (stopButton != null && stopButton.getParent() == root) {
            return;
        }
        removeStopButton();
        TextView button = new TextView(activity);
        button.setText(STOP_MESSAGE);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padH = dp(activity, 14);
        int padV = dp(activity, 8);
        button.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(dp(activity, 18));
        button.setBackground(background);
        button.setTag(viewType);
        button.setOnClickListener(v -> onStopClicked());
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Activity current = activityRef != null ? activityRef.get() : null;
                if (stopButton == v && (current == null || current.isDestroyed())) {
                    stopButton = null;
                    handler = null;
                }
            }
        });
        // bottom right of the page's root, above its tab bar, whether the root is a frame or a relative layout
        ViewGroup.MarginLayoutParams params;
        if (root instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relative.addRule(RelativeLayout.ALIGN_PARENT_END);
            params = relative;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        }
        params.setMargins(0, 0, dp(activity, 16), dp(activity, 80));
        root.addView(button, params);
        stopButton = button;
    }

    private void onStopClicked() {
        TTSControlHandler h = handler;
        if (h != null && h.onInterceptClickEvent(STOP_MESSAGE)) {
            return;
        }
        ControlListener listener = controlListener;
        if (controlType != null) {
            releaseControl(controlType);
            if (listener != null) {
                listener.onStopped();
            }
        }
    }

    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
