package voicecard;

import broadcast.VoiceBroadcastItem;

/**
 * A voice card of the broadcast activity; its speak id is the model name its speech is found
 * under.
 */
public class BroadcastItem<T> extends VoiceBroadcastItem<T> {

    public BroadcastItem(T data, int type) {
        super(data, type);
    }

    public String getSpeakId() {
        return getModelName();
    }

    public void setSpeakId(String speakId) {
        setModelName(speakId);
    }

    public String getVoiceType() {
        return getVoiceName();
    }
}
