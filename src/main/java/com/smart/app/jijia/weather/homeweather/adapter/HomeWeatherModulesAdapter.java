/*
 * Builds the home weather screen from a mixed list of HomeCardItem cards and AdPlaceBean ad slots.
 * getItemViewType turns each item into an integer view type, a card's own type or 6 for an ad, and
 * onCreateViewHolder maps that number to a layout and a holder class, while binding and lifecycle
 * forwarding come from BaseMultiItemAdapter. One WeatherAdAdapter is shared by every ad holder
 * this adapter creates, and the last created info-stream holder is kept so callers can reach it.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.place.AdPlaceBean;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.DressIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.ExperienceCurrentWeatherViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Home40DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.InfoStreamViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.LocationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather15DaysViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.Weather24HViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherAirQualityViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherAllDayIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherIndexViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherInterpretationViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherLiveingViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherPlaceHolderHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayTomorrow24ViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayTomorrowViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherTodayViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.WeatherViewHolder;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import homecard.HomeCardItem;

/**
 * 天气模块适配器
 */
public class HomeWeatherModulesAdapter extends BaseMultiItemAdapter {
    /**
     * Passed only to the type 1 holder, and null when the single-argument constructor is used.
     */
    ViewModel viewModel;

    /**
     * Created once per adapter and handed to every type 6 ad holder, so they all share its state.
     */
    WeatherAdAdapter adState = new WeatherAdAdapter();

    @Nullable
    private InfoStreamViewHolder infoStreamHolder;

    public HomeWeatherModulesAdapter(Context context, ViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }
    public HomeWeatherModulesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind through the base path; otherwise only the holder's
        // payload bind runs, which does not re-register the holder or reset its adapter and
        // listener, so it relies on an earlier full bind having done that.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else{
            holder.bindWithPayloads(items.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // These numbers must match what getItemViewType returns: card types from
        // HomeCardItem.getType() and 6 for ads. Types 1 and 14 share the holder_weather layout but
        // get different holder classes.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.holder_weather, parent, false);
            return new WeatherViewHolder(context, view, viewType, viewModel);
        } else if (viewType == 14) {
            view = inflater.inflate(R.layout.holder_weather, parent, false);
            return new ExperienceCurrentWeatherViewHolder(context, view, viewType);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.today_tomorrow_weather, parent, false);
            return new WeatherTodayTomorrowViewHolder(context, view, viewType);
        } else if (viewType == 23) {
            view = inflater.inflate(R.layout.holder_today_tmo_24_view, parent, false);
            return new WeatherTodayTomorrow24ViewHolder(context, view, viewType);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.today_24_weather, parent, false);
            return new Weather24HViewHolder(context, view, viewType);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.region_15days_weather, parent, false);
            return new Weather15DaysViewHolder(context, view, viewType);
        } else if (viewType == 5) {
            view = inflater.inflate(R.layout.holder_liveing_index_weather, parent, false);
            return new WeatherLiveingViewHolder(context, view, viewType);
        }  else if (viewType == 6) {
            view = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, view,  viewType, adState, false);
        } else if (viewType == 7) {
            view = inflater.inflate(R.layout.holder_dressindex_item, parent, false);
            return new DressIndexViewHolder(context, view,  viewType);
        } else if (viewType == 8) {
            view = inflater.inflate(R.layout.holder_today_weather_item, parent, false);
            return new WeatherTodayViewHolder(context, view,  viewType);
        } else if (viewType == 9) {
            view = inflater.inflate(R.layout.holder_weather_index, parent, false);
            return new WeatherIndexViewHolder(context, view,  viewType);
        } else if (viewType == 10) {
            view = inflater.inflate(R.layout.holder_location_item, parent, false);
            return new LocationViewHolder(context, view,  viewType);
        } else if (viewType == 13) {
            view = inflater.inflate(R.layout.holder_home_40days, parent, false);
            return new Home40DaysViewHolder(context, view,  viewType);
        }else if (viewType == 15) {
            view = inflater.inflate(R.layout.holder_weather_all_day_index, parent, false);
            return new WeatherAllDayIndexViewHolder(context, view, viewType);
        }else if (viewType == 16) {
            view = inflater.inflate(R.layout.holder_air_quality, parent, false);
            return new WeatherAirQualityViewHolder(context, view, viewType);
        }else if(viewType== 12){
            view = inflater.inflate(R.layout.holder_infosteam_view, parent, false);
            // Kept so getInfoStreamHolder can reach it; if several type 12 holders are created,
            // only the last is held.
            infoStreamHolder = new InfoStreamViewHolder(context, view, viewType);
            return infoStreamHolder;
        }else if (viewType == 11) {
            // This view is built in code rather than inflated against the parent, so it needs
            // RecyclerView layout params here: full width, height wrapping its content.
            view = new WeatherInterpretationView(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new WeatherInterpretationViewHolder(context, view,  viewType);
        } else if (viewType == 26) {
            view = inflater.inflate(R.layout.holder_place_holder, parent, false);
            return new WeatherPlaceHolderHolder(context, view,  viewType);
        }
        // Any other view type falls through to the base implementation.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the view type itself, so two items of one type share an id, for example two ad
        // slots both get 6; other items get the base id, RecyclerView.NO_ID.
        Object item = items.get(position);
        if (item instanceof HomeCardItem) {
            HomeCardItem cardItem = (HomeCardItem) item;
            return cardItem.getType();
        }else if(item instanceof AdPlaceBean){
            return 6L;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Items that are neither cards nor ads get the base view type 0, which onCreateViewHolder
        // does not map.
        Object item = items.get(position);
        if (item instanceof HomeCardItem) {
            HomeCardItem cardItem = (HomeCardItem) item;
            return cardItem.getType();
        }else if(item instanceof AdPlaceBean){
            return 6;
        }
        return super.getItemViewType(position);
    }

    public void updateNowWeather(NowWeather nowWeather) {

    }
    @Nullable
    public InfoStreamViewHolder getInfoStreamHolder() {
        return infoStreamHolder;
    }
}
