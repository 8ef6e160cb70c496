package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.mine.desktop.widget.DesktopWidgetPinGuidanceActivity;

/**
 * Base binding for widget_activity_pin_widget_guidance.xml.
 */
public abstract class WidgetActivityPinWidgetGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView guidanceText;

  @Bindable
  protected DesktopWidgetPinGuidanceActivity mActivity;

  @Bindable
  protected String mAppName;

  protected WidgetActivityPinWidgetGuidanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, TextView guidanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guidanceText = guidanceText;
  }

  public abstract void setActivity(@Nullable DesktopWidgetPinGuidanceActivity activity);

  public abstract void setAppName(@Nullable String appName);

}
