/*
 * Decides whether to play the swipe-ad animation, using a percentage roll and a minimum interval
 * since the last recorded showing. The last showing time is kept under "swipe_ad_showed_time" in
 * CustomPrefs. canPerformSwipeOperation both checks and records: when it returns true it stores
 * the current time, so each true result uses up the interval. checkProbabilityAndInterval rolls
 * first and checks the interval only if the roll passes. checkProbability rolls alone, and
 * recordSwipeAdShown stores the time without checking anything.
 */
package com.smart.app.jijia.weather.utils;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.auth.AppConfig;
import app.auth.CustomPrefs;
import app.config.ConfigManager;

import java.util.Random;

public class SwipeAdUtils {
    /**
     * Read once when the class loads; a later change to the feature flag is not seen until the
     * process restarts.
     */
    private static boolean swipeAdEnabled = AppConfig.isFeatureBEnabled();
    private static final Random random = new Random();

    /**
     * 检查是否可以执行广告滑动操作（基于时间间隔）
     * @return true表示可以执行，false表示时间间隔不够
     */
    public static boolean canPerformSwipeOperation() {
        long currentTime = System.currentTimeMillis();

        // 获取上一次滑动广告操作的时间
        long lastOperationTime = CustomPrefs.getLong2("swipe_ad_showed_time", 0L);

        // 检查是否超过配置的时间间隔
        if ((currentTime - lastOperationTime) < ConfigManager.getInstance().getAdConfig().swipeAdInterval) {
            return false;
        }

        DebugLogUtil.debug("广告滑动动画", "currentTime - lastOperationTime："+ (currentTime - lastOperationTime));
        // 更新上一次操作时间
        CustomPrefs.putLong2("swipe_ad_showed_time", currentTime);

        return true;
    }

    /**
     * 检查概率和时间间隔是否满足显示广告滑动动画的条件
     * @param increaseSwipeAdProbability 增加广告滑动动画概率
     * @return true表示应该显示滑动动画
     */
    public static boolean checkProbabilityAndInterval(int increaseSwipeAdProbability) {
        DebugLogUtil.debug("广告滑动动画", "checkProbability："+ increaseSwipeAdProbability);
        // Values outside 0–100 are rejected. 0 never passes the roll, because nextInt(100) is
        // never below 0, and 100 always passes.
        if (increaseSwipeAdProbability < 0 || increaseSwipeAdProbability > 100) {
            return false;
        }

        // 生成0-99之间的随机数
        int randomValue = random.nextInt(100);

        // 检查是否满足概率条件且时间间隔合适
        if (swipeAdEnabled && randomValue < increaseSwipeAdProbability) {
            if (canPerformSwipeOperation()) {
                DebugLogUtil.debug("广告滑动动画", "canPerformOperation"+ 1);

                return true;
            }
            DebugLogUtil.debug("广告滑动动画", "canPerformOperation"+ 0);
        }
        return false;
    }


    /**
     * 检查概率是否满足显示广告滑动动画的条件
     * @param increaseSwipeAdProbability 增加广告滑动动画概率
     * @return true表示应该显示滑动动画
     */
    public static boolean checkProbability(int increaseSwipeAdProbability) {
        DebugLogUtil.debug("广告滑动动画", "checkProbability："+ increaseSwipeAdProbability);
        if (increaseSwipeAdProbability < 0 || increaseSwipeAdProbability > 100) {
            return false;
        }

        // 生成0-99之间的随机数
        int randomValue = random.nextInt(100);

        // 检查是否满足概率条件
        if ( randomValue < increaseSwipeAdProbability ) {
            DebugLogUtil.debug("广告滑动动画", "canPerformOperation"+ 1);

            return true;
        }
        return false;
    }

    /**
     * 记录广告滑动动画已显示
     */
    public static void recordSwipeAdShown() {
        // Stores the time without checking it, for showings that did not go through
        // canPerformSwipeOperation.
        CustomPrefs.putLong2("swipe_ad_showed_time", System.currentTimeMillis());
    }
}
