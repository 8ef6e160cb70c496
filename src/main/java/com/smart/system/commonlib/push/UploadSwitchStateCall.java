/*
 * Runs once login info is available. For non-null info it sends the changed switch map with the
 * common params to updatePushSwitch, and passes itself to UploadSwitchStateCallback so the
 * response can reach the manager, the diff and the remote map.
 */
package com.smart.system.commonlib.push;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.ServiceUtils;
import com.smart.system.commonlib.Consumer;

import api.PushApi;
import api.PushClient;

import java.util.Map;

class UploadSwitchStateCall extends Consumer<LoginInfoBean> {

    final PushOptionsSwitchStateManager manager;
    final Map changed;
    final Map remoteStates;

    @Override
    public void call(@Nullable LoginInfoBean info) {
        // With null info nothing is sent and the remote map stays as it was, so the same
        // differences are found again on the next upload.
        if (info != null) {
            ServiceUtils.enqueue2(PushApi.service.updatePushSwitch(PushClient.getInstance(), changed, CommonParams.get()), new UploadSwitchStateCallback(this));
        }
    }

    UploadSwitchStateCall(PushOptionsSwitchStateManager manager, Map changed,  Map remoteStates) {
        this.manager = manager;
        this.changed = changed;
        this.remoteStates = remoteStates;
    }
}
