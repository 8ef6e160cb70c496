/*
 * Declares the view fields and the presenter variable of the ask-again dialog layout, plus two
 * ways to inflate it. A subclass fills every field through the one constructor and supplies
 * setPresenter. The inflated root is not attached to any parent, so the caller must place it in
 * its dialog.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.zhangtu.largeFontWeather.R;

import app.dialog.auth.AskAgainDialog;

public abstract class ExperienceDialogAskAgainForCompleteServiceBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView autuContent;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView experienceAskContent;

  @NonNull
  public final TextView title;


  /*
   * The names AskAgainDialog reads: the same views as title and experienceAskContent.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView askContentText;
  @Bindable
  protected AskAgainDialog mPresenter;

  /**
   * Views are assigned purely by position. Five parameters are TextViews, so a subclass passing
   * them in another order compiles but binds the wrong views.
   */
  protected ExperienceDialogAskAgainForCompleteServiceBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ScrollView autuContent, TextView firstText,
      TextView secondText, TextView thirdText, TextView experienceAskContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autuContent = autuContent;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.experienceAskContent = experienceAskContent;
    this.title = title;
    this.titleText = title;
    this.askContentText = experienceAskContent;
  }

  public abstract void setPresenter(@Nullable AskAgainDialog presenter);

  @NonNull
  public static ExperienceDialogAskAgainForCompleteServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExperienceDialogAskAgainForCompleteServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so no parent layout params are applied and
    // the root stays detached.
    return ViewDataBinding.<ExperienceDialogAskAgainForCompleteServiceBinding>inflateInternal(inflater, R.layout.experience_dialog_ask_again_for_complete_service, null, false, bindingComponent);
  }
}
