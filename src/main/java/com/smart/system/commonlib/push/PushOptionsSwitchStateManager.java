/*
 * Keeps the on/off state of each push option in two maps of key to 1 or 0: the local map holds the
 * user's choices and the remote map holds the values the server last accepted. Each map is read
 * from CacheManager once, on first use, under its own cache key, and is written back whole after
 * every change. setPushOptionSwitchState changes only the local map. uploadPushSwitchState
 * compares the two maps, and when they differ it fetches login info and then uploads the
 * differences through UploadSwitchStateCall. On success, UploadSwitchStateCallback merges those
 * values into the same remote map and saves it, so the next comparison no longer sees them.
 */
package com.smart.system.commonlib.push;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CacheManager;
import com.smart.system.commonlib.data.DataManager;

import log.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PushOptionsSwitchStateManager {
    /**
     * Every key here also appears in allSwitchKeys, so changes to these keys are included in
     * uploads.
     */
    public static final String[] aroundNotiKeys = {
            "aroundNoti",
            "lifeNoti",
            "healthNoti"
    };
    /**
     * Every key here also appears in allSwitchKeys, so changes to these keys are included in
     * uploads.
     */
    public static final String[] alarmNotiKeys = {
            "alarmNoti",
            "airNoti",
            "windNoti",
            "lowNoti",
            "highNoti",
            "variableNoti",
            "snowNoti",
            "rainNoti"
    };

    /**
     * uploadPushSwitchState compares and uploads only the keys listed here; a key set through
     * setPushOptionSwitchState but absent from this list is stored locally and never sent.
     */
    private static final String[] allSwitchKeys = new String[]{
    "newsEnabled",
    "weatherEnabled",
    "notiEnabled",
    "alarmNoti",
    "airNoti",
    "windNoti",
    "lowNoti",
    "highNoti",
    "variableNoti",
    "snowNoti",
    "rainNoti",
    "aroundNoti",
    "lifeNoti",
    "healthNoti",
    };

    /**
     * Null means the map has not been loaded yet, not that it is empty; after loading, it holds 1
     * for on and 0 for off.
     */
    private Map<String, Integer> localSwitchStates;
    /**
     * UploadSwitchStateCallback changes this same map instance in place, because
     * uploadPushSwitchState passes it along by reference.
     */
    private Map<String, Integer> remoteSwitchStates;

    @NonNull
    private Map<String, Integer> getLocalSwitchStates() {
        // The cache is read once per manager instance, and all later reads and writes go to the
        // in-memory map.
        if (localSwitchStates == null) {
            // The anonymous TypeToken subclass keeps the generic type, so the cache deserializes
            // to Map<String, Integer> and not to a raw map.
            Type type = new TypeToken<Map<String, Integer>>() {
            }.getType();
            Map<String, Integer> data = CacheManager.getInstance().getObjectWithType(AppContext.getContext(), "push_options_switch_state_local", type);
            // A missing or unreadable cache entry becomes an empty map, so callers never receive
            // null.
            localSwitchStates = data != null ? data : new HashMap<>();
        }
        return localSwitchStates;
    }

    private Map<String, Integer> getRemoteSwitchStates() {
        if (remoteSwitchStates == null) {
            Type type = new TypeToken<Map<String, Integer>>() {
            }.getType();
            Map<String, Integer> data = CacheManager.getInstance().getObjectWithType(AppContext.getContext(), "push_options_switch_state_remote", type);
            remoteSwitchStates = data != null ? data : new HashMap<>();
        }
        return remoteSwitchStates;
    }

    private void saveLocalSwitchStates() {
        Map<String, Integer> map = getLocalSwitchStates();
        CacheManager.getInstance().putObject(AppContext.getContext(), "push_options_switch_state_local", map);
        if (Logger.enabled) {
            Logger.logf("PushOptionsSwitchStateManager", "setPushOptionsSwitchStateLocal map:%s", map);
        }
    }

    final void saveRemoteSwitchStates() {
        Map<String, Integer> map = getRemoteSwitchStates();
        CacheManager.getInstance().putObject(AppContext.getContext(), "push_options_switch_state_remote", map);
        if (Logger.enabled) {
            Logger.logf("PushOptionsSwitchStateManager", "setPushOptionsSwitchStateRemote map:%s", map);
        }
    }

    /**
     * 保存本地开关状态，始终返回false
     */
    public boolean setPushOptionSwitchState(String key, boolean state) {
        Map<String, Integer> map = getLocalSwitchStates();
        Integer oldState = map.get(key);
        if (Logger.enabled) {
            Logger.logf("PushOptionsSwitchStateManager", "setPushOptionSwitchState key:%s, oldValue:%s, newValue:%s", key, oldState, state ? 1 : 0);
        }
        // Example: stored 1 and state true gives 1 equals 1, so nothing is written; with no stored
        // value the new value is put and the whole map is saved.
        if (oldState == null || !oldState.equals(state ? 1 : 0)) {
            map.put(key, state ? 1 : 0);
            saveLocalSwitchStates();
        }
        return false;
    }

    public boolean isRemoteEnabled(String pushOptionKey) {
        Integer value = getRemoteSwitchStates().get(pushOptionKey);
        // A key that has never been confirmed by the server counts as disabled.
        return value != null && value == 1;
    }

    public void uploadPushSwitchState(final String from) {
        final Map<String, Integer> mapLocal = getLocalSwitchStates();
        final Map<String, Integer> mapRemote = getRemoteSwitchStates();
        // 遍历所有key，找到不一样的值进行上传
        Map<String, Integer> changed = null;
        for (String key : allSwitchKeys) {
            Integer localState = mapLocal.get(key);
            Integer remoteState = mapRemote.get(key);
            // A key with no local value is skipped even if the remote map has one, while a local
            // value with no remote entry counts as changed; for example, local {airNoti:0} and
            // remote {} give changed {airNoti:0}.
            if (localState != null && !localState.equals(remoteState)) {
                if (changed == null) {
                    changed = new HashMap<>();
                }
                changed.put(key, localState);
            }
        }
        if (Logger.enabled) {
            Logger.logf("PushOptionsSwitchStateManager", "uploadPushSwitchState[%s] mapLocal:%s, mapRemote:%s, changed:%s", from, mapLocal, mapRemote, changed);
        }
        if (changed == null || changed.isEmpty()) {
            return;
        }
        // The upload is sent only from the login-info callback, and mapRemote is passed as the
        // live cached map so that a successful response updates this manager's state.
        DataManager.getLoginInfoModel().getLoginInfo("updatePushSwitch", false, new UploadSwitchStateCall(this, changed, mapRemote));
    }
}
