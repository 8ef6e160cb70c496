package com.smart.app.jijia.weather.homeweather;

import com.smart.app.jijia.weather.WeatherApplication;

import weatherdb.DaoMaster;
import weatherdb.DaoSession;

/**
 * Holds the one greenDAO session of the weather database (weather.db: the added regions).
 */
public class DatabaseManager {

    private static final String DATABASE_NAME = "weather.db";

    private static volatile DaoSession daoSession;

    private DatabaseManager() {
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (DatabaseManager.class) {
                if (daoSession == null) {
                    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(WeatherApplication.getInstance(), DATABASE_NAME);
                    daoSession = new DaoMaster(helper.getWritableDb()).newSession();
                }
            }
        }
        return daoSession;
    }
}
