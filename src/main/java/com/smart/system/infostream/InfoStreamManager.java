package com.smart.system.infostream;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.entity.InfoStreamConfigBean;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;

import stats.StatsError;

/**
 * Holds the news feed config. It is kept in the preferences; the first read in a process asks the
 * server for a newer one in the background.
 */
public class InfoStreamManager {

    private static final String TAG = "InfoStreamManager";
    private static final String PREFS_CONFIG = "info_stream_config";

    private static volatile InfoStreamConfigBean sConfig;
    private static boolean sFetchStarted;

    @NonNull
    public static InfoStreamConfigBean getConfig() {
        InfoStreamConfigBean config = sConfig;
        if (config == null) {
            synchronized (InfoStreamManager.class) {
                if (sConfig == null) {
                    InfoStreamConfigBean stored = SmartInfoPrefs.get().getObject(SmartInfoStream.getAppCtx(), PREFS_CONFIG, InfoStreamConfigBean.class);
                    sConfig = stored != null ? stored : new InfoStreamConfigBean(true);
                }
                config = sConfig;
            }
            fetchConfig();
        }
        return config;
    }

    public static boolean isAppMarketAuditMode() {
        return getConfig().isAppMarketAuditMode();
    }

    private static void fetchConfig() {
        synchronized (InfoStreamManager.class) {
            if (sFetchStarted) {
                return;
            }
            sFetchStarted = true;
        }
        ServiceUtils.enqueue2(Service.INSTANCE.getConfig(Constants.getBaseQuery()), new ResultCallback<JsonResult<InfoStreamConfigBean>>() {
            @Override
            public void onSuccess(JsonResult<InfoStreamConfigBean> result) {
                if (result != null && result.isSuccessful() && result.getData() != null) {
                    sConfig = result.getData();
                    SmartInfoPrefs.get().putObject(SmartInfoStream.getAppCtx(), PREFS_CONFIG, sConfig);
                    DebugLogUtil.d(TAG, "fetchConfig %s", sConfig);
                }
            }

            @Override
            public void onError(StatsError error) {
                DebugLogUtil.d(TAG, "fetchConfig error %s", error);
            }
        });
    }
}
