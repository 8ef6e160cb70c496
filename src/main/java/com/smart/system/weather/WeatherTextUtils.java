/*
 * Static helpers that turn a WeatherBean into display and spoken text and check device location
 * state. buildBroadcastText builds a greeting from the current hour, the app name, the place from
 * getLocationName and the temperatures, adding current conditions and air quality when detail is
 * set. The two location checks read the system LocationManager and the LocationHelper permission
 * list; CurrentWeatherCallback uses hasLocationPermission to decide whether to request a fix.
 */
package com.smart.system.weather;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.infostream.easypermissions.EasyPermissions;
import com.smart.system.weather.bean.WeatherBean;
import com.smart.system.weather.location.LocationHelper;

import locationdata.LocationBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeatherTextUtils {

    @Nullable
    public static String formatCreateTime(@Nullable WeatherBean weatherBean) {
        if (weatherBean != null) {
            long createTime = weatherBean.getCreateTime();
            // Formatting errors are swallowed and give the same null as a missing bean.
            try {
                SimpleDateFormat sdf = DateFormatHolder.timeFormatter.get();
                return sdf.format(DateFormatHolder.toDate(createTime));
            } catch (Exception exception) {
                //ignore error
            }
        }
        return null;
    }

    public static String getLocationName(@Nullable WeatherBean weatherBean) {
        if (weatherBean == null) {
            return "本地天气";
        }
        // The location's own name wins over the area's city; when neither is set, or the bean is
        // null, the fixed default label is returned.
        LocationBean bean = weatherBean.getLocationBean();
        if (bean != null && !TextUtils.isEmpty(bean.getName())) {
            return bean.getName();
        } else if (!TextUtils.isEmpty(weatherBean.getAreaInfo().getCity())) {
            return weatherBean.getAreaInfo().getCity();
        }
        return "本地天气";
    }

    public static String buildBroadcastText(WeatherBean weatherBean, boolean detail) {
        // The greeting follows the device clock and default time zone, not the weather's
        // createTime.
        Calendar calendar = Calendar.getInstance();
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        StringBuffer totalStr = new StringBuffer();
        // Hour bands are 0-5, 6-7, 8-11, 12-13, 14-17 and 18-23; hour 13 fails < 12 and passes <
        // 14, giving the noon greeting.
        if (curHour < 6) {
            totalStr.append("凌晨好，");
        } else if (curHour < 8) {
            totalStr.append("早上好，");
        } else if (curHour < 12) {
            totalStr.append("上午好，");
        } else if (curHour < 14) {
            totalStr.append("中午好，");
        } else if (curHour < 18) {
            totalStr.append("下午好，");
        } else {
            totalStr.append("晚上好，");
        }
        // weatherBean must be non-null here, unlike in getLocationName; current and today may each
        // be null, and their sentences are then left out.
        WeatherBean.CurrentBean currentWeather = weatherBean.getCurrent();
        WeatherBean.TodayBean todayWeather = weatherBean.getToday();
        totalStr.append(WeatherSdk.getAppName()).append("为您播报，").append(WeatherTextUtils.getLocationName(weatherBean)).append("，");
        if (currentWeather != null) {
            totalStr.append("今天天气").append(currentWeather.getWeather()).append("，");
        }
        if (todayWeather != null) {
            // The day temperature is read out as the high and the night temperature as the low.
            totalStr.append("最高气温").append(todayWeather.getDayTemperature()).append("摄氏度，");
            totalStr.append("最低气温").append(todayWeather.getNightTemperature()).append("摄氏度，");
        }
        // Without detail the text ends with a prompt to tap for more; with detail, current
        // temperature, feels-like, humidity and air quality are added instead.
        if (!detail) {
            totalStr.append("点击查看更多天气。");
        } else {
            if (currentWeather != null) {
                totalStr.append("当前室外温度").append(currentWeather.getTemperature()).append("摄氏度，");
                totalStr.append("体感温度").append(currentWeather.getHeatIndex()).append("摄氏度，");
                totalStr.append("湿度").append(currentWeather.getHumidity()).append("，");
            }
            WeatherBean.AqiInfoBean aqiInfoBean = weatherBean.getAqiInfo();
            if (aqiInfoBean != null) {
                //空气质量描述
                totalStr.append(aqiInfoBean.getJkDesc()).append(aqiInfoBean.getCsDesc()).append("。");
            }
        }
        return totalStr.toString();
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; this says nothing about
        // permission, which hasLocationPermission checks separately.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean hasLocationPermission(Context context) {
        // True only if every permission in LocationHelper.PERMISSIONS is granted.
        return EasyPermissions.hasPermissions(context, LocationHelper.PERMISSIONS);
    }

}
