package com.smart.app.jijia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.dialog.popup.CommentDialog;
import com.smart.app.zhangtu.largeFontWeather.R;

/**
 * Base binding for comment_dialog_comment.xml.
 */
public abstract class CommentDialogCommentBinding extends ViewDataBinding {
  @Bindable
  protected CommentDialog mPresenter;

  protected CommentDialogCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable CommentDialog presenter);

  @NonNull
  public static CommentDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CommentDialogCommentBinding>inflateInternal(inflater, R.layout.comment_dialog_comment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

}
