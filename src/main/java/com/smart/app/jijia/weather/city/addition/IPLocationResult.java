package com.smart.app.jijia.weather.city.addition;

/**
 * Where the server places the device by its IP address (/api/weather/utils/ipparse.do). No caller
 * reads a field of it.
 */
public class IPLocationResult {
}
