/*
 * Looks up the views of the smart_info_weather_cur_weather2 layout and holds them as typed,
 * non-null fields. inflate adds the layout's views straight into the given parent and then runs
 * bind on that parent, so the parent becomes the binding's root. bind finds each required child by
 * id in a fixed order and builds the binding only when all thirteen are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The private constructor is reached
 * only through bind.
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
import com.smart.system.weather.ui.warning.WeatherWarningView;

public final class SmartInfoWeatherCurWeather2Binding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the parent ViewGroup
   * rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout aqiContent;

  @NonNull
  public final TextView aqiDescription;

  @NonNull
  public final ImageView aqiImg;

  @NonNull
  public final LinearLayout btnBroadcast;

  @NonNull
  public final WeatherWarningView btnWeatherWarning;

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

  @NonNull
  public final AppCompatTextView tvWeather;

  private SmartInfoWeatherCurWeather2Binding(@NonNull View rootView,
      @NonNull LinearLayout aqiContent, @NonNull TextView aqiDescription,
      @NonNull ImageView aqiImg, @NonNull LinearLayout btnBroadcast,
      @NonNull WeatherWarningView btnWeatherWarning, @NonNull LottieAnimationView hornView,
      @NonNull ProgressBar refreshProgressBar, @NonNull TextView tvError, @NonNull TextView tvOther,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTemperature,
      @NonNull TextView tvTextSpeech, @NonNull AppCompatTextView tvWeather) {
    this.rootView = rootView;
    this.aqiContent = aqiContent;
    this.aqiDescription = aqiDescription;
    this.aqiImg = aqiImg;
    this.btnBroadcast = btnBroadcast;
    this.btnWeatherWarning = btnWeatherWarning;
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
    // Returns whatever bind received, so after inflate this is the caller's parent, not a new
    // layout root.
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherCurWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here, with a message
    // naming the argument, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; this
    // class offers no detached form for this layout.
    inflater.inflate(R.layout.smart_info_weather_cur_weather2, parent);
    // bind searches the children of parent, which now include the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static SmartInfoWeatherCurWeather2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves id holding
    // exactly that view's id. For example, if every view up to tvError is found but tvOther is
    // absent, the exception below names tvOther's resource.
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

      id = R.id.btnWeatherWarning;
      // findChildViewById's result is cast to the declared type at assignment, so a view with this
      // id that is not a WeatherWarningView fails with ClassCastException rather than the
      // missing-view error.
      WeatherWarningView btnWeatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnWeatherWarning == null) {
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

      // Reached only when all thirteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new SmartInfoWeatherCurWeather2Binding(rootView, aqiContent, aqiDescription, aqiImg,
          btnBroadcast, btnWeatherWarning, hornView, refreshProgressBar, tvError, tvOther,
          tvRefreshTime, tvTemperature, tvTextSpeech, tvWeather);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
