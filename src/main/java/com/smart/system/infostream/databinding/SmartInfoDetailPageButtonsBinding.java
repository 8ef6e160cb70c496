/*
 * Wraps the detail page's button row: inflate adds the layout's views straight into a
 * caller-supplied parent, then bind finds the collect, font-scale, full-screen and voice buttons
 * under that parent and keeps them as final fields. Because nothing new becomes the root, the
 * parent itself is what getRoot returns.
 */
package com.smart.system.infostream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smart.system.infostream.R;
import com.smart.system.infostream.ui.widget.VoiceBtnView;

public final class SmartInfoDetailPageButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnCollect;

  @NonNull
  public final ImageButton btnFontScale;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final VoiceBtnView btnVoice;

  private SmartInfoDetailPageButtonsBinding(@NonNull View rootView,
      @NonNull ImageButton btnCollect, @NonNull ImageButton btnFontScale,
      @NonNull ImageButton btnFullScreen, @NonNull VoiceBtnView btnVoice) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnFontScale = btnFontScale;
    this.btnFullScreen = btnFullScreen;
    this.btnVoice = btnVoice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartInfoDetailPageButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, since the inflated views would otherwise have no container to
    // join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this form of inflate adds the views to parent, which is why bind
    // searches parent next.
    inflater.inflate(R.layout.smart_info_detail_page_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static SmartInfoDetailPageButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so the first null breaks out with id naming that
    // view; a missing btnFontScale, for example, skips the later two lookups and is the name in
    // the message.
    missingId: {
      id = R.id.btnCollect;
      ImageButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btnFontScale;
      ImageButton btnFontScale = ViewBindings.findChildViewById(rootView, id);
      if (btnFontScale == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      VoiceBtnView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      return new SmartInfoDetailPageButtonsBinding(rootView, btnCollect, btnFontScale,
          btnFullScreen, btnVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
