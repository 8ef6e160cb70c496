/*
 * Creates notification channels and turns a tapped PushAction into an Activity launch.
 * handleCustomAction chooses the path by action type: type 1 builds a detail link, type 2 opens
 * the intent URI, and any other type opens the intent URI only when it is non-empty. Every path
 * goes through openIntentAction, which tags the intent with push extras. When the action is null
 * or the launch fails, it opens the default page instead. hasAction applies the same type rules to
 * decide whether a message has anything to open.
 */
package com.smart.system.commonlib.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.AppContext;
import com.smart.system.commonlib.CallbackUtils;

import log.Logger;

public class PushUtils {
	public static void createNotificationChannel2(final String channelId, final String channelName, final String description,
												 final int importance) {
		// Notification channels exist only from API 26 (O); on older devices this method does
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
			channel.setDescription(description);
			Context context = AppContext.getContext();
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	/**
	 * 处理自定义行为
	 */
	public static void handleCustomAction(Context context, @Nullable PushAction pushAction) {
		boolean success = false;
		if (pushAction != null) {
			int actionType = pushAction.getType();
			if (actionType == 1) {
				// 跳转到详情页
				success = handleDetailAction(context, pushAction);
			} else if (actionType == 2) {
				// Unlike the fallback branch, this one does not check for an empty URI first, so
				// parseIntent and startActivity decide the outcome.
				success = openIntentAction(context, pushAction.getIntentUri(), pushAction);
			} else {
				if (!TextUtils.isEmpty(pushAction.getIntentUri())) {
					success = openIntentAction(context, pushAction.getIntentUri(), pushAction);
				}
			}
		}
		Logger.logf("PushUtils", "handleCustomAction success[%b] %s", success, pushAction);
		// 打开默认页
		if (!success) {
			CallbackUtils.openDefaultPage(context);
		}
	}

	/**
	 * 打开intent链接
	 */
	private static boolean openIntentAction(Context context,String intentUri, @NonNull PushAction pushAction) {
		// The intent is passed on even when parsing returns null, so the return value of
		// CallbackUtils.startActivity decides success in that case as well.
		Intent intent = CallbackUtils.parseIntent(intentUri);
		if (intent != null) {
			intent.putExtra("commonlibFromPush", true);
			// The flag is always stored under commonlibPushFlag, even when null, and is also
			// stored under from2 only when it is non-null.
			intent.putExtra("commonlibPushFlag", pushAction.getFlag());
			if (pushAction.getFlag() != null) {
				intent.putExtra("from2", pushAction.getFlag());
			}
			// URIs with this prefix are bound to this app's own package, so only its activities
			// can resolve them.
			if (intentUri.startsWith("smartapp://smartinfo/")) {
				intent.setPackage(context.getPackageName());
			}
		}
		return CallbackUtils.startActivity(context, intent);
	}

	/**
	 * 处理显示详情的行为
	 */
	public static boolean handleDetailAction(Context context, @NonNull final PushAction pushAction) {
		String intentUri = pushAction.getIntentUri();
		final String detailUrl = pushAction.getDetailUrl();
		PushPosition pushPosition = PushCenter.getInstance().getPushPosition();
		final String posId = pushPosition != null ? pushPosition.getPosId() : null;
		if (!TextUtils.isEmpty(intentUri)) {
			// Placeholders in the template are filled, and a null posId or URL becomes an empty
			// string; for example, pos_id=__POS_ID__&url=__URL__ with posId p1 becomes
			// pos_id=p1&url= followed by the encoded detail URL. Other non-empty URIs are used
			// unchanged.
			if (intentUri.startsWith("smartapp://smartinfo/detail")) {
				String url = CallbackUtils.urlEncode(detailUrl);
				intentUri = intentUri
						.replace("__POS_ID__", posId != null ? posId : "")
						.replace("__URL__", url != null ? url : "");
			}
		} else if (!TextUtils.isEmpty(detailUrl)) {
			// When there is no intent URI but there is a detail URL, a detail link is built from
			// scratch.
			intentUri = String.format("smartapp://smartinfo/detail?pos_id=%s&url=%s",
					posId,
					CallbackUtils.urlEncode(detailUrl));
		}
		// When both the URI and the detail URL are empty, the empty value is still passed on, and
		// the launch result decides whether the default page follows.
		return PushUtils.openIntentAction(context, intentUri, pushAction);
	}


	/**
	 * 是否需要打开
	 */
	public static boolean hasAction(PushAction pushAction) {
		boolean hasAction = false;
		// pushAction is dereferenced here, so it must be non-null. Type 1 needs either a detail
		// URL or an intent URI, while type 2 and every other type need an intent URI.
		int actionType = pushAction.getType();
		if (actionType == 1) {
			if (!TextUtils.isEmpty(pushAction.getDetailUrl()) || !TextUtils.isEmpty(pushAction.getIntentUri())) {
				hasAction = true;
			}
		} else if (actionType == 2) {
			if (!TextUtils.isEmpty(pushAction.getIntentUri())) {
				hasAction = true;
			}
		} else {
			if (!TextUtils.isEmpty(pushAction.getIntentUri())) {
				hasAction = true;
			}
		}
		return hasAction;
	}
}
