/*
 * Shows the air quality card: it fills PM2.5, PM10 and NO2 values, an AQI icon and a quality text
 * from the NowWeather in its card model. The NO2 label is built once in the constructor. Each bind
 * passes the model to a VoiceBroadcastController and sets the broadcast label. When the model has
 * an ad place, the bind refreshes the ad; becoming the selected page loads it.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAirBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlaceViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.MyRecyclerView;

import icon.WeatherIconMapper;

import model.CardModel;

public class VoiceAirViewHolder extends BaseVoiceViewHolder<CardModel<NowWeather>> {
    private VoiceBroadcastVhAirBinding binding;
    CardModel<NowWeather> data;
    private VoiceBroadcastController tracker;
    private AdPlaceViewHolder cardHelper;

    public VoiceAirViewHolder(Context context, @NonNull VoiceBroadcastVhAirBinding binding, WeatherAdAdapter adAdapter) {
        super(context, binding.getRoot());
        this.binding = binding;
        tracker = new VoiceBroadcastController(this);
        cardHelper = new AdPlaceViewHolder(context, TAG, binding.adContainer, adAdapter);

        // Shrink the subscript "2" in "NO2"
        RelativeSizeSpan smallerSpan = new RelativeSizeSpan(0.7f);
        SpannableString description = new SpannableString("NO2");
        // Range 2 to 3 covers only the third character, the "2"; text typed at the start of the
        // span would inherit it, but the label is never edited.
        description.setSpan(smallerSpan, 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.no2Label.setText(description);
    }


    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // The ad is loaded only on a change to selected, because BannerViewHolder filters repeated
        // calls; it reads the stored model, not the adapter's item.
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
        // The field is compared by reference; only a different model instance rebinds the
        // controller and refills the values.
        if (data != cardModel) {
            this.data = cardModel;
            tracker.bind(cardModel, position);

            // Reads from the weather object, not from getData, so the model must carry a
            // NowWeather with AQI info.
            NowWeather.AQIInfo airWeather = data.getWeather().getAqiInfo();
            DebugLogUtil.debugFormat(TAG, "onBindViewHolder %s", airWeather);
            binding.pm25Value.setText(airWeather.getPm2p5());
            binding.pm10Value.setText(airWeather.getPm10());
            binding.no2Value.setText(airWeather.getNo2());
            // The AQI value picks the icon through WeatherIconMapper; the other fields are shown
            // as returned.
            binding.aqiIcon.setImageResource(WeatherIconMapper.getAqiIconRes(airWeather.getAqi()));
            binding.qualityText.setText(airWeather.getQuality());
        }
        // Set on every bind, even when the same model is bound again.
        tracker.setBroadcastLabel(cardModel, "播报空气质量");

        if (cardModel.getAdPlace() != null) {
            // Refreshed on every bind that has an ad place, while loadAd above runs only on
            // selection.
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
