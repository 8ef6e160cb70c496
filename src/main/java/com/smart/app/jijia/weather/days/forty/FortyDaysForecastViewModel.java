/*
 * Runs the forty-day loads off the main thread. loadWeather and loadCalendar each hand a
 * BackgroundTask to the shared TaskExecutor, and the repository writes into the matching
 * MutableResult. That result is exposed read-only as LiveData for the fragment to observe, and as
 * a ViewModel it survives configuration changes.
 */
package com.smart.app.jijia.weather.days.forty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.net.network.resp.Result;

import calendar.CalendarRepository;
import calendar.SolarTermItemModel;

import java.util.List;

import repository.WeatherRepository;

import task.BackgroundTask;
import task.TaskExecutor;

public class FortyDaysForecastViewModel extends ViewModel {
    private final MutableResult<Result<List<Weather40DayBean>>> weatherResult = new MutableResult<>();
    private final MutableResult<List<SolarTermItemModel>> festivalResult = new MutableResult<>();
    private final TaskExecutor taskRunner = TaskExecutor.getInstance();
    private final WeatherRepository weatherRepository = new WeatherRepository();
    CalendarRepository calendarRepository = new CalendarRepository();

    /**
     * Each call starts a new task, and calls made close together are not merged. Festivals are
     * delivered through festivalResult.
     */
    public void loadCalendar() {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                calendarRepository.loadFestivals(festivalResult);
            }
        });
    }

    public LiveData<List<SolarTermItemModel>> getFestivals() {
        return festivalResult;
    }

    /**
     * The region is captured by the task, and the outcome, including its code, arrives through
     * weatherResult.
     */
    public void loadWeather(AddedRegion region) {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                weatherRepository.loadFortyDaysWeather(region, weatherResult);
            }
        });
    }

    public LiveData<Result<List<Weather40DayBean>>> getWeatherResult() {
        return weatherResult;
    }
}
