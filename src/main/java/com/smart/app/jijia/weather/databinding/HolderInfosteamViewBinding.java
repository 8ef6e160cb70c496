package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for holder_infosteam_view.xml.
 */
public final class HolderInfosteamViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HolderInfosteamViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static HolderInfosteamViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HolderInfosteamViewBinding((FrameLayout) rootView);
  }
}
