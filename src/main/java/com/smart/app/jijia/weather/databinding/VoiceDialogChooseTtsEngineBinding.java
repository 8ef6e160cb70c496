package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for voice_dialog_choose_tts_engine.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class VoiceDialogChooseTtsEngineBinding extends ViewDataBinding {
  protected VoiceDialogChooseTtsEngineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
