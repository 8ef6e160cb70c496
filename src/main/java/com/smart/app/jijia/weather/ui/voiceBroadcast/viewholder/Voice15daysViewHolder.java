/*
 * Shows the 15-day forecast card: it fills high and low temperatures, their descriptions and a
 * rain or snow summary from a ForecastDay. The card also carries an ad slot. Each bind hands the
 * card model to a VoiceBroadcastController, which sets the broadcast label, and refreshes the ad
 * when the model has an ad place. The ad is loaded again when the page becomes selected.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVh15dayBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import model.CardModel;
import model.ForecastDay;

public class Voice15daysViewHolder extends BaseVoiceViewHolder<CardModel<ForecastDay>> {
    private VoiceBroadcastVh15dayBinding binding;
    private VoiceBroadcastController tracker;
    private AdPlaceViewHolder cardHelper;
    public CardModel<ForecastDay> data;

    public Voice15daysViewHolder(Context context, @NonNull VoiceBroadcastVh15dayBinding binding, WeatherAdAdapter adAdapter) {
        super(context, binding.getRoot());
        this.binding = binding;
        // The controller gets this holder, so it can reach the views returned by the accessors
        // below.
        tracker = new VoiceBroadcastController(this);
        cardHelper = new AdPlaceViewHolder(context, TAG, binding.adContainer, adAdapter);
    }


    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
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
    public void onBindViewHolder(CardModel<ForecastDay> cardModel, int position) {
        super.onBindViewHolder(cardModel, position);
        // The check is on identity, so rebinding the same model instance, such as a mirror page
        // and its real page, skips refilling the text; a new instance with equal contents is
        // refilled.
        if (this.data != cardModel) {
            this.data = cardModel;
            tracker.bind(cardModel, position);

            ForecastDay forecastDay = cardModel.getData();
            binding.maxTemp.setText("最高气温" + forecastDay.getMaxTemp() + "°");
            binding.minTemp.setText("最低气温" + forecastDay.getMinTemp() + "°");
            binding.maxTempDesc.setText(forecastDay.getMaxTempDesc());
            binding.minTempDesc.setText(forecastDay.getMinTempDesc());
            // Example: 3 rain or snow days gives "将会出现3天雨雪天气"; 0 or fewer gives the no-rain text.
            String rainStr = forecastDay.getRainSnowDays() > 0 ? "将会出现" + forecastDay.getRainSnowDays() + "天雨雪天气" : "无明显雨雪天气";
            binding.rainSnowText.setText(rainStr);
        }
        // Runs on every bind, outside the identity check, so the label is set even when the text
        // was not refilled.
        tracker.setBroadcastLabel(cardModel, "播报未来15日");

        if (cardModel.getAdPlace() != null) {
            // A model with no ad place leaves whatever the ad container already shows.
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
