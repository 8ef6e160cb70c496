package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * View binding for city_activity_select_county.xml.
 */
public final class CityActivitySelectCountyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RecyclerView rvCounties;

  @NonNull
  public final FrameLayout adContainer;

  private CityActivitySelectCountyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvProvince, @NonNull TextView tvCity, @NonNull RecyclerView rvCounties, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvProvince = tvProvince;
    this.tvCity = tvCity;
    this.rvCounties = rvCounties;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityActivitySelectCountyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityActivitySelectCountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_activity_select_county, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is reported.
   */
  @NonNull
  public static CityActivitySelectCountyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.rv_counties;
      RecyclerView rvCounties = ViewBindings.findChildViewById(rootView, id);
      if (rvCounties == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new CityActivitySelectCountyBinding((LinearLayout) rootView, ivBack, tvProvince, tvCity, rvCounties, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
