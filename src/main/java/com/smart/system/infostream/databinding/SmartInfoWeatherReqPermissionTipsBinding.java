package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.system.infostream.R;

/**
 * Binds smart_info_weather_req_permission_tips: the layer laid over the weather page while the
 * location permission is asked for.
 */
public final class SmartInfoWeatherReqPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SmartInfoWeatherReqPermissionTipsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherReqPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartInfoWeatherReqPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies the layout params; it is added below
    // when asked to.
    View root = inflater.inflate(R.layout.smart_info_weather_req_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartInfoWeatherReqPermissionTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SmartInfoWeatherReqPermissionTipsBinding((FrameLayout) rootView);
  }
}
