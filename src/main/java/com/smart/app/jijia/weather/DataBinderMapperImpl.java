/*
 * Maps this app's data-bound layout resources to their binding classes, so a view inflated from
 * one of them can be wrapped in the right ViewDataBinding. A layout resource id becomes a dense
 * index from 1 to 78 through a static table. getDataBinder picks a group by that index, requires
 * the root view's tag to equal "layout/" plus the layout name plus "_0", and constructs the
 * binding; a missing or different tag throws. getLayoutId maps tag strings back to resource ids,
 * and convertBrIdToString turns property indexes into names. Unlisted layouts yield null or 0, and
 * collectDependencies names two further mappers.
 */
package com.smart.app.jijia.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.databinding.ActivityLauncherFloatGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityLunerBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivitySmartVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityTodayWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.ActivityUserRewardBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.AirActivityAqiIntrodcutionBindingImpl;
import com.smart.app.jijia.weather.databinding.AirFragmentAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAirQualityDashboardBindingImpl;
import com.smart.app.jijia.weather.databinding.AirViewAqiIntroductionItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivityManageCitiesBindingImpl;
import com.smart.app.jijia.weather.databinding.CityActivitySelectTownshipBindingImpl;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.ComboListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.CommentDialogCommentBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogAdSkipAlertBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogCloseAutoplayBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogExitApplicationBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogHandLocateAlertBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLauncherAlertBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLocateBackgroudGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogLocateServiceGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogNoAdRemindBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogPushMsgAlertBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardFailBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardGuidBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardNetErrorBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogRewardOkBindingImpl;
import com.smart.app.jijia.weather.databinding.DialogWallpaperGuideBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceActivityExperienceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogAskAgainForCompleteServiceBindingImpl;
import com.smart.app.jijia.weather.databinding.ExperienceDialogExitExperienceModeBindingImpl;
import com.smart.app.jijia.weather.databinding.FeedbackWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentDayWeatherForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenFragmentFifteenDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewAllDayItemHolderBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewDatesTabItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewHourlyWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewLifeIndexBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FifteenViewWeatherInterpretationBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyActivitySolarTermDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentFestivalBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentFortyDaysForecastBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyFragmentSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewChineseCalendarBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalSolarTermTabItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewSolarTermDetailBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.FortyViewYearListItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FortydaysViewTrendItemBindingImpl;
import com.smart.app.jijia.weather.databinding.FragmentSmartVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.HolderLiveingIndexWeatherBindingImpl;
import com.smart.app.jijia.weather.databinding.HolderWeatherAirQualityBindingImpl;
import com.smart.app.jijia.weather.databinding.LocationViewLocationStateBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBindingImpl;
import com.smart.app.jijia.weather.databinding.MineActivitySubscribeMsgBindingImpl;
import com.smart.app.jijia.weather.databinding.MineDialogConfirmOpenQqBindingImpl;
import com.smart.app.jijia.weather.databinding.MineFragmentMineBindingImpl;
import com.smart.app.jijia.weather.databinding.NotificationActivityMessageBindingImpl;
import com.smart.app.jijia.weather.databinding.SettingActivityBindingImpl;
import com.smart.app.jijia.weather.databinding.TitleDesBindingImpl;
import com.smart.app.jijia.weather.databinding.UserRewardViewBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceActivityVoiceBroadcastBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceDialogChooseTtsEngineBindingImpl;
import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBindingImpl;
import com.smart.app.jijia.weather.databinding.WeatherWarningBindingImpl;
import com.smart.app.jijia.weather.databinding.WidgetActivityPinWidgetGuidanceBindingImpl;
import com.smart.app.jijia.weather.databinding.WidgetDialogPinDesktopWidgetBindingImpl;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper holds no instance state. Every lookup table is static, so separate instances behave
 * identically and share the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Translates R.layout resource ids into the dense indexes 1 to 78 used by the switch statements
   * below. SparseIntArray.get returns 0 for a key that was never put, so 0 means "not a layout of
   * this mapper", which is why numbering starts at 1. The capacity of 78 equals the number of
   * entries, so the table fills without growing.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(78);

  static {
    // Indexes follow the alphabetical order of the layout names. Each number must equal the case
    // label that builds that layout's binding. Inserting a layout in the middle therefore shifts
    // every later index and every later case label. A mismatch makes a valid tag fail its check,
    // or builds a different binding class than the layout needs.
    layoutIndexes.put(R.layout.activity_launcher_float_guide, 1);
    layoutIndexes.put(R.layout.activity_luner, 2);
    layoutIndexes.put(R.layout.activity_smart_voice_broadcast, 3);
    layoutIndexes.put(R.layout.activity_today_weather, 4);
    layoutIndexes.put(R.layout.activity_user_reward, 5);
    layoutIndexes.put(R.layout.air_activity_air_quality, 6);
    layoutIndexes.put(R.layout.air_activity_aqi_introdcution, 7);
    layoutIndexes.put(R.layout.air_fragment_air_quality, 8);
    layoutIndexes.put(R.layout.air_view_air_detail, 9);
    layoutIndexes.put(R.layout.air_view_air_quality_dashboard, 10);
    layoutIndexes.put(R.layout.air_view_aqi_introduction_item, 11);
    layoutIndexes.put(R.layout.city_activity_manage_cities, 12);
    layoutIndexes.put(R.layout.city_activity_select_township, 13);
    layoutIndexes.put(R.layout.city_view_interested_region_list_item, 14);
    layoutIndexes.put(R.layout.combo_list_item, 15);
    layoutIndexes.put(R.layout.comment_dialog_comment, 16);
    layoutIndexes.put(R.layout.dialog_ad_skip_alert, 17);
    layoutIndexes.put(R.layout.dialog_close_autoplay, 18);
    layoutIndexes.put(R.layout.dialog_exit_application, 19);
    layoutIndexes.put(R.layout.dialog_hand_locate_alert, 20);
    layoutIndexes.put(R.layout.dialog_launcher_alert, 21);
    layoutIndexes.put(R.layout.dialog_locate_backgroud_guide, 22);
    layoutIndexes.put(R.layout.dialog_locate_service_guide, 23);
    layoutIndexes.put(R.layout.dialog_no_ad_remind, 24);
    layoutIndexes.put(R.layout.dialog_push_msg_alert, 25);
    layoutIndexes.put(R.layout.dialog_reward_fail, 26);
    layoutIndexes.put(R.layout.dialog_reward_guid, 27);
    layoutIndexes.put(R.layout.dialog_reward_net_error, 28);
    layoutIndexes.put(R.layout.dialog_reward_ok, 29);
    layoutIndexes.put(R.layout.dialog_wallpaper_guide, 30);
    layoutIndexes.put(R.layout.experience_activity_experience, 31);
    layoutIndexes.put(R.layout.experience_dialog_ask_again_for_complete_service, 32);
    layoutIndexes.put(R.layout.experience_dialog_exit_experience_mode, 33);
    layoutIndexes.put(R.layout.feedback_weather, 34);
    layoutIndexes.put(R.layout.fifteen_fragment_day_weather_forecast, 35);
    layoutIndexes.put(R.layout.fifteen_fragment_fifteen_days_forecast, 36);
    layoutIndexes.put(R.layout.fifteen_view_air_quality, 37);
    layoutIndexes.put(R.layout.fifteen_view_all_day_index, 38);
    layoutIndexes.put(R.layout.fifteen_view_all_day_item_holder, 39);
    layoutIndexes.put(R.layout.fifteen_view_dates_tab_item, 40);
    layoutIndexes.put(R.layout.fifteen_view_hourly_weather, 41);
    layoutIndexes.put(R.layout.fifteen_view_life_index, 42);
    layoutIndexes.put(R.layout.fifteen_view_weather, 43);
    layoutIndexes.put(R.layout.fifteen_view_weather_interpretation, 44);
    layoutIndexes.put(R.layout.forty_activity_festival_detail, 45);
    layoutIndexes.put(R.layout.forty_activity_festival_solar_term, 46);
    layoutIndexes.put(R.layout.forty_activity_solar_term_detail, 47);
    layoutIndexes.put(R.layout.forty_fragment_festival, 48);
    layoutIndexes.put(R.layout.forty_fragment_forty_days_forecast, 49);
    layoutIndexes.put(R.layout.forty_fragment_solar_term, 50);
    layoutIndexes.put(R.layout.forty_view_chinese_calendar, 51);
    layoutIndexes.put(R.layout.forty_view_festival_detail, 52);
    layoutIndexes.put(R.layout.forty_view_festival_solar_term, 53);
    layoutIndexes.put(R.layout.forty_view_festival_solar_term_list_item, 54);
    layoutIndexes.put(R.layout.forty_view_festival_solar_term_tab_item, 55);
    layoutIndexes.put(R.layout.forty_view_solar_term_detail, 56);
    layoutIndexes.put(R.layout.forty_view_weather, 57);
    layoutIndexes.put(R.layout.forty_view_year_list_item, 58);
    layoutIndexes.put(R.layout.fortydays_view_trend_item, 59);
    layoutIndexes.put(R.layout.fragment_smart_voice_broadcast, 60);
    layoutIndexes.put(R.layout.holder_liveing_index_weather, 61);
    layoutIndexes.put(R.layout.holder_weather_air_quality, 62);
    layoutIndexes.put(R.layout.location_view_location_state, 63);
    layoutIndexes.put(R.layout.mine_activity_about_us, 64);
    layoutIndexes.put(R.layout.mine_activity_feedback, 65);
    layoutIndexes.put(R.layout.mine_activity_subscribe_msg, 66);
    layoutIndexes.put(R.layout.mine_dialog_confirm_open_qq, 67);
    layoutIndexes.put(R.layout.mine_fragment_mine, 68);
    layoutIndexes.put(R.layout.notification_activity_message, 69);
    layoutIndexes.put(R.layout.setting_activity, 70);
    layoutIndexes.put(R.layout.title_des, 71);
    layoutIndexes.put(R.layout.user_reward_view, 72);
    layoutIndexes.put(R.layout.voice_activity_voice_broadcast, 73);
    layoutIndexes.put(R.layout.voice_dialog_choose_tts_engine, 74);
    layoutIndexes.put(R.layout.voice_view_broadcast_item_buttons, 75);
    layoutIndexes.put(R.layout.weather_warning, 76);
    layoutIndexes.put(R.layout.widget_activity_pin_widget_guidance, 77);
    // The last index, 78, lands in the second group, since (78 - 1) / 50 is 1. An index of 101 or
    // more would compute group 2, for which getDataBinder has no case, so such a layout would get
    // a null binding without any exception.
    layoutIndexes.put(R.layout.widget_dialog_pin_desktop_widget, 78);
  }

  /**
   * Returns the mappers for layouts outside this mapper's own table. For anything not among its 78
   * layouts this class returns null or 0, leaving those layouts to the listed mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Every call builds a new list holding new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the androidx data binding library comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.smart.system.infostream package comes second.
    result.add(new com.smart.system.infostream.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.dialog_reward_ok
   * gives index 29, and (29 - 1) / 50 is 0. So createFirstGroupBinding runs case 29, requires the
   * tag "layout/dialog_reward_ok_0" and returns a new DialogRewardOkBindingImpl. The view passed
   * in must carry that exact string as its tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not in the table, including those served by the dependency mappers, come back
    // as 0 and skip straight to the null return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Only a positive index counts as found; no layout is stored under 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view from any other
      // layout is therefore never required by this mapper to carry a tag.
      final Object tag = view.getTag();
      // A view of a known layout without a tag is an error. It raises a RuntimeException instead
      // of returning null, so it cannot be mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 indexes each
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers indexes 1 to 50: index 1 gives (1 - 1) / 50 = 0, and index 50 gives 49 /
        // 50 = 0.
        case 0:
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        // Group 1 covers indexes 51 to 78: index 51 gives 50 / 50 = 1. Any group number without a
        // case leaves the switch and reaches the null return.
        case 1:
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Null is returned for a resource id absent from layoutIndexes and for an index whose group
    // has no case.
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case compares the tag with the one string its layout must carry.
   * A match constructs that layout's binding from the component and the root view. Any other tag
   * throws IllegalArgumentException naming the layout and echoing the received tag. The string
   * literal is the receiver of equals, so a tag that is not a String simply fails the comparison
   * and ends in that exception.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch keys on the absolute index from layoutIndexes, so case 1 is
    // activity_launcher_float_guide and case 50 is forty_fragment_solar_term.
    switch(localizedLayoutId) {
      // Every case follows the same pattern: test the tag, construct, otherwise throw. Because
      // each branch returns or throws, no case falls through to the next, even without a break.
      case 1: {
        // The expected tag is "layout/" plus the layout name plus "_0". The same literal must
        // appear in InnerLayoutIdLookup, or getLayoutId would not map this tag back to
        // R.layout.activity_launcher_float_guide.
        if ("layout/activity_launcher_float_guide_0".equals(tag)) {
          return new ActivityLauncherFloatGuideBindingImpl(component, view);
        }
        // The received tag is concatenated into the message. For example, a view carrying
        // "layout/activity_luner_0" that reaches this case shows in the message which string it
        // actually holds.
        throw new IllegalArgumentException("The tag for activity_launcher_float_guide is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_luner_0".equals(tag)) {
          return new ActivityLunerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_luner is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_smart_voice_broadcast_0".equals(tag)) {
          return new ActivitySmartVoiceBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_voice_broadcast is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_today_weather_0".equals(tag)) {
          return new ActivityTodayWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_today_weather is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_user_reward_0".equals(tag)) {
          return new ActivityUserRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_reward is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/air_activity_air_quality_0".equals(tag)) {
          return new AirActivityAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_activity_air_quality is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/air_activity_aqi_introdcution_0".equals(tag)) {
          return new AirActivityAqiIntrodcutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_activity_aqi_introdcution is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/air_fragment_air_quality_0".equals(tag)) {
          return new AirFragmentAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_fragment_air_quality is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/air_view_air_detail_0".equals(tag)) {
          return new AirViewAirDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_view_air_detail is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/air_view_air_quality_dashboard_0".equals(tag)) {
          return new AirViewAirQualityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_view_air_quality_dashboard is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/air_view_aqi_introduction_item_0".equals(tag)) {
          return new AirViewAqiIntroductionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for air_view_aqi_introduction_item is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/city_activity_manage_cities_0".equals(tag)) {
          return new CityActivityManageCitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_activity_manage_cities is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/city_activity_select_township_0".equals(tag)) {
          return new CityActivitySelectTownshipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_activity_select_township is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/city_view_interested_region_list_item_0".equals(tag)) {
          return new CityViewInterestedRegionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_view_interested_region_list_item is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/combo_list_item_0".equals(tag)) {
          return new ComboListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for combo_list_item is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/comment_dialog_comment_0".equals(tag)) {
          return new CommentDialogCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_dialog_comment is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dialog_ad_skip_alert_0".equals(tag)) {
          return new DialogAdSkipAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ad_skip_alert is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_close_autoplay_0".equals(tag)) {
          return new DialogCloseAutoplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_autoplay is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_exit_application_0".equals(tag)) {
          return new DialogExitApplicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_application is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_hand_locate_alert_0".equals(tag)) {
          return new DialogHandLocateAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hand_locate_alert is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_launcher_alert_0".equals(tag)) {
          return new DialogLauncherAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_launcher_alert is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_locate_backgroud_guide_0".equals(tag)) {
          return new DialogLocateBackgroudGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_locate_backgroud_guide is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_locate_service_guide_0".equals(tag)) {
          return new DialogLocateServiceGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_locate_service_guide is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_no_ad_remind_0".equals(tag)) {
          return new DialogNoAdRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_ad_remind is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_push_msg_alert_0".equals(tag)) {
          return new DialogPushMsgAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_msg_alert is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_reward_fail_0".equals(tag)) {
          return new DialogRewardFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_fail is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_reward_guid_0".equals(tag)) {
          return new DialogRewardGuidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_guid is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_reward_net_error_0".equals(tag)) {
          return new DialogRewardNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_net_error is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_reward_ok_0".equals(tag)) {
          return new DialogRewardOkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_ok is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_wallpaper_guide_0".equals(tag)) {
          return new DialogWallpaperGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallpaper_guide is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/experience_activity_experience_0".equals(tag)) {
          return new ExperienceActivityExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for experience_activity_experience is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/experience_dialog_ask_again_for_complete_service_0".equals(tag)) {
          return new ExperienceDialogAskAgainForCompleteServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for experience_dialog_ask_again_for_complete_service is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/experience_dialog_exit_experience_mode_0".equals(tag)) {
          return new ExperienceDialogExitExperienceModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for experience_dialog_exit_experience_mode is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/feedback_weather_0".equals(tag)) {
          return new FeedbackWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_weather is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fifteen_fragment_day_weather_forecast_0".equals(tag)) {
          return new FifteenFragmentDayWeatherForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_fragment_day_weather_forecast is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fifteen_fragment_fifteen_days_forecast_0".equals(tag)) {
          return new FifteenFragmentFifteenDaysForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_fragment_fifteen_days_forecast is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fifteen_view_air_quality_0".equals(tag)) {
          return new FifteenViewAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_air_quality is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fifteen_view_all_day_index_0".equals(tag)) {
          return new FifteenViewAllDayIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_all_day_index is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fifteen_view_all_day_item_holder_0".equals(tag)) {
          return new FifteenViewAllDayItemHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_all_day_item_holder is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fifteen_view_dates_tab_item_0".equals(tag)) {
          return new FifteenViewDatesTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_dates_tab_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fifteen_view_hourly_weather_0".equals(tag)) {
          return new FifteenViewHourlyWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_hourly_weather is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fifteen_view_life_index_0".equals(tag)) {
          return new FifteenViewLifeIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_life_index is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fifteen_view_weather_0".equals(tag)) {
          return new FifteenViewWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_weather is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fifteen_view_weather_interpretation_0".equals(tag)) {
          return new FifteenViewWeatherInterpretationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fifteen_view_weather_interpretation is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/forty_activity_festival_detail_0".equals(tag)) {
          return new FortyActivityFestivalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_festival_detail is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/forty_activity_festival_solar_term_0".equals(tag)) {
          return new FortyActivityFestivalSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_festival_solar_term is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/forty_activity_solar_term_detail_0".equals(tag)) {
          return new FortyActivitySolarTermDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_activity_solar_term_detail is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/forty_fragment_festival_0".equals(tag)) {
          return new FortyFragmentFestivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_festival is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/forty_fragment_forty_days_forecast_0".equals(tag)) {
          return new FortyFragmentFortyDaysForecastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_forty_days_forecast is invalid. Received: " + tag);
      }
      // Case 50 is the last in this group. The next layout alphabetically,
      // forty_view_chinese_calendar at index 51, is handled by createSecondGroupBinding because
      // (51 - 1) / 50 is 1.
      case 50: {
        if ("layout/forty_fragment_solar_term_0".equals(tag)) {
          return new FortyFragmentSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_fragment_solar_term is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. Every index inside that range returns or throws
    // in its case first.
    return null;
  }

  /**
   * Handles indexes 51 to 78 in the same way as createFirstGroupBinding, with one difference. The
   * layouts at 63 and 76 are built through a View array constructor, with the single root wrapped
   * in a one-element array.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels keep the absolute indexes from layoutIndexes; they are not rebased to start
    // at 1 within the group.
    switch(localizedLayoutId) {
      // Index 51 is the lowest index for which (index - 1) / 50 equals 1.
      case 51: {
        if ("layout/forty_view_chinese_calendar_0".equals(tag)) {
          return new FortyViewChineseCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_chinese_calendar is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/forty_view_festival_detail_0".equals(tag)) {
          return new FortyViewFestivalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_detail is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/forty_view_festival_solar_term_0".equals(tag)) {
          return new FortyViewFestivalSolarTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/forty_view_festival_solar_term_list_item_0".equals(tag)) {
          return new FortyViewFestivalSolarTermListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term_list_item is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/forty_view_festival_solar_term_tab_item_0".equals(tag)) {
          return new FortyViewFestivalSolarTermTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_festival_solar_term_tab_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/forty_view_solar_term_detail_0".equals(tag)) {
          return new FortyViewSolarTermDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_solar_term_detail is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/forty_view_weather_0".equals(tag)) {
          return new FortyViewWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_weather is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/forty_view_year_list_item_0".equals(tag)) {
          return new FortyViewYearListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forty_view_year_list_item is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fortydays_view_trend_item_0".equals(tag)) {
          return new FortydaysViewTrendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fortydays_view_trend_item is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_smart_voice_broadcast_0".equals(tag)) {
          return new FragmentSmartVoiceBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_voice_broadcast is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/holder_liveing_index_weather_0".equals(tag)) {
          return new HolderLiveingIndexWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_liveing_index_weather is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/holder_weather_air_quality_0".equals(tag)) {
          return new HolderWeatherAirQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_weather_air_quality is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/location_view_location_state_0".equals(tag)) {
          // This binding class is constructed from an array of root views, the same constructor
          // the View[] overload of getDataBinder uses. The single root is therefore passed as a
          // one-element array.
          return new LocationViewLocationStateBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for location_view_location_state is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/mine_activity_about_us_0".equals(tag)) {
          return new MineActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_about_us is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/mine_activity_feedback_0".equals(tag)) {
          return new MineActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/mine_activity_subscribe_msg_0".equals(tag)) {
          return new MineActivitySubscribeMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_subscribe_msg is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/mine_dialog_confirm_open_qq_0".equals(tag)) {
          return new MineDialogConfirmOpenQqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_dialog_confirm_open_qq is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/mine_fragment_mine_0".equals(tag)) {
          return new MineFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/notification_activity_message_0".equals(tag)) {
          return new NotificationActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_activity_message is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/title_des_0".equals(tag)) {
          return new TitleDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_des is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/user_reward_view_0".equals(tag)) {
          return new UserRewardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_reward_view is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/voice_activity_voice_broadcast_0".equals(tag)) {
          return new VoiceActivityVoiceBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_activity_voice_broadcast is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/voice_dialog_choose_tts_engine_0".equals(tag)) {
          return new VoiceDialogChooseTtsEngineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_dialog_choose_tts_engine is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/voice_view_broadcast_item_buttons_0".equals(tag)) {
          return new VoiceViewBroadcastItemButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_view_broadcast_item_buttons is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/weather_warning_0".equals(tag)) {
          // As with index 63, this binding is constructed from a View array, and a one-element
          // array holds the single root.
          return new WeatherWarningBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for weather_warning is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/widget_activity_pin_widget_guidance_0".equals(tag)) {
          return new WidgetActivityPinWidgetGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_activity_pin_widget_guidance is invalid. Received: " + tag);
      }
      // Index 78 is the highest in use. The group arithmetic in getDataBinder decides what happens
      // to any index beyond 100.
      case 78: {
        if ("layout/widget_dialog_pin_desktop_widget_0".equals(tag)) {
          return new WidgetDialogPinDesktopWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_dialog_pin_desktop_widget is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 78.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the layouts at indexes 63 and 76 are accepted
   * here. For any other layout of this mapper, even with a correct tag, the switch finds no case
   * and null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view path, so a resource id not listed here yields 0 and
    // ends in the null return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; this method does not examine the tags of the
      // remaining views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no grouping by 50 here, because only two indexes are handled. The array as
      // received is handed to the binding constructor.
      switch(localizedLayoutId) {
        case 63: {
          if ("layout/location_view_location_state_0".equals(tag)) {
            return new LocationViewLocationStateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for location_view_location_state is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/weather_warning_0".equals(tag)) {
            return new WeatherWarningBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weather_warning is invalid. Received: " + tag);
        }
      }
    }
    // Null results for an unknown layout id, and for a known layout whose index is neither 63 nor
    // 76.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: the tag "layout/title_des_0" returns
   * R.layout.title_des. A null tag, or a string not in the table, gives 0, the same value that
   * means "unknown" in layoutIndexes.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested static holder class. Its HashMap is therefore built on the
    // first call to this method, not when DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check; a missing key converted straight to int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-property index into its name; for example, 31 gives "title". Indexes
   * outside 0 to 34 are absent from the SparseArray, whose get then returns null, and that null is
   * passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the property-name table. As a separate static class, it is initialized on its first
   * access from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 35 matches the keys 0 through 34.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      // Index 0 holds "_all". From index 1 on, the names are in alphabetical order, so inserting a
      // name in the middle would renumber every entry after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "air");
      sKeys.put(2, "airQuality");
      sKeys.put(3, "appName");
      sKeys.put(4, "btnText");
      sKeys.put(5, "chinesedate");
      sKeys.put(6, "chinsesYear");
      sKeys.put(7, "chongsha");
      sKeys.put(8, "clickListener");
      sKeys.put(9, "combo");
      sKeys.put(10, "couponPrice");
      sKeys.put(11, "currentVersion");
      sKeys.put(12, "data");
      sKeys.put(13, "date");
      sKeys.put(14, "dayWeather");
      sKeys.put(15, "des");
      sKeys.put(16, "des1");
      sKeys.put(17, "festival");
      sKeys.put(18, "festivalSolarTerm");
      sKeys.put(19, "guojidate");
      sKeys.put(20, "index");
      sKeys.put(21, "introduction");
      sKeys.put(22, "ji");
      sKeys.put(23, "listener");
      sKeys.put(24, "modeSelected");
      sKeys.put(25, "price");
      sKeys.put(26, "qqGroup");
      sKeys.put(27, "region");
      sKeys.put(28, "selected");
      sKeys.put(29, "shouldHideFeedbackEntrance");
      sKeys.put(30, "solarTerm");
      sKeys.put(31, "title");
      sKeys.put(32, "version");
      sKeys.put(33, "year");
      sKeys.put(34, "yi");
    }
  }

  /**
   * Maps each tag string to its layout resource id for getLayoutId. Every key must match,
   * character for character, the string that the layout's case in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for capacity 78 rounds up to 128 buckets, with a resize threshold of 96 at
     * the default load factor of 0.75. The 78 entries below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(78);

    static {
      // Entries follow the same alphabetical order as layoutIndexes, which makes it easy to check
      // that the 78 keys and the 78 indexes line up one to one.
      sKeys.put("layout/activity_launcher_float_guide_0", R.layout.activity_launcher_float_guide);
      sKeys.put("layout/activity_luner_0", R.layout.activity_luner);
      sKeys.put("layout/activity_smart_voice_broadcast_0", R.layout.activity_smart_voice_broadcast);
      sKeys.put("layout/activity_today_weather_0", R.layout.activity_today_weather);
      sKeys.put("layout/activity_user_reward_0", R.layout.activity_user_reward);
      sKeys.put("layout/air_activity_air_quality_0", R.layout.air_activity_air_quality);
      sKeys.put("layout/air_activity_aqi_introdcution_0", R.layout.air_activity_aqi_introdcution);
      sKeys.put("layout/air_fragment_air_quality_0", R.layout.air_fragment_air_quality);
      sKeys.put("layout/air_view_air_detail_0", R.layout.air_view_air_detail);
      sKeys.put("layout/air_view_air_quality_dashboard_0", R.layout.air_view_air_quality_dashboard);
      sKeys.put("layout/air_view_aqi_introduction_item_0", R.layout.air_view_aqi_introduction_item);
      sKeys.put("layout/city_activity_manage_cities_0", R.layout.city_activity_manage_cities);
      sKeys.put("layout/city_activity_select_township_0", R.layout.city_activity_select_township);
      sKeys.put("layout/city_view_interested_region_list_item_0", R.layout.city_view_interested_region_list_item);
      sKeys.put("layout/combo_list_item_0", R.layout.combo_list_item);
      sKeys.put("layout/comment_dialog_comment_0", R.layout.comment_dialog_comment);
      sKeys.put("layout/dialog_ad_skip_alert_0", R.layout.dialog_ad_skip_alert);
      sKeys.put("layout/dialog_close_autoplay_0", R.layout.dialog_close_autoplay);
      sKeys.put("layout/dialog_exit_application_0", R.layout.dialog_exit_application);
      sKeys.put("layout/dialog_hand_locate_alert_0", R.layout.dialog_hand_locate_alert);
      sKeys.put("layout/dialog_launcher_alert_0", R.layout.dialog_launcher_alert);
      sKeys.put("layout/dialog_locate_backgroud_guide_0", R.layout.dialog_locate_backgroud_guide);
      sKeys.put("layout/dialog_locate_service_guide_0", R.layout.dialog_locate_service_guide);
      sKeys.put("layout/dialog_no_ad_remind_0", R.layout.dialog_no_ad_remind);
      sKeys.put("layout/dialog_push_msg_alert_0", R.layout.dialog_push_msg_alert);
      sKeys.put("layout/dialog_reward_fail_0", R.layout.dialog_reward_fail);
      sKeys.put("layout/dialog_reward_guid_0", R.layout.dialog_reward_guid);
      sKeys.put("layout/dialog_reward_net_error_0", R.layout.dialog_reward_net_error);
      sKeys.put("layout/dialog_reward_ok_0", R.layout.dialog_reward_ok);
      sKeys.put("layout/dialog_wallpaper_guide_0", R.layout.dialog_wallpaper_guide);
      sKeys.put("layout/experience_activity_experience_0", R.layout.experience_activity_experience);
      sKeys.put("layout/experience_dialog_ask_again_for_complete_service_0", R.layout.experience_dialog_ask_again_for_complete_service);
      sKeys.put("layout/experience_dialog_exit_experience_mode_0", R.layout.experience_dialog_exit_experience_mode);
      sKeys.put("layout/feedback_weather_0", R.layout.feedback_weather);
      sKeys.put("layout/fifteen_fragment_day_weather_forecast_0", R.layout.fifteen_fragment_day_weather_forecast);
      sKeys.put("layout/fifteen_fragment_fifteen_days_forecast_0", R.layout.fifteen_fragment_fifteen_days_forecast);
      sKeys.put("layout/fifteen_view_air_quality_0", R.layout.fifteen_view_air_quality);
      sKeys.put("layout/fifteen_view_all_day_index_0", R.layout.fifteen_view_all_day_index);
      sKeys.put("layout/fifteen_view_all_day_item_holder_0", R.layout.fifteen_view_all_day_item_holder);
      sKeys.put("layout/fifteen_view_dates_tab_item_0", R.layout.fifteen_view_dates_tab_item);
      sKeys.put("layout/fifteen_view_hourly_weather_0", R.layout.fifteen_view_hourly_weather);
      sKeys.put("layout/fifteen_view_life_index_0", R.layout.fifteen_view_life_index);
      sKeys.put("layout/fifteen_view_weather_0", R.layout.fifteen_view_weather);
      sKeys.put("layout/fifteen_view_weather_interpretation_0", R.layout.fifteen_view_weather_interpretation);
      sKeys.put("layout/forty_activity_festival_detail_0", R.layout.forty_activity_festival_detail);
      sKeys.put("layout/forty_activity_festival_solar_term_0", R.layout.forty_activity_festival_solar_term);
      sKeys.put("layout/forty_activity_solar_term_detail_0", R.layout.forty_activity_solar_term_detail);
      sKeys.put("layout/forty_fragment_festival_0", R.layout.forty_fragment_festival);
      sKeys.put("layout/forty_fragment_forty_days_forecast_0", R.layout.forty_fragment_forty_days_forecast);
      sKeys.put("layout/forty_fragment_solar_term_0", R.layout.forty_fragment_solar_term);
      sKeys.put("layout/forty_view_chinese_calendar_0", R.layout.forty_view_chinese_calendar);
      sKeys.put("layout/forty_view_festival_detail_0", R.layout.forty_view_festival_detail);
      sKeys.put("layout/forty_view_festival_solar_term_0", R.layout.forty_view_festival_solar_term);
      sKeys.put("layout/forty_view_festival_solar_term_list_item_0", R.layout.forty_view_festival_solar_term_list_item);
      sKeys.put("layout/forty_view_festival_solar_term_tab_item_0", R.layout.forty_view_festival_solar_term_tab_item);
      sKeys.put("layout/forty_view_solar_term_detail_0", R.layout.forty_view_solar_term_detail);
      sKeys.put("layout/forty_view_weather_0", R.layout.forty_view_weather);
      sKeys.put("layout/forty_view_year_list_item_0", R.layout.forty_view_year_list_item);
      sKeys.put("layout/fortydays_view_trend_item_0", R.layout.fortydays_view_trend_item);
      sKeys.put("layout/fragment_smart_voice_broadcast_0", R.layout.fragment_smart_voice_broadcast);
      sKeys.put("layout/holder_liveing_index_weather_0", R.layout.holder_liveing_index_weather);
      sKeys.put("layout/holder_weather_air_quality_0", R.layout.holder_weather_air_quality);
      // The two multi-root layouts, location_view_location_state and weather_warning, appear here
      // like any other. getLayoutId resolves their tags even though their bindings are built
      // through the View array constructor.
      sKeys.put("layout/location_view_location_state_0", R.layout.location_view_location_state);
      sKeys.put("layout/mine_activity_about_us_0", R.layout.mine_activity_about_us);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_subscribe_msg_0", R.layout.mine_activity_subscribe_msg);
      sKeys.put("layout/mine_dialog_confirm_open_qq_0", R.layout.mine_dialog_confirm_open_qq);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
      sKeys.put("layout/notification_activity_message_0", R.layout.notification_activity_message);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/title_des_0", R.layout.title_des);
      sKeys.put("layout/user_reward_view_0", R.layout.user_reward_view);
      sKeys.put("layout/voice_activity_voice_broadcast_0", R.layout.voice_activity_voice_broadcast);
      sKeys.put("layout/voice_dialog_choose_tts_engine_0", R.layout.voice_dialog_choose_tts_engine);
      sKeys.put("layout/voice_view_broadcast_item_buttons_0", R.layout.voice_view_broadcast_item_buttons);
      sKeys.put("layout/weather_warning_0", R.layout.weather_warning);
      sKeys.put("layout/widget_activity_pin_widget_guidance_0", R.layout.widget_activity_pin_widget_guidance);
      // The last of the 78 tags; its layout is index 78 in layoutIndexes and case 78 in
      // createSecondGroupBinding.
      sKeys.put("layout/widget_dialog_pin_desktop_widget_0", R.layout.widget_dialog_pin_desktop_widget);
    }
  }
}
