/*
 * Sets up WebView for multi-process use on API 28 and later. Processes other than the main one get
 * a WebView data directory suffix equal to their process name, so each process keeps its own
 * WebView directory. The lock file in that directory is then removed if another process holds it.
 * The current process name is found by matching this pid against the running process list.
 * setDataDirectorySuffix only works before the first WebView is created in the process, so
 * setWebViewDataDirectorySuffix must run before any WebView use.
 */
package com.smart.app.jijia.weather.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

public class WebViewProcessUtils {

    /**
     * Recreates the file only when the delete reported success and the file is now gone; errors
     * are printed and not passed on.
     */
    private static void createFileIfNeeded(File file, boolean deleted) {
        try {
            if (deleted && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWebViewDataDirectorySuffix(Context context) {
        // Returns early below API 28, where these WebView and data-directory calls do not apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String suffix = "";
            String processName = getCurrentProcessName(context);
            // The main process keeps the default directory and an empty suffix. A null name, from
            // a failed lookup, also differs from the package name and then falls back to the
            // package name as the suffix.
            if (!TextUtils.equals(context.getPackageName(), processName)) {
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                }
                WebView.setDataDirectorySuffix(processName);
                // Example: process "pkg:web" gives suffix "_pkg:web", so the lock is looked for
                // under "app_webview_pkg:web", the directory that setDataDirectorySuffix makes
                // WebView use.
                suffix = "_" + processName;
            }

            // 清除 webview 锁冲突
            deleteStaleWebViewLock(context, suffix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void deleteStaleWebViewLock(Context context, String suffix) {
        // For the main process this resolves to the data directory plus
        // "/app_webview/webview_data.lock".
        String lockFileSuffix = "/app_webview" + suffix + "/webview_data.lock";
        String lockFilePath = context.getDataDir().getAbsolutePath() + lockFileSuffix;
        File lockFile = new File(lockFilePath);
        if (!lockFile.exists()) {
            return;
        }
        // try-with-resources closes the file and its channel whether or not the lock check
        // succeeds.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw")) {
            FileChannel channel = randomAccessFile.getChannel();
            // tryLock returns null when another process holds the lock. If this process gets the
            // lock, it releases it at once and leaves the file in place.
            FileLock fileLock = channel.tryLock();
            if (fileLock != null) {
                fileLock.close();
            } else {
                // File is locked by another process
                createFileIfNeeded(lockFile, lockFile.delete());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception, for example a lock already held inside this JVM, the file is
            // deleted if present and an empty one is created in its place.
            createFileIfNeeded(lockFile, lockFile.exists() && lockFile.delete());
        }
    }

    /**
     * Returns null when the system gives no process list or no entry carries this pid.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = null;
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo == null) {
                continue;
            }
            // Stops at the first entry with a matching pid.
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }

        return processName;
    }
}
