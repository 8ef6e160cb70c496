package com.smart.app.jijia.weather.activity;

import static com.smart.app.jijia.weather.Screens.find;
import static com.smart.app.jijia.weather.Screens.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.smart.app.zhangtu.largeFontWeather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.auth.AppPrefs;
import app.dialog.popup.ExitAppDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBackKeyTest {

    private ActivityController<MainActivity> mainController;

    /** Back on the home tab asks in the exit dialog: "continue" keeps the app, "exit" leaves it. */
    @Test
    public void backAsksBeforeLeaving() {
        AppPrefs.putBooleanAsync("user_auth", true);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();

        Dialog dialog = pressBack(main);
        assertTrue(dialog instanceof ExitAppDialog && dialog.isShowing());
        click(dialog, main.getString(R.string.mine_exit_continue));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = pressBack(main);
        click(dialog, main.getString(R.string.mine_exit_confirm));
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @After
    public void forgetTheAgreement() {
        mainController.pause().stop().destroy();
        AppPrefs.putBooleanCommit("user_auth", false);
    }

    private static Dialog pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), text);
        button.performClick();
        idle();
    }
}
