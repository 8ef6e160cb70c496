// Part of the stand-ins for the Baidu location SDK (com.baidu.location, not served by any
// registry); not an SDK class. There is no positioning here: the device's place is a setting that
// a run gives, as the Java system property "weather.location" or, if that is unset, the string
// "location" in the SharedPreferences file "weather_location". Its form is
// "latitude,longitude[,address]", where the address runs from largest to smallest part,
// separated by '/': province/city/district/town/street, e.g. "39.91,116.40,北京市/北京市/东城区".
// Trailing parts may be left out.
package com.baidu.location;

import android.content.Context;
import android.text.TextUtils;

public final class LocationSetting {
    public static final String PROPERTY = "weather.location";
    public static final String PREFS_NAME = "weather_location";
    public static final String PREFS_KEY = "location";

    /** The application context of the last read with a context, for reads without one. */
    private static volatile Context appContext;

    public final double latitude;
    public final double longitude;
    /** Address parts from province down to street; a missing part is null. */
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;

    private LocationSetting(double latitude, double longitude, String[] parts) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = part(parts, 0);
        this.city = part(parts, 1);
        this.district = part(parts, 2);
        this.town = part(parts, 3);
        this.street = part(parts, 4);
    }

    /** The address parts joined, from province down, or "" when none is given. */
    public String address() {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{province, city, district, town, street}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * The place set for this run, or null when none is set or it cannot be read. Without a
     * context, the preferences are read through the context of an earlier read, if there was one.
     */
    public static LocationSetting read(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        String value = System.getProperty(PROPERTY);
        Context prefsContext = appContext;
        if (TextUtils.isEmpty(value) && prefsContext != null) {
            value = prefsContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREFS_KEY, null);
        }
        return parse(value);
    }

    static LocationSetting parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] fields = value.split(",", 3);
        if (fields.length < 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(fields[0].trim());
            double lng = Double.parseDouble(fields[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                return null;
            }
            String[] parts = fields.length == 3 ? fields[2].trim().split("/") : new String[0];
            return new LocationSetting(lat, lng, parts);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String part(String[] parts, int i) {
        if (i >= parts.length) {
            return null;
        }
        String s = parts[i].trim();
        return s.isEmpty() ? null : s;
    }
}
