/*
 * Reports network state from ConnectivityManager's active NetworkInfo. isNetworkConnected answers
 * yes or no and swallows any exception as false. getNetworkType maps the active network to a code:
 * -1 when nothing is connected, 1 for Wi-Fi, 2, 3 or 4 for mobile subtype groups, and 0 for any
 * other mobile subtype or connection type. The private helpers return null instead of throwing on
 * a null context. getNetworkType has no try/catch, so errors from the system service reach its
 * caller.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * @description: 查看联网
 **/
public class NetworkUtils {

  
  /**
   * Returns false when the service is missing, when there is no active network, when the network
   * is not fully connected, or when any exception is thrown during the lookup.
   */
  public static boolean isNetworkConnected(Context context) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (connectivityManager != null) {
        NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
        // Both checks must pass, so a network that is still connecting counts as not connected.
        return netWorkInfo != null && netWorkInfo.isConnected() &&
                netWorkInfo.getState() == NetworkInfo.State.CONNECTED;
      }
    } catch (Exception ignored) {
    }
    return false;
  }

  private static ConnectivityManager getConnectivityManager(Context context) {
    // A null context yields null here, and that null ends with getNetworkType returning -1.
    return (context != null) ? (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE) : null;
  }

  private static NetworkInfo getActiveNetworkInfo(Context context) {
    ConnectivityManager cm = getConnectivityManager(context);
    return (cm != null) ? cm.getActiveNetworkInfo() : null;
  }
  
  //获取网络类型
  public static int getNetworkType(Context context) {
    // -1 survives only when there is no active network info or it is not connected.
    int netType = -1;
    NetworkInfo info = getActiveNetworkInfo(context);

    if (info != null && info.isConnected()) {
      int type = info.getType();
      // Wi-Fi is tested first. Every other type not in isMobileNetworkType's list falls to 0.
      if (isWifiNetworkType(type)) {
        netType = 1;
      } else if (isMobileNetworkType(type)) {
        // 检查数据流量类型
        netType = getNetworkSubtypeQuality(info.getSubtype());
      } else {
        // Reached for connected types that are neither Wi-Fi nor one of the five mobile types.
        netType = 0;
      }
    }
    return netType;
  }
  
  /**
   * Groups radio subtypes: for example, EDGE gives 2, HSPA gives 3 and LTE gives 4. Any subtype
   * not listed, including unknown ones, keeps the initial 0.
   */
  private static int getNetworkSubtypeQuality(int subtype) {
    int result = 0;
    switch (subtype) {
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_IDEN:
      case TelephonyManager.NETWORK_TYPE_GSM:
        result = 2;
        break;

      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_HSPAP:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_UMTS:
        result = 3;
        break;

      case TelephonyManager.NETWORK_TYPE_LTE:
        result = 4;
        break;
        // An empty default leaves result at 0.
        default:
    }
    return result;
  }

  private static boolean isMobileNetworkType(int type) {
    boolean isMobileType = false;
    // Any of these five mobile connection types counts as mobile data, and its subtype then
    // decides the 2, 3, 4 or 0 code.
    if (type == ConnectivityManager.TYPE_MOBILE
            || type == ConnectivityManager.TYPE_MOBILE_DUN
            || type == ConnectivityManager.TYPE_MOBILE_HIPRI
            || type == ConnectivityManager.TYPE_MOBILE_MMS
            || type == ConnectivityManager.TYPE_MOBILE_SUPL) {
      // 检查数据流量类型
      isMobileType = true;
    }

    return isMobileType;
  }

  private static boolean isWifiNetworkType(int type) {
    return type == ConnectivityManager.TYPE_WIFI;
  }

}
