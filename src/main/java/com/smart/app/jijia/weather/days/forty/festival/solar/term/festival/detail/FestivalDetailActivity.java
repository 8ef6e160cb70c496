/*
 * Shows one festival's detail page. onCreate makes the status bar transparent and inflates the
 * data-bound layout. It then reads the festival name from the launching intent, asks
 * FestivalDetailHelper for the matching FestivalDetail, and pushes that into FestivalDetailView
 * along with its background image. The binding must be set before loadFestivalDetail or
 * getSplashAdRootView use it.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.FortyActivityFestivalDetailBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import festivaldetail.FestivalDetail;

public class FestivalDetailActivity extends BaseActivity {
    private FestivalDetailHelper helper;
    private FortyActivityFestivalDetailBinding binding;

    private void loadFestivalDetail() {
        String festivalName = getIntent().getStringExtra("festivalName");
        // A missing or empty extra leaves the page unfilled. It also keeps a null from reaching
        // the helper's string switch, which would throw.
        if (TextUtils.isEmpty(festivalName)) {
            return;
        }
        FestivalDetail detail = helper.getFestivalDetail(festivalName);

        binding.festivalDetailView.setFestivalDetail(detail);

        Drawable drawable = AppCompatResources.getDrawable(this, detail.imageResId);
        binding.festivalBackground.setBackground(drawable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTransparentStatusBar();
        setLightStatusIcons(false);

        // setImportantForAutofill exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 关闭自动填充
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.forty_activity_festival_detail);
        // Exposes this activity to expressions in the layout.
        binding.setActivity(this);

        helper = new FestivalDetailHelper(this);

        loadFestivalDetail();
    }

    @Override
    protected ViewGroup getSplashAdRootView() {
        return binding.splashAdContainer;
    }
}
