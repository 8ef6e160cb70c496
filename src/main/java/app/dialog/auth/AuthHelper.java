/*
 * Records consent by clearing the experience-mode flag and setting the user-auth flag
 * asynchronously, then runs the application's second initialization stage.
 */
package app.dialog.auth;

import app.auth.AppPrefs;

import com.smart.app.jijia.weather.WeatherApplication;

/**
 * 协议授权相关逻辑执行
 *
 */
public class AuthHelper {
    /**
     * 同意隐私协议后作相应的配置及初始化
     */
    public static void confirmAuth() {
        AppPrefs.putBooleanAsync("is_experience_mode", false);
        AppPrefs.putBooleanAsync("user_auth", true);
        WeatherApplication.getInstance().init2();
    }
}
