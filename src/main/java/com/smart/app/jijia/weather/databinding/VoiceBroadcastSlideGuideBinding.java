package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.infostream.widget.BlockInputFrameLayout;

/**
 * View binding for voice_broadcast_slide_guide.xml.
 */
public final class VoiceBroadcastSlideGuideBinding implements ViewBinding {
  @NonNull
  private final BlockInputFrameLayout rootView;

  @NonNull
  public final BlockInputFrameLayout blockLayout;

  @NonNull
  public final BlockInputFrameLayout touchBlocker;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView confirmButton;

  private VoiceBroadcastSlideGuideBinding(@NonNull BlockInputFrameLayout rootView, @NonNull BlockInputFrameLayout blockLayout, @NonNull LottieAnimationView animationView, @NonNull TextView dismissButton) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.touchBlocker = blockLayout;
    this.animationView = animationView;
    this.lottieView = animationView;
    this.dismissButton = dismissButton;
    this.confirmButton = dismissButton;
  }

  @Override
  @NonNull
  public BlockInputFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastSlideGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_slide_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastSlideGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      return new VoiceBroadcastSlideGuideBinding((BlockInputFrameLayout) rootView, (BlockInputFrameLayout) rootView, animationView, dismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
