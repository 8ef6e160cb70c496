/*
 * Gets the device OAID and keeps it for the rest of the process. requestOaid checks device
 * support, then memory, then two cache keys, and only then starts one SDK lookup. Callers arriving
 * during that lookup are queued in sPendingCallbacks and get the same bean. The lookup loads a
 * certificate (cache, app asset, then server), hands it to MdidSdkHelper.InitCert, and calls
 * MdidSdkHelper.InitSdk under a 10-second timeout. If the id is missing or fails isValidOaid, it
 * falls back to IdentifierClient. Results reach callers through MainThreadHelper's handler, and
 * the shared static state is guarded by the class lock.
 */
package com.smart.system.commonlib.util.oaid;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.DateFormatHolder;
import com.smart.system.commonlib.MainThreadHelper;
import com.smart.system.commonlib.RomUtils;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.NetworkClient;

import base.Holder;
import base.LoadMoreUiHandler;
import log.Logger;

import stats.StatsEvents;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;

/**
 * 获取oaid的工具类
 */
public class OAIdUtils {
    /**
     * Worked out once by isOaidSupported and reused after that; null means it has not been
     * computed yet.
     */
    private static Boolean sOaidSupported;

    //证书是否已初始化成功
    private static boolean sCertInit = false;

    static final OaidLock sLock = new OaidLock();

    /**
     * Bean held in memory. Once it is set, requestOaid returns it at once, even when its id did
     * not pass isValidOaid.
     */
    private static OaidBean sOaid;
    /**
     * Callbacks from requests that arrive while sLoading is true. They are drained and the list
     * cleared under the class lock when the lookup ends.
     */
    private static ArrayList<Consumer<OaidBean>> sPendingCallbacks = new ArrayList<>();

    private static boolean sLoading = false;   //是否正在获取当中

    /**
     * Keeps the unsupported-device stat to one report per process, however many requests arrive.
     */
    private static boolean sUnsupportedReported = false;

    //获取oaid id
    @Nullable
    public static String getCachedOaid() {
        // Reads only the in-memory bean and starts no lookup, so it returns null until some
        // request has finished or read a cache.
        if (sOaid != null) {
            return sOaid.getOaidFromMsa();
        }
        return null;
    }

    @Nullable
    public static CertInfo parseCert(@Nullable String pem) {
        // Returns null when the PEM is null or cannot be parsed as X.509. A parsed certificate
        // yields a CertInfo even when it is expired or not yet valid.
        if (pem == null) {
            return null;
        }
        // getBytes uses the platform default charset.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(pem.getBytes());
        X509Certificate subject = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certificateFactory.generateCertificate(inputStream);
            subject = (X509Certificate) certificate;
        } catch (CertificateException e) {
            Logger.debug("OAIdUtils1100", "[Cert Format Error]");
        }
        CertInfo pf = null;
        if (subject != null) {
            pf = new CertInfo();
            pf.pem = pem;
            pf.subjectName = subject.getSubjectX500Principal().getName();
            pf.validity[0] = subject.getNotBefore();
            pf.validity[1] = subject.getNotAfter();
            try {
                // checkValidity compares against the current time. At most one of expired or
                // notYetValid is set, and neither is set while the certificate is valid.
                subject.checkValidity();
            } catch (CertificateExpiredException certificateExpiredException) {
                pf.expired = true;
            } catch (CertificateNotYetValidException certificateExpiredException) {
                pf.notYetValid = true;
            }
        }
        return pf;
    }

    /**
     * 获取 oaid, 可能获取失败
     */
    public static synchronized void getOaid(final Context context,@NonNull final Consumer<String> callback) {
        // Adapts requestOaid for callers that want only the id string; null is passed when no bean
        // was obtained.
        requestOaid(context, new Consumer<OaidBean>() {
            @Override
            public void call(@Nullable OaidBean oaidBean) {
                if (Logger.DEBUG) {
                    Logger.debug("OAIdUtils1100", "getOaid result:" + oaidBean);
                }
                Consumer.call(callback, oaidBean != null ? oaidBean.getOaidFromMsa() : null);
            }
        });
    }

    /**
     * Sources are tried in order and the first hit wins: support check, memory, the plain "oaid"
     * string key, the "oaid_bean" object key, then an SDK lookup. Holding the class lock keeps the
     * sLoading check and set from interleaving between threads.
     */
    public static synchronized void requestOaid(final Context context, @NonNull final Consumer<OaidBean> callback) {
        if (!isOaidSupported()) {
            Consumer.call(MainThreadHelper.getHandler(), callback, null);
            if (!sUnsupportedReported) {
                StatsEvents.reportGetOaidResult("deviceNotSupportOaid");
                sUnsupportedReported = true;
            }
            return;
        }
        Logger.debug("OAIdUtils1100", "getOaid start");
        //内存中
        if (sOaid != null) {
            if (Logger.DEBUG) {
                Logger.debug("OAIdUtils1100", "getOaid memory oaid:" + sOaid);
            }
            Consumer.call(MainThreadHelper.getHandler(), callback, sOaid);
            return;
        }
        //本地缓存
        final String spOaid = CacheManager.getInstance().getString(context, "oaid", null);
        // An id stored as a bare string under "oaid" is wrapped in a bean and kept in memory. It
        // is not written again under "oaid_bean".
        if (spOaid != null) {
            if (Logger.DEBUG) {
                Logger.debug("OAIdUtils1100", "getOaid sp oaid:" + spOaid);
            }
            sOaid = new OaidBean(spOaid);
            Consumer.call(MainThreadHelper.getHandler(), callback, sOaid);
            return;
        }
        //本地缓存
        final OaidBean spOaidBean = CacheManager.getInstance().getObject(context, "oaid_bean", OaidBean.class);
        if (spOaidBean != null) {
            if (Logger.DEBUG) {
                Logger.debug("OAIdUtils1100", "getOaid sp oaid:" + spOaidBean);
            }
            sOaid = spOaidBean;
            Consumer.call(MainThreadHelper.getHandler(), callback, sOaid);
            return;
        }
        //从sdk中获取
        if (Logger.DEBUG) {
            Logger.debug("OAIdUtils1100", "getOaid sdk loading:" + sLoading);
        }
        // Only the first caller starts a lookup; later callers wait in the queue until it
        // completes.
        if (sLoading) {
            CallbackUtils.add(sPendingCallbacks,callback);
            return;
        }
        // Set before the async work starts, so requests that arrive before the result are queued
        // instead of starting a second lookup.
        sLoading = true;

        fetchMsaOaid(context, new Consumer<MsaResult>() {
            @Override
            public void call(@NonNull MsaResult msaResult) {
                final String msaOaid = msaResult.oaid;
                if (Logger.DEBUG) {
                    Logger.debugFormat("OAIdUtils1100", "从信通院 sdk 获取结果:%s", msaOaid);
                }
                resolveOaid(context, msaOaid, new Consumer<OaidResult>() {
                    @Override
                    public void call(@NonNull OaidResult oaidResult) {
                        OaidBean bean = oaidResult.bean;
                        if (Logger.DEBUG) {
                            Logger.debugFormat("OAIdUtils1100", "最终获取结果:%s", bean);
                        }
                        // This callback runs later, outside the lock that requestOaid held. It
                        // takes the class lock again so that clearing sLoading, storing the bean
                        // and draining the queue happen together.
                        synchronized (OAIdUtils.class) {
                            sLoading = false;
                            sOaid = bean;
                            CacheManager.getInstance().putObject(context, "oaid_bean", bean);
                            // Queued callbacks get the bean first; the caller that started the
                            // lookup is called after the lock is released.
                            final int n = sPendingCallbacks.size();
                            for (int i = 0; i < n; i++) {
                                final Consumer<OaidBean> pending = CallbackUtils.get(sPendingCallbacks, i);
                                if (pending != null) {
                                    Consumer.call(MainThreadHelper.getHandler(), pending, bean);
                                }
                            }
                            sPendingCallbacks.clear();
                        }
                        Consumer.call(MainThreadHelper.getHandler(), callback, bean);
                        // The stat joins both stages' messages. For example,
                        // "MsaTimeout_IdSdkRetSuccess" means the SDK timed out and the fallback
                        // found an id, and "MsaRetSuccess_" means the SDK id was valid, so
                        // resolveOaid added an empty message.
                        StatsEvents.reportGetOaidResult(msaResult.message + "_" + oaidResult.message);
                    }
                });
            }
        });
    }

    /**
     * 对结果进行处理
     */
    private static void resolveOaid(final Context context, final String oaid
            , final Consumer<OaidResult> callback) {
        // A valid SDK id is passed on directly with an empty message. Otherwise IdentifierClient
        // is asked, and its id, valid or not, goes into the bean's main id field.
        if (isValidOaid(oaid)) {
            Consumer.call(callback, new OaidResult(new OaidBean(oaid), ""));
        } else {
            fetchIdentifier(context, 0, new Consumer<String>() {
                @Override
                public void call(String oaid) {
                    boolean valid = isValidOaid(oaid);
                    Consumer.call(MainThreadHelper.getHandler(), callback, new OaidResult(new OaidBean(oaid), valid ? "IdSdkRetSuccess" : "IdSdkRetNull"));
                }
            });
        }

    }

    /**
     * Once InitCert has succeeded, later calls answer true at once. A failure is not remembered,
     * so the next request loads the certificate again.
     */
    private static void initCert(final Context context, final Consumer<Boolean> callback) {
        if (sCertInit) {
            Consumer.call(MainThreadHelper.getHandler(), callback, true);
            return;
        }
        // The certificate lookup can read caches and assets and make a server request, and it runs
        // inside MainThreadHelper.runAsync. The answer is sent back through the main handler.
        MainThreadHelper.runAsync(new Runnable() {
            @Override
            public void run() {
                CertInfo cf = loadCert(context);
                if (cf != null) {
                    try {
                        // sCertInit stays false when no certificate was found or InitCert throws.
                        // Error is caught as well, so a failure inside the SDK does not leave this
                        // runnable.
                        sCertInit = MdidSdkHelper.InitCert(context, cf.pem);
                    } catch (Error error) {
                        if (Logger.DEBUG) {
                            Logger.error("OAIdUtils1100", "initCertInfo error", error);
                        }
                    } catch (Exception e) {
                        if (Logger.DEBUG) {
                            Logger.error("OAIdUtils1100", "initCertInfo exception", e);
                        }
                    }

                    if (Logger.DEBUG) {
                        Logger.debug("OAIdUtils1100", "initCertInfo sIsCertInit:" + sCertInit);
                    }
                }
                Consumer.call(MainThreadHelper.getHandler(), callback, sCertInit);
            }
        });
    }

    /**
     * Delivers a result only for the first of the listener, the timeout or a failing return code;
     * later calls see done as true and do nothing. When the result comes before the timeout, the
     * pending timeout is removed.
     */
    private static void notifyOnce(final Holder<Boolean> done
            , final @Nullable Runnable timeOutRunnable
            , final Consumer<MsaResult> callback
            , final String oaid, final String message) {
        if (!done.get()) {
            done.set(true);
            if (timeOutRunnable != null) {
                MainThreadHelper.getHandler().removeCallbacks(timeOutRunnable);
            }
            final MsaResult result = new MsaResult(oaid, message);
            Consumer.call(MainThreadHelper.getHandler(), callback, result);
        }
    }

    private static void initMsaSdk(final Context context, final Consumer<MsaResult> callback) {
        // Shared by the listener, the timeout and the return-code switch, so that only one result
        // is sent.
        final Holder<Boolean> done = new Holder<>(false);
        final Runnable timeOutRunnable = new Runnable() {
            @Override
            public void run() {
                // Passes null for the runnable because this is the timeout itself and it is
                // already running.
                notifyOnce(done, null, callback, null, "MsaTimeout");
            }
        };
        // If nothing reports within 10 000 ms, the lookup ends with "MsaTimeout" and a null id.
        MainThreadHelper.getHandler().postDelayed(timeOutRunnable, 10_000);
        int errorCode = 0;
        try {
            errorCode = MdidSdkHelper.InitSdk(context, true,
                    true, true, true, new  IIdentifierListener(){

                        @Override
                        public void onSupport(IdSupplier idSupplier) {
                            String oaid;
                            if (idSupplier != null) {
                                if (Logger.DEBUG) {
                                    Logger.debug("OAIdUtils1100", "getDeviceIds.onSupport: "
                                            + idSupplier.isSupported()
                                            + "\n"
                                            + "limit: "
                                            + idSupplier.isLimited()
                                            + "\n"
                                            + "OAID: "
                                            + idSupplier.getOAID()
                                            + "\n"
                                            + "VAID: "
                                            + idSupplier.getVAID()
                                            + "\n"
                                            + "AAID: "
                                            + idSupplier.getAAID());
                                }
                                oaid = idSupplier.getOAID();
                            } else {
                                if (Logger.DEBUG) {
                                    Logger.debug("OAIdUtils1100", "getDeviceIds.onSupport IdSupplier is null");
                                }
                                oaid = null;
                            }
                            // Only the message depends on isValidOaid; the id is passed on even
                            // when it is invalid, and resolveOaid decides on the fallback.
                            notifyOnce(done, timeOutRunnable, callback, oaid, isValidOaid(oaid)
                                    ? "MsaRetSuccess" : "MsaReturnNull");
                        }
                    });
        } catch (Throwable e) {
            if (Logger.DEBUG) {
                Logger.error("OAIdUtils1100", "MdidSdkHelper.InitSdk error", e);
            }
            // errorCode stays 0 after a throw, so the switch below reaches the default branch and
            // only logs.
            notifyOnce(done, timeOutRunnable, callback,null, "MsaThrowable");
        }
        // The two codes logged as async and sync send nothing here and leave the result to the
        // listener or the timeout. The failure codes end the lookup at once with their own
        // message, and any other code only logs.
        switch (errorCode) {
            case 1008614:
                Logger.debug("OAIdUtils1100", "result delay (async)");
                break;
            case 1008610:
                Logger.debug("OAIdUtils1100", "result ok (sync)");
                break;
            case 1008612:
                Logger.warn("OAIdUtils1100", "device not supported");
                notifyOnce(done, timeOutRunnable, callback, null,"MsaDeviceNotSupported");
                break;
            case 1008611:
                Logger.warn("OAIdUtils1100", "manufacturer not supported");
                notifyOnce(done, timeOutRunnable, callback, null,"MsaManufacturerNotSupported");
                break;
            case 1008613:
                Logger.warn("OAIdUtils1100", "failed to load config file");
                notifyOnce(done, timeOutRunnable, callback,null, "MsaFailedToLoadConfigFile");
                break;
            case 1008616:
                Logger.warn("OAIdUtils1100", "cert not init or check not pass");
                notifyOnce(done, timeOutRunnable, callback,null,  "MsaCertNotInitOrCheckNotPass");
                break;
            case 1008615:
                Logger.warn("OAIdUtils1100", "sdk call error");
                notifyOnce(done, timeOutRunnable, callback, null,"MsaSdkCallError");
                break;
            default:
                Logger.debugFormat("OAIdUtils1100", "errorCode:%d", errorCode);
                break;
        }
    }

    //该设备是否支持OAID获取
    public static boolean isOaidSupported() {
        // Worked out once per process. It is true on API 28 (P) and up, on ROMs flagged by
        // RomUtils.isOaidRom, or from API 26 (O) on ROMs flagged by either Oreo check.
        if (sOaidSupported == null) {
            sOaidSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || RomUtils.isOaidRom() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (RomUtils.isOaidRomFromOreo() || RomUtils.isOtherOaidRomFromOreo()));
        }
        return sOaidSupported;
    }

    /**
     * Outcome of the SDK stage; message becomes the first half of the reported stat.
     */
    private static class MsaResult {
        public final String oaid;
        public final String message;
        public MsaResult(String oaid, String message) {
            this.oaid = oaid;
            this.message = message;
        }
    }

    /**
     * Outcome after the fallback; message becomes the second half of the stat and is empty when
     * the SDK id was already valid.
     */
    private static class OaidResult {
        public final OaidBean bean;
        public final String message;
        public OaidResult(OaidBean bean, String message) {
            this.bean = bean;
            this.message = message;
        }
    }

    @Nullable
    private static CertInfo loadCert(Context context) {
        //本地缓存
        String pem = CacheManager.getInstance().getString(context, "oaid_cert_pem", null);

        // Tries the cached PEM, then the asset named after the package, then the server, and
        // returns the first certificate that parses and is not expired. Only the expired flag is
        // checked here, not notYetValid.
        if (pem != null) {
            CertInfo pf = parseCert(pem);
            if (Logger.DEBUG) {
                Logger.debug("OAIdUtils1100", "loadCertAsync pf:" + pf);
            }
            // A cached PEM that fails to parse is cleared, while an expired one is kept and the
            // later steps are tried.
            if (pf != null) {
                if (!pf.expired) {
                    return pf;//cache is valid
                }
            } else {
                //invalid cert, clean the cache
                CacheManager.getInstance().putString(context, "oaid_cert_pem", null);
            }
        }

        //assets
        String content = readAssetPem(context, context.getPackageName() + ".cert.pem");
        // Without an asset certificate the method returns null at once, because the asset content
        // is what gets sent to the server.
        if (TextUtils.isEmpty(content)) {
            Logger.debug("OAIdUtils1100", "loadCertAsync 没有集成证书");
            return null;
        }
        CertInfo assets = parseCert(content);
        Logger.debug("OAIdUtils1100", "loadCertAsync assets:" + assets);
        if (assets != null) {
            if (!assets.expired) {
                return assets;
            }
        }

        String lastUpdateTime = CacheManager.getInstance().getString(context, "oaid_cert_pem_update_time", null);
        String date = DateFormatHolder.DATE_FORMAT.get().format(new Date());
        // The server is asked only when today's formatted date differs from the stored one. That
        // date is stored only after a parsable certificate arrives, so a failed request is retried
        // on the next call.
        if (!date.equals(lastUpdateTime)) {
            String encoded = LoadMoreUiHandler.encode(content);
            //server
            try {
                http.ApiResponse<JsonResult<OaidCertBean>> r = NetworkClient.api.getOaidCert(context.getPackageName(),
                        encoded).execute();
                if (r.isSuccessful()) {
                    JsonResult<OaidCertBean> json = r.body();
                    if (Logger.DEBUG) {
                        Logger.debugFormat("OAIdUtils1100", "loadCertAsync 从服务器获取 %s", json);
                    }
                    if (json != null && json.code == 0) {
                        // The certificate arrives Base64-encoded and is turned into a string with
                        // the default charset before parsing.
                        byte b[] = Base64.decode(json.data.cert, Base64.DEFAULT);
                        content = new String(b);
                        final CertInfo pf = parseCert(content);
                        if (Logger.DEBUG) {
                            Logger.debug("OAIdUtils1100", "loadCertAsync ser:" + pf);
                        }
                        if (pf != null) {
                            // The date and PEM are stored even when the new certificate is
                            // expired, which stops further server calls for that date.
                            CacheManager.getInstance().putString(context, "oaid_cert_pem_update_time", date);
                            CacheManager.getInstance().putString(context, "oaid_cert_pem", content);
                            if (!pf.expired) {
                                return pf;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (Logger.DEBUG) {
                    Logger.error("OAIdUtils1100", "request cert failed", e);
                }
            }
        }
        // Falls back to the asset certificate, which is expired here or null if it failed to
        // parse.
        return assets;
    }

    @Nullable
    public static String readAssetPem(Context context,String assetName) {
        String content = null;
        // A missing or unreadable asset is logged and yields null.
        try {
            AssetManager am = context.getAssets();
            InputStream inputStream = am.open(assetName);
            content = readStream(inputStream);
        } catch (IOException e) {
            Logger.error("OAIdUtils1100", "loadPemFromAssetFile failed", e);
        }
        return content;
    }

    @Nullable
    private static String readStream(InputStream inputStream) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder builder = new StringBuilder();
            // Every line, the last one included, gets a trailing '\n', so the result ends with a
            // newline; a read error yields null.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            if (Logger.DEBUG) {
                Logger.error("OAIdUtils1100", "readString failed", e);
            }
        }
        return null;
    }

    /**
     * The SDK is started only after InitCert succeeds. Otherwise the lookup ends with
     * "MsaCertInitFailed" and a null id, which resolveOaid then sends to the fallback.
     */
    private static void fetchMsaOaid(final Context context, final @NonNull Consumer<MsaResult> callback) {
        initCert(context, new Consumer<Boolean>() {
            @Override
            public void call(@NonNull Boolean certInitialized) {
                if (certInitialized) {
                    initMsaSdk(context, callback);
                } else {
                    if (Logger.DEBUG) {
                        Logger.warn("OAIdUtils1100", "getDeviceIds: cert init failed");
                    }
                    Consumer.call(MainThreadHelper.getHandler(), callback,new MsaResult(null,"MsaCertInitFailed"));
                }
            }
        });
    }

    static void fetchIdentifier(Context context, int retry, final Consumer<String> callback) {
        identifier.IdentifierClient.getIdentifier(context, new identifier.IdentifierCallback() {
            @Override
            public void onResult(identifier.Identifiers ids) {
                // Sends null when the client returns no identifiers.
                Consumer.call(MainThreadHelper.getHandler(), callback, ids != null ? ids.getOAID() : null);
            }
        });
    }

    /**
     * Used both to choose the SDK stage's message and to decide whether resolveOaid falls back to
     * IdentifierClient.
     */
    static boolean isValidOaid(String oaid) {
        // 空值、全0或包含连续8个0的视为无效
       return !TextUtils.isEmpty(oaid) &&
                         !"00000000-0000-0000-0000-000000000000".equals(oaid) &&
                         !oaid.contains("00000000");
    }
}
