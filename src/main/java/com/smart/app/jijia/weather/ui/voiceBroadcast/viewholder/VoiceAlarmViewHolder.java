/*
 * Shows a weather alarm card: it fills the region name with a location marker, a title made of
 * signal type and level, an optional issue time and an icon from AqiFormatter. The alarm content
 * view is always hidden. Each new model is handed to a VoiceBroadcastController, and the broadcast
 * label and ad refresh run on every bind. The ad is also loaded when the page becomes selected.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAlarmBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import model.CardModel;

import format.AqiFormatter;

public class VoiceAlarmViewHolder extends BaseVoiceViewHolder<CardModel<NowWeather.AlarmList>> {
    private VoiceBroadcastVhAlarmBinding binding;
    private VoiceBroadcastController tracker;
    private AdPlaceViewHolder cardHelper;
    private CardModel<NowWeather.AlarmList> data;

    public VoiceAlarmViewHolder(Context context, @NonNull VoiceBroadcastVhAlarmBinding binding, WeatherAdAdapter adAdapter) {
        super(context, binding.getRoot());
        this.binding = binding;
        tracker = new VoiceBroadcastController(this);
        cardHelper = new AdPlaceViewHolder(context, TAG, binding.adContainer, adAdapter);
    }


    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // Selection alone does not bind data; with no earlier bind, the model is null and nothing
        // loads.
        if (selected && data != null && data.getAdPlace() != null) {
            cardHelper.loadAd(getContext(), binding.adContainer, data.getAdPlace(), -1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        tracker.destroy();
    }

    @Override
    public void onBindViewHolder(CardModel<NowWeather.AlarmList> cardModel, int position) {
        super.onBindViewHolder(cardModel, position);
        // Reference check: the same instance bound again, as with a mirror page, keeps the
        // existing views and only reruns the label and ad steps below.
        if (this.data != cardModel) {
            this.data = cardModel;
            tracker.bind(cardModel, position);

            AddedRegion region = cardModel.getRegion();
            cardModel.getWeather();
            // With no region, the region name and location icon keep whatever a previous bind set.
            if (region != null) {
                binding.regionName.setText(region.getName());

                // The location icon is shown only for a region flagged as the device location.
                if (region.isLocation()) {
                    binding.locationIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.locationIcon.setVisibility(View.GONE);
                }
            }
            NowWeather.AlarmList alarmList = cardModel.getData();
            // Type and level are joined directly before the suffix, with no separator between
            // them.
            binding.alarmTitle.setText(alarmList.getSignalType() + alarmList.getSignalLevel() + "预警");
            // An empty or null issue time hides the row instead of showing only the prefix.
            if (!TextUtils.isEmpty(alarmList.getIssueTime())) {
                binding.issueTime.setText("发布日期：" + alarmList.getIssueTime());
                binding.issueTime.setVisibility(View.VISIBLE);
            } else {
                binding.issueTime.setVisibility(View.GONE);
            }
            // Hidden on every new bind, so the content view never shows after a rebind.
            binding.alarmContent.setVisibility(View.GONE);
            // The icon is chosen by AqiFormatter from the whole alarm entry.
            int imgRes = AqiFormatter.getAlarmIconRes(alarmList);
            binding.alarmIcon.setImageResource(imgRes);
        }

        // Set on every bind, even when the same model is bound again.
        tracker.setBroadcastLabel(cardModel, "播报天气预警");

        if (cardModel.getAdPlace() != null) {
            // With no ad place, the container keeps its current content.
            cardHelper.refreshAd(getContext(), binding.adContainer, cardModel.getAdPlace(), -1);
        }
    }

    @Override
    View getCardView() {
        return binding.cardView;
    }

    @Override
    LottieAnimationView getLottieView() {
        return binding.lottieView;
    }

    @Override
    View getHeaderView() {
        return binding.headerView;
    }

    @Override
    TextView getTextView() {
        return binding.broadcastText;
    }

    @Override
    MyRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    View getFooterView() {
        return binding.footerView;
    }

    @Override
    String getLogTag() {
        return TAG;
    }

    @Override
    View getBottomView() {
        return binding.bottomView;
    }
}
