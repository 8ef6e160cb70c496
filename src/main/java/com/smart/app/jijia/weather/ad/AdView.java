package com.smart.app.jijia.weather.ad;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;

/**
 * 一个信息流广告位：宿主把 getView() 放进自己的容器，通过 setRefreshInfo/refresh 触发加载，
 * 通过 AdListener 得知请求结果、展示与关闭。
 */
public interface AdView {

    /** 广告位的根View，加载前后都是同一个 */
    @NonNull
    View getView();

    void setAdListener(@Nullable AdViewFactory.AdListener listener);

    /** 保存刷新参数；尚未加载过广告时开始加载 */
    void setRefreshInfo(@NonNull AdPlateViewHolder.RefreshInfo refreshInfo);

    /** 用新的刷新参数重新请求广告 */
    void refresh(@NonNull AdPlateViewHolder.RefreshInfo refreshInfo);

    boolean isAdLoaded();

    void onDestroy();
}
