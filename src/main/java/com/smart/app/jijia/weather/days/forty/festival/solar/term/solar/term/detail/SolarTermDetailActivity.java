/*
 * Displays one solar term's details. onCreate sets up the status bar and layout, builds a
 * SolarTermDetailHelper, and then reads the term name and optional date from the launching intent.
 * The helper turns the name into a detail record, and the date from the intent, when present,
 * overwrites the record's date. The result is bound to the detail view, and the record's image
 * becomes the page background.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.FortyActivitySolarTermDetailBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import solarterm.SolarTermDetail;

/**
 * 节气详情页
 */
public class SolarTermDetailActivity extends BaseActivity {
    private FortyActivitySolarTermDetailBinding binding;
    private SolarTermDetailHelper helper;

    private void showSolarTermFromIntent() {
        Intent intent = getIntent();
        String termName = intent.getStringExtra("solarTermName");
        // With no name, the page stays unbound and shows only the layout's defaults.
        if (TextUtils.isEmpty(termName)) {
            return;
        }
        // An unrecognised name still yields a non-null record, so the lines below can write to it.
        SolarTermDetail detail = helper.getDetail(termName);

        // 替换掉
        String termDate = intent.getStringExtra("solarTermDate");
        if (!TextUtils.isEmpty(termDate)) {
            detail.date = termDate;
        }

        binding.detailView.setSolarTermDetail(detail);
        binding.backgroundImage.setBackgroundResource(detail.imageResId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setLightStatusIcons(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 禁止Activity中EditText启动自带的自动填充功能
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.forty_activity_solar_term_detail);
        binding.setActivity(this);
        helper = new SolarTermDetailHelper(this);
        // This must run after the binding and the helper are set, because it uses both.
        showSolarTermFromIntent();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.rootLayout;
    }
}
