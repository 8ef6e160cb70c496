package com.smart.system.infostream.sdks.douyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ActivityUtil;
import com.smart.system.infostream.activity.BaseActivity;
import com.smart.system.infostream.widget.NewsCardPagerErrorView;

/**
 * Full-screen Douyin video feed opened from an entry card. Until the SDK is ready it shows the
 * error page, whose button tries again.
 */
public class DouYinFeedActivity extends BaseActivity {

    private NewsCardPagerErrorView mErrorView;

    public static void start(Context context) {
        Intent intent = new Intent(context, DouYinFeedActivity.class);
        ActivityUtil.startActivity(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mErrorView = new NewsCardPagerErrorView(this);
        setContentView(mErrorView);
        showFeed();
    }

    private void showFeed() {
        if (!DouYinSDKManager.getInstance().isSVideoReady()) {
            mErrorView.showLoadErrorPage(v -> showFeed());
        } else {
            mErrorView.setGone();
        }
    }
}
