package com.smart.system.weather.bean;

// G-SKELETON
public class ConfigInfoBean {
}
