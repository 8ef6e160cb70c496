/*
 * Continues a background weather retry after a fresh location. Whatever config or errorCode
 * arrives, it re-sends the observer's saved region, isTaskCheck, callback, requestDelay and source
 * with retryCount minus one.
 */
package app.config;

import com.smart.app.jijia.weather.bean.CommonConfigBean;

class RetryBackgroundCallback extends ConfigManager.LocationCallback {
    final BackgroundWeatherObserver observer;

    RetryBackgroundCallback(BackgroundWeatherObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onLocated(CommonConfigBean config, int errorCode) {
        RegionAndWeatherModel.requestCurrentWeatherBackground(observer.region, observer.isTaskCheck, observer.retryCount - 1, observer.callback, observer.requestDelay, observer.source);
    }
}
