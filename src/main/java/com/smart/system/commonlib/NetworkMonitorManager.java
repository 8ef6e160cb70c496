package com.smart.system.commonlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads the device's current network: which transport carries it and whether the Wi-Fi and
 * mobile-data switches are on.
 */
public class NetworkMonitorManager {
    public enum NetworkState {
        NONE,
        CELLULAR,
        WIFI,
        VPN,
        BLUETOOTH,
        ETHERNET,
        WIFI_AWARE
    }

    private NetworkMonitorManager() {
    }

    @Nullable
    private static ConnectivityManager getConnectivityManager(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The transport of the active network, or NONE without a connected network.
     */
    @NonNull
    public static NetworkState getNetworkState(@Nullable Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return NetworkState.NONE;
        }
        try {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network != null ? cm.getNetworkCapabilities(network) : null;
            if (caps == null) {
                return NetworkState.NONE;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return NetworkState.VPN;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NetworkState.WIFI;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return NetworkState.CELLULAR;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return NetworkState.ETHERNET;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return NetworkState.BLUETOOTH;
            } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                return NetworkState.WIFI_AWARE;
            }
        } catch (Exception ignored) {
        }
        return NetworkState.NONE;
    }

    public static boolean isNetworkConnected(@Nullable Context context) {
        ConnectivityManager cm = getConnectivityManager(context);
        if (cm == null) {
            return false;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isWifiEnabled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager != null && wifiManager.isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether the mobile-data switch is on.
     */
    public static boolean isMobileDataEnabled(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                return tm.isDataEnabled();
            }
            return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
