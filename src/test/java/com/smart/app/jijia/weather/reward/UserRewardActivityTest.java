package com.smart.app.jijia.weather.reward;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.Screens;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.city.management.ManageCitiesActivityTest;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.auth.AppPrefs;
import app.config.ConfigManager;
import app.config.RegionAndWeatherModel;
import app.dialog.popup.RewardFailDialog;

@RunWith(RobolectricTestRunner.class)
public class UserRewardActivityTest {

    private ActivityController<MainActivity> main;
    private ActivityController<UserRewardActivity> controller;

    /** The page's sheet listens on the event bus until the page goes. */
    @After
    public void closePage() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        RegionAndWeatherModel.getListeners().clear();
        MainActivity.notAutoVoiceThisLaunch = false;
        ManageCitiesActivityTest.removeRegionsOnceSettled();
        AppPrefs.putBooleanCommit("user_auth", false);
    }

    /**
     * After agreeing, with a city, the app loads its config and with it the offers; the user opens
     * the mine tab and taps 观看视频，免除广告, then picks an offer and a pay channel.
     */
    private UserRewardActivity openOffers() throws Exception {
        storeRegion(namedRegion("浙江", "杭州", "杭州", "330100"));
        main = Screens.startOnMineTab();
        for (int i = 0; i < 100 && !ConfigManager.getComboManager().isComboLoaded(); i++) {
            idle(50);
        }
        ((View) find(main.get().getWindow().getDecorView(), "观看视频，免除广告").getParent()).performClick();
        Intent next;
        do {
            next = shadowOf(main.get()).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(UserRewardActivity.class.getName()));
        controller = Robolectric.buildActivity(UserRewardActivity.class, next).setup();
        return controller.get();
    }

    @Test
    public void theOffersAreShownAndAnUnpaidAlipayOrderGrantsNothing() throws Exception {
        UserRewardActivity activity = openOffers();
        RecyclerView combos = activity.findViewById(R.id.combo_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < combos.getChildCount(); i++) {
            names.add(((TextView) combos.getChildAt(i).findViewById(R.id.combo_name)).getText().toString());
        }
        assertEquals("[月度免广告, 季度免广告, 年度免广告]", names.toString());
        assertEquals("¥48", ((TextView) combos.getChildAt(2).findViewById(R.id.coupon_price)).getText().toString());

        View sheet = (View) combos.getParent();
        activity.findViewById(R.id.alipay_option).performClick();
        Button purchase = activity.findViewById(R.id.purchase_button);
        purchase.performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof RewardFailDialog); i++) {
            idle(50);
        }

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the pay failure is told: " + shown, shown instanceof RewardFailDialog && shown.isShowing());
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals("no ad-free time is granted", 0L, AppPrefs.getLong("no_ad_start_time", 0L));
    }

    @Test
    public void withoutWeChatTheSheetComesBackAndSaysSo() throws Exception {
        UserRewardActivity activity = openOffers();
        activity.findViewById(R.id.purchase_button).performClick();
        for (int i = 0; i < 100 && !ShadowToast.showedToast("您的设备未安装微信客户端"); i++) {
            idle(50);
        }
        assertTrue(ShadowToast.showedToast("您的设备未安装微信客户端"));
        assertEquals(View.VISIBLE, ((View) activity.findViewById(R.id.combo_list).getParent()).getVisibility());
        assertEquals(0L, AppPrefs.getLong("no_ad_start_time", 0L));
    }
}
