package com.smart.app.jijia.weather.days.fifteen.day.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.air.AirGridAdapter;
import com.smart.app.jijia.weather.air.view.AirQualityDashboardView;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.FifteenViewAirQualityBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import air.AirQuality;
import homecard.ItemActionListener;

/**
 * 空气质量卡片：顶部是标题和AQI数值/等级（setTopVisiblity 可隐藏），下面三列网格列出各污染物。
 * 点击卡片时以 onChildClick 通知监听者，view 参数就是本View。
 */
public class AirQualityView extends LinearLayout {
    private FifteenViewAirQualityBinding binding;
    private LinearLayout topLayout;
    private TextView aqiText;
    private TextView levelText;
    private TextView descText;
    private AirGridAdapter gridAdapter;
    private ItemActionListener itemActionListener;
    private AirQuality airQuality;
    private boolean showAd;

    public AirQualityView(Context context) {
        super(context);
        initBinding(context);
    }

    public AirQualityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fifteen_view_air_quality, this, true);
        LinearLayout root = (LinearLayout) binding.getRoot();
        int pad = IndexCellGrid.dp(context, 12);

        topLayout = new LinearLayout(context);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.setPadding(pad, pad, pad, IndexCellGrid.dp(context, 6));
        TextView title = new TextView(context);
        title.setText("空气质量");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF222222);
        title.getPaint().setFakeBoldText(true);
        topLayout.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        aqiText = new TextView(context);
        aqiText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        topLayout.addView(aqiText);
        levelText = new TextView(context);
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        levelText.setTextColor(0xFF666666);
        levelText.setPadding(IndexCellGrid.dp(context, 6), 0, 0, 0);
        topLayout.addView(levelText);
        root.addView(topLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        descText = new TextView(context);
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descText.setTextColor(0xFF666666);
        descText.setPadding(pad, 0, pad, 0);
        root.addView(descText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView gridView = new RecyclerView(context);
        gridView.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gridView.addItemDecoration(new AllDayIndexView.MyItemDecorator());
        gridAdapter = new AirGridAdapter(context);
        gridView.setAdapter(gridAdapter);
        gridView.setPadding(pad, IndexCellGrid.dp(context, 6), pad, pad);
        root.addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 点击监听放在内层：外层View会被列表的ViewHolder设上它自己的点击监听
        root.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onChildClick(false, airQuality, 0, AirQualityView.this);
            }
        });
    }

    public void setTopVisiblity(int visibility) {
        topLayout.setVisibility(visibility);
    }

    /** true 时卡片底部留出与下方广告之间的间距 */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                showAd ? IndexCellGrid.dp(getContext(), 8) : 0);
    }

    public void setOnRvItemEventListener(ItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setAirQuality(@Nullable AirQuality airQuality) {
        this.airQuality = airQuality;
        NowWeather.AQIInfo info = airQuality == null ? null : airQuality.getAqiInfo();
        String aqi = airQuality == null ? null : airQuality.getAqi();
        if (TextUtils.isEmpty(aqi) && info != null) {
            aqi = info.getAqi();
        }
        int aqiValue = parse(aqi);
        aqiText.setText(TextUtils.isEmpty(aqi) ? "--" : aqi);
        aqiText.setTextColor(aqiValue >= 0 ? AirQualityDashboardView.levelColor(aqiValue) : 0xFF222222);
        String level = airQuality == null ? null : airQuality.getQuality();
        levelText.setText(!TextUtils.isEmpty(level) ? level : (aqiValue >= 0 ? AirQualityDashboardView.levelName(aqiValue) : ""));
        String desc = airQuality == null ? null : airQuality.getDesc();
        if (TextUtils.isEmpty(desc) && info != null) {
            desc = info.getDesc();
        }
        descText.setText(desc);
        descText.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);

        List<Object> items = new ArrayList<>();
        if (info != null) {
            addInfo(items, info.getPm2p5(), "μg/m³", "PM2.5", "细颗粒物");
            addInfo(items, info.getPm10(), "μg/m³", "PM10", "可吸入颗粒物");
            addInfo(items, info.getSo2(), "μg/m³", "SO₂", "二氧化硫");
            addInfo(items, info.getNo2(), "μg/m³", "NO₂", "二氧化氮");
            addInfo(items, info.getO3(), "μg/m³", "O₃", "臭氧");
            addInfo(items, info.getCo(), "mg/m³", "CO", "一氧化碳");
        }
        gridAdapter.setData(items);
    }

    private static void addInfo(List<Object> items, String value, String unit, String level, String description) {
        if (!TextUtils.isEmpty(value)) {
            items.add(new AirQualityInfo(value, unit, level, description));
        }
    }

    private static int parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        try {
            return Math.round(Float.parseFloat(text.trim()));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 网格中一格的数据：数值、单位、污染物名称（level）和中文说明。
     */
    public static class AirQualityInfo {
        public String value;
        public String unit;
        public String level;
        public String description;

        public AirQualityInfo(String value, String unit, String level, String description) {
            this.value = value;
            this.unit = unit;
            this.level = level;
            this.description = description;
        }

        @Override
        public String toString() {
            return "AirQualityInfo{" + level + "=" + value + unit + '}';
        }
    }
}
