package com.smart.app.jijia.weather.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for notification_activity_message.xml, a layout no code reads views from; it only backs the mapper entry.
 */
public abstract class NotificationActivityMessageBinding extends ViewDataBinding {
  protected NotificationActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
