package com.smart.system.weather.ui;

// G-SKELETON
public class HomeWeatherActivityPresenter {
}
