package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.smart.app.jijia.weather.experience.mode.ExperienceActivity;
import com.smart.system.uikit.widget.MarqueeTextView;

/**
 * Base binding for experience_activity_experience.xml.
 */
public abstract class ExperienceActivityExperienceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout experienceClTitleBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout experienceLlCityName;

  @NonNull
  public final RelativeLayout experienceRlTitleBar;

  @NonNull
  public final ViewPager experienceVpFragmentContainer;

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final MarqueeTextView tvLocation;

  @Bindable
  protected ExperienceActivity mActivity;

  protected ExperienceActivityExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout experienceClTitleBar, ImageView backImage, LinearLayout experienceLlCityName, RelativeLayout experienceRlTitleBar, ViewPager experienceVpFragmentContainer, RelativeLayout mboundView0, MarqueeTextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceClTitleBar = experienceClTitleBar;
    this.backImage = backImage;
    this.experienceLlCityName = experienceLlCityName;
    this.experienceRlTitleBar = experienceRlTitleBar;
    this.experienceVpFragmentContainer = experienceVpFragmentContainer;
    this.mboundView0 = mboundView0;
    this.tvLocation = tvLocation;
  }

  public abstract void setActivity(@Nullable ExperienceActivity activity);

}
