package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.mine.desktop.widget.PinDesktopWidgetDialog;

/**
 * Base binding for dialog_wallpaper_guide.xml.
 */
public abstract class DialogWallpaperGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected PinDesktopWidgetDialog mGuide;

  protected DialogWallpaperGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnSelect, TextView tvContent, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.tvContent = tvContent;
    this.videoView = videoView;
  }

  public abstract void setGuide(@Nullable PinDesktopWidgetDialog guide);

}
