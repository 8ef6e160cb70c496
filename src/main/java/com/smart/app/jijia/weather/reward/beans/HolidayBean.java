package com.smart.app.jijia.weather.reward.beans;

import androidx.annotation.Keep;

/**
 * The holiday configuration the server answers (/api/weather/config/holiday.do). No caller reads
 * a field of it.
 */
@Keep
public class HolidayBean {
}
