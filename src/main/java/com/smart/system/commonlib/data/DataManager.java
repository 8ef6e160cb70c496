/*
 * Process-wide singleton that owns one AliveDaysModel and one LoginInfoModel; the static getters
 * reach them through the instance, which the holder class creates on first use. init runs once and
 * initializes only the login model.
 */
package com.smart.system.commonlib.data;

/**
 * 数据管理中心
 */
public class DataManager {
    static final class SingletonHolder {
        private static final DataManager INSTANCE = new DataManager();
    }

    private boolean initialized = false;
    private final AliveDaysModel aliveDaysModel = new AliveDaysModel();
    private final LoginInfoModel loginInfoModel = new LoginInfoModel();

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;

        loginInfoModel.init();
    }

    private DataManager() {
    }

    public static AliveDaysModel getAliveDaysModel() {
        return getInstance().aliveDaysModel;
    }

    public static DataManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static LoginInfoModel getLoginInfoModel() {
        return getInstance().loginInfoModel;
    }
}
