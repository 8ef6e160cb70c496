package com.smart.system.weather.location;

// G-SKELETON
public class LocationHelper {
}
