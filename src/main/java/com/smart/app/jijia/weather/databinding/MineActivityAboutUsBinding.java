package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.smart.app.jijia.weather.mine.AboutUsActivity;

/**
 * Base binding for mine_activity_about_us.xml.
 */
public abstract class MineActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout A0;

  @NonNull
  public final RelativeLayout A1;

  @NonNull
  public final RelativeLayout A2;

  @NonNull
  public final RelativeLayout A3;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView mineAboutTvAppLauncher;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final RelativeLayout userAgreement;

  @NonNull
  public final RelativeLayout dataCollection;

  @NonNull
  public final RelativeLayout infoShare;

  @Bindable
  protected String version;

  @Bindable
  protected AboutUsActivity activity;

  protected MineActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout A0, RelativeLayout A1, RelativeLayout A2, RelativeLayout A3, TextView appTitle, TextView versionText, ImageView mineAboutTvAppLauncher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A0 = A0;
    this.A1 = A1;
    this.A2 = A2;
    this.A3 = A3;
    this.appTitle = appTitle;
    this.versionText = versionText;
    this.mineAboutTvAppLauncher = mineAboutTvAppLauncher;
    this.privacyPolicy = A0;
    this.userAgreement = A1;
    this.dataCollection = A2;
    this.infoShare = A3;
  }

  public abstract void setVersion(@Nullable String version);

  public abstract void setActivity(@Nullable AboutUsActivity activity);

  public void setVersionName(@Nullable String versionName) {
    setVersion(versionName);
  }

}
