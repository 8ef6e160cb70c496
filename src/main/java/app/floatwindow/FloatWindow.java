/*
 * Keeps one floating FloatView in static fields and adds or removes it through the system
 * WindowManager. createFloatWindow builds the view and overlay params, binds a tap handler, adds
 * the view and sets isShowing. removeFloatWindow and hideFloatWindow take the view off again. A
 * tap on the icon reads the top activity's class name from ActivityManager's first running task.
 * It matches that name against the activities in ActivityThread's private mActivities map through
 * reflection, finishes the match and removes the window. Every public method swallows exceptions,
 * leaving state as it was when the exception was thrown.
 */
package app.floatwindow;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.List;

import log.Log2;

/**
 * 悬浮窗
 */
public class FloatWindow {
    private static FloatView floatView;

    private static WindowManager windowManager;

    private static boolean isShowing = false;

    private static WindowManager.LayoutParams layoutParams;

    public static void removeFloatWindow() {
        try {

            // isShowing is cleared only after removeViewImmediate returns. If the removal throws,
            // isShowing stays true.
            if (isShowing) {
                windowManager.removeViewImmediate(floatView);
            }
            isShowing = false;
        } catch (Exception e) {
        }
    }
    public static void createFloatWindow(final Context context) {
        try {

            layoutParams = new WindowManager.LayoutParams();
            // This local shadows the static field. getWindowManager caches the manager in the
            // static field on its first call, which is how hideFloatWindow later reaches it.
            WindowManager windowManager = getWindowManager(context);
            floatView = new FloatView(context);
            bindCloseListener(context);
            Log2.e("FloatWindow", "createFloatWindow ->"+ Build.VERSION.SDK_INT);

            // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for app overlays.
            // Older versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            //悬浮窗默认显示以左上角为起始坐标
            layoutParams.format = PixelFormat.RGBA_8888;
            //悬浮窗不获取焦点
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            //设置悬浮窗口位置与长宽数据
            layoutParams.x = screenWidth;
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The view receives the same params object that is added below, so drags update the
            // live window layout.
            floatView.setParams(layoutParams);


            windowManager.addView(floatView, layoutParams);

            isShowing = true;

        } catch (Exception e) {
        }
    }

    public static void hideFloatWindow() {
        try {
            // Before any createFloatWindow call, floatView is null. The resulting exception is
            // caught and nothing happens. isShowing is not changed here.
            boolean isAttach = floatView.isAttachedToWindow();
            if (isShowing && isAttach) {
                if (windowManager != null) {
                    windowManager.removeView(floatView);
                }
            }
        } catch (Exception e) {
        }
    }

    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    private static void bindCloseListener(final Context context) {
        floatView.setOnCloseListener(view -> {
            onClose(context, view);
        });
    }

    private static void onClose(Context context, View view) {
        Log2.e("FloatWindow", "onClose ->");
        closeTopTask(context);
    }

    private static void closeTopTask(Context context) {
        Log2.e("FloatWindow", "shutdownFirstTask->");

        Activity topActivity = getCurrentActivity(context);
        // The activity is finished and the window removed only when a matching activity is found
        // that is not already finishing.
        if (topActivity == null) return;
        if (!topActivity.isFinishing()) {
            topActivity.finish();
            removeFloatWindow();
        }

    }

    @SuppressWarnings("unchecked")
    private static Activity getCurrentActivity(Context context) {
        Log2.e("FloatWindow", "getCurRewardActivity ->");

        Activity topActivity = null;

        try {
            String topActivityStr = getTopActivityName(context);
            // An empty or null top name returns null without any reflection.
            if (TextUtils.isEmpty(topActivityStr)) return null;

            //利用反射取当前的Activity
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");

            activitiesField.setAccessible(true);
            ArrayMap activities = (ArrayMap) activitiesField.get(activityThread);
            if (activities == null) return null;

            for (Object activityRecord : activities.keySet()) {
                Object value = activities.get(activityRecord);
                // A null record or null activity is skipped and the search goes on.
                if (value == null) continue;
                // Each record in the map is expected to declare a field named "activity", read
                // through reflection. Records whose value or activity is null are skipped.
                Field activityField = value.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(value);

                if (activity == null) continue;

                // Class.toString() returns "class " followed by the name, so substring(6) strips
                // that six-character prefix. For example, "class a.b.MainActivity" becomes
                // "a.b.MainActivity", the form returned by ComponentName.getClassName().
                String activityName = activity.getClass().toString().substring(6);
                Log2.e("FloatWindow", "topActivityStr= " + activityName);

                if (topActivityStr.equals(activityName)) {
                    topActivity = activity;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return topActivity;
    }

    private static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            Log2.e("FloatWindow", "getTopTask am null");
            return null;
        }
        // Only the first, most recent task is used. An empty list makes get(0) throw, and
        // getCurrentActivity's catch handles it. Since Android 5.0, getRunningTasks returns only
        // the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskLists = am.getRunningTasks(10);

        ComponentName component = taskLists.get(0).topActivity;
        if (component == null) return null;

        Log2.e("FloatWindow", "getTopTask = " + component.getClassName());
        return component.getClassName();
    }

}
