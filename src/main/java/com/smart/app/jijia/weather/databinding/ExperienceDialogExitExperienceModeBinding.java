/*
 * Declares the views of the exit-experience dialog layout (two buttons and two texts) and its
 * dialog variable, plus entry points that inflate the layout detached from any parent. A subclass
 * fills the fields through the constructor and supplies setDialog.
 */
package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.app.jijia.weather.experience.mode.ExitExperienceModeDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

public abstract class ExperienceDialogExitExperienceModeBinding extends ViewDataBinding {
  @NonNull
  public final Button experienceExitCancel;

  @NonNull
  public final Button experienceExitConfirm;

  @NonNull
  public final TextView experienceExitCommonContent;

  @NonNull
  public final TextView experienceExitCustomizedContent;

  @Bindable
  protected ExitExperienceModeDialog mDialog;

  /**
   * Fields are filled by position. The two Buttons, and likewise the two TextViews, can be swapped
   * without a compile error, so subclasses must keep this order.
   */
  protected ExperienceDialogExitExperienceModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button experienceExitCancel, Button experienceExitConfirm,
      TextView experienceExitCommonContent, TextView experienceExitCustomizedContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.experienceExitCancel = experienceExitCancel;
    this.experienceExitConfirm = experienceExitConfirm;
    this.experienceExitCommonContent = experienceExitCommonContent;
    this.experienceExitCustomizedContent = experienceExitCustomizedContent;
  }

  public abstract void setDialog(@Nullable ExitExperienceModeDialog dialog);

  @NonNull
  public static ExperienceDialogExitExperienceModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExperienceDialogExitExperienceModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent and attachToParent false, so the caller must add the returned root to its dialog.
    return ViewDataBinding.<ExperienceDialogExitExperienceModeBinding>inflateInternal(inflater, R.layout.experience_dialog_exit_experience_mode, null, false, bindingComponent);
  }
}
