/*
 * Shimmer container that holds either an ad or news content. It owns an AdBaseView, an
 * AbsNativeAdView and a NativeAd and releases all three in clearAd. The fill methods call clearAd
 * before taking on new content, so earlier animations, listeners and ad objects are released
 * first. Measurement goes through a HeightWidthRatioHelper built in the constructor chain, and
 * subclasses can pick a random loading drawable from the big or small sets.
 */
package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.advertisement.AdBaseView;
import com.smart.system.infostream.entity.IBaseNews;
import com.smart.system.shimmer.ShimmerFrameLayout;
import com.smart.system.uikit.widget.HeightWidthRatioHelper;

import java.util.Random;

/**
 * 可用来显示广告和新闻的View
 */
public class BaseAdView extends ShimmerFrameLayout {
    protected String logTag = "BaseAdView";
    protected AdBaseView adBaseView;
    protected AbsNativeAdView nativeAdView;
    protected NativeAd nativeAd;
    protected AbsNativeAdView.AdViewEventListener eventListener;

    protected int x;
    protected int y;

    // 按宽高比计算View尺寸的帮助类
    protected HeightWidthRatioHelper sizeHelper;

    //加载样式
    private int[] bigLoadingIds = {R.drawable.ad_loading_big1,R.drawable.ad_loading_big2,R.drawable.ad_loading_big3};
    /**
     * Index-aligned with bigLoadingIds; each set holds three drawables chosen from at random.
     */
    private int[] smallLoadingIds = {R.drawable.ad_loading_small1,R.drawable.ad_loading_small2,R.drawable.ad_loading_small3};
    private Random random = new Random();

    public BaseAdView(@NonNull Context context) {
        this(context, null);
    }

    public void onAdViewReady(AdBaseView adBaseView) {
    }
    //获取大的loading
    protected int getBigLoading(){
        // nextInt(length) returns 0, 1 or 2 here, so the index always stays inside the array.
        int position = random.nextInt(bigLoadingIds.length);
        return  bigLoadingIds[position];
    }
    //获取小的loading
    protected int getSmallLoading(){
        int position = random.nextInt(smallLoadingIds.length);
       return smallLoadingIds[position];
    }
    /**
     * The native view's handler posts are stopped and its listener is detached before the
     * reference is dropped, so a view left behind does not keep animating or forward events to
     * this container. adBaseView and nativeAd are then destroyed and nulled, which makes a second
     * clearAd call a no-op.
     */
    protected void clearAd() {
        if (nativeAdView != null) {
            nativeAdView.stopAnimations();
            nativeAdView.setAdViewEventListener(null);
            nativeAdView = null;
        }
        if (adBaseView != null) {
            adBaseView.onDestroy();
            adBaseView = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Only clears the previous ad; the news data and view passed in are used only for logging.
     */
    public void fillNewsData(AbsNativeAdView nativeAdView, IBaseNews newsData) {
        DebugLogUtil.debugFormat(logTag, "fillNewsData %s", newsData);
        clearAd();

    }

    public void fillAdData(AbsNativeAdView nativeAdView, NativeAd nativeAd) {
        DebugLogUtil.debugFormat(logTag, "fillAdData %s", nativeAdView);
        // clearAd runs first; the NativeAd held before is destroyed unless the same object
        // is passed back in.
        if (this.nativeAd == nativeAd) {
            this.nativeAd = null;
        }
        clearAd();
        this.nativeAdView = nativeAdView;
        this.nativeAd = nativeAd;

    }

    public final void setAdViewEventListener(@Nullable AbsNativeAdView.AdViewEventListener adViewEventListener) {
        this.eventListener = adViewEventListener;
    }

    public void setSize(int x,int y){
        this.x = x;
        this.y = y;
    }

    public void setHeightWidthRatio(float ratio) {
        this.sizeHelper.setRatio(ratio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A null result leaves the incoming measure specs unchanged, so the ratio applies only
        // when the helper produces a result.
        HeightWidthRatioHelper.MeasureResult result = sizeHelper.measure(widthMeasureSpec, heightMeasureSpec);
        if (result != null) {
            widthMeasureSpec = result.getWidth();
            heightMeasureSpec = result.getHeight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Every shorter constructor chains here, so sizeHelper is set before onMeasure or
        // setHeightWidthRatio can use it.
        sizeHelper = new HeightWidthRatioHelper(context, this, attrs);
    }
}
