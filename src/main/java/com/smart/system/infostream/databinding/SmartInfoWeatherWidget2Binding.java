/*
 * Holds typed references to the twelve required views of the second weather widget layout: two
 * LinearLayouts, an ImageView, a LottieAnimationView, a ProgressBar and seven text views. inflate
 * adds the layout's views directly into the caller's parent and binds that parent as the root.
 * bind resolves every id in a fixed order. It builds the holder only if each one is present, and
 * otherwise throws a NullPointerException that names the first id not found, so a constructed
 * binding never carries a null field.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.system.infostream.R;

public final class SmartInfoWeatherWidget2Binding implements ViewBinding {
  /**
   * The root given to bind; through inflate this is the caller's parent rather than a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout aqiContent;

  @NonNull
  public final TextView aqiDescription;

  @NonNull
  public final ImageView aqiImg;

  /**
   * A LinearLayout here, whereas the first weather widget binds the same id as a FrameLayout, so
   * code shared between the two can treat it only as a View.
   */
  @NonNull
  public final LinearLayout btnBroadcast;

  @NonNull
  public final LottieAnimationView hornView;

  @NonNull
  public final ProgressBar refreshProgressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTextSpeech;

  /**
   * Must be an AppCompatTextView, or a subclass of it, in the layout; any other view type under
   * this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvWeather;

  private SmartInfoWeatherWidget2Binding(@NonNull View rootView, @NonNull LinearLayout aqiContent,
      @NonNull TextView aqiDescription, @NonNull ImageView aqiImg,
      @NonNull LinearLayout btnBroadcast, @NonNull LottieAnimationView hornView,
      @NonNull ProgressBar refreshProgressBar, @NonNull TextView tvError, @NonNull TextView tvOther,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTemperature,
      @NonNull TextView tvTextSpeech, @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.aqiContent = aqiContent;
    this.aqiDescription = aqiDescription;
    this.aqiImg = aqiImg;
    this.btnBroadcast = btnBroadcast;
    this.hornView = hornView;
    this.refreshProgressBar = refreshProgressBar;
    this.tvError = tvError;
    this.tvOther = tvOther;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTemperature = tvTemperature;
    this.tvTextSpeech = tvTextSpeech;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherWidget2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the
    // missing view. For example, if the first seven views are found but tvOther is absent, id
    // equals R.id.tvOther and the message ends in a name of the form package:id/tvOther.
    missingId: {
      id = R.id.aqi_content;
      LinearLayout aqiContent = ViewBindings.findChildViewById(rootView, id);
      if (aqiContent == null) {
        break missingId;
      }

      id = R.id.aqi_description;
      TextView aqiDescription = ViewBindings.findChildViewById(rootView, id);
      if (aqiDescription == null) {
        break missingId;
      }

      id = R.id.aqi_img;
      ImageView aqiImg = ViewBindings.findChildViewById(rootView, id);
      if (aqiImg == null) {
        break missingId;
      }

      id = R.id.btnBroadcast;
      LinearLayout btnBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (btnBroadcast == null) {
        break missingId;
      }

      id = R.id.hornView;
      LottieAnimationView hornView = ViewBindings.findChildViewById(rootView, id);
      if (hornView == null) {
        break missingId;
      }

      id = R.id.refreshProgressBar;
      ProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTextSpeech;
      TextView tvTextSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSpeech == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Only reached once all twelve lookups have returned views, which is what keeps every
      // @NonNull field non-null.
      return new SmartInfoWeatherWidget2Binding(rootView, aqiContent, aqiDescription, aqiImg,
          btnBroadcast, hornView, refreshProgressBar, tvError, tvOther, tvRefreshTime,
          tvTemperature, tvTextSpeech, tvWeather);
    }
    // The numeric id is converted to its resource name through the root's Resources, and only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmartInfoWeatherWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are added to it and it then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views, so bind can search parent
    // right away without a separate addView.
    inflater.inflate(R.layout.smart_info_weather_widget_2, parent);
    return bind(parent);
  }
}
