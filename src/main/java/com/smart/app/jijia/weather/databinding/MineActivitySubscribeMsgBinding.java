/*
 * Holds typed references to the views of the notification-subscription settings page, which a
 * generated subclass fills from the inflated layout through the protected constructor. By name,
 * the fields group into per-item layouts, labels and SwitchCompat toggles, plus a master switch, a
 * back ImageView and a ScrollView. Six extra switch fields are assigned from the same constructor
 * parameters as existing ones, so those names resolve to the same objects. Two bindable fields
 * hold the page title and the owning activity.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.mine.SubscribeMsgActivity;

public abstract class MineActivitySubscribeMsgBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout MasterLayout;

  @NonNull
  public final RelativeLayout airLayout;

  @NonNull
  public final TextView airName;

  @NonNull
  public final SwitchCompat airSwitch;

  @NonNull
  public final RelativeLayout airSwitchContainer;

  @NonNull
  public final RelativeLayout alarmLayout;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout changeTempLayout;

  @NonNull
  public final SwitchCompat changeTempSwitch;

  @NonNull
  public final TextView changeTempTv;

  @NonNull
  public final SwitchCompat highLowTempSwitch;

  @NonNull
  public final TextView highLowTempTv;

  /**
   * Spelled as its id hight_temp_layout; the ids hight_low_temp_tv and hight_low_temp_switch feed
   * highLowTempTv and highLowTempSwitch.
   */
  @NonNull
  public final RelativeLayout hightTempLayout;

  @NonNull
  public final TextView jieriJieqiName;

  @NonNull
  public final SwitchCompat jieriJieqiSwitch;

  @NonNull
  public final RelativeLayout jieriJieqiSwitchContainer;

  @NonNull
  public final RelativeLayout jieriLayout;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final SwitchCompat masterSwitch;

  @NonNull
  public final ScrollView mineScroll;

  @NonNull
  public final RelativeLayout rainLayout;

  @NonNull
  public final TextView rainSnowName;

  @NonNull
  public final SwitchCompat rainSnowSwitch;

  @NonNull
  public final LinearLayout switchLauncherFloatLayout;

  @NonNull
  public final SwitchCompat switchWindTemp;

  @NonNull
  public final RelativeLayout windLayout;

  /**
   * Comes from the id wind__tv with a double underscore; renaming that id means updating the
   * subclass's id table too.
   */
  @NonNull
  public final TextView windTv;


  /*
   * The names SubscribeMsgActivity reads for the item switches: the same views as the switches above.
   */
  @NonNull
  public final SwitchCompat precipitationSwitch;

  @NonNull
  public final SwitchCompat tempChangeSwitch;

  @NonNull
  public final SwitchCompat extremeTempSwitch;

  @NonNull
  public final SwitchCompat windSwitch;

  @NonNull
  public final SwitchCompat warningSwitch;

  @NonNull
  public final SwitchCompat festivalSwitch;
  /**
   * Written by the subclass's setPageTitle and starts null; that subclass's executeBindings never
   * reads it, so setting it changes no view by itself.
   */
  @Bindable
  protected String mPageTitle;

  /**
   * Set through setActivity and only stored, the same way as mPageTitle.
   */
  @Bindable
  protected SubscribeMsgActivity mActivity;

  /**
   * Arguments are positional and many share a type, so swapping two SwitchCompat or TextView
   * parameters here or in the subclass's super call still compiles but wires fields to the wrong
   * views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected MineActivitySubscribeMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout MasterLayout, RelativeLayout airLayout, TextView airName,
      SwitchCompat airSwitch, RelativeLayout airSwitchContainer, RelativeLayout alarmLayout,
      SwitchCompat alarmSwitch, TextView alarmTv, ImageView back, RelativeLayout changeTempLayout,
      SwitchCompat changeTempSwitch, TextView changeTempTv, SwitchCompat highLowTempSwitch,
      TextView highLowTempTv, RelativeLayout hightTempLayout, TextView jieriJieqiName,
      SwitchCompat jieriJieqiSwitch, RelativeLayout jieriJieqiSwitchContainer,
      RelativeLayout jieriLayout, TextView masterName, SwitchCompat masterSwitch,
      ScrollView mineScroll, RelativeLayout rainLayout, TextView rainSnowName,
      SwitchCompat rainSnowSwitch, LinearLayout switchLauncherFloatLayout,
      SwitchCompat switchWindTemp, RelativeLayout windLayout, TextView windTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MasterLayout = MasterLayout;
    this.airLayout = airLayout;
    this.airName = airName;
    this.airSwitch = airSwitch;
    this.airSwitchContainer = airSwitchContainer;
    this.alarmLayout = alarmLayout;
    this.alarmSwitch = alarmSwitch;
    this.alarmTv = alarmTv;
    this.back = back;
    this.changeTempLayout = changeTempLayout;
    this.changeTempSwitch = changeTempSwitch;
    this.changeTempTv = changeTempTv;
    this.highLowTempSwitch = highLowTempSwitch;
    this.highLowTempTv = highLowTempTv;
    this.hightTempLayout = hightTempLayout;
    this.jieriJieqiName = jieriJieqiName;
    this.jieriJieqiSwitch = jieriJieqiSwitch;
    this.jieriJieqiSwitchContainer = jieriJieqiSwitchContainer;
    this.jieriLayout = jieriLayout;
    this.masterName = masterName;
    this.masterSwitch = masterSwitch;
    this.mineScroll = mineScroll;
    this.rainLayout = rainLayout;
    this.rainSnowName = rainSnowName;
    this.rainSnowSwitch = rainSnowSwitch;
    this.switchLauncherFloatLayout = switchLauncherFloatLayout;
    this.switchWindTemp = switchWindTemp;
    this.windLayout = windLayout;
    this.windTv = windTv;
    // Each alias takes the same parameter as its original, e.g. precipitationSwitch and
    // rainSnowSwitch are one object, so a listener or checked state set through either name shows
    // on both; changing one assignment without the other makes them diverge.
    this.precipitationSwitch = rainSnowSwitch;
    this.tempChangeSwitch = changeTempSwitch;
    this.extremeTempSwitch = highLowTempSwitch;
    this.windSwitch = switchWindTemp;
    this.warningSwitch = alarmSwitch;
    this.festivalSwitch = jieriJieqiSwitch;
  }
}
