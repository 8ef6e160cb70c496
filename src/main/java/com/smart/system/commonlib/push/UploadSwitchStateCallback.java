/*
 * Handles the switch-upload response: errors are ignored, and a success records the uploaded
 * values as the server's state.
 */
package com.smart.system.commonlib.push;

import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.ResultCallback;

import stats.StatsError;

class UploadSwitchStateCallback extends ResultCallback<JsonResult<Void>> {

    final UploadSwitchStateCall uploadCall;

    UploadSwitchStateCallback(UploadSwitchStateCall uploadCall) {
        this.uploadCall = uploadCall;
    }

    @Override
    public void onError(StatsError error) {
        // 错误忽略
    }

    @Override
    public void onSuccess(JsonResult<Void> result) {
        // The merge must come before the save, because saveRemoteSwitchStates persists the
        // manager's remote map, which is the same instance as remoteStates.
        uploadCall.remoteStates.putAll(uploadCall.changed);
        uploadCall.manager.saveRemoteSwitchStates();
    }
}
