package app.region.model;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.AddedRegion;

/**
 * Tells whether two added regions name the same place: same province, city and county.
 */
public final class RegionMatcher {

    private RegionMatcher() {
    }

    public static boolean match(AddedRegion a, AddedRegion b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return TextUtils.equals(a.provinceName, b.provinceName)
                && TextUtils.equals(a.cityName, b.cityName)
                && TextUtils.equals(a.countyName, b.countyName);
    }

    public static boolean isSameRegion(AddedRegion a, AddedRegion b) {
        return match(a, b);
    }
}
