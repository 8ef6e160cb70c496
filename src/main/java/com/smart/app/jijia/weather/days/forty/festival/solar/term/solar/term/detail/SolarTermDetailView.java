/*
 * The body of the solar-term detail page. Construction inflates the layout, applies the app's text
 * style to three titles and starts loading four ads into the layout's ad slots, unless the ad
 * frequency manager reports a shield period. setSolarTermDetail binds the record later, so the ads
 * start loading before any content is set.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import frequency.AdFrequencyManager;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.AdRequest;
import com.smart.app.jijia.weather.ad.AdLoader;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.databinding.FortyViewSolarTermDetailBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import app.config.ConfigManager;

import app.auth.AppConfig;

import solarterm.SolarTermDetail;

/**
 * 节气详情主体
 */
public class SolarTermDetailView extends LinearLayout {
    private FortyViewSolarTermDetailBinding binding;
    private AdLoader adManager;

    public SolarTermDetailView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Used when the view is declared in XML; both constructors share initView.
     */
    public SolarTermDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.forty_view_solar_term_detail, this, true);
        AppConfig.applyTextStyle(binding.title1);
        AppConfig.applyTextStyle(binding.title2);
        AppConfig.applyTextStyle(binding.title3);

        adManager = new AdLoader();
        loadAds(context);
    }

    private void loadAds(Context context) {
        boolean isWithInShields = AdFrequencyManager.getInstance().isInShieldPeriod();
        // 屏蔽期间不展示广告
        if (isWithInShields) {
            return;
        }

        // Any exception, such as a missing config object, stops ad loading at that point. For
        // example, a failure on the big-ad config still leaves slot 1 requested, and the view
        // itself carries on.
        try {
            // Slot 1 uses the small-ad config; slots 2 to 4 all reuse the big-ad id and differ
            // only in their tag strings.
            PlateAdConfigBean.PlateAdCofig smallAD = ConfigManager.getInstance().getConfig().solarTermPlateAd.smallAd;
            DebugLogUtil.debug("", "smallAD :" + smallAD);
            PlateAdConfigBean.PlateAdCofig bigAD = ConfigManager.getInstance().getConfig().solarTermPlateAd.bigAd;
            DebugLogUtil.debug("", "bigAD :" + bigAD);
            AdRequest adRequest1 = new AdRequest(smallAD.getAdId(), "solar_page_ad1", null, null);
            adManager.loadAd(context, binding.adLayout1, adRequest1, 12, 15, null, false);

            AdRequest adRequest2 = new AdRequest(bigAD.getAdId(), "solar_page_ad2", null, null);
            adManager.loadAd(context, binding.adLayout2, adRequest2, 12, 15, null, false);

            AdRequest adRequest3 = new AdRequest(bigAD.getAdId(), "solar_page_ad3", null, null);
            adManager.loadAd(context, binding.adLayout3, adRequest3, 12, 15, null, false);

            AdRequest adRequest4 = new AdRequest(bigAD.getAdId(), "solar_page_ad4", null, null);
            adManager.loadAd(context, binding.adLayout4, adRequest4, 12, 15, null, false);
        } catch (Exception e) {
            // skip
        }
    }


    public void setSolarTermDetail(SolarTermDetail detail) {
        // The layout reads the record's fields through data binding.
        binding.setDetail(detail);
    }
}
