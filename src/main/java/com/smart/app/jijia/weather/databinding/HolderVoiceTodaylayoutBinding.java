/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root with an ad
 * container, a location row, a scrolling text and its container, two parallel groups of day text,
 * icon, temperature and info views, and a button row. The static bind method looks up each of the
 * twenty-one child views under the given root, in a fixed order. Only when all are found does it
 * call the private constructor, which stores them in final fields. Callers then read the public
 * fields directly and get the root back through getRoot; nothing changes after construction.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so that generic code can take any binding and reach its root view through
 * getRoot.
 */
public final class HolderVoiceTodaylayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so a binding always refers
   * to the views that bind found.
   */
  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final RelativeLayout bottomConntent;

  @NonNull
  public final BroadcastItemButtonsView buttonView;

  @NonNull
  public final LinearLayout cityName;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final MarqueeTextView playTxt;

  @NonNull
  public final RelativeLayout playTxtContent;

  @NonNull
  public final LinearLayout todayContent;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayDayT;

  @NonNull
  public final ImageView todayDayWeather;

  @NonNull
  public final TextView todayInfo;

  @NonNull
  public final TextView todayTem;

  @NonNull
  public final LinearLayout tomContent;

  @NonNull
  public final TextView tomDay;

  @NonNull
  public final TextView tomDayT;

  @NonNull
  public final ImageView tomDayWeather;

  @NonNull
  public final TextView tomInfo;

  @NonNull
  public final TextView tomTem;

  @NonNull
  public final RelativeLayout topConntent;

  @NonNull
  public final MarqueeTextView tvLocation;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private HolderVoiceTodaylayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerFrameLayout adContainer, @NonNull RelativeLayout bottomConntent,
      @NonNull BroadcastItemButtonsView buttonView, @NonNull LinearLayout cityName,
      @NonNull ImageView ivLoc, @NonNull MarqueeTextView playTxt,
      @NonNull RelativeLayout playTxtContent, @NonNull LinearLayout todayContent,
      @NonNull TextView todayDay, @NonNull TextView todayDayT, @NonNull ImageView todayDayWeather,
      @NonNull TextView todayInfo, @NonNull TextView todayTem, @NonNull LinearLayout tomContent,
      @NonNull TextView tomDay, @NonNull TextView tomDayT, @NonNull ImageView tomDayWeather,
      @NonNull TextView tomInfo, @NonNull TextView tomTem, @NonNull RelativeLayout topConntent,
      @NonNull MarqueeTextView tvLocation) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomConntent = bottomConntent;
    this.buttonView = buttonView;
    this.cityName = cityName;
    this.ivLoc = ivLoc;
    this.playTxt = playTxt;
    this.playTxtContent = playTxtContent;
    this.todayContent = todayContent;
    this.todayDay = todayDay;
    this.todayDayT = todayDayT;
    this.todayDayWeather = todayDayWeather;
    this.todayInfo = todayInfo;
    this.todayTem = todayTem;
    this.tomContent = tomContent;
    this.tomDay = tomDay;
    this.tomDayT = tomDayT;
    this.tomDayWeather = tomDayWeather;
    this.tomInfo = tomInfo;
    this.tomTem = tomTem;
    this.topConntent = topConntent;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Never returns null: a missing view ends in an exception instead of a null result.
   */
  @NonNull
  public static HolderVoiceTodaylayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the id of the view that was not found;
    // since the lookups run in order, only the first missing view is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, while
    // full success returns from inside the block.
    missingId: {
      id = R.id.ad_container;
      // The result type is taken from the local variable, so a view found under this id but of
      // another class fails with ClassCastException rather than null.
      RoundedCornerFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.city_name;
      LinearLayout cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_day_weather;
      ImageView todayDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (todayDayWeather == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_info;
      TextView todayInfo = ViewBindings.findChildViewById(rootView, id);
      if (todayInfo == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.today_tem;
      TextView todayTem = ViewBindings.findChildViewById(rootView, id);
      if (todayTem == null) {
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

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_day_weather;
      ImageView tomDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (tomDayWeather == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_info;
      TextView tomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tomInfo == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tom_tem;
      TextView tomTem = ViewBindings.findChildViewById(rootView, id);
      if (tomTem == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.top_conntent;
      RelativeLayout topConntent = ViewBindings.findChildViewById(rootView, id);
      if (topConntent == null) {
        break missingId;
      }

      id = com.smart.app.zhangtu.largeFontWeather.R.id.tv_location;
      MarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded; the cast throws
      // ClassCastException if the root passed in is not a RelativeLayout.
      return new HolderVoiceTodaylayoutBinding((RelativeLayout) rootView, adContainer,
          bottomConntent, buttonView, cityName, ivLoc, playTxt, playTxtContent, todayContent,
          todayDay, todayDayT, todayDayWeather, todayInfo, todayTem, tomContent, tomDay, tomDayT,
          tomDayWeather, tomInfo, tomTem, topConntent, tvLocation);
    }
    // Turns the numeric id into its resource name for the message; for example, if only the last
    // lookup fails, id still holds the tv_location id and that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a view fails at bind time instead of leaving a null field to
    // be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
