package com.smart.system.weather.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.infostream.databinding.SmartInfoWeatherWidget2Binding;
import com.smart.system.weather.WeatherTextUtils;
import com.smart.system.weather.bean.WeatherBean;

import icon.WeatherIconMapper;

/**
 * The view of the weather card a host app shows (see WeatherSdkManager.newWeatherWidget): the
 * place and current weather, air quality, the update time and the broadcast button. Its owner
 * fills it with setWeather and shows loading with setLoading.
 */
public class WeatherWidget2 extends LinearLayout {

    private final SmartInfoWeatherWidget2Binding mBinding;

    public WeatherWidget2(@NonNull Context context) {
        this(context, null);
    }

    public WeatherWidget2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherWidget2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = SmartInfoWeatherWidget2Binding.inflate(LayoutInflater.from(context), this);
        mBinding.hornView.setVisibility(GONE);
        mBinding.refreshProgressBar.setVisibility(GONE);
        mBinding.tvError.setVisibility(GONE);
        mBinding.tvTextSpeech.setText("语音播报");
    }

    public SmartInfoWeatherWidget2Binding getBinding() {
        return mBinding;
    }

    public void setLoading(boolean loading) {
        mBinding.refreshProgressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Shows the weather; null shows the error line instead.
     */
    public void setWeather(@Nullable WeatherBean weather) {
        setLoading(false);
        if (weather == null || weather.getCurrent() == null) {
            mBinding.tvError.setVisibility(VISIBLE);
            mBinding.tvError.setText("天气获取失败，点击重试");
            return;
        }
        mBinding.tvError.setVisibility(GONE);
        WeatherBean.CurrentBean current = weather.getCurrent();
        mBinding.tvTemperature.setText(MyAdapter.temperatureText(current.getTemperature()));
        mBinding.tvWeather.setText(current.getWeather());
        mBinding.tvOther.setText(WeatherTextUtils.getLocationName(weather));
        WeatherBean.AqiInfoBean aqi = weather.getAqiInfo();
        boolean hasAqi = aqi != null && !TextUtils.isEmpty(aqi.getAqi());
        mBinding.aqiContent.setVisibility(hasAqi ? VISIBLE : GONE);
        mBinding.aqiImg.setVisibility(hasAqi ? VISIBLE : GONE);
        mBinding.aqiDescription.setVisibility(hasAqi ? VISIBLE : GONE);
        if (hasAqi) {
            mBinding.aqiDescription.setText("空气" + (aqi.getQuality() != null ? aqi.getQuality() : "") + " " + aqi.getAqi());
            mBinding.aqiImg.setImageResource(WeatherIconMapper.getAqiIcon(aqi.getAqi()));
        }
        String time = WeatherTextUtils.formatCreateTime(weather);
        mBinding.tvRefreshTime.setText(time != null ? time + " 更新" : null);
    }
}
