package com.smart.app.jijia.weather.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The desktop floating window of weather notices (warnings, tomorrow's rain or snow). Items are
 * collected with {@link #addItem} and shown together in one card at the top of the screen, over
 * other apps, when the user has allowed that. A tap opens the app, the close mark or a timeout
 * removes the card. All window work runs on the main thread.
 */
public class LoadMoreUiHandler {

    private static final String TAG = "LoadMoreUiHandler";
    /** The card leaves the screen on its own after this long. */
    private static final long SHOW_DURATION = 10_000L;

    private static LoadMoreUiHandler instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FloatNotifyItem> items = new ArrayList<>();
    private View cardView;
    private final Runnable hideRunnable = this::hide;

    private LoadMoreUiHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LoadMoreUiHandler getGlobalInstance(Context context) {
        if (instance == null) {
            instance = new LoadMoreUiHandler(context);
        }
        return instance;
    }

    /**
     * Drops the collected notices and removes the card.
     */
    public void clear() {
        handler.post(() -> {
            items.clear();
            hide();
        });
    }

    /**
     * Adds a notice; the card is shown, or redrawn, with every notice collected so far.
     */
    public void addItem(FloatNotifyItem item) {
        handler.post(() -> {
            items.add(item);
            show();
        });
    }

    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    private void show() {
        if (!canDrawOverlays()) {
            DebugLogUtil.debug(TAG, "no overlay permission, " + items.size() + " notices kept");
            return;
        }
        hide();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        View view = buildCard();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.y = dp(32);
        try {
            windowManager.addView(view, params);
            cardView = view;
            handler.postDelayed(hideRunnable, SHOW_DURATION);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "show failed " + e.getMessage());
        }
    }

    private void hide() {
        handler.removeCallbacks(hideRunnable);
        if (cardView == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            if (windowManager != null) {
                windowManager.removeView(cardView);
            }
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "hide failed " + e.getMessage());
        }
        cardView = null;
    }

    private View buildCard() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(12), dp(16), dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF2FFFFFF);
        background.setCornerRadius(dp(12));
        card.setBackground(background);

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(0xFF888888);
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> {
            items.clear();
            hide();
        });
        card.addView(close);

        for (FloatNotifyItem item : items) {
            TextView title = new TextView(context);
            String head = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle() + " ";
            title.setText(head + (item.getDescription() == null ? "" : item.getDescription()));
            title.setTextColor(0xFF222222);
            title.setTextSize(15);
            title.setPadding(0, dp(4), 0, dp(4));
            card.addView(title);
        }
        card.setOnClickListener(v -> {
            items.clear();
            hide();
            MainActivity.start(context, "deskwarning", false, null, 0, false);
        });

        LinearLayout frame = new LinearLayout(context);
        frame.setPadding(dp(12), 0, dp(12), 0);
        frame.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
