package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.smart.app.jijia.weather.mine.SettingAcitivity;
import com.smart.app.jijia.weather.ui.layout.RoundedCornerFrameLayout;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for setting_activity.xml.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox checkboxNosun;

  @NonNull
  public final CheckBox checkboxWeatherCloud;

  @NonNull
  public final CheckBox checkboxWeatherMai;

  @NonNull
  public final CheckBox checkboxWeatherRain;

  @NonNull
  public final CheckBox checkboxWeatherSnow;

  @NonNull
  public final CheckBox checkboxWeatherSunny;

  @NonNull
  public final RelativeLayout launcherFloatLayout;

  @NonNull
  public final View launcherFloatLayoutLine;

  @NonNull
  public final RelativeLayout locateLayout;

  @NonNull
  public final TextView locateTv;

  @NonNull
  public final LinearLayout mineLlNotificationForbidden;

  @NonNull
  public final RoundedCornerFrameLayout mineRcflAdContainer;

  @NonNull
  public final SwitchCompat mineScLaunchNotificationSettings;

  @NonNull
  public final RelativeLayout mineScLaunchNotificationSettingsLayout;

  @NonNull
  public final SwitchCompat mineScPushNotificationSettings;

  @NonNull
  public final RelativeLayout mineScPushNotificationSettingsLayout;

  @NonNull
  public final ScrollView mineScroll;

  @NonNull
  public final TextView mineTvLauncherfloatName;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView mineTvNotificationLaunchDescription;

  @NonNull
  public final TextView mineTvNotificationLaunchName;

  @NonNull
  public final TextView mineTvNotificationPushDescription;

  @NonNull
  public final TextView mineTvNotificationPushName;

  @NonNull
  public final RelativeLayout secondView;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final View notificationSettingsLine;

  @NonNull
  public final TextView subscribeDescription;

  @NonNull
  public final ImageView subscribeEnd;

  @NonNull
  public final RelativeLayout subscribeLl;

  @NonNull
  public final TextView subscribeName;

  @NonNull
  public final TextView subscribeOpenDescription;

  @NonNull
  public final SwitchCompat switchAutoPlayNews;

  @NonNull
  public final SwitchCompat switchAutoPlayWeather;

  @NonNull
  public final LinearLayout switchAutoPlayWeatherLayout;

  @NonNull
  public final SwitchCompat switchLauncherFloat;

  @NonNull
  public final LinearLayout switchLauncherFloatLayout;

  @NonNull
  public final SwitchCompat switchLocate;

  @NonNull
  public final SwitchCompat switchWallpaper;

  @NonNull
  public final RelativeLayout switchWallpaperContainer;

  @NonNull
  public final RelativeLayout wallPaperLayout;

  @NonNull
  public final RelativeLayout wallPaperLayoutCheckBoxLayout;

  @NonNull
  public final TextView wallpaperCheckboxName;

  @NonNull
  public final View wallpaperLine;

  @NonNull
  public final TextView wallpaperName;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout notificationForbiddenLayout;

  @NonNull
  public final TextView notificationForbiddenText;

  @NonNull
  public final SwitchCompat switchNotificationLaunch;

  @NonNull
  public final SwitchCompat switchPushNotification;

  @NonNull
  public final CheckBox switchWeatherSunny;

  @NonNull
  public final CheckBox switchWeatherNoSunny;

  @NonNull
  public final CheckBox switchWeatherCloud;

  @NonNull
  public final CheckBox switchWeatherRain;

  @NonNull
  public final CheckBox switchWeatherSnow;

  @NonNull
  public final CheckBox switchWeatherMai;

  @NonNull
  public final RelativeLayout wallpaperLayout;

  @NonNull
  public final SwitchCompat switchOpenWallpaper;

  @NonNull
  public final RelativeLayout wallpaperWeatherLayout;

  @NonNull
  public final SwitchCompat switchLocateBackground;

  @NonNull
  public final RelativeLayout subscribeMsgLayout;

  @NonNull
  public final TextView subscribeMsgStatus;

  @NonNull
  public final RoundedCornerFrameLayout adContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout autoPlayWeatherLayout;

  @NonNull
  public final RelativeLayout newsSettingLayout;

  @NonNull
  public final RelativeLayout backgroundLocationLayout;

  @NonNull
  public final View backgroundLocationDivider;

  @Bindable
  protected SettingAcitivity activity;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected boolean checked;

  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, CheckBox checkboxNosun, CheckBox checkboxWeatherCloud, CheckBox checkboxWeatherMai, CheckBox checkboxWeatherRain, CheckBox checkboxWeatherSnow, CheckBox checkboxWeatherSunny, RelativeLayout launcherFloatLayout, View launcherFloatLayoutLine, RelativeLayout locateLayout, TextView locateTv, LinearLayout mineLlNotificationForbidden, RoundedCornerFrameLayout mineRcflAdContainer, SwitchCompat mineScLaunchNotificationSettings, RelativeLayout mineScLaunchNotificationSettingsLayout, SwitchCompat mineScPushNotificationSettings, RelativeLayout mineScPushNotificationSettingsLayout, ScrollView mineScroll, TextView mineTvLauncherfloatName, TextView firstView, TextView mineTvNotificationLaunchDescription, TextView mineTvNotificationLaunchName, TextView mineTvNotificationPushDescription, TextView mineTvNotificationPushName, RelativeLayout secondView, LinearLayout notificationLayout, View notificationSettingsLine, TextView subscribeDescription, ImageView subscribeEnd, RelativeLayout subscribeLl, TextView subscribeName, TextView subscribeOpenDescription, SwitchCompat switchAutoPlayNews, SwitchCompat switchAutoPlayWeather, LinearLayout switchAutoPlayWeatherLayout, SwitchCompat switchLauncherFloat, LinearLayout switchLauncherFloatLayout, SwitchCompat switchLocate, SwitchCompat switchWallpaper, RelativeLayout switchWallpaperContainer, RelativeLayout wallPaperLayout, RelativeLayout wallPaperLayoutCheckBoxLayout, TextView wallpaperCheckboxName, View wallpaperLine, TextView wallpaperName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.checkboxNosun = checkboxNosun;
    this.checkboxWeatherCloud = checkboxWeatherCloud;
    this.checkboxWeatherMai = checkboxWeatherMai;
    this.checkboxWeatherRain = checkboxWeatherRain;
    this.checkboxWeatherSnow = checkboxWeatherSnow;
    this.checkboxWeatherSunny = checkboxWeatherSunny;
    this.launcherFloatLayout = launcherFloatLayout;
    this.launcherFloatLayoutLine = launcherFloatLayoutLine;
    this.locateLayout = locateLayout;
    this.locateTv = locateTv;
    this.mineLlNotificationForbidden = mineLlNotificationForbidden;
    this.mineRcflAdContainer = mineRcflAdContainer;
    this.mineScLaunchNotificationSettings = mineScLaunchNotificationSettings;
    this.mineScLaunchNotificationSettingsLayout = mineScLaunchNotificationSettingsLayout;
    this.mineScPushNotificationSettings = mineScPushNotificationSettings;
    this.mineScPushNotificationSettingsLayout = mineScPushNotificationSettingsLayout;
    this.mineScroll = mineScroll;
    this.mineTvLauncherfloatName = mineTvLauncherfloatName;
    this.firstView = firstView;
    this.mineTvNotificationLaunchDescription = mineTvNotificationLaunchDescription;
    this.mineTvNotificationLaunchName = mineTvNotificationLaunchName;
    this.mineTvNotificationPushDescription = mineTvNotificationPushDescription;
    this.mineTvNotificationPushName = mineTvNotificationPushName;
    this.secondView = secondView;
    this.notificationLayout = notificationLayout;
    this.notificationSettingsLine = notificationSettingsLine;
    this.subscribeDescription = subscribeDescription;
    this.subscribeEnd = subscribeEnd;
    this.subscribeLl = subscribeLl;
    this.subscribeName = subscribeName;
    this.subscribeOpenDescription = subscribeOpenDescription;
    this.switchAutoPlayNews = switchAutoPlayNews;
    this.switchAutoPlayWeather = switchAutoPlayWeather;
    this.switchAutoPlayWeatherLayout = switchAutoPlayWeatherLayout;
    this.switchLauncherFloat = switchLauncherFloat;
    this.switchLauncherFloatLayout = switchLauncherFloatLayout;
    this.switchLocate = switchLocate;
    this.switchWallpaper = switchWallpaper;
    this.switchWallpaperContainer = switchWallpaperContainer;
    this.wallPaperLayout = wallPaperLayout;
    this.wallPaperLayoutCheckBoxLayout = wallPaperLayoutCheckBoxLayout;
    this.wallpaperCheckboxName = wallpaperCheckboxName;
    this.wallpaperLine = wallpaperLine;
    this.wallpaperName = wallpaperName;
    this.backButton = back;
    this.notificationForbiddenLayout = mineLlNotificationForbidden;
    this.notificationForbiddenText = firstView;
    this.switchNotificationLaunch = mineScLaunchNotificationSettings;
    this.switchPushNotification = mineScPushNotificationSettings;
    this.switchWeatherSunny = checkboxWeatherSunny;
    this.switchWeatherNoSunny = checkboxNosun;
    this.switchWeatherCloud = checkboxWeatherCloud;
    this.switchWeatherRain = checkboxWeatherRain;
    this.switchWeatherSnow = checkboxWeatherSnow;
    this.switchWeatherMai = checkboxWeatherMai;
    this.wallpaperLayout = wallPaperLayout;
    this.switchOpenWallpaper = switchWallpaper;
    this.wallpaperWeatherLayout = wallPaperLayoutCheckBoxLayout;
    this.switchLocateBackground = switchLocate;
    this.subscribeMsgLayout = subscribeLl;
    this.subscribeMsgStatus = subscribeOpenDescription;
    this.adContainer = mineRcflAdContainer;
    this.scrollView = mineScroll;
    this.autoPlayWeatherLayout = switchAutoPlayWeatherLayout;
    this.newsSettingLayout = secondView;
    this.backgroundLocationLayout = locateLayout;
    this.backgroundLocationDivider = wallpaperLine;
  }

  public abstract void setActivity(@Nullable SettingAcitivity activity);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setChecked(@Nullable boolean checked);

  public void setIsPreAndroid8_1(boolean isPreAndroid8_1) {
    setChecked(isPreAndroid8_1);
  }

  public void setCityName(@Nullable String cityName) {
    setTitle(cityName);
  }

  public void setTheme(@Nullable String theme) {
    setSubtitle(theme);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
