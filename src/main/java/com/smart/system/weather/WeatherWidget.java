package com.smart.system.weather;

// G-SKELETON
public interface WeatherWidget {
}
