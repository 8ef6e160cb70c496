package com.smart.system.weather;

// G-SKELETON
public class WeatherArguments {
}
