/*
 * Keeps the current login info in memory, restores a cached copy at startup, and fetches fresh
 * info from the network while merging overlapping requests into one. getLoginInfo is the only path
 * to a network fetch. Callers queue callbacks in loginCallbacks, and at most one
 * LoginInfoRequester runs at a time. On completion the result replaces loginInfo, is written to
 * the cache and goes to every queued callback. Token-expiry re-login adds a second callback queue
 * on top of a forced getLoginInfo, and the Sync variants block a worker thread on a latch until
 * the asynchronous callback fires.
 */
package com.smart.system.commonlib.data;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.util.oaid.OAIdUtils;

import base.Holder;
import log.Logger;
import stats.ErrorCode;
import stats.StatsError;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class LoginInfoModel {
    @NonNull
    private LoginInfoBean loginInfo = new LoginInfoBean();
    /**
     * Callbacks waiting for the fetch in flight; all of them are invoked and the list is emptied
     * when that fetch completes.
     */
    private final ArrayList<Consumer<LoginInfoBean>> loginCallbacks = new ArrayList<>();
    /**
     * When true, getLoginInfo queues callbacks but starts no request.
     */
    private boolean fromExternal = false;
    /**
     * Non-null exactly while a network fetch is running; later callers only queue their callback.
     */
    private LoginInfoRequester loginRequest;
    /**
     * Set by the first reLoginWhenTokenExpired call and cleared, under the lock, once its forced
     * refresh reports back; calls in between only join reLoginCallbacks.
     */
    private boolean reLoginInProgress = false;
    private final ArrayList<Consumer<LoginInfoBean>> reLoginCallbacks = new ArrayList<>();

    /**
     * Iterates over a copy so a callback can touch the list without a
     * ConcurrentModificationException, then empties the list so each callback fires once per
     * completion.
     */
    private void notifyCallbacks(ArrayList<Consumer<LoginInfoBean>> callbacks, LoginInfoBean loginInfoBean) {
        ArrayList<Consumer<LoginInfoBean>> tempCallbacks = new ArrayList<>(callbacks);
        for (Consumer<LoginInfoBean> callback : tempCallbacks) {
            Consumer.call(callback, loginInfoBean);
        }
        tempCallbacks.clear();
        callbacks.clear();
    }

    /**
     * Forces a refresh only after an earlier fetch succeeded without an oaid bound. The oaid
     * argument only gates the call; the request itself gathers its parameters through
     * LoginInfoRequester.
     */
    public void bindOaidIfNeed(String oaid) {
        Logger.debugf(TAG, "bingOaidIfNeed oaid[%s]", oaid);
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        final LoginInfoBean info = this.loginInfo;
        Logger.debugf(TAG, "bingOaidIfNeed loginInfo[%s]", info);
        if (info.getFetchSuccess() && !info.isBindOaid()) {
            getLoginInfo("bingOaid", true, new Consumer<LoginInfoBean>() {
                @Override
                public void call(LoginInfoBean loginInfoBean) {
                    Logger.debugf(TAG, "bingOaidIfNeed 请求完成 loginInfo[%s]", info);
                }
            });
        }
    }

    @Nullable
    public LoginInfoBean getCachedLoginInfo() {
        if (loginInfo.getFetchSuccess()) {
            return loginInfo;
        }
        return null;
    }

    /**
     * Fills uidMonthDay and uidLastTwoChars from the user id when they are empty; ids shorter than
     * 20 characters are left alone. For a 20-character id, the month-day comes from the characters
     * at indexes 8 to 11 and is kept only if isValidMonthDay accepts the parsed value, and the
     * last two come from indexes 18 and 19.
     */
    private static void parseUidParams(LoginInfoBean loginInfoBean) {
        if (loginInfoBean == null) {
            return;
        }
        try {
            final String uid = loginInfoBean.getUserId();
            if (uid == null || uid.length() < 20) {
                return;
            }
            if (TextUtils.isEmpty(loginInfoBean.getUidMonthDay())) {
                final String uidMonthDay = uid.substring(8, 12);
                final int uidMonthDayValue = CallbackUtils.parseInt(uidMonthDay, 0);
                if (Logger.DEBUG) {
                    Logger.debugf(TAG, "parseUidParams uid:%s uidMonthDay:%s,value:%d", uid, uidMonthDay, uidMonthDayValue);
                }
                if (DateFormatHolder.isValidMonthDay(uidMonthDayValue)) {
                    loginInfoBean.setUidMonthDay(uidMonthDay);
                }
            }

            if (TextUtils.isEmpty(loginInfoBean.getUidLastTwoChars())) {
                final String uidLastTwoChars = uid.substring(Math.max(0, uid.length() - 2)); // 最后两位字符
                if (uidLastTwoChars.length() == 2) {
                    loginInfoBean.setUidLastTwoChars(uidLastTwoChars);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "parseUidParams", e);
        }
    }

    /**
     * Returns the cached info unless forceRefresh is set or nothing has been fetched. Otherwise it
     * queues the callback and starts a request only if none is running. For example, two forced
     * calls made while a request is pending start no new fetch, and both callbacks receive that
     * request's result.
     */
    public synchronized void getLoginInfo(String source, boolean forceRefresh, @Nullable final Consumer<LoginInfoBean> callback) {
        final Application context = AppContext.getInstance().getApplication();
        Logger.debugf(TAG, "getLoginInfo forceRefresh[%s], mIsFromExternal[%s] %s", forceRefresh, fromExternal, loginInfo);
        // The callback runs synchronously on the caller's thread while this monitor is held.
        if (!forceRefresh && loginInfo.getFetchSuccess()) {
            Consumer.call(callback, loginInfo);
            return;
        }
        CallbackUtils.add(loginCallbacks, callback);
        if (fromExternal) {
            Logger.debug(TAG, "getLoginInfo 需要从外部获取，正等待外部调用 setLoginInfoFromExternal 函数赋值...");
            return;
        }
        if (loginRequest != null) {
            Logger.debug(TAG, "getLoginInfo 正在请求...");
            return;
        }

        Logger.debug(TAG, "getLoginInfo 开始请求...");
        this.loginRequest = new LoginInfoRequester();
        this.loginRequest.requestLoginInfo(source, forceRefresh, new Consumer<LoginInfoBean>() {
            @Override
            public void call(@Nullable LoginInfoBean loginInfoBean) {
                Logger.debugf(TAG, "getLoginInfo 结束请求... %s", loginInfoBean);
                // The completion arrives from the network layer, so it takes the same lock as
                // getLoginInfo before touching loginRequest and loginInfo.
                synchronized (LoginInfoModel.this) {
                    // Cleared first so that the next getLoginInfo call, even one made from a
                    // notified callback, starts a new request.
                    LoginInfoModel.this.loginRequest = null;
                    if (loginInfoBean != null) {
                        parseUidParams(loginInfoBean);
                        loginInfo = loginInfoBean;
                        loginInfo.setFetchSuccess(true);
                        AppContext.getInstance().getLoginListener().onLoginSuccess(loginInfoBean.getChannel());
                    } else {
                        // A failed fetch replaces any earlier successful info with an empty bean,
                        // so cached success does not survive a failed refresh.
                        loginInfo = new LoginInfoBean();
                        loginInfo.setFetchSuccess(false);
                        AppContext.getInstance().getLoginListener().onLoginFailed();
                    }
                    // On failure loginInfoBean is null here, so the cache write receives null.
                    CacheManager.getInstance().putObject(context, LOGIN_INFO_CACHE_KEY, loginInfoBean);

                    // Failure is reported to callbacks as null, not as the empty bean.
                    notifyCallbacks(loginCallbacks, loginInfo.getFetchSuccess() ? loginInfo : null);
                }
            }
        });
    }

    public synchronized void getLoginInfo(boolean forceRefresh, @Nullable Consumer<LoginInfoBean> callback) {
        getLoginInfo(null, forceRefresh, callback);
    }

    /**
     * Returns at once if info was already fetched. Otherwise it blocks until getLoginInfo
     * delivers, returning null on failure or if the wait is interrupted.
     */
    @Nullable
    @WorkerThread
    public LoginInfoBean getLoginInfoSync(String source) {
        if (loginInfo.getFetchSuccess()) {
            return loginInfo;
        }

        final CountDownLatch latch = new CountDownLatch(1);
        final Holder<LoginInfoBean> holder = new Holder<>(null);
        this.getLoginInfo(source, false, new Consumer<LoginInfoBean>() {
            @Override
            public void call(@Nullable LoginInfoBean loginInfoBean) {
                if (Logger.isDebug()) {
                    Logger.debugf(TAG, "getLoginInfoSync loginInfoBean:%s", loginInfoBean);
                }
                holder.set(loginInfoBean);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Logger.error(TAG, "getLoginInfoSync", e);
        }
        return holder.get();
    }

    /**
     * Returns the bean's type when it is set; otherwise -2 means no login info was fetched, and -1
     * means it was fetched but carries no type.
     */
    public int getTrafficSourceType() {
        if (loginInfo.getTrafficSourceType() != null) {
            return loginInfo.getTrafficSourceType();
        }
        if (!loginInfo.getFetchSuccess()) { // 未拉取到登录信息
            return -2;
        }
        return -1;
    }

    /**
     * Restores the cached JSON so earlier info is usable before any network call, fills in the
     * uid-derived fields, and fetches only when the restored copy is not marked successful.
     */
    public void init() {
        final Application context = AppContext.getInstance().getApplication();
        final String loginInfoJson = CacheManager.getInstance().getString(context, LoginInfoModel.LOGIN_INFO_CACHE_KEY, null);
        final LoginInfoBean loginInfoTemp = JsonUtils.fromJson(loginInfoJson, LoginInfoBean.class);
        Logger.debug(TAG, "init 本地 loginInfoJson:" + loginInfoJson);
        if (loginInfoTemp != null) {
            loginInfo = loginInfoTemp;
            parseUidParams(loginInfoTemp);
        }

        if (!loginInfo.getFetchSuccess()) {
            getLoginInfo("init", false, null);
        }
    }

    /**
     * Blocks the worker thread until the re-login completes; returns null on failure or
     * interruption.
     */
    @WorkerThread
    public LoginInfoBean reLoginWhenTokenExpiredSync() {
        final Holder<LoginInfoBean> holder = new Holder<>(null);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        reLoginWhenTokenExpired(new Consumer<LoginInfoBean>() {
            @Override
            public void call(LoginInfoBean loginInfoBean) {
                holder.set(loginInfoBean);
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            Logger.error(TAG, "reLoginWhenTokenExpired", e);
        }
        return holder.get();
    }

    /**
     * Merges concurrent re-login requests. The first caller starts a forced refresh, and every
     * caller, including later ones, is notified once with the refreshed info, or with null on
     * failure.
     */
    public synchronized void reLoginWhenTokenExpired(Consumer<LoginInfoBean> callback) {
        CallbackUtils.add(reLoginCallbacks, callback);
        if (reLoginInProgress) {
            Logger.debug(TAG, "reLoginWhenTokenExpired 正在请求... return!!!");
            return;
        }
        reLoginInProgress = true;

        Logger.debugf(TAG, "reLoginWhenTokenExpired userId过期了需要重新%s获取...", fromExternal ? "从外部" : "从内部");
        if (fromExternal) {
            // 从外部获取未实现，直接抛出异常
            new Consumer<LoginInfoBean>() {
                @Override
                public void call(LoginInfoBean loginInfoBean) {
                    Logger.debugf(TAG, "reLoginWhenTokenExpired userId过期了重新从外部获取完成 %s", loginInfoBean);
                    onLoginInfoFromExternal(loginInfoBean);
                    notifyCallbacks(reLoginCallbacks, loginInfo.getFetchSuccess() ? loginInfo : null);
                    reLoginInProgress = false;
                }
            };
            throw null;
        } else {
            // Forced so that the expired but successful info in memory is not simply handed back.
            getLoginInfo("reLoginWhenTokenExpired", true, new Consumer<LoginInfoBean>() {
                @Override
                public void call(LoginInfoBean loginInfoBean) {
                    Logger.debug(TAG, "reLoginWhenTokenExpired userId过期了重新从内部获取完成");
                    synchronized (LoginInfoModel.this) {
                        // This runs from getLoginInfo's notifyCallbacks after loginInfo was
                        // replaced, so it reads the fresh result.
                        notifyCallbacks(reLoginCallbacks, loginInfo.getFetchSuccess() ? loginInfo : null);
                        reLoginInProgress = false;
                    }
                }
            });
        }
    }

    /**
     * 已废弃，不做任何处理
     * @param loginInfoBean 登录信息
     */
    @Deprecated
    public void onLoginInfoFromExternal(LoginInfoBean loginInfoBean) {

    }

    /**
     * Obtains the oaid first and only then issues the login API call. The result marks bindOaid
     * true when the common params carry a non-empty "nser" value.
     */
    private static class LoginInfoRequester {
        public void requestLoginInfo(final String source, final boolean forceRefresh, final Consumer<LoginInfoBean> callback) {
            OAIdUtils.getOaid(AppContext.getContext(), new Consumer<String>() {
                @Override
                public void call(String oaid) {
                    final Map<String, String> commonParams = CommonParams.getParams();
                    final String nser = commonParams.get("nser");
                    ServiceUtils.enqueue2(NetworkClient.api.getLoginInfo(source, forceRefresh ? "1" : "0", commonParams), new ResultCallback<JsonResult<LoginInfoBean>>() {
                        @Override
                        public void onSuccess(JsonResult<LoginInfoBean> result) {
                            // A null result and a non-success code both go through onError, so the
                            // callback gets null for every failure; a successful result with null
                            // data also passes null.
                            if (result == null) {
                                onError(ErrorCode.EMPTY_RESULT);
                            } else if (result.isSuccessful()) {
                                LoginInfoBean data = result.getData();
                                if (data != null) {
                                    data.setBindOaid(!TextUtils.isEmpty(nser)); // 绑定了oaid
                                }
                                Consumer.call(callback, data);
                            } else {
                                onError(ErrorCode.fromCode(result.code));
                            }
                        }

                        @Override
                        public void onError(StatsError error) {
                            Consumer.call(callback, null);
                        }
                    });
                }
            });
        }
    }

    private static final String TAG = "LoginInfoModel";
    private static final String LOGIN_INFO_CACHE_KEY = "login_info";
}
