/*
 * Base FrameLayout for native ad views that turns NativeAd events into calls on an
 * AdViewEventListener. It also provides static helpers that walk up the view tree, and attention
 * animations driven by one shared Handler. fillAdData registers adListener on the NativeAd, and
 * that listener forwards clicks and click removal and reports download progress through the
 * updateDownloadStatus hook. The slide, scale and translate animations each start after a delay
 * posted to the handler; scale and translate then repost themselves every 3000 ms. stopAnimations
 * must be called to end those chains and the endless slide animator.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.AppDownStatus;
import com.smart.system.infostream.entity.IBaseNews;

public abstract class AbsNativeAdView extends FrameLayout {
    Boolean clickEnabled = false;
    protected String logTag = "AbsNativeAdView";
    protected AdViewEventListener adViewEventListener;

    //广告事件监听
    protected final NativeAd.NativeAdListener adListener = new NativeAd.NativeAdListener() {
        // adViewEventListener is read at event time, so a listener set or cleared after fillAdData
        // still takes effect.
        @Override
        public void onAdClick(NativeAd ad) {
            DebugLogUtil.debug(logTag, "onAdClick " + ad);
            if (adViewEventListener != null) {
                adViewEventListener.onAdClick();
            }
        }

        @Override
        public void onAppDownloadStatusChanged(@NonNull NativeAd ad, @Nullable String packageName, AppDownStatus downStatus, int progress) {
            DebugLogUtil.debug(logTag, "onAppDownloadStatusChanged " + packageName + ", downStatus:" + downStatus + ", progress:" + progress);
            // The downStatus and progress arguments are ignored; both come from
            // ad.getAppDownloadInfo() instead. Codes 2, 4, 5, 6 and 7 map to their statuses, for
            // example 5 becomes DownSuccessful, and any other code, such as 3, becomes Normal.
            int downloadStatus =  ad.getAppDownloadInfo().getDownloadStatus();
                switch (downloadStatus) {
                    case 2:
                        downStatus = AppDownStatus.InstallSuccessful;
                        break;
                    case 4:
                        downStatus = AppDownStatus.Running;
                        break;
                    case 5:
                        downStatus = AppDownStatus.DownSuccessful;
                        break;
                    case 6:
                        downStatus = AppDownStatus.DownFailed;
                        break;
                    case 7:
                        downStatus = AppDownStatus.DownPaused;
                        break;
                    default:
                        downStatus = AppDownStatus.Normal;
                        break;
                }

            updateDownloadStatus(downStatus,  ad.getAppDownloadInfo().getDownloadProgress());
        }

        @Override
        public void onClickRemoved() {
            DebugLogUtil.debug(logTag, "onClickRemoved");
        if (adViewEventListener != null) {
            adViewEventListener.onClickRemoved();
        }
        }
    };

    /**
     * No-op hook for subclasses that show download state; adListener calls it on every download
     * status change.
     */
    protected void updateDownloadStatus(AppDownStatus status, int progress) {
    }


    public AbsNativeAdView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 允许父view拦截touch事件
     */
    public static void allowParentTouchEvents(View view) {
        // Clears the disallow flag on every ViewGroup ancestor up to the root, not only the direct
        // parent.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(false);
            parent = parent.getParent();
        }
    }

    /**
     * 禁止父view拦截touch事件
     */
    public static void disallowParentTouchEvents(View view) {
        // Sets the disallow flag on every ViewGroup ancestor, so no container above this view
        // intercepts the touch stream.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
            parent = parent.getParent();
        }
    }
    /**
     * 在父view树中找到CustomViewGroup
     */
    public static CustomViewGroup findCustomViewGroup(View view) {
        // Returns the view itself if it is a CustomViewGroup, otherwise the nearest
        // CustomViewGroup ancestor, or null when none exists.
        if (view == null) {
            return null;
        }
        if (view instanceof CustomViewGroup) {
            return (CustomViewGroup) view;
        }

        ViewParent parent = view.getParent();
        while (true) {
            // The loop exits only on null or a CustomViewGroup, so the cast below cannot fail.
            if (parent != null && !(parent instanceof CustomViewGroup)) {
                parent = parent.getParent();
            } else {
                break;
            }
        }
        return (CustomViewGroup) parent;
    }

    private View clickView;
    /**
     * Saves the view and passes it and the isKs flag to the enclosing CustomViewGroup. With no
     * such ancestor, only clickView is saved and no touch listener is attached. The listener
     * returns false, so the view's normal touch handling still runs.
     */
    public void bindClickView(View view, boolean isKs) {
        this.clickView = view;

        CustomViewGroup customViewGroup = findCustomViewGroup(this);
        if (customViewGroup == null) {
            return;
        }
        customViewGroup.setView(view);
        customViewGroup.setIsKs(isKs);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * The parameter shadows the clickEnabled field, which stays unchanged; the value goes only to
     * the enclosing CustomViewGroup, and nothing happens without one.
     */
    public void setSwipeClick(boolean clickEnabled) {
        CustomViewGroup customViewGroup = findCustomViewGroup(this);
        if (customViewGroup == null) {
            return;
        }
        customViewGroup.setClick(clickEnabled);
    }



    public void resetState() {

    }

    public void setPaddingRect(Rect paddingRect) {
    }

    /**
     * Default returns null; subclasses supply their own binder.
     */
    protected NativeAdViewBinder getNativeAdViewBinder() {
        return null;
    }

    public static interface AdViewEventListener {
        void onAdClick();

        void onClickRemoved();
    }


    public final void setAdViewEventListener(AdViewEventListener listener) {
        this.adViewEventListener = listener;
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void fillNewsData(IBaseNews newsData) {
        DebugLogUtil.debugFormat(logTag, "fillNewsData %s", newsData);

    }

    /**
     * nativeAd must be non-null; registering adListener here is what routes the ad's events to
     * this view.
     */
    public void fillAdData(NativeAd nativeAd) {
        DebugLogUtil.debugFormat(logTag, "fillAdData %s", nativeAd);
        nativeAd.setNativeAdListener(adListener);
    }


    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AbsNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * @param animationParent 执行slide动画的父View
     * @param slideView       slide动画View
     * @param mirrorView      跟随slide动画的镜像View
     */
    protected void startSlideAnimation(View animationParent, View slideView, View mirrorView, View bringToFrontView, View topNativeAdView, TimeInterpolator interpolator) {

        // bringToFrontView is shown at once, while the slide and mirror views appear only after
        // the 500 ms delay below.
        bringToFrontView.setVisibility(View.VISIBLE);

        //延时后再显示slide view
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slideView.setVisibility(View.VISIBLE);
                // The layout params are set inside the delayed run so that animationParent's width
                // and height are read after layout rather than when the animation is requested.
                slideView.setLayoutParams(new LayoutParams(animationParent.getWidth(), animationParent.getHeight()));

                //镜像视图跟随slide动画
                mirrorView.setVisibility(View.VISIBLE);
                mirrorView.setLayoutParams(new LayoutParams(animationParent.getWidth(), animationParent.getHeight()));

                // The slide view sweeps from one parent width left to one width right every 1000
                // ms and restarts endlessly; only stopAnimations cancels it.
                final ObjectAnimator slideLoading = ObjectAnimator.ofFloat(slideView, "translationX", -animationParent.getWidth(), animationParent.getWidth());
                slideLoading.setDuration(1000);
                slideLoading.setInterpolator(new LinearInterpolator());
                slideLoading.setRepeatCount(ObjectAnimator.INFINITE);//一直重复
                slideLoading.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        // The mirror is kept exactly one parent width from the slide view on the
                        // opposite side. With width 300, value 100 puts the mirror at -200 and
                        // value -100 puts it at 200.
                        if ((Float) animation.getAnimatedValue() > 0) {
                            mirrorView.setTranslationX((Float) animation.getAnimatedValue() - animationParent.getWidth());
                        } else {
                            mirrorView.setTranslationX((Float) animation.getAnimatedValue() + animationParent.getWidth());
                        }

                    }
                });
                // This repeats until the animator is cancelled, which stopAnimations does.
                slideAnimator = slideLoading;
                slideLoading.start();
            }
        }, 500);
    }


    private View scaleView;//需要做伸缩动画的广告view
    /**
     * After 1000 ms the view scales 1 to 1.02 and back. repeatCount 3 with REVERSE gives four 300
     * ms plays (up, down, up, down), 1200 ms in all, ending at scale 1. scaleRunnable then repeats
     * the pulse every 3000 ms.
     */
    protected void startScaleAnimation(View scaleView) {
        this.scaleView = scaleView;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        scaleView,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.02f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.02f)
                ).setDuration(300);
                animator.setRepeatCount(3);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.start();
                handler.postDelayed(scaleRunnable, 3000);

            }
        }, 1000);
    }
    /**
     * One handler carries every delayed post from this view, so a single
     * removeCallbacksAndMessages(null) in stopAnimations clears them all. The no-argument
     * constructor binds it to the looper of the thread that creates the view.
     */
    private Handler handler = new Handler();
    /**
     * Reads the scaleView field on each run, so a later startScaleAnimation retargets the running
     * chain, and the run reposts itself until the handler is cleared.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    scaleView,
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.02f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.02f)
            ).setDuration(300);
            animator.setRepeatCount(3);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.start();
            handler.postDelayed(this, 3000);
        }
    };

    private View translateView;//需要做平移动画的广告view

    private ObjectAnimator slideAnimator;

  /**
   * A scale or translate animator already running is not cancelled and plays out its remaining
   * repeats.
   */
  public void stopAnimations(){
        // Drops every pending post on the animation handler (scale, translate and the delayed
        // slide start), including extra chains from repeated starts.
        handler.removeCallbacksAndMessages(null);
        if (slideAnimator != null) {
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }
    protected void startTranslateAnimation(View translateView) {
        this.translateView = translateView;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Keyframes 0, 10, -10, 0 over 500 ms with repeatCount 1 give two plays, so the
                // shake lasts 1000 ms before the 3000 ms repeat chain starts.
                ObjectAnimator animator = ObjectAnimator.ofFloat(AbsNativeAdView.this.translateView, "translationX", 0f,10f,-10f,0f).setDuration(500);
                animator.setRepeatCount(1);
                animator.start();
                handler.postDelayed(translateRunnable, 3000);
            }
        }, 1000);
    }

    /**
     * Like scaleRunnable, it reads the translateView field each time and reposts itself every 3000
     * ms until stopAnimations clears the handler.
     */
    private Runnable translateRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(translateView, "translationX", 0f,10f,-10f,0f).setDuration(500);
            animator.setRepeatCount(1);
            animator.start();
            handler.postDelayed(this, 3000);
        }
    };
 }
