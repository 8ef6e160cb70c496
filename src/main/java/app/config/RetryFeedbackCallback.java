/*
 * After a fresh location, whatever its errorCode, re-sends the observer's same feedback and
 * callback with retryCount minus one. A first retry from 1 to 0 therefore cannot retry again.
 */
package app.config;

import com.smart.app.jijia.weather.bean.CommonConfigBean;

class RetryFeedbackCallback extends ConfigManager.LocationCallback {
    final FeedbackWeatherObserver observer;

    RetryFeedbackCallback(FeedbackWeatherObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onLocated(CommonConfigBean config, int errorCode) {
        RegionAndWeatherModel.requestFeedbackWeather(observer.feedback, observer.retryCount - 1, observer.callback);
    }
}
