package com.smart.app.jijia.weather.activity;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.mine.MineFragment;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    private ActivityController<MainActivity> mainController;

    /** The privacy row of the mine tab opens the privacy page in the app's own browser. */
    @Test
    public void thePrivacyLinkOpensInTheAppsBrowser() {
        mainController = Screens.startOnMineTab();
        MainActivity main = mainController.get();
        ((View) find(main.getWindow().getDecorView(), main.getString(R.string.mine_privacy)).getParent()).performClick();

        Intent link = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getData() != null) {
                link = next;
            }
        }
        ResolveInfo page = main.getPackageManager().resolveActivity(link, 0);
        assertEquals(BrowserActivity.class.getName(), page.activityInfo.name);
        link.setClassName(main, page.activityInfo.name);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, link).setup().get();
        WebView webView = browser.findViewById(com.ssui.appupgrade.sdk.R.id.webview);
        assertEquals(link.getData().toString(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(link.getData().getPath().endsWith("privacy.html"));
    }

    /** A link of the app's scheme reaches the handler, which hands it to the main page once agreed. */
    @Test
    public void anAppLinkIsHandedToTheMainPageOnlyAfterTheAgreement() {
        String scheme = AppConfigUtil.getConfigValue(RuntimeEnvironment.getApplication(), "scheme");
        Uri uri = Uri.parse(scheme + "://" + DeepLinkHandlerActivity.getDeepLinkTarget() + "?from=widget&voiceRegionId=1");
        Intent link = new Intent(Intent.ACTION_VIEW, uri);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkHandlerActivity.class.getName(), handler.activityInfo.name);
        link.setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name);

        DeepLinkHandlerActivity before = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        Intent launch = shadowOf(before).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(launch.getData());

        AppPrefs.putBooleanAsync("user_auth", true);
        DeepLinkHandlerActivity after = Robolectric.buildActivity(DeepLinkHandlerActivity.class, link).setup().get();
        Intent opened = shadowOf(after).getNextStartedActivity();
        assertTrue(after.isFinishing());
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(uri, opened.getData());
    }

    @After
    public void forgetTheAgreement() {
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
        AppPrefs.putBooleanCommit("user_auth", false);
        MineFragment.firstResume = true;
    }
}
