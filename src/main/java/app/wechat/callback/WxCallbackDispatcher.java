/*
 * Fans out WeChat SDK requests and responses from one shared dispatcher to every registered
 * WxCallbackListener. Listeners are kept in registration order without duplicates. Each dispatch
 * walks a snapshot of the list from the most recently added listener back to the first.
 */
package app.wechat.callback;

import com.smart.system.commonlib.CallbackUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WxCallbackDispatcher {

    private static volatile WxCallbackDispatcher instance = null;

    private WxCallbackDispatcher() {
    }

    private List<WxCallbackListener> listeners = new ArrayList<>();

    public static WxCallbackDispatcher getInstance() {
        if (null == instance) {
            synchronized (WxCallbackDispatcher.class) {
                if (null == instance) {
                    instance = new WxCallbackDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Null is ignored, and a listener already present by equals is not added again, so each
     * listener is called once per event.
     */
    public void addListener(WxCallbackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchReq(BaseReq req) {
        if (!CallbackUtils.isEmpty(listeners)) {
            // 迭代列表拷贝
            List<WxCallbackListener> safeList = new ArrayList<>(listeners);
            // 倒序回调所有监听器
            for (int i = safeList.size() - 1; i >= 0; i--) {
                // The loop reads the snapshot, so a listener that removes itself or adds another
                // during onReq does not disturb iteration. A listener removed in mid-dispatch
                // still receives this request.
                WxCallbackListener l = safeList.get(i);
                l.onReq(req);
            }
        }
    }

    public void dispatchResp(BaseResp resp) {
        if (!CallbackUtils.isEmpty(listeners)) {
            // 迭代列表拷贝
            List<WxCallbackListener> safeList = new ArrayList<>(listeners);
            // 倒序回调所有监听器
            for (int i = safeList.size() - 1; i >= 0; i--) {
                WxCallbackListener l = safeList.get(i);
                // As with requests, changes made to the listener list during onResp take effect
                // from the next dispatch.
                l.onResp(resp);
            }
        }
    }

    /**
     * Removes the first entry equal to the listener; a null or unregistered listener leaves the
     * list unchanged.
     */
    public void removeListener(WxCallbackListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

}
