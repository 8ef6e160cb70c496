/*
 * After a fresh location, and ignoring config and errorCode, sends the observer's region, callback
 * and requestDelay again as a foreground request with retryCount minus one.
 */
package app.config;

import com.smart.app.jijia.weather.bean.CommonConfigBean;

class RetryForegroundCallback extends ConfigManager.LocationCallback {
    final ForegroundWeatherObserver observer;

    RetryForegroundCallback(ForegroundWeatherObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onLocated(CommonConfigBean config, int errorCode) {
        RegionAndWeatherModel.requestCurrentWeatherForeground(observer.region, observer.retryCount - 1, observer.callback, observer.requestDelay);
    }
}
