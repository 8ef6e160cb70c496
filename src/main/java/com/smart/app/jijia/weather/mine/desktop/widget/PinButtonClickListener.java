/*
 * Handles the dialog's confirm button by turning the indicator's current page into a widget
 * provider class and passing it, with a tag, to the dialog's requestPin, which forwards to the
 * dialog's callback. On the Vivo channel with pin support it also records the chosen class on the
 * dialog and posts a PinCheckRunnable one second later; that runnable tests whether the class got
 * pinned and then dismisses the dialog. On the Vivo channel without pin support it only logs an
 * "add" event. On other channels it requests the provider for the page, without recording the
 * class or scheduling the check.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import app.auth.AppConfig;

import analytics.EventTracker;

import android.content.Context;
import android.view.View;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_1;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_3;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget4_4;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange2_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_2Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetChange4_4Vivo;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidgetVivo;
import com.smart.system.commonlib.analysis.DataMap;

class PinButtonClickListener implements View.OnClickListener {
    final PinDesktopWidgetDialog dialog;
    final Context context;

    @Override
    public void onClick(View v) {
        // The static fromSetting flag on NowWeatherWidgetVivo is cleared on every click, whichever
        // branch runs afterwards.
        NowWeatherWidgetVivo.fromSetting = false;
        // Setting clicked makes the dialog's dismiss listener return early, so a dismissal that
        // follows a confirm is not logged as a cancel.
        dialog.clicked = true;
        if (WeatherApplication.isVivoChannel) {
            if (WeatherApplication.isVivoPinSupported) {
                // The indicator exists on the Vivo channel only when isRefreshing() was true as
                // the dialog was built, with four pages, so only this branch reads it; without it,
                // NowWeatherWidgetVivo is the only choice.
                if (AppConfig.isRefreshing()) {
                    int index = dialog.indicator.getCurrentIndex();
                    // An index outside 0–3 requests nothing and leaves selectedWidgetClass at its
                    // previous value, which defaults to NowWeatherWidgetVivo; the delayed check
                    // then tests that class.
                    switch (index) {
                        case 0:
                            dialog.requestPin(NowWeatherWidgetVivo.class, NowWeatherWidgetVivo.logTag);
                            dialog.selectedWidgetClass = NowWeatherWidgetVivo.class;
                            break;
                        case 1:
                            dialog.requestPin(NowWeatherWidgetChange2_2Vivo.class, NowWeatherWidgetChange2_2Vivo.logTag);
                            dialog.selectedWidgetClass = NowWeatherWidgetChange2_2Vivo.class;
                            break;
                        case 2:
                            dialog.requestPin(NowWeatherWidgetChange4_2Vivo.class, NowWeatherWidgetChange4_2Vivo.widgetTag);
                            dialog.selectedWidgetClass = NowWeatherWidgetChange4_2Vivo.class;
                            break;
                        case 3:
                            dialog.requestPin(NowWeatherWidgetChange4_4Vivo.class, "NowWeatherWidgetChange4_4Vivo");
                            dialog.selectedWidgetClass = NowWeatherWidgetChange4_4Vivo.class;
                            break;
                    }

                } else {
                    dialog.requestPin(NowWeatherWidgetVivo.class, NowWeatherWidgetVivo.logTag);
                    dialog.selectedWidgetClass = NowWeatherWidgetVivo.class;
                }
                // Posting through the button's view runs the check on the UI thread 1000 ms after
                // the request, so the pinned state is read after a delay rather than at once.
                dialog.binding.btnSelect.postDelayed(new PinCheckRunnable(this), 1000);
            } else {
                // Without pin support nothing is requested and the dialog stays open; only the
                // click is logged.
                EventTracker.onEvent(WeatherApplication.getInstance(), "desktop_popup_click", DataMap.create().put("action", "add")
                        .put("situation", "yuanziComponents4*2"));
            }
            // Returning here keeps Vivo builds out of the five-page mapping below.
            return;
        }
        // Off Vivo the indicator has five pages (0–4); for example, page 2 requests
        // NowWeatherWidget4_3, and any other index does nothing.
        int index = dialog.indicator.getCurrentIndex();
        switch (index) {
            case 0:
                dialog.requestPin(NowWeatherWidgetChange4_2.class, NowWeatherWidgetChange4_2.TAG);
                break;
            case 1:
                dialog.requestPin(NowWeatherWidget.class, NowWeatherWidget.TAG);
                break;
            case 2:
                dialog.requestPin(NowWeatherWidget4_3.class, "NowWeatherWidget4_3");
                break;
            case 3:
                dialog.requestPin(NowWeatherWidget4_4.class, "NowWeatherWidget4_4");
                break;
            case 4:
                dialog.requestPin(NowWeatherWidget4_1.class, "NowWeatherWidget4_1");
                break;

        }

    }

    /**
     * Keeps the dialog and the Activity it was built with; PinCheckRunnable reads both through
     * this listener.
     */
    PinButtonClickListener(PinDesktopWidgetDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }
}
