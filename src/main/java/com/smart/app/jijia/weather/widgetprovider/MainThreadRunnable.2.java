package com.smart.app.jijia.weather.widgetprovider;

    /**
     * Runs on the main looper and applies the held response with the callback's widget state, as
     * the undelayed path does.
     */
    class MainThreadRunnable implements Runnable {
        final MinDelayTask outer;

        MainThreadRunnable(MinDelayTask outer) {
            this.outer = outer;
        }

        @Override
        public void run () {
            WeatherCallback weatherCallback = outer.outer;
            NowWeatherWidgetVivo.applyWeatherResult(weatherCallback.context, weatherCallback.views
                , weatherCallback.manager, weatherCallback.widgetId, weatherCallback.region, outer.response);
        }
    }
