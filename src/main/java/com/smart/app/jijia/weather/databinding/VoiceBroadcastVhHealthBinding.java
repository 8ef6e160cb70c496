package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.uikit.widget.MarqueeTextView;

/**
 * View binding for voice_broadcast_vh_health.xml.
 */
public final class VoiceBroadcastVhHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView broadcastText;

  @NonNull
  public final TextView heatIndexText;

  @NonNull
  public final TextView feelText;

  @NonNull
  public final TextView dressText;

  @NonNull
  public final MarqueeTextView coldText;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout adContainer;

  private VoiceBroadcastVhHealthBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull TextView broadcastText, @NonNull TextView heatIndexText, @NonNull TextView feelText, @NonNull TextView dressText, @NonNull MarqueeTextView coldText, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout footerView, @NonNull View bottomView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.broadcastText = broadcastText;
    this.heatIndexText = heatIndexText;
    this.feelText = feelText;
    this.dressText = dressText;
    this.coldText = coldText;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
    this.bottomView = bottomView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceBroadcastVhHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_vh_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastVhHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.broadcast_text;
      TextView broadcastText = ViewBindings.findChildViewById(rootView, id);
      if (broadcastText == null) {
        break missingId;
      }

      id = R.id.heat_index_text;
      TextView heatIndexText = ViewBindings.findChildViewById(rootView, id);
      if (heatIndexText == null) {
        break missingId;
      }

      id = R.id.feel_text;
      TextView feelText = ViewBindings.findChildViewById(rootView, id);
      if (feelText == null) {
        break missingId;
      }

      id = R.id.dress_text;
      TextView dressText = ViewBindings.findChildViewById(rootView, id);
      if (dressText == null) {
        break missingId;
      }

      id = R.id.cold_text;
      MarqueeTextView coldText = ViewBindings.findChildViewById(rootView, id);
      if (coldText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new VoiceBroadcastVhHealthBinding((LinearLayout) rootView, cardView, headerView, lottieView, broadcastText, heatIndexText, feelText, dressText, coldText, recyclerView, footerView, bottomView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
