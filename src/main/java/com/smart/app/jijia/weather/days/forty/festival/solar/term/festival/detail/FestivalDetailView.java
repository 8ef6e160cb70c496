/*
 * A LinearLayout that inflates the festival detail layout into itself, shows a FestivalDetail
 * through data binding, and fills three ad containers when it is built. Both constructors run
 * initView. initView styles the origin and customs text, creates the AdLoader and starts ad
 * loading, so ads are requested as soon as the view exists, before any detail is set.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.FortyViewFestivalDetailBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.auth.AppConfig;
import app.config.ConfigManager;
import frequency.AdFrequencyManager;
import festivaldetail.FestivalDetail;

public class FestivalDetailView extends LinearLayout {
    private FortyViewFestivalDetailBinding binding;
    AdLoader adLoader;

    public FestivalDetailView(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes this view's children.
        binding = DataBindingUtil.inflate(inflater, R.layout.forty_view_festival_detail, this, true);
        AppConfig.applyTextStyle(binding.originContent);
        AppConfig.applyTextStyle(binding.customsContent);
        adLoader = new AdLoader();
        loadAds( context);
    }

    private void loadAds(Context context) {

        // When the frequency manager reports ads disabled, no config is read and the containers
        // stay empty.
        if(AdFrequencyManager.getInstance().isAdDisabled()){
            return;
        }
        try {
            // The small ad config feeds the first container. The big ad config's id is reused for
            // the second and third containers, which are told apart only by their tag strings.
            final PlateAdConfigBean.PlateAdCofig smallAD = ConfigManager.getInstance().getConfig().festivalPageAd.smallAd;
            DebugLogUtil.debug("", "smallAD :" + smallAD);
            PlateAdConfigBean.PlateAdCofig bigAD = ConfigManager.getInstance().getConfig().festivalPageAd.bigAd;
            DebugLogUtil.debug("", "bigAD :" + bigAD);
            final AdRequest smallAdRequest = new AdRequest(smallAD.getAdId(), "festival_page_ad1", null, null);
            adLoader.loadAd(context, binding.adContainer1, smallAdRequest, 12, 15, null, false);

            AdRequest plateAdRequest2 = new AdRequest(bigAD.getAdId(), "festival_page_ad2", null, null);
            adLoader.loadAd(context, binding.adContainer2, plateAdRequest2, 12, 15, null, false);

            AdRequest plateAdRequest3 = new AdRequest(bigAD.getAdId(), "festival_page_ad3", null, null);
            adLoader.loadAd(context, binding.adContainer3, plateAdRequest3, 12, 15, null, false);
        } catch (Exception e) {
        }
    }

    public FestivalDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setFestivalDetail(FestivalDetail detail) {
        // Only hands the object to the layout binding; the layout decides which fields are shown.
        binding.setFestivalDetail(detail);
    }
}
