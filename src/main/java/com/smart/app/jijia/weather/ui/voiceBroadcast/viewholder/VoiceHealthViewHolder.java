/*
 * Shows the body feel card: it fills the felt temperature and the feel, dressing and cold index
 * texts from the NowWeather in its card model, then starts the cold text scrolling. Each new model
 * is handed to a VoiceBroadcastController. The broadcast label is set and the ad refreshed on
 * every bind, and the ad is loaded again when the page becomes selected.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhHealthBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import model.CardModel;

public class VoiceHealthViewHolder extends BaseVoiceViewHolder<CardModel<NowWeather>> {
    private VoiceBroadcastVhHealthBinding binding;
    private VoiceBroadcastController tracker;
    private AdPlaceViewHolder cardHelper;
    private CardModel<NowWeather> data;

    public VoiceHealthViewHolder(Context context, @NonNull VoiceBroadcastVhHealthBinding binding, WeatherAdAdapter adAdapter) {
        super(context, binding.getRoot());
        this.binding = binding;
        tracker = new VoiceBroadcastController(this);
        cardHelper = new AdPlaceViewHolder(context, TAG, binding.adContainer, adAdapter);
    }


    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // Reads the field set in onBindViewHolder, so it only works after a bind.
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
    public void onBindViewHolder(CardModel<NowWeather> cardModel, int position) {
        super.onBindViewHolder(cardModel, position);
        // Identity check: a new model instance refills the texts, while the same one skips
        // straight to the label and ad steps.
        if (data != cardModel) {
            this.data = cardModel;
            tracker.bind(cardModel, position);

            // This local shadows the data field, so below here data is the NowWeather, not the
            // card model.
            NowWeather data = cardModel.getWeather();
            LifeCondition lifeCondition = data.getLifeIndex();
            binding.heatIndexText.setText("体感温度：" + data.getCurrent().getHeatIndex() + "°");
            // The feel and dressing texts both come from the dress entry, its title and its
            // description.
            binding.feelText.setText("人体感觉：" + lifeCondition.getDress().getTitle());
            binding.dressText.setText("穿衣指数：" + lifeCondition.getDress().getDesc());
            binding.coldText.setText("感冒指数：" + lifeCondition.getCold().getDesc());
            // Called only when the text is refilled, not on every bind.
            binding.coldText.startMarquee();
        }

        // Set on every bind, after the identity check.
        tracker.setBroadcastLabel(cardModel, "播报体感情况");
        if (cardModel.getAdPlace() != null) {
            // No ad place means no refresh, and the previous ad content stays.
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
