/*
 * Binds the two required children of the weather-warning layout, an ImageSwitcher and a TextView,
 * to final fields. inflate places the layout's views straight into the caller's parent and passes
 * that parent to bind as the root. bind looks up each id under it in a fixed order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;

public final class SmartInfoWeatherWarningViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final TextView weatherWarningText;

  private SmartInfoWeatherWarningViewBinding(@NonNull View rootView,
      @NonNull ImageSwitcher imageSwitcher, @NonNull TextView weatherWarningText) {
    this.rootView = rootView;
    this.imageSwitcher = imageSwitcher;
    this.weatherWarningText = weatherWarningText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoWeatherWarningViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the failed view's id.
    // For example, if imageSwitcher is found but weatherWarningText is not, the message ends in a
    // name of the form package:id/weatherWarningText.
    missingId: {
      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.weatherWarningText;
      TextView weatherWarningText = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningText == null) {
        break missingId;
      }

      return new SmartInfoWeatherWarningViewBinding(rootView, imageSwitcher, weatherWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SmartInfoWeatherWarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it becomes the
    // binding's root, so getRoot returns the caller's own parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.smart_info_weather_warning_view, parent);
    return bind(parent);
  }
}
