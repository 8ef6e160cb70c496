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

/**
 * Base for the weather feedback layout. It has no bindable variables, only views that are fixed at
 * construction and never null. It offers ten option rows, each a layout with a text view, plus
 * areas for the temperature, upload and report states.
 */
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
   * Unlike the other option rows, this is a RelativeLayout, and it sits apart from
   * feedbackThirdOptionLayout.
   */
  @NonNull
  public final RelativeLayout feedbackThirdOptionLayout5;

  @NonNull
  public final LinearLayout feedbackTenthOptionLayout;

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

  /**
   * Parameters follow the field order exactly. A subclass must pass each view in this position, or
   * a view lands in the wrong field, or the cast fails where the types differ.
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
      LinearLayout valuingReportSuccessColLayout, LinearLayout valuingReportSuccessRowLayout) {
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
  }

  @NonNull
  public static FeedbackWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<FeedbackWeatherBinding>inflateInternal(inflater, com.smart.app.zhangtu.largeFontWeather.R.layout.feedback_weather, null, false, bindingComponent);
  }
}
