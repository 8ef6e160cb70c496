/*
 * Keeps "area.db" in the app's databases directory in step with the copy bundled in assets. The
 * installed version is stored in AppPrefs and compared with AREA_DATABASE_VERSION. If the file is
 * missing, it is copied from assets. If the stored version is lower, the file is deleted and
 * copied again. A higher stored version throws SQLiteException, and an equal one leaves the file
 * alone. checkDatabase also opens an existing file through AreaDatabaseHelper.DaoOpenHelper,
 * checks that an AREA table exists and recreates the file if it does not, catching and logging any
 * exception. The version is only recorded after a copy succeeds.
 */
package com.smart.app.jijia.weather.utils.database;

import app.auth.AppPrefs;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.smart.app.jijia.weather.DebugLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AreaDatabaseUtil {

    private static final String TAG = "AreaDatabaseUtil";
    private static final String AREA_DATABASE_NAME = "area.db";
    private static final String KEY_AREA_DATABASE_VERSION = "area_database_version";
    /**
     * Raising this makes every install with a lower stored version discard its area.db and copy
     * the asset again on the next ensureDatabase call.
     */
    private static final int AREA_DATABASE_VERSION = 5;

    public static void ensureDatabase(Context context) {
        if (databaseExists(context)) {
            upgradeDatabase(context);
        } else {
            createDatabase(context);
        }
    }

    private static boolean createDatabase(Context context) {
        String databasePath = getDatabasesDirectory(context);
        // An empty string is how getDatabasesDirectory reports that it could not find or create
        // the directory.
        if (databasePath.isEmpty()) {
            DebugLogUtil.error(TAG, "create database failed, databases directory path is invalid");
            return false;
        }

        File databaseDir = new File(databasePath);
        if (!databaseDir.exists()) {
            DebugLogUtil.error(TAG, "create database failed, databases directory is not exist");
            return false;
        }
        if (!copyAssetDatabase(context, databaseDir)) return false;

        // Written only after the copy succeeds, so a failed copy leaves the stored version as it
        // was.
        AppPrefs.putIntAsync(KEY_AREA_DATABASE_VERSION, AREA_DATABASE_VERSION);
        return true;
    }

    private static void upgradeDatabase(Context context) {
        // A missing key reads as 0, so an existing file with no recorded version counts as
        // outdated. For example, a stored 3 against the constant 5 leads to delete and recopy,
        // while a stored 6 throws.
        int currentVersion = AppPrefs.getInt3(KEY_AREA_DATABASE_VERSION, 0);
        if (currentVersion > AREA_DATABASE_VERSION) {
            // ensureDatabase does not catch this; callers that go through checkDatabase have it
            // caught and logged.
            throw new SQLiteException("Can't downgrade database from version " +
                    currentVersion + " to " + AREA_DATABASE_VERSION);
        } else if (currentVersion == AREA_DATABASE_VERSION) {
            DebugLogUtil.info(TAG, "database is update to date, version " + currentVersion);
        } else {
            DebugLogUtil.info(TAG, "upgrade database form version " + currentVersion +
                    " to " + AREA_DATABASE_VERSION);

            // Context.deleteDatabase also removes the database's journal side files, so the fresh
            // copy does not sit next to stale ones.
            if (!context.deleteDatabase(AREA_DATABASE_NAME)) {
                DebugLogUtil.error(TAG, "upgrade database failed, deletion is failed");
                return;
            }
            if (!createDatabase(context)) {
                DebugLogUtil.error(TAG, "upgrade database failed, creation is failed");
                return;
            }
            DebugLogUtil.info(TAG, "upgrade database successfully");
        }
    }

    public static void checkDatabase(Context context) {
        try {
            if (databaseExists(context)) {
                // Uses the same helper class as AreaDatabaseHelper, so the check opens the file
                // with the same collator handling as normal use.
                AreaDatabaseHelper.DaoOpenHelper dbHelper
                        = new AreaDatabaseHelper.DaoOpenHelper(context, AREA_DATABASE_NAME, null);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                boolean valid = hasAreaTable(db);
                // Closed before any delete or recreate so this check does not keep the file open.
                db.close();
                if (!valid) {
                    recreateDatabase(context);
                } else {
                    // A file that has the table still goes through the version comparison.
                    ensureDatabase(context);
                }
            } else {
                ensureDatabase(context);
            }
        } catch (Exception e) {
            DebugLogUtil.error(TAG, "AreaDatabaseUtil check:" + e.getMessage());
        }
    }

    // Copies the bundled database from the assets into the given directory.
    private static boolean copyAssetDatabase(Context context, File targetDirectory) {
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes both streams on success and on IOException; the target file is
        // created or truncated when the stream opens.
        try (InputStream is = assetManager.open(AREA_DATABASE_NAME);
             FileOutputStream fos = new FileOutputStream(new File(targetDirectory, AREA_DATABASE_NAME))) {

            byte[] buffer = new byte[1024];
            int length;

            // Copies in 1 KB chunks until read returns -1 at the end of the asset.
            while ((length = is.read(buffer)) != -1)
                fos.write(buffer, 0, length);
            fos.flush();
            DebugLogUtil.info(TAG, "create database successfully ");

        } catch (IOException e) {
            DebugLogUtil.error(TAG, "create database abortively " + e.getMessage());
            return false;
        }

        return true;
    }

    private static boolean databaseExists(Context context) {
        // Exact name match against the context's database list; other entries such as journal
        // files do not match.
        String[] databases = context.databaseList();
        for (String database : databases) {
            if (database.equals(AREA_DATABASE_NAME)) {
                DebugLogUtil.info(TAG, "database " + AREA_DATABASE_NAME + " is exist");
                return true;
            }
        }
        return false;
    }

    public static boolean recreateDatabase(Context context) {

        // Context.deleteDatabase returns false when there is no such file, so this path only
        // succeeds for a database that exists.
        if (!context.deleteDatabase(AREA_DATABASE_NAME)) {
            DebugLogUtil.error(TAG, "upgrade database failed, deletion is failed");
            return false;
        }
        return createDatabase(context);
    }

    private static String getDatabasesDirectory(Context context) {
        File filesDir = context.getFilesDir();
        // Builds <app data dir>/databases from the parent of getFilesDir, creating it if needed.
        File dataDir = filesDir.getParentFile();

        File databaseDir = new File(dataDir, "databases");
        if (databaseDir.exists()) {
            return databaseDir.getAbsolutePath();
        }

        if (databaseDir.mkdirs())
            return databaseDir.getAbsolutePath();
        DebugLogUtil.error(TAG, "databases directory creation failed");
        return "";
    }


    private static boolean hasAreaTable(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            String sql = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
            cursor = db.rawQuery(sql, new String[]{"AREA"});
            // True only if sqlite_master has a row for a table named exactly "AREA"; the =
            // comparison is case-sensitive under SQLite's default collation.
            return cursor != null && cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
