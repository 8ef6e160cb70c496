/*
 * Holds typed references to the views of an item layout rooted in a RelativeLayout. These are an
 * ad container, a button view, a marquee text with its holder, a title, two groups of day texts
 * with their LinearLayouts, and top and bottom sections. bind searches for each child by id in a
 * fixed order, exits at the first one missing and throws a NullPointerException naming it. Only
 * when all thirteen are found does it cast the root and call the private constructor. getRoot
 * returns that root.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.jijia.weather.voice.broadcast.view.BroadcastItemButtonsView;
import com.smart.system.uikit.widget.MarqueeTextView;
import com.ssui.appupgrade.sdk.R;

public final class HolderVoice15dayslayoutBinding implements ViewBinding {
  /**
   * Not searched by id; it is the view passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final RelativeLayout bottomConntent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final MarqueeTextView playTxt;

  @NonNull
  public final RelativeLayout playTxtContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout todayContent;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayDayT;

  @NonNull
  public final LinearLayout tomContent;

  @NonNull
  public final TextView tomDay;

  @NonNull
  public final TextView tomDayT;

  @NonNull
  public final RelativeLayout topConntent;

  private HolderVoice15dayslayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull RelativeLayout bottomConntent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull MarqueeTextView playTxt,
      @NonNull RelativeLayout playTxtContent, @NonNull TextView title,
      @NonNull LinearLayout todayContent, @NonNull TextView todayDay, @NonNull TextView todayDayT,
      @NonNull LinearLayout tomContent, @NonNull TextView tomDay, @NonNull TextView tomDayT,
      @NonNull RelativeLayout topConntent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomConntent = bottomConntent;
    this.buttonView = buttonView;
    this.playTxt = playTxt;
    this.playTxtContent = playTxtContent;
    this.title = title;
    this.todayContent = todayContent;
    this.todayDay = todayDay;
    this.todayDayT = todayDayT;
    this.tomContent = tomContent;
    this.tomDay = tomDay;
    this.tomDayT = tomDayT;
    this.topConntent = topConntent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVoice15dayslayoutBinding bind(@NonNull View rootView) {
    // Each step overwrites this before searching, so on a break it holds the id that failed.
    int id;
    missingId: {
      // R here is imported from com.ssui.appupgrade.sdk, so ad_container's id is taken from that
      // class, while later ids name their R class in full; the search uses only the integer value.
      id = R.id.ad_container;
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Views are checked in this order; a missing bottom_conntent ends the method before
      // button_view or any later id is looked up.
      id = com.smart.app.zhangtu.largeFontWeather.R.id.bottom_conntent;
      RelativeLayout bottomConntent = ViewBindings.findChildViewById(rootView, id);
      if (bottomConntent == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.button_view;
      BroadcastItemButtonsView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.play_txt;
      MarqueeTextView playTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTxt == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.play_txt_content;
      RelativeLayout playTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (playTxtContent == null) {
        break missingId;
      }

      // The title id comes from yet another package's R class; a layout without a view carrying
      // that integer id fails here.
      id = com.kwad.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_content;
      LinearLayout todayContent = ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_day;
      TextView todayDay = ViewBindings.findChildViewById(rootView, id);
      if (todayDay == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_day_t;
      TextView todayDayT = ViewBindings.findChildViewById(rootView, id);
      if (todayDayT == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_content;
      LinearLayout tomContent = ViewBindings.findChildViewById(rootView, id);
      if (tomContent == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_day;
      TextView tomDay = ViewBindings.findChildViewById(rootView, id);
      if (tomDay == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_day_t;
      TextView tomDayT = ViewBindings.findChildViewById(rootView, id);
      if (tomDayT == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.top_conntent;
      RelativeLayout topConntent = ViewBindings.findChildViewById(rootView, id);
      if (topConntent == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new HolderVoice15dayslayoutBinding((RelativeLayout) rootView, adContainer,
          bottomConntent, buttonView, playTxt, playTxtContent, title, todayContent, todayDay,
          todayDayT, tomContent, tomDay, tomDayT, topConntent);
    }
    // Example: if only tom_day_t is absent, the first eleven lookups succeed, id holds tom_day_t's
    // value, and the message names that resource while top_conntent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
