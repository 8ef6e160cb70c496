/*
 * Fills a home card with the clothing-advice description, heat index, wind power, rain probability
 * and the ultraviolet title, all taken from the item's NowWeather. Each bind first hides the
 * description, then shows it again only when a non-empty text exists, so a reused holder does not
 * show the last card's text. Tapping anywhere on the card logs an event and opens
 * LifeIndexActivity with index 0 and the weather attached. Tapping lifeIndexLl instead asks
 * MainActivity, when it is the host, to refresh its weather fragment for the current date.
 */
package com.smart.app.jijia.weather.homeweather.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.LifeIndexActivity;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.LifeCondition;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.HolderDressindexItemBinding;
import com.smart.app.jijia.weather.utils.DateUtil;

import homecard.HomeCardItem;
import analytics.EventTracker;

public class DressIndexViewHolder extends BaseViewHolder<HomeCardItem> {

    final HolderDressindexItemBinding binding;

    public DressIndexViewHolder(Context context, @NonNull View itemView, int viewType) {
        super(context, itemView, viewType);
        binding = HolderDressindexItemBinding.bind(itemView);
        // Replaces the base click handler, so a card tap opens the life index page instead of
        // notifying the item listener. The item is read at click time, so it reflects the latest
        // bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment").put("modelName", "dressindex"));
                // 跳转到穿衣指数页面
                Intent intent = new Intent(getContext(), LifeIndexActivity.class);
                intent.putExtra("intent_erxtal_data_which_life", 0);
                intent.putExtra("intent_erxtal_data_weather", getItem().getWeather());
                getContext().startActivity(intent);
            }
        });
        binding.lifeIndexLl.setOnClickListener(v -> onLifeIndexClick(v));
    }

    private void showDressIndex() {
        // The description stays GONE, as set in bind, whenever the life index, the dress entry or
        // its text is missing or empty.
        if (getItem().getWeather().getLifeIndex() != null && getItem().getWeather().getLifeIndex().getDress() != null) {
            LifeCondition.LifeConditionContent dress = getItem().getWeather().getLifeIndex().getDress();
            if (!TextUtils.isEmpty(dress.getDesc())) {
                binding.dressDesc.setText(dress.getDesc());
                binding.dressDesc.setVisibility(View.VISIBLE);
            }
        }
    }


    private void openLifeIndex() {
        // Nothing happens, not even the event, unless the host context is MainActivity.
        if (getContext() instanceof MainActivity) {
            EventTracker.onEvent("model_click", DataMap.create().put("page", "homeFragment").put("modelName", "dressindex"));
            ((MainActivity) getContext()).refreshWeatherFragment(DateUtil.getCurrentDate(), true);
        }
    }

    private void bindHeatAndWind(NowWeather nowWeather) {
        NowWeather.Current current = nowWeather.getCurrent();
        if (current == null) return;
        // A heat index gets a degree sign appended, for example "26" becomes "26°". A null value
        // becomes blank, which also clears text from an earlier bind.
        CharSequence temperature = current.getHeatIndex();
        if (temperature == null) temperature = "";
        else temperature = temperature + "°";
        binding.heatIndexText.setText(temperature);
        CharSequence windPower = current.getWindPower();
        if (windPower == null) windPower = "";
        binding.windText.setText(windPower);
    }

    private void bindWeather() {
        NowWeather weather = getItem().getWeather();
        // With no weather the method returns early, so the heat, wind, rain and UV fields keep
        // whatever they showed before.
        if (weather == null) return;
        bindHeatAndWind(weather);
        bindRainProbability(weather);
        bindUltraviolet(weather);
    }

    private void bindRainProbability(NowWeather weather) {
        CharSequence text = weather.getToday().getRainProb();
        if (text == null) text = "";
        binding.rainProbability.setText(text);
    }

    private void bindUltraviolet(NowWeather weather) {
        LifeCondition lifeIndex = weather.getLifeIndex();
        // Missing UV data blanks the field, so a reused holder does not show the previous card's
        // value.
        if (lifeIndex == null) { binding.ultravioletText.setText(""); return; }
        LifeCondition.LifeConditionContent ultraviolet = lifeIndex.getUltraviolet();
        if (ultraviolet == null) { binding.ultravioletText.setText(""); return; }
        CharSequence ultraviolet_title = ultraviolet.getTitle();
        if (ultraviolet_title == null) ultraviolet_title = "";
        binding.ultravioletText.setText(ultraviolet_title);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Tells the item listener the card is on screen, using the position stored at bind.
        dispatchAttached();
        DebugLogUtil.debug(logTag, "onViewAttachedToWindow" + getItem().getWeather());
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        DebugLogUtil.debug(logTag, "onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        DebugLogUtil.debug(logTag, "onViewRecycled");
    }

    @Override
    public void onBindViewHolder(HomeCardItem item, int position) {
        super.onBindViewHolder(item, position);
        DebugLogUtil.debug(logTag, "onBindViewHolder" + getItem().getWeather());
        // Reset before showDressIndex so a reused holder does not keep the previous description.
        binding.dressDesc.setVisibility(View.GONE);
        if (item != null) {
            if (item.getWeather() != null) {
                showDressIndex();
            }
        }
        bindWeather();
    }

    private void onLifeIndexClick(View v) {
        openLifeIndex();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
