/*
 * Locates the views of the city-weather fragment layout, whose root is a SwipeRefreshLayout
 * holding an error page and a list. inflate builds the view tree and then calls bind. bind looks
 * up each required child by id and throws with that id's resource name if one is absent. errorPage
 * and cityWeatherList hold the same objects as the two layout-named fields.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.app.jijia.weather.widget.ErrorPageView;
import com.smart.app.jijia.weather.widget.OuterRecyclerViewDispatchTouch;
import com.smart.app.zhangtu.largeFontWeather.R;

public final class ExperienceFragmentCityWeatherBinding implements ViewBinding {
  /**
   * Same object as refreshLayout: both are the inflated root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorPageView experienceEpvErrorPage;

  @NonNull
  public final OuterRecyclerViewDispatchTouch experienceRvCityWeather;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;


  /*
   * The names CityWeatherExperienceFragment reads: the same views as the two fields above.
   */
  @NonNull
  public final ErrorPageView errorPage;

  @NonNull
  public final OuterRecyclerViewDispatchTouch cityWeatherList;
  private ExperienceFragmentCityWeatherBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorPageView experienceEpvErrorPage,
      @NonNull OuterRecyclerViewDispatchTouch experienceRvCityWeather,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.experienceEpvErrorPage = experienceEpvErrorPage;
    this.experienceRvCityWeather = experienceRvCityWeather;
    this.refreshLayout = refreshLayout;
    this.errorPage = experienceEpvErrorPage;
    this.cityWeatherList = experienceRvCityWeather;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceFragmentCityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the parent's layout
    // params still apply. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.experience_fragment_city_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceFragmentCityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path, with id still holding the
    // id that failed. Success returns from inside the block.
    missingId: {
      id = R.id.experience_epv_error_page;
      ErrorPageView experienceEpvErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (experienceEpvErrorPage == null) {
        break missingId;
      }

      id = R.id.experience_rv_city_weather;
      OuterRecyclerViewDispatchTouch experienceRvCityWeather = ViewBindings.findChildViewById(rootView, id);
      if (experienceRvCityWeather == null) {
        break missingId;
      }

      // The root itself is the refresh layout. A root of another type fails this cast with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new ExperienceFragmentCityWeatherBinding((SwipeRefreshLayout) rootView,
          experienceEpvErrorPage, experienceRvCityWeather, refreshLayout);
    }
    // Turns the failed id into its resource name. If the list is missing, for example, the message
    // ends with the name for experience_rv_city_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
