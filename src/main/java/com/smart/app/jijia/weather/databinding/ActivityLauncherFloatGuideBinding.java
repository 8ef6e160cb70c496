package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_launcher_float_guide.xml.
 */
public abstract class ActivityLauncherFloatGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout floatContainer;

  protected ActivityLauncherFloatGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout floatContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatContainer = floatContainer;
  }

}
