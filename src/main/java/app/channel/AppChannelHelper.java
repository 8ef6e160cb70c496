/*
 * Works out the app's distribution channel once and reports it through the callback in the given
 * ChannelConfig. init must run first: it takes a non-empty server channel from the callback,
 * otherwise reuses the ChannelInfo cached under "app_channel", otherwise resolves a channel on
 * first launch from the configured channel, vendor lookup and install-referrer data. That
 * first-launch result is stored either confirmed or pending, depending on isDeferred. A pending
 * channel is later settled by onServerChannelConfirmed or reported as unsettled by
 * onServerChannelConfirmedFailure. The channelNotified flag makes sure the callback fires at most
 * once per instance.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.ChannelCallback;
import com.smart.system.commonlib.ChannelConfig;
import com.smart.system.commonlib.ChannelInfo;
import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.CacheManager;

import util.LaunchActivityHelper;

import log.Logger;

import app.referrer.ReferrerInfo;
import app.referrer.ReferrerUtils;

import referrerlookup.ReferrerLookup;
import referrerlookup.ReferrerResult;

public class AppChannelHelper {
    /**
     * Stays null until init assigns it, so each getter returns null and both server handlers do
     * nothing before init.
     */
    private ChannelInfo appChannel;
    /**
     * Once set, later notifications are dropped. After a failure has been reported with isFinal
     * false, a later successful confirmation still updates and caches the channel, but it does not
     * call the callback again.
     */
    private boolean channelNotified = false;
    private ChannelConfig channelConfig;

    // 确保频道确定回调只能执行一次
    private void notifyChannelConfirmed(String tag, boolean oneChannel, final String channel) {
        if (!channelNotified) {
            channelNotified = true;
            if (Logger.enabled) Logger.log("AppChannelHelper", "onChannelConfirmed[%s] isFinal[%s], channel: %s, %s", tag, oneChannel, channel, appChannel);
            // Relies on init having stored channelConfig. With no callback, the flag is still set,
            // so nothing is ever reported for this instance.
            ChannelCallback callback = channelConfig.getCallback();
            if (callback != null) {
                callback.onChannelConfirmed(oneChannel, channel);
            }
        }
    }

    /**
     * 获取用户的原始频道
     */
    public String getChannel() {
        if (appChannel != null) return appChannel.getChannel();
        return null;
    }

    /**
     * 获取实际展示用到的渠道
     */
    public String getDisplayChannel() {
        if (appChannel != null) {
            // Before confirmation this shows the pending channel. For example, after a deferred
            // first launch it shows the locally resolved channel until the server answers.
            if (appChannel.isConfirmed()) return appChannel.getConfirmedChannel();
            return appChannel.getPendingChannel();
        }
        return null;
    }

    /**
     * 获取用户的本地解析的原始渠道
     */
    public String getLocalChannel() {
        if (appChannel != null) return appChannel.getLocalChannel();
        return null;
    }

    public void onServerChannelConfirmed(@Nullable String channel) {
        if (Logger.enabled) Logger.log(Logger.TAG, "handleServerChannelConfirmed channel: %s, mAppChannel:%s", channel, appChannel);
        // A channel that is already confirmed, whether from the server, the cache or a
        // non-deferred first launch, ignores the server answer.
        if (appChannel != null && !appChannel.isConfirmed()) {
            // A null or empty server answer falls back to the local channel, so the confirmed
            // value is never empty as long as the cached local channel was non-empty.
            if (TextUtils.isEmpty(channel)) channel = appChannel.getLocalChannel();
            appChannel.setChannel(channel);
            appChannel.setConfirmed(true);
            // Persisting the confirmed state makes the next init take the cached confirmed branch
            // and notify right away.
            CacheManager.getInstance().put(AppContext.getContext(), "app_channel", appChannel);
            notifyChannelConfirmed("confirmed", true, channel);
        }
    }

    public void onServerChannelConfirmedFailure() {

        if (Logger.enabled) Logger.log(Logger.TAG, "handleServerChannelConfirmedFailure mAppChannel:%s", appChannel);
        if (appChannel != null && !appChannel.isConfirmed()) {
            // The channel stays unconfirmed and the cache is not touched, so the next launch loads
            // it as pending again.
            notifyChannelConfirmed("failure", false, appChannel.getPendingChannel());
        }

    }

    public void init(Context context, ChannelConfig channelConfig) {
        this.channelConfig = channelConfig;
        ChannelCallback callback = channelConfig.getCallback();
        if (callback != null) {
            // The server channel from the callback takes priority over any cached or locally
            // resolved value.
            String serverChannel = callback.getServerChannel();
            if (!TextUtils.isEmpty(serverChannel)) {
                // 此时serverChannel不为空，有可能是老版本升级上来的，升级上来时，渠道必须是已经确定了的
                appChannel = new ChannelInfo(serverChannel, serverChannel, null, true);
                if (Logger.enabled) Logger.log("AppChannelHelper", "init 老版本升级上来的，渠道已经确定: %s", serverChannel);
                notifyChannelConfirmed("init", true, serverChannel);
                return;
            }
        }

        // A cached entry counts only if both its local and its channel values are non-empty;
        // otherwise this is treated as a first launch and the entry is overwritten.
        ChannelInfo channelInfo = CacheManager.getInstance().getObject(context, "app_channel", ChannelInfo.class);
        if (channelInfo != null  && !TextUtils.isEmpty(channelInfo.getLocalChannel()) && !TextUtils.isEmpty(channelInfo.getChannel())) { //非首次启动
            appChannel = channelInfo;
            if (appChannel.isConfirmed()) {
                if (Logger.enabled) Logger.log("AppChannelHelper", "init 渠道已经确定: %s", appChannel);
                //不是首次安装直接回调
                notifyChannelConfirmed("init", true, appChannel.getConfirmedChannel());
            } else {
                // No callback here: the pending channel waits for one of the server handlers.
                if (Logger.enabled) Logger.log("AppChannelHelper", "init 渠道尚未确定，可能是Uid请求失败了: %s", appChannel);
            }
        } else { //首次启动
            String flexChannel = channelConfig.getChannel();
            // Only these two exact values go through vendor resolution; any other configured
            // channel is used as it is.
            if ("huawei".equals(flexChannel) || "xiaomi".equals(flexChannel)) {
                flexChannel = LaunchActivityHelper.resolveVendorChannel(context, flexChannel);
            }
            // flexChannel is kept separately, while channel may be replaced by referrer data
            // below.
            String channel = flexChannel;

            // A channel in the primary list takes its channel id from the install referrer, and
            // one in the secondary list takes it from ReferrerLookup. If the channel is in neither
            // list, or the referrer value is empty, channel stays equal to flexChannel.
            if (CallbackUtils.indexOf(channelConfig.getPrimaryChannels(), flexChannel) != -1) {
                ReferrerInfo referrerInfo = ReferrerUtils.getReferrerEx(context, context.getPackageName());
                if (!TextUtils.isEmpty(referrerInfo.getChannelId())) {
                    channel = referrerInfo.getChannelId();
                }
            } else if (CallbackUtils.indexOf(channelConfig.getSecondaryChannels(), flexChannel) != -1) {
                ReferrerResult referrerResult = ReferrerLookup.query(context, context.getPackageName());
                if (!TextUtils.isEmpty(referrerResult.getChannel())) {
                    channel = referrerResult.getChannel();
                }
            }

            // If not deferred, the channel is confirmed and reported at once. If deferred, it is
            // cached as unconfirmed and no callback fires until the server responds.
            if (!channelConfig.isDeferred()) {
                appChannel = new ChannelInfo(flexChannel, channel, null, true);
                CacheManager.getInstance().put(context, "app_channel", appChannel);
                if (Logger.enabled) Logger.log("AppChannelHelper", "init 首次启动，确认本地渠道 %s", appChannel);
                notifyChannelConfirmed("init", true, appChannel.getConfirmedChannel());
            } else {
                appChannel = new ChannelInfo(flexChannel, channel, null, false);
                CacheManager.getInstance().put(context, "app_channel", appChannel);
                if (Logger.enabled) Logger.log("AppChannelHelper", "init 首次启动，确认本地渠道，等待请求服务端返回渠道: %s", appChannel);
            }
        }

    }
}
