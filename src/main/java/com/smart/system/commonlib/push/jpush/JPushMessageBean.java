/*
 * Describes one scheduled notification: title, content, a display window given as timestamps, a
 * display duration, a click intent and a sent flag. It works with both Gson and Java
 * serialization, and transient fields are excluded from both. The start, end, duration and intent
 * getters check static overrides shared by all instances before falling back to the message's own
 * value. getStartDate and getEndDate build Date objects lazily from the raw timestamps, reading
 * them as epoch milliseconds. Equality covers the id, text, times, duration and intent only.
 */
package com.smart.system.commonlib.push.jpush;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * 极光消息体
 */
public class JPushMessageBean implements Serializable {

	@Expose
	@SerializedName("pushId")
	private String pushId;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("content")
	private String content;
	/**
	 * 展示开始时间的时间戳
	 */
	@Expose
	@SerializedName("showStartTime")
	private long showStartTime;
	/**
	 * 展示结束时间的时间戳
	 */
	@Expose
	@SerializedName("showEndTime")
	private long showEndTime;
	/**
	 * 展示时长
	 */
	@Expose
	@SerializedName("showDuration")
	private long showDuration;
	/**
	 * 点击后要执行的逻辑
	 */
	@Expose
	@SerializedName("intent")
	private String intent;
	@Expose
	@SerializedName("timeRangeId")
	private String timeRangeId;
	/**
	 * Because the field is transient, it is null after deserialization and is rebuilt by the first
	 * call to getStartDate.
	 */
	private transient Date startDate; // showStartTime的date格式
	private transient Date endDate;
	/**
	 * 发送该通知的任务
	 */
	private transient Runnable sendNotificationRunnable;

	/**
	 * Exposed, so a stored copy remembers that it was already sent; it is not part of equals or
	 * hashCode.
	 */
	@Expose
	@SerializedName("hasBeenSent")
	private boolean hasBeenSent = false;

	/**
	 * These are static fields, so a non-null value replaces the per-message value for every
	 * instance in the matching getter.
	 */
	private static Long showStartTimeOverride = null;
	private static Long showEndTimeOverride = null;
	private static Long showDurationOverride = null;
	private static String intentOverride = null;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public String getIntent() {
		if (intentOverride != null) {
			return intentOverride;
		}
		return intent;
	}

	public String getTimeRangeId() {
		return timeRangeId;
	}

	public String getPushId() {
		return pushId;
	}

	public long getShowDuration() {
		if (showDurationOverride != null) {
			return showDurationOverride;
		}
		return showDuration;
	}

	public Date getEndDate() {
		// A zero or negative timestamp gives null, and a built Date is cached for later calls.
		if (endDate == null && showEndTime > 0) {
			endDate = new Date(showEndTime);
		}
		return endDate;
	}

	public long getShowEndTime() {
		if (showEndTimeOverride != null) {
			return showEndTimeOverride;
		}
		return showEndTime;
	}

	public Date getStartDate() {
		// A zero or negative timestamp gives null, and a built Date is cached for later calls.
		if (startDate == null && showStartTime > 0) {
			startDate = new Date(showStartTime);
		}
		return startDate;
	}

	public long getShowStartTime() {
		if (showStartTimeOverride != null) {
			return showStartTimeOverride;
		}
		return showStartTime;
	}

	public Runnable getSendNotificationRunnable() {
		return sendNotificationRunnable;
	}

	public boolean isHasBeenSent() {
		return hasBeenSent;
	}

	public void setHasBeenSent(boolean hasBeenSent) {
		this.hasBeenSent = hasBeenSent;
	}

	/**
	 * 是否可展示：开始和结束时间都设置时，开始时间须早于结束时间
	 */
	public final boolean isShowable() {
		// A time of 0 or less means the bound is not set; for example, start 100 and end 50 gives
		// false, and start 0 with any end gives true.
		if (showStartTime > 0 && showEndTime > 0) {
			return showStartTime < showEndTime;
		}
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		JPushMessageBean that = (JPushMessageBean) o;
		// timeRangeId, hasBeenSent and the transient fields are left out, so a sent copy and an
		// unsent copy compare equal; hashCode uses the same fields and stays consistent with this.
		return showStartTime == that.showStartTime && showEndTime == that.showEndTime && showDuration == that.showDuration && Objects.equals(pushId, that.pushId) && Objects.equals(title, that.title) && Objects.equals(content, that.content) && Objects.equals(intent, that.intent);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pushId, title, content, showStartTime, showEndTime, showDuration, intent);
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setSendNotificationRunnable(Runnable sendNotificationRunnable) {
		this.sendNotificationRunnable = sendNotificationRunnable;
	}

	public void setTimeRangeId(String timeRangeId) {
		this.timeRangeId = timeRangeId;
	}

	@Override
	public String toString() {
		return "PushMessageBean{" +
				"pushId='" + pushId + '\'' +
				", title='" + title + '\'' +
				", content='" + content + '\'' +
				", showStartTime=" + showStartTime +
				", showEndTime=" + showEndTime +
				", showDuration=" + showDuration +
				", intent='" + intent + '\'' +
				", mSendNotificationRunnable=" + sendNotificationRunnable +
				", hasBeenSent=" + hasBeenSent +
				'}';
	}
}
