package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.jijia.weather.widget.MainViewPagerForbideMove;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View weatherBackground;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView addCityIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final LinearLayout rvTitle;

  @NonNull
  public final LinearLayout collapsedHeader;

  @NonNull
  public final MainViewPagerForbideMove viewPager;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull View weatherBackground, @NonNull RelativeLayout headerLayout, @NonNull TextView titleText, @NonNull ImageView locationIcon, @NonNull ImageView addCityIcon, @NonNull ImageView refreshIcon, @NonNull TextView refreshText, @NonNull LinearLayout rvTitle, @NonNull LinearLayout collapsedHeader, @NonNull MainViewPagerForbideMove viewPager) {
    this.rootView = rootView;
    this.weatherBackground = weatherBackground;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.locationIcon = locationIcon;
    this.addCityIcon = addCityIcon;
    this.refreshIcon = refreshIcon;
    this.refreshText = refreshText;
    this.rvTitle = rvTitle;
    this.collapsedHeader = collapsedHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weather_background;
      View weatherBackground = ViewBindings.findChildViewById(rootView, id);
      if (weatherBackground == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.add_city_icon;
      ImageView addCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCityIcon == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.rv_title;
      LinearLayout rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.collapsed_header;
      LinearLayout collapsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      MainViewPagerForbideMove viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHomeBinding((FrameLayout) rootView, weatherBackground, headerLayout, titleText, locationIcon, addCityIcon, refreshIcon, refreshText, rvTitle, collapsedHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
