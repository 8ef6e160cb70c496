/*
 * Lazily created process-wide singleton that writes a location fix, made of longitude, latitude
 * and a type string, into the shared preferences from AppPrefs.
 */
package location;

import app.auth.AppPrefs;

import android.content.SharedPreferences;

public class LocationStore {

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile LocationStore instance;

    public static LocationStore getInstance() {
        if (instance == null) {
            synchronized (LocationStore.class) {
                if (instance == null) {
                    instance = new LocationStore();
                }
            }
        }
        return instance;
    }

    public void saveLocation(float lng, float lat, String locationType) {
        SharedPreferences.Editor editor = AppPrefs.getEditor();
        editor.putFloat("longitude", lng);
        editor.putFloat("latitude", lat);
        editor.putString("locationType", locationType);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the three values are stored as one batch.
        editor.apply();
    }

    private LocationStore() {
    }
}
