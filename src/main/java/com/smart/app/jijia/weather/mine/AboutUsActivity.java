/*
 * Shows the about screen. It fills a data-bound layout with this activity and the app's version
 * name, and wires four rows to pages opened through PrivacyPageUtils. The privacy-policy and
 * user-agreement rows go through this class's public methods, while the data-collection and
 * info-share rows call PrivacyPageUtils directly.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBinding;
import com.smart.app.jijia.weather.utils.AppInfoUtils;
import com.smart.app.jijia.weather.utils.PrivacyPageUtils;
import com.smart.app.zhangtu.largeFontWeather.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        // The binding object exists only once setContentView returns, so every setter and listener
        // below must come after this line.
        MineActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_about_us);
        binding.setActivity(this);
        binding.setVersionName(AppInfoUtils.getVersionName(this));
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPage();
            }
        });
        binding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserAgreement();
            }
        });
        binding.dataCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPageUtils.openDataCollectionPage(AboutUsActivity.this);
            }
        });
        binding.infoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPageUtils.openInfoSharePage(AboutUsActivity.this);
            }
        });
    }

    /**
     * Called by the privacy-policy row's listener. Being public, it can also be called from
     * outside the class.
     */
    public void openPrivacyPage() {
        PrivacyPageUtils.openPrivacyPage(this);
    }

    public void openUserAgreement() {
        PrivacyPageUtils.openUserAgreementPage(this);
    }
}
