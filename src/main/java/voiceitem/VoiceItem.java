package voiceitem;

import broadcast.VoiceBroadcastItem;

/**
 * A voice card of the broadcast fragment; its broadcast key is the model name its speech is found
 * under, and its description is the subtitle.
 */
public class VoiceItem<T> extends VoiceBroadcastItem<T> {

    public VoiceItem(T data, int type) {
        super(data, type);
    }

    public String getBroadcastKey() {
        return getModelName();
    }

    public void setBroadcastKey(String key) {
        setModelName(key);
    }

    public void setDescription(String description) {
        setSubtitle(description);
    }
}
