package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for voice_broadcast_vh_alarm.xml.
 */
public final class VoiceBroadcastVhAlarmBinding implements ViewBinding {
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
  public final TextView regionName;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final TextView alarmTitle;

  @NonNull
  public final TextView issueTime;

  @NonNull
  public final TextView alarmContent;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final FrameLayout adContainer;

  private VoiceBroadcastVhAlarmBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cardView, @NonNull LinearLayout headerView, @NonNull LottieAnimationView lottieView, @NonNull TextView broadcastText, @NonNull TextView regionName, @NonNull ImageView locationIcon, @NonNull ImageView alarmIcon, @NonNull TextView alarmTitle, @NonNull TextView issueTime, @NonNull TextView alarmContent, @NonNull MyRecyclerView recyclerView, @NonNull LinearLayout footerView, @NonNull View bottomView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.lottieView = lottieView;
    this.broadcastText = broadcastText;
    this.regionName = regionName;
    this.locationIcon = locationIcon;
    this.alarmIcon = alarmIcon;
    this.alarmTitle = alarmTitle;
    this.issueTime = issueTime;
    this.alarmContent = alarmContent;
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
  public static VoiceBroadcastVhAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_broadcast_vh_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static VoiceBroadcastVhAlarmBinding bind(@NonNull View rootView) {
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

      id = R.id.region_name;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.alarm_icon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarm_title;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.issue_time;
      TextView issueTime = ViewBindings.findChildViewById(rootView, id);
      if (issueTime == null) {
        break missingId;
      }

      id = R.id.alarm_content;
      TextView alarmContent = ViewBindings.findChildViewById(rootView, id);
      if (alarmContent == null) {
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

      return new VoiceBroadcastVhAlarmBinding((LinearLayout) rootView, cardView, headerView, lottieView, broadcastText, regionName, locationIcon, alarmIcon, alarmTitle, issueTime, alarmContent, recyclerView, footerView, bottomView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
