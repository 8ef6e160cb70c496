package com.smart.system.weather.ui;

import android.content.Context;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.system.commonlib.CallbackUtils;
import com.smart.system.commonlib.ViewUtils2;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoWeather15DaysItemBinding;
import com.smart.system.infostream.databinding.SmartInfoWeather24HourItemBinding;
import com.smart.system.infostream.databinding.SmartInfoWeatherCurWeather2Binding;
import com.smart.system.weather.WeatherTextUtils;
import com.smart.system.weather.bean.WeatherBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.stats.WeatherEventReporter;
import icon.WeatherIconMapper;

/**
 * The rows of the weather page: the current weather card, the 24-hour chart and the 15-day chart.
 * The presenter builds the rows (see the Item classes below) from one WeatherBean.
 */
public class MyAdapter extends BaseMultiItemAdapter {

    private static final int TYPE_CURRENT = 1;
    private static final int TYPE_HOURS = 2;
    private static final int TYPE_DAYS = 3;

    /** The current weather card. */
    public static class CurrentItem {
        final WeatherBean weather;

        public CurrentItem(@NonNull WeatherBean weather) {
            this.weather = weather;
        }
    }

    /** The 24-hour chart. */
    public static class HoursItem {
        final List<WeatherBean.HourBean> hours;

        public HoursItem(@NonNull List<WeatherBean.HourBean> hours) {
            this.hours = hours;
        }
    }

    /** The 15-day chart. */
    public static class DaysItem {
        final List<WeatherBean.DayBean> days;

        public DaysItem(@NonNull List<WeatherBean.DayBean> days) {
            this.days = days;
        }
    }

    public MyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getViewType(int dataPosition) {
        Object item = mData.get(dataPosition);
        if (item instanceof CurrentItem) {
            return TYPE_CURRENT;
        } else if (item instanceof HoursItem) {
            return TYPE_HOURS;
        } else if (item instanceof DaysItem) {
            return TYPE_DAYS;
        }
        return super.getViewType(dataPosition);
    }

    @Override
    protected BaseViewHolder<Object> onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CURRENT) {
            return new CurrentViewHolder(mContext);
        } else if (viewType == TYPE_HOURS) {
            return new ChartViewHolder(mContext, "24小时预报");
        } else if (viewType == TYPE_DAYS) {
            return new ChartViewHolder(mContext, "15日预报");
        }
        return null;
    }

    static int parseTemperature(@Nullable String text) {
        return CallbackUtils.parseInt(text == null ? null : text.replace("°", "").replace("℃", "").trim(), 0);
    }

    static String temperatureText(@Nullable String text) {
        return TextUtils.isEmpty(text) ? "--" : parseTemperature(text) + "°";
    }

    private static LinearLayout newCard(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils2.dp2px(context, 12);
        card.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ViewUtils2.dp2px(context, 8);
        lp.setMargins(margin, margin, margin, 0);
        card.setLayoutParams(lp);
        return card;
    }

    private static void whiteText(View root) {
        if (root instanceof TextView) {
            ((TextView) root).setTextColor(Color.WHITE);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                whiteText(group.getChildAt(i));
            }
        }
    }

    /**
     * The current weather: temperature, weather, humidity and feels-like, air quality, warnings,
     * the update time and a button that reads the weather aloud.
     */
    static class CurrentViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
        private final SmartInfoWeatherCurWeather2Binding mBinding;
        @Nullable
        private TextToSpeech mTts;
        private boolean mTtsReady;
        private boolean mSpeaking;
        @Nullable
        private String mPendingText;

        CurrentViewHolder(Context context) {
            super(context, newCard(context));
            mBinding = SmartInfoWeatherCurWeather2Binding.inflate(android.view.LayoutInflater.from(context), (ViewGroup) itemView);
            whiteText(itemView);
            mBinding.tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56);
            mBinding.tvWeather.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.refreshProgressBar.setVisibility(View.GONE);
            mBinding.tvError.setVisibility(View.GONE);
            mBinding.hornView.setVisibility(View.GONE);
            mBinding.tvTextSpeech.setText("语音播报");
            mBinding.tvTextSpeech.setOnClickListener(this);
            mBinding.btnBroadcast.setOnClickListener(this);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            super.onBindViewHolder(item, position);
            WeatherBean weather = ((CurrentItem) item).weather;
            WeatherBean.CurrentBean current = weather.getCurrent();
            if (current != null) {
                mBinding.tvTemperature.setText(temperatureText(current.getTemperature()));
                mBinding.tvWeather.setText(current.getWeather());
                StringBuilder other = new StringBuilder();
                if (!TextUtils.isEmpty(current.getHumidity())) {
                    other.append("湿度 ").append(current.getHumidity()).append("  ");
                }
                if (!TextUtils.isEmpty(current.getHeatIndex())) {
                    other.append("体感 ").append(temperatureText(current.getHeatIndex())).append("  ");
                }
                if (!TextUtils.isEmpty(current.getWindDirection())) {
                    other.append(current.getWindDirection());
                }
                if (!TextUtils.isEmpty(current.getWindPower())) {
                    other.append(current.getWindPower());
                }
                mBinding.tvOther.setText(other.toString().trim());
            } else {
                mBinding.tvTemperature.setText("--");
                mBinding.tvWeather.setText(null);
                mBinding.tvOther.setText(null);
            }
            WeatherBean.AqiInfoBean aqi = weather.getAqiInfo();
            if (aqi != null && !TextUtils.isEmpty(aqi.getAqi())) {
                mBinding.aqiContent.setVisibility(View.VISIBLE);
                mBinding.aqiDescription.setVisibility(View.VISIBLE);
                mBinding.aqiImg.setVisibility(View.VISIBLE);
                mBinding.aqiDescription.setText("空气" + (aqi.getQuality() != null ? aqi.getQuality() : "") + " " + aqi.getAqi());
                mBinding.aqiImg.setImageResource(WeatherIconMapper.getAqiIcon(aqi.getAqi()));
            } else {
                mBinding.aqiContent.setVisibility(View.GONE);
                mBinding.aqiDescription.setVisibility(View.GONE);
                mBinding.aqiImg.setVisibility(View.GONE);
            }
            mBinding.btnWeatherWarning.setAlarms(weather.getAlarmList());
            String time = WeatherTextUtils.formatCreateTime(weather);
            mBinding.tvRefreshTime.setText(time != null ? time + " 更新" : null);
        }

        @Override
        public void onClick(View v) {
            Object item = getItem();
            if (!(item instanceof CurrentItem)) {
                return;
            }
            if (mSpeaking) {
                stopSpeaking("click");
                return;
            }
            speak(WeatherTextUtils.buildBroadcastText(((CurrentItem) item).weather, true));
        }

        private void speak(String text) {
            WeatherEventReporter.reportBroadcastStart("weather_home", false);
            mSpeaking = true;
            mBinding.tvTextSpeech.setText("停止播报");
            if (mTts == null) {
                mPendingText = text;
                mTts = new TextToSpeech(mContext.getApplicationContext(), status -> itemView.post(() -> onTtsInit(status)));
            } else if (mTtsReady) {
                if (mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "weather") == TextToSpeech.ERROR) {
                    onSpeakEnd("error", TextToSpeech.ERROR);
                }
            } else {
                mPendingText = text;
            }
        }

        private void onTtsInit(int status) {
            if (mTts == null) {
                return;
            }
            mTtsReady = status == TextToSpeech.SUCCESS;
            if (!mTtsReady) {
                // Dropped so that the next tap tries a new engine.
                mTts.shutdown();
                mTts = null;
                mPendingText = null;
                onSpeakEnd("error", status);
                return;
            }
            mTts.setLanguage(Locale.CHINA);
            mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    itemView.post(() -> onSpeakEnd("complete", null));
                }

                @Override
                public void onError(String utteranceId) {
                    itemView.post(() -> onSpeakEnd("error", TextToSpeech.ERROR));
                }
            });
            if (mPendingText != null) {
                if (mTts.speak(mPendingText, TextToSpeech.QUEUE_FLUSH, null, "weather") == TextToSpeech.ERROR) {
                    onSpeakEnd("error", TextToSpeech.ERROR);
                }
                mPendingText = null;
            }
        }

        private void stopSpeaking(String endMethod) {
            if (mTts != null && mTtsReady) {
                mTts.stop();
            }
            mPendingText = null;
            onSpeakEnd(endMethod, null);
        }

        private void onSpeakEnd(String endMethod, @Nullable Integer errorCode) {
            if (!mSpeaking) {
                return;
            }
            mSpeaking = false;
            mBinding.tvTextSpeech.setText("语音播报");
            WeatherEventReporter.reportBroadcastEnd("weather_home", false, endMethod, errorCode);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (mSpeaking) {
                stopSpeaking("pause");
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mSpeaking) {
                stopSpeaking("destroy");
            }
            if (mTts != null) {
                mTts.shutdown();
                mTts = null;
            }
        }
    }

    /**
     * A titled, horizontally scrolling row of chart items: hours or days.
     */
    static class ChartViewHolder extends BaseViewHolder<Object> {
        private final LinearLayout mRow;
        private final int mChartHeight;

        ChartViewHolder(Context context, String title) {
            super(context, newCard(context));
            LinearLayout card = (LinearLayout) itemView;
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            card.addView(tvTitle);
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            mRow = new LinearLayout(context);
            mRow.setOrientation(LinearLayout.HORIZONTAL);
            scrollView.addView(mRow);
            card.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mChartHeight = ViewUtils2.dp2px(context, 40);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            super.onBindViewHolder(item, position);
            mRow.removeAllViews();
            if (item instanceof HoursItem) {
                bindHours(((HoursItem) item).hours);
            } else if (item instanceof DaysItem) {
                bindDays(((DaysItem) item).days);
            }
        }

        private LinearLayout.LayoutParams itemLp(int widthDp) {
            return new LinearLayout.LayoutParams(ViewUtils2.dp2px(mContext, widthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private void bindHours(List<WeatherBean.HourBean> hours) {
            int size = hours.size();
            float[] ratios = ratios(size, i -> parseTemperature(hours.get(i).getTemperature()));
            for (int i = 0; i < size; i++) {
                WeatherBean.HourBean hour = hours.get(i);
                SmartInfoWeather24HourItemBinding binding = SmartInfoWeather24HourItemBinding.inflate(layoutInflater(), mRow, false);
                binding.tvTime.setText(formatHour(hour.getTime()));
                binding.tvWeather.setText(hour.getWeather());
                binding.tvTemperature.setText(temperatureText(hour.getTemperature()));
                binding.weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(hour.getWeatherCode()));
                setIconSize(binding.weatherIcon);
                whiteText(binding.getRoot());
                binding.getRoot().setChartValues(i > 0 ? ratios[i - 1] : null, ratios[i], i < size - 1 ? ratios[i + 1] : null, mChartHeight);
                mRow.addView(binding.getRoot(), itemLp(56));
            }
        }

        private void bindDays(List<WeatherBean.DayBean> days) {
            int size = days.size();
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (WeatherBean.DayBean day : days) {
                max = Math.max(max, Math.max(parseTemperature(day.getDayTemperature()), parseTemperature(day.getNightTemperature())));
                min = Math.min(min, Math.min(parseTemperature(day.getDayTemperature()), parseTemperature(day.getNightTemperature())));
            }
            float range = Math.max(1, max - min);
            float[][] values = new float[size][];
            for (int i = 0; i < size; i++) {
                WeatherBean.DayBean day = days.get(i);
                values[i] = new float[]{(parseTemperature(day.getDayTemperature()) - min) / range,
                        (parseTemperature(day.getNightTemperature()) - min) / range};
            }
            for (int i = 0; i < size; i++) {
                WeatherBean.DayBean day = days.get(i);
                SmartInfoWeather15DaysItemBinding binding = SmartInfoWeather15DaysItemBinding.inflate(layoutInflater(), mRow, false);
                Calendar date = parseDate(day.getDate());
                binding.tvWeek.setText(weekText(date));
                binding.tvDate.setText(date != null ? String.format(Locale.CHINA, "%02d/%02d", date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)) : day.getDate());
                binding.tvDayWeather.setText(day.getDayWeather());
                binding.tvNightWeather.setText(day.getNightWeather());
                binding.dayWeatherIcon.setImageResource(WeatherIconMapper.getDayIcon(day.getDayWeatherCode()));
                binding.nightWeatherIcon.setImageResource(WeatherIconMapper.getNightIcon(day.getNightWeatherCode()));
                setIconSize(binding.dayWeatherIcon);
                setIconSize(binding.nightWeatherIcon);
                binding.tvMaxTemperature.setText(temperatureText(day.getDayTemperature()));
                binding.tvMinTemperature.setText(temperatureText(day.getNightTemperature()));
                binding.tvWind.setText(day.getWindDirection());
                binding.tvWindPower.setText(day.getWindPower());
                whiteText(binding.getRoot());
                binding.getRoot().setChartValues(i > 0 ? values[i - 1] : null, values[i], i < size - 1 ? values[i + 1] : null, mChartHeight);
                mRow.addView(binding.getRoot(), itemLp(64));
            }
        }

        private android.view.LayoutInflater layoutInflater() {
            return android.view.LayoutInflater.from(mContext);
        }

        private void setIconSize(View icon) {
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            lp.width = ViewUtils2.dp2px(mContext, 24);
            lp.height = lp.width;
            icon.setLayoutParams(lp);
        }

        private interface IntOf {
            int get(int index);
        }

        private static float[] ratios(int size, IntOf valueOf) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                max = Math.max(max, valueOf.get(i));
                min = Math.min(min, valueOf.get(i));
            }
            float range = Math.max(1, max - min);
            float[] ratios = new float[size];
            for (int i = 0; i < size; i++) {
                ratios[i] = (valueOf.get(i) - min) / range;
            }
            return ratios;
        }

        /** "HH:mm" from "HH:mm", "yyyy-MM-dd HH:mm[:ss]" or digits "yyyyMMddHH[mm]". */
        static String formatHour(@Nullable String time) {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            int colon = time.indexOf(':');
            if (colon >= 2) {
                return time.substring(colon - 2, Math.min(time.length(), colon + 3));
            }
            if (time.length() >= 10 && TextUtils.isDigitsOnly(time)) {
                return time.substring(8, 10) + ":" + (time.length() >= 12 ? time.substring(10, 12) : "00");
            }
            return time;
        }

        /** Parses yyyyMMdd (dashes allowed); null when it is not such a date. */
        @Nullable
        static Calendar parseDate(@Nullable String date) {
            if (date == null) {
                return null;
            }
            String digits = date.replace("-", "");
            if (digits.length() < 8 || !TextUtils.isDigitsOnly(digits.substring(0, 8))) {
                return null;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
                    Integer.parseInt(digits.substring(6, 8)));
            return calendar;
        }

        static String weekText(@Nullable Calendar date) {
            if (date == null) {
                return "";
            }
            Calendar today = Calendar.getInstance();
            String[] labels = {"昨天", "今天", "明天"};
            for (int diff = -1; diff <= 1; diff++) {
                Calendar day = (Calendar) today.clone();
                day.add(Calendar.DAY_OF_YEAR, diff);
                if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                        && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                    return labels[diff + 1];
                }
            }
            String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            return weeks[date.get(Calendar.DAY_OF_WEEK) - 1];
        }
    }
}
