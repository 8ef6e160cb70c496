/*
 * Opens the app's legal and membership pages, namely data collection, privacy policy, third-party
 * sharing, user agreement and member benefits. Each page method passes a fixed address to
 * openBrowserPage, which sends it to the app's own browser activity through a custom intent
 * action. The five addresses differ only in the page file name and share the same package and main
 * query parameters. Each call starts the activity immediately and adds nothing to the back stack
 * of a calling Activity beyond what the new-task flag implies.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PrivacyPageUtils {

    /**
     * 打开数据采集清单页面
     * @param context Context上下文
     */
    public static void openDataCollectionPage(Context context) {
        // All five page methods follow this pattern; only the path segment before the query
        // changes.
        openBrowserPage(
                context,
                "https://privacy-pages.example/static/privacy/collection.html?pkg=com.smart.app.zhangtu.largeFontWeather&main=zt"
        );
    }

    /**
     * 打开隐私政策页面
     * @param context Context上下文
     */
    public static void openPrivacyPage(Context context) {
        openBrowserPage(
                context,
                "https://privacy-pages.example/static/privacy/privacy.html?pkg=com.smart.app.zhangtu.largeFontWeather&main=zt"
        );
    }

    /**
     * 打开第三方信息共享清单页面
     * @param context Context上下文
     */
    public static void openInfoSharePage(Context context) {
        openBrowserPage(
                context,
                "https://privacy-pages.example/static/privacy/infoshare.html?pkg=com.smart.app.zhangtu.largeFontWeather&main=zt"
        );
    }

    /**
     * 打开用户协议页面
     * @param context Context上下文
     */
    public static void openUserAgreementPage(Context context) {
        openBrowserPage(
                context,
                "https://privacy-pages.example/static/privacy/agreement.html?pkg=com.smart.app.zhangtu.largeFontWeather&main=zt"
        );
    }

    /**
     * 打开会员权益页面
     * @param context Context上下文
     */
    public static void openVipWeatherPage(Context context) {
        openBrowserPage(
                context,
                "https://privacy-pages.example/static/privacy/vip_weather.html?pkg=com.smart.app.zhangtu.largeFontWeather&main=zt"
        );
    }

    /**
     * 在应用内浏览器中打开页面
     * @param context Context上下文
     * @param url 要打开的URL
     */
    public static void openBrowserPage(Context context, String url) {
        // The action string must match an intent filter declared by the app's browser activity; if
        // nothing matches, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("com.smart.app.zhangtu.largeFontWeather.ACTION_START_BROWSER_ACTIVITY");
        // Limiting resolution to this package keeps the intent from reaching other apps that might
        // declare the same action.
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(url));
        // The new-task flag is required when the context is not an Activity, such as the
        // application context; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
