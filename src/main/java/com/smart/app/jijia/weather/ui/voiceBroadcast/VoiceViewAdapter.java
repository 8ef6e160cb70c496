package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVh15dayBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAirBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhAlarmBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhHealthBinding;
import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhTodayWeatherBinding;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerAdapter;
import com.smart.app.jijia.weather.ui.voiceBroadcast.banner.BannerViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.Voice15daysViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceAirViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceAlarmViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceHealthViewHolder;
import com.smart.app.jijia.weather.ui.voiceBroadcast.viewholder.VoiceTodayViewHolder;

import java.util.List;

import broadcast.VoiceBroadcastItem;
import customevent.CustomEventListener;
import model.CardModel;
import model.ForecastDay;
import voiceevent.VoiceEventListener;

/**
 * 语音播报页的卡片（纵向翻页）：今日天气、预警、体感、空气、15日预报各用自己的卡片。
 * 卡片数据是 CardModel 时按其内容选卡片，播报项按其类型（1今日 2预警 3体感 4十五日 5空气）选卡片。
 * 各卡片共用一个广告池；卡片发出的事件（收听其它、播完、引擎不支持等）转给页面的监听。
 */
public class VoiceViewAdapter extends BannerAdapter<Object> {
    static final int TYPE_TODAY = 1;
    static final int TYPE_ALARM = 2;
    static final int TYPE_HEALTH = 3;
    static final int TYPE_15_DAYS = 4;
    static final int TYPE_AIR = 5;

    private final WeatherAdAdapter adAdapter = new WeatherAdAdapter();

    public VoiceViewAdapter(Context context) {
        super(context);
    }

    public void setCustomEventListener(@Nullable VoiceEventListener listener) {
        setExposureListener(listener == null ? null : listener::onCustomEvent);
    }

    public void setEventListener(@Nullable CustomEventListener listener) {
        setExposureListener(listener == null ? null : listener::onCustomEvent);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(getRealPosition(position));
        if (item instanceof VoiceBroadcastItem) {
            int type = ((VoiceBroadcastItem<?>) item).getType();
            if (type >= TYPE_TODAY && type <= TYPE_AIR) {
                return type;
            }
        }
        if (item instanceof CardModel) {
            CardModel<?> card = (CardModel<?>) item;
            Object data = card.getData();
            if (data instanceof NowWeather.AlarmList) {
                return TYPE_ALARM;
            } else if (data instanceof ForecastDay) {
                return TYPE_15_DAYS;
            } else if (card.type == TYPE_HEALTH) {
                return TYPE_HEALTH;
            }
            return TYPE_AIR;
        }
        return TYPE_TODAY;
    }

    /** 接受任意卡片数据的列表（播报项或卡片模型） */
    @SuppressWarnings("unchecked")
    @Override
    public void setData(List data) {
        super.setData(data);
    }

    @Override
    protected BannerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ALARM:
                return new VoiceAlarmViewHolder(context,
                        VoiceBroadcastVhAlarmBinding.inflate(getInflater(), parent, false), adAdapter);
            case TYPE_HEALTH:
                return new VoiceHealthViewHolder(context,
                        VoiceBroadcastVhHealthBinding.inflate(getInflater(), parent, false), adAdapter);
            case TYPE_15_DAYS:
                return new Voice15daysViewHolder(context,
                        VoiceBroadcastVh15dayBinding.inflate(getInflater(), parent, false), adAdapter);
            case TYPE_AIR:
                return new VoiceAirViewHolder(context,
                        VoiceBroadcastVhAirBinding.inflate(getInflater(), parent, false), adAdapter);
            case TYPE_TODAY:
            default:
                return new VoiceTodayViewHolder(context,
                        VoiceBroadcastVhTodayWeatherBinding.inflate(getInflater(), parent, false), adAdapter);
        }
    }
}
