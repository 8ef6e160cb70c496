package location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.bean.AddedRegion;

/**
 * One-shot device location through the location client. Each request starts the client, turns
 * the first fix into a located AddedRegion (locationType TYPE_LOCATED) and stops the client again.
 */
public class LocationHelper {

    private static final String TAG = "LocationHelper";

    /** Failure code when the client could not give a usable fix. */
    public static final String ERROR_LOCATE = "locate_failed";
    /** Failure code when the client could not be started. */
    public static final String ERROR_CLIENT = "client_error";

    private static volatile boolean sLocating;
    private static volatile boolean sNeedLocate = true;

    private LocationClient client;
    private BDAbstractLocationListener clientListener;

    /** Result of a location request; implementers override the pair they use. */
    public interface LocationListener {
        default void onLocationSuccess(AddedRegion region) {
        }

        default void onLocationFailed(String errorCode, String errorMsg) {
        }
    }

    /** Same result as LocationListener, also under the other names callers implement. */
    public interface LocationListener2 extends LocationListener {
        default void onSuccess(AddedRegion region) {
        }

        default void onLocated(AddedRegion region) {
        }

        default void onLocationSuccessful(AddedRegion region) {
        }

        default void onFailed(String errorCode, String errorMsg) {
        }

        default void onFailure(String errorCode, String errorMsg) {
        }
    }

    public LocationHelper() {
    }

    public static void setLocating(boolean locating) {
        sLocating = locating;
    }

    public static boolean needLocate() {
        return sNeedLocate;
    }

    public static void setNeedLocate(boolean needLocate) {
        sNeedLocate = needLocate;
    }

    /** Whether any location provider (GPS or network) is switched on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = locationManager(context);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = locationManager(context);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Opens the system location settings. */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "openGpsSettings " + e);
        }
    }

    private static LocationManager locationManager(Context context) {
        if (context == null) {
            return null;
        }
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation(LocationListener listener) {
        requestLocation(listener);
    }

    public void locate(LocationListener listener) {
        requestLocation(listener);
    }

    public synchronized void requestLocation(final LocationListener listener) {
        release();
        sLocating = true;
        try {
            client = new LocationClient(WeatherApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("gcj02");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            option.setScanSpan(0);
            client.setLocOption(option);
            clientListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    onResult(this, location, listener);
                }
            };
            client.registerLocationListener(clientListener);
            client.start();
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "requestLocation " + e);
            release();
            deliverFailure(listener, ERROR_CLIENT, String.valueOf(e));
        }
    }

    private synchronized void onResult(BDAbstractLocationListener source, BDLocation location, LocationListener listener) {
        if (source != clientListener) {
            return;
        }
        release();
        if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
            deliverFailure(listener, ERROR_LOCATE,
                    location == null ? "no location" : "locType " + location.getLocType());
            return;
        }
        deliverSuccess(listener, toRegion(location));
    }

    /** Stops the client; a pending request then reports nothing. */
    public synchronized void release() {
        sLocating = false;
        if (client != null) {
            if (clientListener != null) {
                client.unRegisterLocationListener(clientListener);
            }
            client.stop();
        }
        client = null;
        clientListener = null;
    }

    static AddedRegion toRegion(BDLocation location) {
        AddedRegion region = new AddedRegion();
        region.locationType = AddedRegion.TYPE_LOCATED;
        region.province = location.getProvince();
        region.city = location.getCity();
        region.district = location.getDistrict();
        region.address = location.getAddrStr();
        region.latitude = (float) location.getLatitude();
        region.longitude = (float) location.getLongitude();
        region.locationTime = System.currentTimeMillis();
        return region;
    }

    private static void deliverSuccess(LocationListener listener, AddedRegion region) {
        if (listener == null) {
            return;
        }
        DebugLogUtil.debug(TAG, "located " + region.city + " " + region.district);
        listener.onLocationSuccess(region);
        if (listener instanceof LocationListener2) {
            LocationListener2 listener2 = (LocationListener2) listener;
            listener2.onSuccess(region);
            listener2.onLocated(region);
            listener2.onLocationSuccessful(region);
        }
    }

    private static void deliverFailure(LocationListener listener, String code, String msg) {
        if (listener == null) {
            return;
        }
        DebugLogUtil.debug(TAG, "locate failed " + code + " " + msg);
        listener.onLocationFailed(code, msg);
        if (listener instanceof LocationListener2) {
            LocationListener2 listener2 = (LocationListener2) listener;
            listener2.onFailed(code, msg);
            listener2.onFailure(code, msg);
        }
    }
}
