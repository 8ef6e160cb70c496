/*
 * A dialog for picking a home-screen weather widget from a horizontal RecyclerView that snaps one
 * preview per page and pinning it. The constructor builds the views and shows the dialog at once.
 * An OvalIndicator follows the snapped page. It is created on every channel except Vivo, with 5
 * pages, and on Vivo only when AppConfig.isRefreshing(), with 4 pages. PinButtonClickListener
 * reads the indicator and the package-private fields and calls requestPin, which forwards to the
 * caller's PinDialogCallback. A dismissal without a confirm logs a cancel event that names the
 * page being shown.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import app.auth.AppConfig;
import app.auth.AppPrefs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.databinding.WidgetDialogPinDesktopWidgetBinding;
import com.smart.app.jijia.weather.mine.WidgetSelectAdapter;
import com.smart.app.jijia.weather.utils.DensityUtils;
import com.smart.app.jijia.weather.utils.ScreenUtils;
import com.smart.app.jijia.weather.widget.OvalIndicator;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.analysis.DataMap;

public class PinDesktopWidgetDialog extends Dialog {
    private WidgetSelectAdapter adapter;
    /**
     * Null on the Vivo channel when isRefreshing() was false, which is why the scroll and dismiss
     * listeners check it before use.
     */
    OvalIndicator indicator;
    WidgetDialogPinDesktopWidgetBinding binding;
    /**
     * Set by PinButtonClickListener; the dismiss listener reads it to skip the cancel event.
     */
    boolean clicked =false;

    /**
     * Written only on the Vivo path of the click listener; PinCheckRunnable checks whether this
     * class is pinned.
     */
    Class<?> selectedWidgetClass = NowWeatherWidgetVivo.class;
    /**
     * Assigned only after initView returns, so it is null during initView, including the show()
     * call there.
     */
    Activity activity;
    /**
     * May be null, in which case requestPin does nothing.
     */
    private final PinDialogCallback callback;

    /**
     * Receives the widget provider class and its tag for each pin request the confirm button
     * makes.
     */
    public interface PinDialogCallback {
        void onPinRequested(Class<?> providerClass, String tag);
    }

    /**
     * initView runs before callback is assigned, so the dialog is already visible while callback
     * is null; a pin click can only arrive later, once callback is set.
     */
    public PinDesktopWidgetDialog(@NonNull Activity context, PinDialogCallback callback) {
        super(context, R.style.customDialog);

        initView(context);
        this.activity = context;
        this.callback = callback;
    }

    /**
     * Any earlier indicator is removed from the container before a new one is added, so repeated
     * calls keep exactly one, centred horizontally.
     */
    private void addIndicator(Context context) {
        if (indicator != null) {
            binding.indicator.removeView(indicator);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicator = new OvalIndicator(0xFF0000FF, context);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicator.setLayoutParams(layoutParams);
        binding.indicator.addView(indicator);
    }

    private void initView(Context context) {

        binding = WidgetDialogPinDesktopWidgetBinding.inflate(getLayoutInflater());
        binding.setViewModel(this);
        RecyclerView rv = binding.recyclerviewWidget;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new WidgetSelectAdapter(getContext());
        rv.setAdapter(adapter);
        rv.setItemAnimator(null);
        // Snapping lets only one preview settle at a time, so the first visible position works as
        // the page index.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv);

        if (!WeatherApplication.isVivoChannel) {
            addIndicator(getContext());
            // Five pages match the five cases that the click listener and the dismiss listener
            // handle off Vivo.
            indicator.setTotalIndex(5);
            indicator.setCurrentIndex(0);
        } else if (AppConfig.isRefreshing()) {
            addIndicator(getContext());
            indicator.setTotalIndex(4);
            indicator.setCurrentIndex(0);
        }


        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (indicator == null) {
                    return;
                }
                // The index is updated only once scrolling is idle, after the snap settles; for
                // example, swiping to the third preview gives position 2, which maps to
                // NowWeatherWidget4_3 off Vivo.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int position = linearLayoutManager.findFirstVisibleItemPosition();
                        indicator.setCurrentIndex(position);
                    }
                }
            }
        });
        binding.btnSelect.setOnClickListener(new PinButtonClickListener(this, context));
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(binding.getRoot());
        // The constructor shows the dialog itself, and the touch-outside and width settings apply
        // to the dialog after it is already on screen.
        show();
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width minus 10 dp on each side; for example, if dip2px(10) gives
        // 30, a 1080-pixel screen yields 1020 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 10) * 2;
        window.setAttributes(layoutParams);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A confirm click already happened, so this dismissal is not a cancel.
                if (clicked) {
                    return;
                }
                // Off Vivo, the cancel event names the page being shown. The else branch covers
                // every Vivo dismissal, which is logged with one fixed situation whatever the
                // page.
                if (!WeatherApplication.isVivoChannel && indicator != null) {
                    int index = indicator.getCurrentIndex();
                    switch (index) {
                        case 0:
                            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                                    .put("situation", "yuanshengComponentsTimely4*2"));
                            break;
                        case 1:
                            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                                    .put("situation", "yuanshengComponentsTwodays4*2"));
                            break;
                        case 2:
                            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                                    .put("situation", "yuanshengComponentsFourdays4*3"));
                            break;
                        case 3:
                            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                                    .put("situation", "yuanshengComponents7Days4*4"));
                            break;
                        case 4:
                            EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                                    .put("situation", "yuanshengComponentsToday4*1"));
                            break;
                    }
                } else {
                    EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "cancel")
                            .put("situation", "yuanziComponents4*2"));
                }
            }
        });
    }

    /**
     * Static, and never called inside this dialog; it stores WIDGET_PINED as true asynchronously
     * in AppPrefs.
     */
    public static void markWidgetPinned() {
        DebugLogUtil.debug("PinDesktopWidgetDialog", "pined");
        AppPrefs.putBooleanAsync("WIDGET_PINED", true);
    }

    /**
     * A null callback turns this into a no-op.
     */
    public void requestPin(Class<?> providerClass, String tag) {
        if (callback != null) {
            callback.onPinRequested(providerClass, tag);
        }
    }
}
