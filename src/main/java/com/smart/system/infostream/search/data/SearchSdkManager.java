package com.smart.system.infostream.search.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.Consumer;
import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.system.infostream.common.debug.DebugLogUtil;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.smart.system.infostream.network.Constants;
import com.smart.system.infostream.network.Service;

import java.util.ArrayList;
import java.util.List;

import stats.StatsError;

/**
 * Search state of the news module: the search config (kept in the preferences and refreshed from
 * the server once per process), the hot list (kept in memory for HOT_LIST_VALID_MILLIS), the
 * search history (the latest MAX_HISTORY_WORDS words, newest first) and the id of the last search.
 */
public class SearchSdkManager {

    private static final String TAG = "SearchSdkManager";
    private static final String PREFS_CONFIG = "search_config";
    private static final String PREFS_HISTORY = "search_history_words";
    private static final int MAX_HISTORY_WORDS = 10;
    private static final long HOT_LIST_VALID_MILLIS = 10 * 60 * 1000L;

    private static volatile SearchSdkManager sInstance;

    public interface OnHistoryWordsChangedListener {
        void onHistoryWordsChanged(List<String> words);
    }

    @Nullable
    private SearchConfigBean mConfig;
    private boolean mConfigFetchStarted;

    private List<String> mHistoryWords;
    private final List<OnHistoryWordsChangedListener> mHistoryListeners = new ArrayList<>();

    @Nullable
    private List<HotInfo> mHotInfos;
    private long mHotInfosTime;
    private boolean mHotInfosLoading;
    private final List<Consumer<List<HotInfo>>> mHotInfosCallbacks = new ArrayList<>();

    @Nullable
    private String mLastSearchId;

    public static SearchSdkManager getInstance() {
        if (sInstance == null) {
            synchronized (SearchSdkManager.class) {
                if (sInstance == null) {
                    sInstance = new SearchSdkManager();
                }
            }
        }
        return sInstance;
    }

    private SearchSdkManager() {
        Context context = SmartInfoStream.getAppCtx();
        if (context != null) {
            mConfig = SmartInfoPrefs.get().getObject(context, PREFS_CONFIG, SearchConfigBean.class);
        }
    }

    private static Context context() {
        return SmartInfoStream.getAppCtx();
    }

    /**
     * The config last fetched, or an empty one (everything off) before any; the first call in a
     * process asks the server for a newer one.
     */
    @NonNull
    public SearchConfigBean getSearchConfigBean() {
        fetchConfigIfNeeded();
        SearchConfigBean config = mConfig;
        return config != null ? config : new SearchConfigBean();
    }

    private void fetchConfigIfNeeded() {
        synchronized (this) {
            if (mConfigFetchStarted) {
                return;
            }
            mConfigFetchStarted = true;
        }
        ServiceUtils.enqueue2(Service.INSTANCE.getSearchConfig(Constants.getBaseQuery()), new ResultCallback<JsonResult<SearchConfigBean>>() {
            @Override
            public void onSuccess(JsonResult<SearchConfigBean> result) {
                if (result != null && result.isSuccessful() && result.getData() != null) {
                    mConfig = result.getData();
                    Context context = context();
                    if (context != null) {
                        SmartInfoPrefs.get().putObject(context, PREFS_CONFIG, mConfig);
                    }
                    DebugLogUtil.d(TAG, "fetchConfig %s", mConfig);
                }
            }

            @Override
            public void onError(StatsError error) {
                DebugLogUtil.d(TAG, "fetchConfig error %s", error);
            }
        });
    }

    public boolean isSearchEnabled() {
        return getSearchConfigBean().isSearchEnabled();
    }

    public boolean isHotListEnabled() {
        return getSearchConfigBean().isHotListEnabled();
    }

    @Nullable
    public String getSearchResultAdId(@Nullable String key) {
        return getSearchConfigBean().getResultAdId(key);
    }

    @Nullable
    public String getLastSearchId() {
        return mLastSearchId;
    }

    public void setLastSearchId(@Nullable String searchId) {
        mLastSearchId = searchId;
    }

    // ---- hot list ----

    /**
     * Gives the hot list to callback: at once, returning false, while the list in memory is
     * fresh; otherwise after a request, returning true (callers show a loading page meanwhile).
     * A failed request answers null. Calls made while a request runs wait for the same answer.
     */
    public boolean getHotInfosAsync(Consumer<List<HotInfo>> callback) {
        if (mHotInfos != null && Math.abs(TimeUtils.currentTimeMillis() - mHotInfosTime) < HOT_LIST_VALID_MILLIS) {
            Consumer.call(callback, mHotInfos);
            return false;
        }
        CallbackUtils.add(mHotInfosCallbacks, callback);
        if (mHotInfosLoading) {
            return true;
        }
        mHotInfosLoading = true;
        ServiceUtils.enqueue2(Service.INSTANCE.getHotList(Constants.getBaseQuery()), new ResultCallback<JsonResult<List<HotInfo>>>() {
            @Override
            public void onSuccess(JsonResult<List<HotInfo>> result) {
                if (result != null && result.isSuccessful() && result.getData() != null) {
                    mHotInfos = result.getData();
                    mHotInfosTime = TimeUtils.currentTimeMillis();
                    deliverHotInfos(mHotInfos);
                } else {
                    deliverHotInfos(null);
                }
            }

            @Override
            public void onError(StatsError error) {
                DebugLogUtil.d(TAG, "getHotInfosAsync error %s", error);
                deliverHotInfos(null);
            }
        });
        return true;
    }

    private void deliverHotInfos(@Nullable List<HotInfo> hotInfos) {
        mHotInfosLoading = false;
        List<Consumer<List<HotInfo>>> callbacks = new ArrayList<>(mHotInfosCallbacks);
        mHotInfosCallbacks.clear();
        for (Consumer<List<HotInfo>> callback : callbacks) {
            Consumer.call(callback, hotInfos);
        }
    }

    // ---- history ----

    @NonNull
    private List<String> historyWords() {
        if (mHistoryWords == null) {
            List<String> stored = null;
            Context context = context();
            if (context != null) {
                stored = SmartInfoPrefs.get().getObjectWithType(context, PREFS_HISTORY, new TypeToken<List<String>>() {
                }.getType());
            }
            mHistoryWords = stored != null ? new ArrayList<>(stored) : new ArrayList<>();
        }
        return mHistoryWords;
    }

    /** A copy of the history, newest first. */
    public List<String> getHistoryWords() {
        return new ArrayList<>(historyWords());
    }

    /**
     * Puts word first in the history (moving it there if it is already in), drops the oldest
     * beyond MAX_HISTORY_WORDS, stores it and tells the listeners. An empty word is ignored.
     */
    public void addHistoryWord(String scene, String word) {
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            return;
        }
        word = word.trim();
        DebugLogUtil.d(TAG, "addHistoryWord[%s] %s", scene, word);
        List<String> words = historyWords();
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_HISTORY_WORDS) {
            words.remove(words.size() - 1);
        }
        saveAndNotifyHistory();
    }

    public void clearHistoryWords() {
        historyWords().clear();
        saveAndNotifyHistory();
    }

    private void saveAndNotifyHistory() {
        Context context = context();
        if (context != null) {
            SmartInfoPrefs.get().putObject(context, PREFS_HISTORY, historyWords());
        }
        List<OnHistoryWordsChangedListener> listeners = new ArrayList<>(mHistoryListeners);
        for (OnHistoryWordsChangedListener listener : listeners) {
            listener.onHistoryWordsChanged(getHistoryWords());
        }
    }

    /**
     * @param notifyNow also tell the listener the current history at once
     */
    public void addHistoryWordsChangedListener(boolean notifyNow, OnHistoryWordsChangedListener listener) {
        if (listener == null) {
            return;
        }
        CallbackUtils.add(mHistoryListeners, listener);
        if (notifyNow) {
            listener.onHistoryWordsChanged(getHistoryWords());
        }
    }

    public void removeHistoryWordsListener(@Nullable OnHistoryWordsChangedListener listener) {
        mHistoryListeners.remove(listener);
    }
}
