package com.smart.system.infostream.data;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.adless.bean.ComboInfoBean;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;

import java.util.ArrayList;
import java.util.List;

import http.ApiCall;
import stats.StatsError;

/**
 * Server data of the ad-free service: the user and the combos on sale. Each is kept in the
 * preferences and fetched again when asked to.
 */
public class InfoDataModel {

    private static final UserInfoModel USER_INFO_MODEL = new UserInfoModel();
    private static final ComboModel COMBO_MODEL = new ComboModel();

    public static UserInfoModel getUserInfoModel() {
        return USER_INFO_MODEL;
    }

    public static ComboModel getComboModel() {
        return COMBO_MODEL;
    }

    /**
     * One cached server object. fetchIfNeed asks the server when forced or when nothing is cached;
     * calls made while a request runs get its result.
     */
    abstract static class CachedModel<T> {
        private final String prefsKey;
        private final Class<T> type;
        private T value;
        private boolean loaded;
        private final List<Consumer<T>> pending = new ArrayList<>();

        CachedModel(String prefsKey, Class<T> type) {
            this.prefsKey = prefsKey;
            this.type = type;
        }

        abstract ApiCall<JsonResult<T>> newCall();

        @Nullable
        synchronized T get() {
            if (!loaded) {
                value = SmartInfoPrefs.get().getObject(SmartInfoStream.getAppCtx(), prefsKey, type);
                loaded = true;
            }
            return value;
        }

        public void fetchIfNeed(String reason, boolean force, @Nullable Consumer<T> callback) {
            T cached = get();
            if (!force && cached != null) {
                Consumer.call(callback, cached);
                return;
            }
            synchronized (this) {
                pending.add(callback);
                if (pending.size() > 1) {
                    return;
                }
            }
            DebugLogUtil.d("InfoDataModel", "fetch %s reason:%s", prefsKey, reason);
            ServiceUtils.enqueue2(newCall(), new ResultCallback<JsonResult<T>>() {
                @Override
                public void onSuccess(JsonResult<T> result) {
                    if (result != null && result.isSuccessful() && result.getData() != null) {
                        synchronized (CachedModel.this) {
                            value = result.getData();
                            loaded = true;
                        }
                        SmartInfoPrefs.get().putObject(SmartInfoStream.getAppCtx(), prefsKey, result.getData());
                        finish(result.getData());
                    } else {
                        finish(null);
                    }
                }

                @Override
                public void onError(StatsError error) {
                    finish(null);
                }
            });
        }

        private void finish(@Nullable T data) {
            List<Consumer<T>> callbacks;
            synchronized (this) {
                callbacks = new ArrayList<>(pending);
                pending.clear();
            }
            for (Consumer<T> c : callbacks) {
                Consumer.call(c, data);
            }
        }
    }

    public static class UserInfoModel extends CachedModel<UserInfoBean> {
        UserInfoModel() {
            super("adless_user_info", UserInfoBean.class);
        }

        @Override
        ApiCall<JsonResult<UserInfoBean>> newCall() {
            return Service.INSTANCE.getUserInfo(Constants.getBaseQuery());
        }

        @Nullable
        public UserInfoBean getUserInfoBean() {
            return get();
        }
    }

    public static class ComboModel extends CachedModel<ComboInfoBean> {
        ComboModel() {
            super("adless_combo_info", ComboInfoBean.class);
        }

        @Override
        ApiCall<JsonResult<ComboInfoBean>> newCall() {
            return Service.INSTANCE.getComboInfo(Constants.getBaseQuery());
        }

        /** The cached combos; when there are none yet, they are fetched for the next call. */
        @Nullable
        public ComboInfoBean getComboInfoBean() {
            ComboInfoBean bean = get();
            if (bean == null) {
                fetchIfNeed("getComboInfoBean", false, null);
            }
            return bean;
        }
    }
}
