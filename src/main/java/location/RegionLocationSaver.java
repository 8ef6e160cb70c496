package location;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonParams;

import java.util.List;

import app.api.ServiceGenerator;
import app.auth.AppPrefs;
import io.reactivex.schedulers.Schedulers;
import region.RegionRepository;

/**
 * Tells the server where and what this device wants pushes about: the region to send weather
 * pushes for (bind_area) and the notification switches (bind_noti).
 */
public class RegionLocationSaver {
    private static final String TAG = "RegionLocationSaver";
    private static final String MASTER_SWITCH = "notification_msg_remind_is_on";
    private static final String ITEM_SWITCH = "notification_msg_remind_is_on_new_";

    /**
     * Binds the region pushes are about: the located region, else the first in the list. Reads
     * the database, so it runs off the main thread.
     */
    public void save() {
        List<AddedRegion> regions = new RegionRepository().loadRegions();
        AddedRegion chosen = null;
        for (AddedRegion region : regions) {
            if (region.isLocated()) {
                chosen = region;
                break;
            }
        }
        if (chosen == null && !regions.isEmpty()) {
            chosen = regions.get(0);
        }
        if (chosen != null) {
            save(chosen);
        }
    }

    /** Binds the region pushes are about; a region without an area id is not sent. */
    public static void save(AddedRegion region) {
        if (region == null || TextUtils.isEmpty(region.areaId)) {
            return;
        }
        String name = !TextUtils.isEmpty(region.displayName) ? region.displayName : region.regionName;
        bindArea(region.areaId, region.locationType == null ? 0 : region.locationType, name);
    }

    /** Binds an area given by its code, type and name. */
    public void addRegion(String regionName, int areaType, String areaCode, boolean isLocation) {
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        DebugLogUtil.debugFormat(TAG, "addRegion %s located:%s", regionName, isLocation);
        bindArea(areaCode, areaType, regionName);
    }

    private static void bindArea(String areaCode, int areaType, String area) {
        ServiceGenerator.getWeatherApi().bindArea(areaCode, areaType, area,
                        CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<>()))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> DebugLogUtil.debug(TAG, "bindArea " + areaCode + ": " + result),
                        error -> DebugLogUtil.debug(TAG, "bindArea " + areaCode + " failed: " + error));
    }

    /**
     * Sends the system notification permission, the master switch and the seven item switches
     * (rain and snow, sudden change, high and low, wind, air, alarm, holidays and terms). Items 5
     * and 6 count as on while the master switch is on and they were never set.
     */
    public void syncPushSettings() {
        boolean systemOn = NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
        boolean masterOn = AppPrefs.getBoolean2(MASTER_SWITCH, Boolean.FALSE);
        int[] items = new int[7];
        for (int i = 0; i < items.length; i++) {
            boolean fallback = i >= 5 && masterOn;
            items[i] = AppPrefs.getBoolean2(ITEM_SWITCH + i, fallback) ? 1 : 0;
        }
        ServiceGenerator.getWeatherApi().bindNotification(systemOn ? 1 : 0, masterOn ? 1 : 0,
                        items[0], items[1], items[2], items[3], items[4], items[5], items[6],
                        CommonParams.buildParams(System.currentTimeMillis(), new CustomArrayMap<>()))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> DebugLogUtil.debug(TAG, "bindNotification: " + result),
                        error -> DebugLogUtil.debug(TAG, "bindNotification failed: " + error));
    }
}
