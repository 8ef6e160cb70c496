/*
 * Opens the bundled area database through greenDAO and hands out one DaoSession for the whole
 * process. The nested holder class builds the single instance on the first call to getInstance or
 * getDaoSession. That instance opens "area.db" writable with the application context, sets a
 * Chinese locale and wraps the database in a DaoMaster session. DaoOpenHelper opens the file
 * without localized collators by one of two routes chosen by platform level. Its onUpgrade does
 * nothing; version changes are handled by AreaDatabaseUtil replacing the whole file.
 */
package com.smart.app.jijia.weather.utils.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.smart.app.jijia.weather.WeatherApplication;

import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

import dao.DaoMaster;
import dao.DaoSession;

public class AreaDatabaseHelper {
    private final SQLiteDatabase database;
    private final DaoSession daoSession;

    public static class DaoOpenHelper extends DaoMaster.OpenHelper {
        /**
         * Open params can only be passed to the helper from Android P (API 28) on, so older
         * platforms need the context wrapper below to add the same flag.
         */
        private static final boolean supportsOpenFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

        DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Below P the context is wrapped so the platform's open call gets
            // NO_LOCALIZED_COLLATORS; on P and later the plain context is used and the flag goes
            // through setOpenParams instead.
            super(!supportsOpenFlags ? new NoLocalContext(context) : context, name, factory);
            if (supportsOpenFlags) {
                setOpenParams(new SQLiteDatabase.OpenParams.Builder()
                        .addOpenFlags(SQLiteDatabase.NO_LOCALIZED_COLLATORS)
                        .build());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // No schema migration is done here.
        }

        // Opens databases without localized collators on older platforms.
        private static class NoLocalContext extends ContextWrapper {

            public NoLocalContext(Context base) {
                super(base);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                       DatabaseErrorHandler errorHandler) {
                // OR-ing keeps whatever mode bits the caller passed and only adds the collator
                // flag.
                mode |= SQLiteDatabase.NO_LOCALIZED_COLLATORS;
                return super.openOrCreateDatabase(name, mode, factory, errorHandler);
            }
        }
    }

    private static final class SingletonHolder {
        /**
         * Class initialization runs once, so concurrent first callers all see the same instance.
         */
        static final AreaDatabaseHelper INSTANCE = new AreaDatabaseHelper();
    }

    private AreaDatabaseHelper() {
        final WeatherApplication weatherApplication = WeatherApplication.getInstance();
        final DaoOpenHelper helper = new DaoOpenHelper(weatherApplication, "area.db", null);
        // The database is opened inside the constructor, so the first getInstance call does disk
        // work, and a failure to open surfaces as an error from class initialization.
        database = helper.getWritableDatabase();

        database.setLocale(Locale.CHINESE);

        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();

        // These greenDAO flags are static, so SQL text and bound values are logged for every
        // QueryBuilder in the process, not only for this database.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public static DaoSession getDaoSession() {
        return AreaDatabaseHelper.getInstance().daoSession;
    }

    public static AreaDatabaseHelper getInstance() {
        return AreaDatabaseHelper.SingletonHolder.INSTANCE;
    }
}
