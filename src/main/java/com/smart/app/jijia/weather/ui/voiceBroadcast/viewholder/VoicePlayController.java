/*
 * Runs playback for one voice-broadcast card and keeps its views in step with it. Clicking the
 * header starts speaking and clicking the card stops it. The today, 15-day and air holders play
 * through VoicePlayManager; every other holder builds a TtsRequest for TtsManager. Two listener
 * objects receive callbacks from those services under the item's model name. They highlight the
 * paragraph being spoken, scroll the paragraph list, show the footer and Lottie animation while
 * speaking, and on normal completion mark the item played and relabel the button. bindItem must
 * run before any click, because onClick reads currentItem. release should be called to unregister
 * the listeners.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import speech.OnTTSProgressListener;
import speech.TtsManager;
import speech.TtsRequest;
import speech.TtsTask;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.ui.voiceBroadcast.SpeakTxtAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayManager;
import com.smart.app.jijia.weather.utils.AppConfigUtil;
import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;

import java.util.Map;

import broadcast.VoiceBroadcastItem;
import tracking.AnalyticsHelper;
import analytics.EventTracker;

public class VoicePlayController implements View.OnClickListener {
    final String logTag;
    /**
     * The holder supplies every view this class touches, so its getters must already work when the
     * constructor runs.
     */
    private final BaseVoiceViewHolder holder;
    private final Context context;
    private SpeakTxtAdapter speakAdapter;
    /**
     * Set by bindItem. The click handlers and completion callbacks read it without a null check.
     */
    private VoiceBroadcastItem<?> currentItem;
    /**
     * Remembers the label passed to updatePlayButton, so completion and stop handlers can reapply
     * it without the caller.
     */
    private String playOtherText;

    /**
     * Receives VoicePlayManager callbacks, used by the today, 15-day and air cards.
     */
    private VoicePlayManager.VoicePlayListener speakListener = new VoicePlayManager.VoicePlayListener() {

        @Override
        public void onStart(String modelId) {
            DebugLogUtil.debug(logTag, "TTS.onStart");
            holder.getFooterView().setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the bottom view's space, so the card does not
            // change height while speaking.
            holder.getBottomView().setVisibility(View.INVISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }

        /**
         * 开始播报一个段落
         * @param text
         * @param paragraphIndex
         */
        @Override
        public void onStartParagraph(String text, int paragraphIndex) {
            DebugLogUtil.debugFormat(logTag, "Mp3Mg.VoicePlayListeneronStart %d", paragraphIndex);
            speakAdapter.getSpeakItem(paragraphIndex).setSpeaking(true);
            speakAdapter.notifyItemChanged(paragraphIndex);

            // Paragraphs 0 and 1 keep the list at the top. From paragraph 2 on, the target is two
            // rows past the one being spoken; for example, paragraph 3 scrolls to position 5.
            int scrollToPos = 0;
            if (paragraphIndex >= 2) {
                scrollToPos = paragraphIndex + 2;
            }
            AppConfigUtil.scrollToPosition(holder.getRecyclerView(), scrollToPos);
        }

        @Override
        public void onProgress(String text, int paragraphIndex) {

        }

        @Override
        public void onDone(boolean interrupt, String modelId) {
            DebugLogUtil.debug(logTag, "TTS.onDone");

            // Clears every highlight, because an interrupted run may leave a paragraph marked
            // without a matching onDoneParagraph.
            for (int i = 0; i < speakAdapter.getItemCount(); i++) {
                speakAdapter.getSpeakItem(i).setSpeaking(false);
                speakAdapter.notifyItemChanged(i);
            }

            AppConfigUtil.scrollToPosition(holder.getRecyclerView(), 0);
            holder.getFooterView().setVisibility(View.GONE);
            holder.getBottomView().setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();

            // Only a run that finishes uninterrupted counts as played; an interrupted run keeps
            // the current label.
            if (!interrupt) {
                currentItem.setPlayed(true);
                updatePlayButton(currentItem, playOtherText);
            }

            exposure.ExposureListener exposureListener = holder.getExposureListener();
            // manualPlay is fixed to true, so manual_play_end is sent whenever the holder has an
            // exposure listener.
            Boolean manualPlay = Boolean.TRUE;

            if (manualPlay != null && manualPlay) {
                if (exposureListener != null) {
                    exposureListener.onCustomEvent("manual_play_end", null);
                }
            }
        }

        @Override
        public void onDoneParagraph(String text, int paragraphIndex) {
            // Negative indexes are ignored, so only real paragraph rows are cleared.
            if (paragraphIndex >= 0) {
                DebugLogUtil.debugFormat(logTag, "TTS.onDoneParagraph %d", paragraphIndex);
                speakAdapter.getSpeakItem(paragraphIndex).setSpeaking(false);
                speakAdapter.notifyItemChanged(paragraphIndex);
            }
        }
    };
    /**
     * Receives TtsManager callbacks for holders outside the today, 15-day and air group, with the
     * same view handling as speakListener.
     */
    private OnTTSProgressListener ttsListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull TtsTask task, boolean interrupt) {
            super.onDone(task, interrupt);
            DebugLogUtil.debug(logTag, "TTS.onDone");

            AppConfigUtil.scrollToPosition(holder.getRecyclerView(), 0);
            holder.getFooterView().setVisibility(View.GONE);
            holder.getBottomView().setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();

            if (!interrupt) {
                currentItem.setPlayed(true);
                updatePlayButton(currentItem, playOtherText);
            }

            exposure.ExposureListener exposureListener = holder.getExposureListener();
            // Only requests built in onClick carry the manual_play extra. Any other task yields
            // null here and sends no end event.
            Boolean manualPlay = (Boolean) task.getExtras().get("manual_play");
            if (manualPlay != null && manualPlay) {
                if (exposureListener != null) {
                    exposureListener.onCustomEvent("manual_play_end", null);
                }
            }
        }

        @Override
        public void onDoneParagraph(@NonNull TtsTask task, int paragraphIndex, String paragraph, boolean interrupt) {
            super.onDoneParagraph(task, paragraphIndex, paragraph, interrupt);
            DebugLogUtil.debugFormat(logTag, "TTS.onDoneParagraph %d, %s", paragraphIndex, paragraph);
            speakAdapter.getSpeakItem(paragraphIndex).setSpeaking(false);
            speakAdapter.notifyItemChanged(paragraphIndex);
        }

        @Override
        public void onError(@NonNull TtsTask task, int error) {
            super.onError(task, error);
            DebugLogUtil.debug(logTag, "TTS.onError");
            //执行错误处理
            holder.getFooterView().setVisibility(View.GONE);
            holder.getBottomView().setVisibility(View.VISIBLE);
        }

        @Override
        public void onStart(@NonNull TtsTask task) {
            super.onStart(task);
            DebugLogUtil.debug(logTag, "TTS.onStart");
            holder.getFooterView().setVisibility(View.VISIBLE);
            holder.getBottomView().setVisibility(View.INVISIBLE);
            LottieAnimationView lottieView = holder.getLottieView();
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }

        @Override
        public void onStartParagraph(@NonNull TtsTask task, int paragraphIndex, String paragraph) {
            super.onStartParagraph(task, paragraphIndex, paragraph);
            DebugLogUtil.debugFormat(logTag, "TTS.onStartParagraph %d, %s", paragraphIndex, paragraph);
            speakAdapter.getSpeakItem(paragraphIndex).setSpeaking(true);
            speakAdapter.notifyItemChanged(paragraphIndex);

            int scrollToPos = 0;
            if (paragraphIndex >= 2) {
                scrollToPos = paragraphIndex + 2;
            }
            AppConfigUtil.scrollToPosition(holder.getRecyclerView(), scrollToPos);
        }
    };

    public VoicePlayController(BaseVoiceViewHolder holder) {
        this.logTag = holder.getLogTag();
        this.holder = holder;
        this.context = holder.getContext();
        // Header and card share this listener; onClick tells them apart by view identity.
        holder.getHeaderView().setOnClickListener(this);
        holder.getCardView().setOnClickListener(this);

        initViews();
    }

    private void initViews() {
        speakAdapter = new SpeakTxtAdapter(context);
        holder.getRecyclerView().setAdapter(speakAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The adapter keeps a reference to the list, and the list is made to ignore touches so the
        // user cannot scroll away from the spoken paragraph.
        speakAdapter.setRecyclerView(holder.getRecyclerView());
        holder.getRecyclerView().setLayoutManager(layoutManager);
        holder.getRecyclerView().setDisableTouchEvent(true);
        // A null item animator disables change animations, so the notifyItemChanged calls that
        // move the highlight redraw rows at once.
        holder.getRecyclerView().setItemAnimator(null);
    }

    private void sendCustomEvent(String key, Map<String, Object> values) {
        exposure.ExposureListener adEvent = holder.getExposureListener();
        if (adEvent != null) {
            adEvent.onCustomEvent(key, values);
        }
    }

    /**
     * Called on each new item. It registers both listeners under the item's model name and resets
     * the list to unhighlighted paragraphs.
     */
    public void bindItem(VoiceBroadcastItem<?> item, int position) {
        this.currentItem = item;

        String voice_model_exp = item.getModelName();
        // The event name is sent exactly as written.
        EventTracker.onEvent(WeatherApplication.getInstance(), "voive_model_exp", (new DataMap()).add("modelName", this.mapModelName(voice_model_exp)));

        TtsManager.getInstance().addListener(item.getModelName(), ttsListener);
        speakAdapter.setData(CallbackUtils.map(item.getParagraphs(), new com.smart.system.commonlib.Converter<String, SpeakTxtAdapter.SpeakItem>() {
            @Override
            public SpeakTxtAdapter.SpeakItem apply(String s) {
                return new SpeakTxtAdapter.SpeakItem(s, false);
            }
        }));

        //注册播报回调
        VoicePlayManager.getInstance().addListener(item.getModelName(), speakListener);

    }

    /**
     * Only removes listeners registered under the current item's model name, and does nothing if
     * no item was ever bound.
     */
    public void release() {
        if (currentItem != null) {
            TtsManager.getInstance().removeListener(currentItem.getModelName(), ttsListener);
            VoicePlayManager.getInstance().removeListener(currentItem.getModelName(), speakListener);

        }
    }

    public void updatePlayButton(VoiceBroadcastItem<?> item, String playOtherText) {
        this.playOtherText = playOtherText;
        // A played item shows 重播 and logs an exposure event for the current item; otherwise the
        // caller's label is shown.
        if (item.isPlayed()) {
            holder.getTextView().setText("重播");

            VoiceBroadcastItem<?> current = this.currentItem;
            if (current != null) {
                String voice_playother_exp = current.getModelName();
                EventTracker.onEvent(WeatherApplication.getInstance(), "voice_playother_exp", (new DataMap()).add("modelName", this.mapModelName(voice_playother_exp)));
            }
        } else {
            holder.getTextView().setText(playOtherText);
        }
    }

    @Override
    public void onClick(View v) {
        // For the today, 15-day and air holders, playback goes through VoicePlayManager using the
        // item's voice data. Other holders send the item's paragraphs to TtsManager, tagged with
        // the model name.
        if (v == holder.getHeaderView()) {
            //今日，15日，空气
            if (holder instanceof VoiceTodayViewHolder || holder instanceof Voice15daysViewHolder
                    || holder instanceof VoiceAirViewHolder) {
                //开始播放
                VoicePlayManager.getInstance().getPlayer(currentItem.getVoiceData()).play(currentItem.getModelName());
            } else {
                String modelName = currentItem.getModelName();
                // The manual_play extra lets ttsListener.onDone tell user-started playback apart,
                // and stats reporting is turned off for this request.
                TtsRequest task = TtsRequest.create()
                        .setModelName(modelName)
                        .setTexts(currentItem.getParagraphs())
                        .setTag(modelName)
                        .putExtra("manual_play", true)
                        .setStatsParams(new StatsParams().setReportEnabled(false));

                TtsManager.getInstance().speak(task, new OnTTSProgressListenerAdapter() {
                    @Override
                    public void onError(@NonNull TtsTask task, int error) {
                        super.onError(task, error);
                        // Only error code 2 sends not_support_speak; other errors are left to
                        // ttsListener.
                        if (error == 2) {
                            sendCustomEvent("not_support_speak", null);
                        }
                    }
                });

                // Reports replay when the item was already played, otherwise start.
                AnalyticsHelper.onVoiceAction(currentItem.isPlayed() ? "replay" : "start", mapModelName(modelName));
            }

        } else if (v == holder.getCardView()) {
            DebugLogUtil.debug(logTag, "点击停止播报");

            // Same holder split as for playing, with stop going to the matching service.
            if (holder instanceof VoiceTodayViewHolder || holder instanceof Voice15daysViewHolder
                    || holder instanceof VoiceAirViewHolder) {
                //停止播放
                VoicePlayManager.getInstance().stop(currentItem.getModelName());
                sendCustomEvent("end_voice_broadcast", null);
                // Stopping by hand marks the item played, so the button shows 重播 even though the
                // broadcast did not finish.
                currentItem.setPlayed(true);
                updatePlayButton(currentItem, playOtherText);
            } else {
                String modelName = currentItem.getModelName();
                // The stop is tagged with the reason clickCancel for TtsManager's stats.
                TtsManager.getInstance().stop(modelName, StatsParams.create().setReason("clickCancel"));
                AnalyticsHelper.onVoiceAction("stop", mapModelName(modelName));

                sendCustomEvent("end_voice_broadcast", null);
                currentItem.setPlayed(true);
                updatePlayButton(currentItem, playOtherText);
            }

        }
    }

    /**
     * Turns a model name into the label sent with analytics events. Any name not listed maps to
     * null.
     */
    private String mapModelName(String modelName) {
        switch (modelName) {
            case "voice_broadcast_health":
                return "feelTemp";
            case "voice_broadcast_today_weather":
                return "todayWeather";
            case "voice_broadcast_15_days":
                return "15DayWeather ";
            case  "voice_broadcast_air":
                return "airQuality";
            case  "voice_broadcast_alarm":
                return "warning";
            default:
                return null;
        }
    }
}
