/*
 * Declares the view fields of the weather-feedback layout. A subclass fills them once through a
 * single constructor, and screen code reads them afterwards. Most fields hold views under their
 * layout names. A second set of public fields exposes some of those same views again under the
 * names the feedback screen uses, and the rest of that set are views passed in separately. No data
 * variable or setter is declared, so the class only carries views and the entry points that
 * inflate the feedback_weather layout detached from any parent.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackWeatherBinding extends ViewDataBinding {
  @NonNull
  public final Button feedbackBtnShare;

  @NonNull
  public final Button feedbackCloseButton;

  @NonNull
  public final ImageView feedbackDialogIcon;

  @NonNull
  public final TextView feedbackDialogTitle;

  @NonNull
  public final LinearLayout feedbackFirstOptionLayout;

  @NonNull
  public final TextView feedbackFirstOptionTxt;

  @NonNull
  public final ImageView feedbackImgDefaultUpdate;

  @NonNull
  public final ImageView feedbackImgTemperature;

  @NonNull
  public final LinearLayout feedbackSecondOptionLayout;

  @NonNull
  public final TextView feedbackSecondOptionTxt;

  @NonNull
  public final LinearLayout feedbackThirdOptionLayout;

  @NonNull
  public final TextView feedbackThirdOptionTxt;

  @NonNull
  public final LinearLayout feedbackFourthOptionLayout;

  @NonNull
  public final TextView feedbackFourthOptionTxt;

  @NonNull
  public final LinearLayout feedbackFifthOptionLayout;

  @NonNull
  public final TextView feedbackFifthOptionTxt;

  @NonNull
  public final LinearLayout feedbackSixthOptionLayout;

  @NonNull
  public final TextView feedbackSixthOptionTxt;

  @NonNull
  public final LinearLayout feedbackSeventhOptionLayout;

  @NonNull
  public final TextView feedbackSeventhOptionTxt;

  @NonNull
  public final LinearLayout feedbackEighthOptionLayout;

  @NonNull
  public final TextView feedbackEighthOptionTxt;

  @NonNull
  public final LinearLayout feedbackNinthOptionLayout;

  @NonNull
  public final TextView feedbackNinthOptionTxt;

  /**
   * A RelativeLayout distinct from the LinearLayout feedbackThirdOptionLayout. Both exist, and
   * they must not be confused.
   */
  @NonNull
  public final RelativeLayout feedbackThirdOptionLayout5;

  @NonNull
  public final LinearLayout feedbackTenthOptionLayout;

  /**
   * The tenth option's text has no alias among the screen names below, so code must read it under
   * this name.
   */
  @NonNull
  public final TextView feedbackTenthOptionTxt;

  @NonNull
  public final TextView feedbackTvHint;

  @NonNull
  public final ImageView imgTemperatureInfo;

  @NonNull
  public final TextView tvTemperatureInfo;

  @NonNull
  public final TextView tvTemperatureInfoTitle;

  /**
   * The uploading text, uploadingLayout and the three valuing layouts below have no alias either.
   */
  @NonNull
  public final TextView tvUploadingTips;

  @NonNull
  public final RelativeLayout uploadingLayout;

  @NonNull
  public final LinearLayout valuingExpandColLayout;

  @NonNull
  public final LinearLayout valuingReportSuccessColLayout;

  @NonNull
  public final LinearLayout valuingReportSuccessRowLayout;


  /*
   * The names below are the ones FeedBackWeatherActivity reads. The option rows, their texts and
   * the close button are the views above under their screen names; the rest are views of their own.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Set to the same Button as feedbackCloseButton; there is no separate parameter for it.
   */
  @NonNull
  public final Button closeButton;

  /**
   * optionOneLayout through optionTenLayout are the same objects as feedbackFirstOptionLayout
   * through feedbackTenthOptionLayout. A change made through either name affects the same row.
   */
  @NonNull
  public final LinearLayout optionOneLayout, optionTwoLayout, optionThreeLayout, optionFourLayout,
      optionFiveLayout, optionSixLayout, optionSevenLayout, optionEightLayout, optionNineLayout,
      optionTenLayout;

  /**
   * optionOneText through optionNineText alias feedbackFirstOptionTxt through
   * feedbackNinthOptionTxt. There is no optionTenText.
   */
  @NonNull
  public final TextView optionOneText, optionTwoText, optionThreeText, optionFourText,
      optionFiveText, optionSixText, optionSevenText, optionEightText, optionNineText;

  /**
   * Unlike the option rows and texts, these four come from their own constructor parameters, not
   * from the layout-named fields.
   */
  @NonNull
  public final ImageView infoIcon, optionOneIcon, optionTwoIcon, locationIcon;

  /**
   * Also separate parameters. optionElevenText pairs with optionElevenLayout below, and neither
   * has a layout-named twin.
   */
  @NonNull
  public final TextView infoText, weatherText, summaryText, optionElevenText, locationText;

  /**
   * The footer layouts and optionElevenLayout are filled from their own parameters as well.
   */
  @NonNull
  public final LinearLayout optionElevenLayout, footerLayout, footerLayoutTwo, footerLayoutThree,
      footerOptionLayout;

  /**
   * Every view is matched to its field purely by position. Many parameters share a type, so
   * swapping two LinearLayouts or TextViews compiles but binds the wrong view.
   */
  protected FeedbackWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button feedbackBtnShare, Button feedbackCloseButton, ImageView feedbackDialogIcon,
      TextView feedbackDialogTitle, LinearLayout feedbackFirstOptionLayout,
      TextView feedbackFirstOptionTxt, ImageView feedbackImgDefaultUpdate,
      ImageView feedbackImgTemperature, LinearLayout feedbackSecondOptionLayout,
      TextView feedbackSecondOptionTxt, LinearLayout feedbackThirdOptionLayout,
      TextView feedbackThirdOptionTxt, LinearLayout feedbackFourthOptionLayout,
      TextView feedbackFourthOptionTxt, LinearLayout feedbackFifthOptionLayout,
      TextView feedbackFifthOptionTxt, LinearLayout feedbackSixthOptionLayout,
      TextView feedbackSixthOptionTxt, LinearLayout feedbackSeventhOptionLayout,
      TextView feedbackSeventhOptionTxt, LinearLayout feedbackEighthOptionLayout,
      TextView feedbackEighthOptionTxt, LinearLayout feedbackNinthOptionLayout,
      TextView feedbackNinthOptionTxt, RelativeLayout feedbackThirdOptionLayout5,
      LinearLayout feedbackTenthOptionLayout, TextView feedbackTenthOptionTxt,
      TextView feedbackTvHint, ImageView imgTemperatureInfo, TextView tvTemperatureInfo,
      TextView tvTemperatureInfoTitle, TextView tvUploadingTips,
      RelativeLayout uploadingLayout, LinearLayout valuingExpandColLayout,
      LinearLayout valuingReportSuccessColLayout, LinearLayout valuingReportSuccessRowLayout,
      LinearLayout rootLayout, ImageView infoIcon, TextView infoText, TextView weatherText,
      TextView summaryText, ImageView optionOneIcon, ImageView optionTwoIcon,
      LinearLayout optionElevenLayout, TextView optionElevenText, ImageView locationIcon,
      TextView locationText, LinearLayout footerLayout, LinearLayout footerLayoutTwo,
      LinearLayout footerLayoutThree, LinearLayout footerOptionLayout) {
    // The local field count is passed through to the base class; nothing here observes fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackBtnShare = feedbackBtnShare;
    this.feedbackCloseButton = feedbackCloseButton;
    this.feedbackDialogIcon = feedbackDialogIcon;
    this.feedbackDialogTitle = feedbackDialogTitle;
    this.feedbackFirstOptionLayout = feedbackFirstOptionLayout;
    this.feedbackFirstOptionTxt = feedbackFirstOptionTxt;
    this.feedbackImgDefaultUpdate = feedbackImgDefaultUpdate;
    this.feedbackImgTemperature = feedbackImgTemperature;
    this.feedbackSecondOptionLayout = feedbackSecondOptionLayout;
    this.feedbackSecondOptionTxt = feedbackSecondOptionTxt;
    this.feedbackThirdOptionLayout = feedbackThirdOptionLayout;
    this.feedbackThirdOptionTxt = feedbackThirdOptionTxt;
    this.feedbackFourthOptionLayout = feedbackFourthOptionLayout;
    this.feedbackFourthOptionTxt = feedbackFourthOptionTxt;
    this.feedbackFifthOptionLayout = feedbackFifthOptionLayout;
    this.feedbackFifthOptionTxt = feedbackFifthOptionTxt;
    this.feedbackSixthOptionLayout = feedbackSixthOptionLayout;
    this.feedbackSixthOptionTxt = feedbackSixthOptionTxt;
    this.feedbackSeventhOptionLayout = feedbackSeventhOptionLayout;
    this.feedbackSeventhOptionTxt = feedbackSeventhOptionTxt;
    this.feedbackEighthOptionLayout = feedbackEighthOptionLayout;
    this.feedbackEighthOptionTxt = feedbackEighthOptionTxt;
    this.feedbackNinthOptionLayout = feedbackNinthOptionLayout;
    this.feedbackNinthOptionTxt = feedbackNinthOptionTxt;
    this.feedbackThirdOptionLayout5 = feedbackThirdOptionLayout5;
    this.feedbackTenthOptionLayout = feedbackTenthOptionLayout;
    this.feedbackTenthOptionTxt = feedbackTenthOptionTxt;
    this.feedbackTvHint = feedbackTvHint;
    this.imgTemperatureInfo = imgTemperatureInfo;
    this.tvTemperatureInfo = tvTemperatureInfo;
    this.tvTemperatureInfoTitle = tvTemperatureInfoTitle;
    this.tvUploadingTips = tvUploadingTips;
    this.uploadingLayout = uploadingLayout;
    this.valuingExpandColLayout = valuingExpandColLayout;
    this.valuingReportSuccessColLayout = valuingReportSuccessColLayout;
    this.valuingReportSuccessRowLayout = valuingReportSuccessRowLayout;
    // From here the screen-name fields are set. rootLayout comes from its own parameter.
    this.rootLayout = rootLayout;
    // Reuses the close button passed above rather than a new view.
    this.closeButton = feedbackCloseButton;
    // Each option row alias reuses the matching layout-named parameter, first through tenth.
    this.optionOneLayout = feedbackFirstOptionLayout;
    this.optionTwoLayout = feedbackSecondOptionLayout;
    this.optionThreeLayout = feedbackThirdOptionLayout;
    this.optionFourLayout = feedbackFourthOptionLayout;
    this.optionFiveLayout = feedbackFifthOptionLayout;
    this.optionSixLayout = feedbackSixthOptionLayout;
    this.optionSevenLayout = feedbackSeventhOptionLayout;
    this.optionEightLayout = feedbackEighthOptionLayout;
    this.optionNineLayout = feedbackNinthOptionLayout;
    this.optionTenLayout = feedbackTenthOptionLayout;
    // Text aliases stop at the ninth option.
    this.optionOneText = feedbackFirstOptionTxt;
    this.optionTwoText = feedbackSecondOptionTxt;
    this.optionThreeText = feedbackThirdOptionTxt;
    this.optionFourText = feedbackFourthOptionTxt;
    this.optionFiveText = feedbackFifthOptionTxt;
    this.optionSixText = feedbackSixthOptionTxt;
    this.optionSevenText = feedbackSeventhOptionTxt;
    this.optionEightText = feedbackEighthOptionTxt;
    this.optionNineText = feedbackNinthOptionTxt;
    // The remaining screen-name fields come from their own parameters, not from aliases.
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.weatherText = weatherText;
    this.summaryText = summaryText;
    this.optionOneIcon = optionOneIcon;
    this.optionTwoIcon = optionTwoIcon;
    this.optionElevenLayout = optionElevenLayout;
    this.optionElevenText = optionElevenText;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.footerLayout = footerLayout;
    this.footerLayoutTwo = footerLayoutTwo;
    this.footerLayoutThree = footerLayoutThree;
    this.footerOptionLayout = footerOptionLayout;
  }

  @NonNull
  public static FeedbackWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached. The caller places the root returned by getRoot().
    return ViewDataBinding.<FeedbackWeatherBinding>inflateInternal(inflater, com.smart.app.zhangtu.largeFontWeather.R.layout.feedback_weather, null, false, bindingComponent);
  }
}
