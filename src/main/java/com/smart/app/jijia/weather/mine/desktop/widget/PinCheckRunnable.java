/*
 * Runs one second after a Vivo pin click. If the dialog's selectedWidgetClass is still not pinned,
 * it calls NowWeatherWidget.requestVivoDesktopWidget, and in every case it then dismisses the
 * dialog.
 */
package com.smart.app.jijia.weather.mine.desktop.widget;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.widgetprovider.NowWeatherWidget;

class PinCheckRunnable implements Runnable {
    final PinButtonClickListener listener;

    @Override
    public void run() {
        MainActivity activity = null;
        if (listener.context instanceof MainActivity) {
            activity = (MainActivity) listener.context;
        }
        DesktopWidgetPinHelper helper = new DesktopWidgetPinHelper(listener.dialog.getContext());
        if (helper.isWidgetNotPinned(listener.dialog.selectedWidgetClass)) {
            // A MainActivity host that is not resumed gets no fallback request; any other host
            // context always gets one.
            if (activity != null && activity.resumed) {
                NowWeatherWidget.requestVivoDesktopWidget(listener.context);
            } else if (activity == null) {
                NowWeatherWidget.requestVivoDesktopWidget(listener.context);
            }
        }
        listener.dialog.dismiss();
    }

    PinCheckRunnable(PinButtonClickListener listener) {
        this.listener = listener;
    }
}
