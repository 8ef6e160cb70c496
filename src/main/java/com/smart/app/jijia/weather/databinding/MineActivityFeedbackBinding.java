package com.smart.app.jijia.weather.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for mine_activity_feedback.xml.
 */
public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WebView webView;

  protected MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

}
