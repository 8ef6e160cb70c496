/*
 * Declares the view and variable fields of the binding for the mine_fragment_mine layout, along
 * with the static inflate entry points that create it. A generated subclass passes every view to
 * the protected constructor in a fixed positional order and implements the four abstract setters
 * for the avatar URL, nickname, fragment and VIP flag. Several views are reachable under two
 * names, because the constructor assigns the extra fields from the same parameters, so each pair
 * refers to one view object.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.homeweather.WeatherSurfaceView;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CheckBox autoSignCheck;

  @NonNull
  public final CheckBox notifyCheck;

  @NonNull
  public final CheckBox soundCheck;

  @NonNull
  public final CheckBox vibrateCheck;

  @NonNull
  public final CheckBox shakeCheck;

  @NonNull
  public final CheckBox nightCheck;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  /**
   * Typed as plain View, so any view class in the layout fits, but only the View API is available
   * through this field.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * Typed as the app's RoundedCornerFrameLayout, so a view of another class at this position
   * cannot be passed in.
   */
  @NonNull
  public final RoundedCornerFrameLayout bannerFrame;

  @NonNull
  public final SwitchCompat cityNotifySwitch;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final SwitchCompat rainNotifySwitch;

  @NonNull
  public final RelativeLayout rainLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final RelativeLayout sunLayout;

  @NonNull
  public final TextView uvText;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView adText;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final View adDivider;

  /**
   * This binding sets no adapter or layout manager on it, so the caller must supply both before
   * any item appears.
   */
  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final View toolDivider;

  @NonNull
  public final ImageView toolIcon;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final RelativeLayout settingLayout;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final SwitchCompat locationSwitch;

  @NonNull
  public final SwitchCompat updateSwitch;

  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final View helpDivider;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final WeatherSurfaceView weatherSurface;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final View bannerDivider;


  /*
   * The names MineFragment reads: the same views as aboutText (the subscription row's on/off
   * text) and feedbackLayout (the background-locating row, locate_layout), as the settings page
   * binds the same rows, and shareText.
   */
  @NonNull
  public final TextView text0;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView shareLayout;

  /*
   * The names MineFragmentMineBindingImpl gives the two views it binds clicks to: the same views as
   * cityText and sunLayout.
   */
  @NonNull
  public final TextView clickableTextView;

  @NonNull
  public final RelativeLayout clickableLayout;
  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected String mNickname;

  @Bindable
  protected MineFragment mFragment;

  /**
   * A primitive, so unlike the other three variables it has no unset or null state.
   */
  @Bindable
  protected boolean mVipEnabled;

  /**
   * Every view comes in by position and many share a type (TextView, RelativeLayout, SwitchCompat,
   * View), so the subclass's argument order must match this list exactly. A shift between
   * neighbours of the same type still compiles but binds fields to the wrong views.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button logoutButton, CheckBox autoSignCheck, CheckBox notifyCheck, CheckBox soundCheck,
      CheckBox vibrateCheck, CheckBox shakeCheck, CheckBox nightCheck, RelativeLayout headerLayout,
      RelativeLayout vipLayout, View dividerView, RelativeLayout feedbackLayout,
      TextView versionText, ImageView avatarImage, ImageView vipBadge, LinearLayout menuLayout,
      RoundedCornerFrameLayout bannerFrame, SwitchCompat cityNotifySwitch, RelativeLayout cityLayout,
      SwitchCompat rainNotifySwitch, RelativeLayout rainLayout, ScrollView contentScroll,
      TextView cityText, TextView weatherText, TextView tempText, TextView humidityText,
      TextView windText, TextView pressureText, RelativeLayout sunLayout, TextView uvText,
      ImageView weatherIcon, LinearLayout detailLayout, TextView shareText, TextView adText,
      LinearLayout adLayout, View adDivider, RecyclerView toolList, View toolDivider,
      ImageView toolIcon, TextView toolText, ImageView settingIcon, RelativeLayout settingLayout,
      View settingDivider, TextView settingText, TextView aboutText, SwitchCompat pushSwitch,
      SwitchCompat soundSwitch, LinearLayout pushLayout, SwitchCompat vibrateSwitch,
      LinearLayout privacyLayout, SwitchCompat locationSwitch, SwitchCompat updateSwitch,
      RelativeLayout cacheLayout, RelativeLayout helpLayout, RelativeLayout aboutLayout,
      TextView cacheText, View helpDivider, TextView helpText, WeatherSurfaceView weatherSurface,
      LinearLayout bottomLayout, RelativeLayout bannerLayout, View bannerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.autoSignCheck = autoSignCheck;
    this.notifyCheck = notifyCheck;
    this.soundCheck = soundCheck;
    this.vibrateCheck = vibrateCheck;
    this.shakeCheck = shakeCheck;
    this.nightCheck = nightCheck;
    this.headerLayout = headerLayout;
    this.vipLayout = vipLayout;
    this.dividerView = dividerView;
    this.feedbackLayout = feedbackLayout;
    this.versionText = versionText;
    this.avatarImage = avatarImage;
    this.vipBadge = vipBadge;
    this.menuLayout = menuLayout;
    this.bannerFrame = bannerFrame;
    this.cityNotifySwitch = cityNotifySwitch;
    this.cityLayout = cityLayout;
    this.rainNotifySwitch = rainNotifySwitch;
    this.rainLayout = rainLayout;
    this.contentScroll = contentScroll;
    this.cityText = cityText;
    this.weatherText = weatherText;
    this.tempText = tempText;
    this.humidityText = humidityText;
    this.windText = windText;
    this.pressureText = pressureText;
    this.sunLayout = sunLayout;
    this.uvText = uvText;
    this.weatherIcon = weatherIcon;
    this.detailLayout = detailLayout;
    this.shareText = shareText;
    this.adText = adText;
    this.adLayout = adLayout;
    this.adDivider = adDivider;
    this.toolList = toolList;
    this.toolDivider = toolDivider;
    this.toolIcon = toolIcon;
    this.toolText = toolText;
    this.settingIcon = settingIcon;
    this.settingLayout = settingLayout;
    this.settingDivider = settingDivider;
    this.settingText = settingText;
    this.aboutText = aboutText;
    this.pushSwitch = pushSwitch;
    this.soundSwitch = soundSwitch;
    this.pushLayout = pushLayout;
    this.vibrateSwitch = vibrateSwitch;
    this.privacyLayout = privacyLayout;
    this.locationSwitch = locationSwitch;
    this.updateSwitch = updateSwitch;
    this.cacheLayout = cacheLayout;
    this.helpLayout = helpLayout;
    this.aboutLayout = aboutLayout;
    this.cacheText = cacheText;
    this.helpDivider = helpDivider;
    this.helpText = helpText;
    this.weatherSurface = weatherSurface;
    this.bottomLayout = bottomLayout;
    this.bannerLayout = bannerLayout;
    this.bannerDivider = bannerDivider;
    // The alias lines reuse parameters already stored above, so text0 == aboutText, locationLayout
    // == feedbackLayout, shareLayout == shareText, clickableTextView == cityText and
    // clickableLayout == sunLayout. Changing the type or source of an original here means changing
    // its alias line too.
    this.text0 = aboutText;
    this.locationLayout = feedbackLayout;
    this.shareLayout = shareText;
    this.clickableTextView = cityText;
    this.clickableLayout = sunLayout;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; the inflated root is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. inflateInternal inflates mine_fragment_mine and returns the
   * binding made for it, and the cast holds only while that layout's binding class extends this
   * one. With a null root, the layout's root element gets no parent layout params.
   */
  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (MineFragmentMineBinding) ViewDataBinding.inflateInternal(inflater,
        com.smart.app.zhangtu.largeFontWeather.R.layout.mine_fragment_mine, root, attachToRoot, bindingComponent);
  }

  /**
   * Implemented by the subclass to store the fragment in mFragment.
   */
  public abstract void setFragment(@Nullable MineFragment fragment);

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  /**
   * Takes a primitive boolean, so callers cannot pass null to clear the flag.
   */
  public abstract void setVipEnabled(boolean vipEnabled);

  public abstract void setNickname(@Nullable String nickname);
}
