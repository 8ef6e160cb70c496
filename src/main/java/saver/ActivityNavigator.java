package saver;

import android.app.Activity;
import android.content.Intent;

import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;

import app.auth.AppPrefs;

/**
 * Leaves the region picking pages once a region is stored: the experience page in experience
 * mode, otherwise the main page. When regions were stored before and the main page is alive, it
 * is brought back over the picking pages; otherwise it is started anew in a fresh task.
 */
public class ActivityNavigator {

    public static void navigate(Activity activity, boolean hadRegions) {
        Intent intent;
        if (AppPrefs.getBoolean2("is_experience_mode", Boolean.FALSE)) {
            intent = new Intent(activity, ExperienceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (hadRegions && MainActivity.isAlive) {
            intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("showSplashAd", false);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public static void onRegionSaved(Activity activity, boolean hadRegions) {
        navigate(activity, hadRegions);
    }
}
