package com.smart.system.infostream.adless;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.zhangtu.largeFontWeather.R;
import com.smart.system.commonlib.CommonEnv;
import com.smart.system.infostream.data.InfoDataModel;
import com.smart.system.infostream.data.SmartInfoPrefs;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.auth.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PayAdlessActivityTest {

    private static ActivityController<MainActivity> main;

    /**
     * The server data models are static and outlive a test: an earlier test that ended before its
     * fetch was answered leaves it pending, and every later fetch would wait on that one.
     */
    @Before
    public void unfetched() {
        for (Object model : new Object[]{InfoDataModel.getUserInfoModel(), InfoDataModel.getComboModel()}) {
            ReflectionHelpers.<List<?>>getField(model, "pending").clear();
            ReflectionHelpers.setField(model, "loaded", false);
        }
    }

    @After
    public void unpaid() {
        PayTask.paidForTesting = false;
        main.pause().stop().destroy();
        AppPrefs.putBooleanCommit("user_auth", false);
    }

    /** The user agrees on the first start, which starts the news module; its ad-free page opens by start(). */
    private static PayAdlessActivity openOffers() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.agree_button).performClick();
        for (int i = 0; i < 100 && (InfoDataModel.getUserInfoModel().getUserInfoBean() == null
                || InfoDataModel.getComboModel().getComboInfoBean() == null); i++) {
            idle(50);
        }
        PayAdlessActivity.start(RuntimeEnvironment.getApplication(), "mine");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(PayAdlessActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(PayAdlessActivity.class, next).setup().get();
    }

    /** The offers are listed; an Alipay order the payment service leaves unpaid fails and grants nothing. */
    @Test
    public void theOffersAreListedAndAnUnpaidOrderFails() throws Exception {
        PayAdlessActivity activity = openOffers();
        View root = activity.getWindow().getDecorView();
        assertNotNull(find(root, "月度免广告  ¥6.00（原价¥12.00）"));
        assertNotNull(find(root, "年度免广告  ¥48.00（原价¥98.00）  推荐"));

        find(root, "支付宝").performClick();
        find(root, "立即开通").performClick();
        Dialog failed = waitForDialog("支付失败");
        assertTrue(failed.isShowing());
        assertEquals(0L, SmartInfoPrefs.get().getLong(CommonEnv.getContext(), "last_pay_combo_time", 0L));
    }

    /** Even when the Alipay app answers paid, the ad-free time waits for the server's word on the order. */
    @Test
    public void aPaidAnswerFromThePayAppAloneGrantsNothing() throws Exception {
        PayAdlessActivity activity = openOffers();
        View root = activity.getWindow().getDecorView();
        PayTask.paidForTesting = true;
        find(root, "支付宝").performClick();
        find(root, "立即开通").performClick();
        for (int i = 0; i < 100 && !paidAnswerRecorded(); i++) {
            idle(50);
        }
        assertTrue("the pay app answered paid", paidAnswerRecorded());
        // the order's state is then asked of the service; its answer (unpaid) shows nothing
        for (int i = 0; i < 40; i++) {
            idle(50);
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || find(shown.getWindow().getDecorView(), "无广告纯净版开通成功") == null);
        assertEquals(0L, SmartInfoPrefs.get().getLong(CommonEnv.getContext(), "last_pay_combo_time", 0L));
        assertTrue(AdlessUtils.getExpirationDateString(InfoDataModel.getUserInfoModel().getUserInfoBean().getUserComboBeans()).isEmpty());
    }

    private static boolean paidAnswerRecorded() {
        return MobclickAgent.getRecordedEvents().stream().anyMatch(e -> e.eventId.equals("no_ad_pay_response")
                && e.attributes != null && "true".equals(e.attributes.get("success")));
    }

    private static Dialog waitForDialog(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && find(dialog.getWindow().getDecorView(), title) != null) {
                return dialog;
            }
            idle(50);
        }
        throw new AssertionError("no dialog " + title);
    }
}
