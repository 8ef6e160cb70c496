/*
 * A padded horizontal badge built from an inflated layout, whose Lottie animation runs only while
 * the view is both visible and attached to a window. Attaching and every setVisibility call
 * re-check those two conditions, while detaching always cancels the animation.
 */
package com.smart.system.infostream.module.draw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.infostream.R;

public class FastForwardView extends LinearLayout {

  private LottieAnimationView mAnimationView;

  public FastForwardView(Context context) {
    super(context);
    setOrientation(LinearLayout.HORIZONTAL);
    int padding = ViewUtils2.dp2px(context, 10);
    setPadding(padding, padding, padding, padding);
    LayoutInflater.from(context).inflate(R.layout.smart_info_vp_fast_forward_view, this);
    // The background gets a solid fill and the largest possible corner radius.
    DrawableCreater.create(context)
        .setSolidColor(0x80000000)
        .setCornerRadiusSingle(Integer.MAX_VALUE)
        .applyTo(this);
    mAnimationView = findViewById(R.id.fastForwardAnimationView);
  }

  /**
   * 更新播放动画状态
   */
  private void updatePlayOrCancelAnimation() {
    // Both conditions are needed, so a visible badge that is not in a window stays still, and so
    // does an attached badge that is hidden.
    if (getVisibility() == View.VISIBLE && isAttachedToWindow()) {
      mAnimationView.playAnimation();
    } else {
      mAnimationView.cancelAnimation();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    updatePlayOrCancelAnimation();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels directly instead of re-checking, so detaching stops the animation whatever the
    // visibility is.
    mAnimationView.cancelAnimation();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    updatePlayOrCancelAnimation();
  }

}
