package core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extra parameters the app adds to the SDK, and the listeners told of each change.
 */
public class ParamsHolder {
    private final Map<String, String> params = new ConcurrentHashMap<>();
    private final List<SdkListener> listeners = new CopyOnWriteArrayList<>();

    public void addParams(Map<? extends String, ? extends String> newParams) {
        for (Map.Entry<? extends String, ? extends String> e : newParams.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                params.put(e.getKey(), e.getValue());
            }
        }
        Map<String, String> copy = getParams();
        for (SdkListener listener : listeners) {
            listener.onParamsChanged(copy);
        }
    }

    public Map<String, String> getParams() {
        return new HashMap<>(params);
    }

    public void addListener(SdkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
