package voiceevent;

import customevent.CustomEventListener;

/**
 * Hears the events of the voice cards of the broadcast fragment; does nothing unless overridden.
 */
public class VoiceEventListener extends CustomEventListener {
}
