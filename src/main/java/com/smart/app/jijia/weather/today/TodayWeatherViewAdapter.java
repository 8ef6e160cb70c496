/*
 * Adapts the today page's item list to RecyclerView, keeping its own list that replaceItems
 * overwrites wholesale. getItemViewType asks each model class for its type field (ads use the
 * fixed value 6, HomeCardItem uses getItemType). onCreateViewHolder builds a matching custom view
 * for that type, or a blank holder for unknown types. onBindViewHolder binds only when both the
 * holder class and the item class match, and it pushes the model into the holder's view. The
 * payload overload falls back to a full bind when there are no payloads.
 */
package com.smart.app.jijia.weather.today;

import model.AllDayIndexInfo;
import model.HourlyWeatherInfo;
import model.LifeIndexInfo;
import model.SunupInfo;
import app.weather.model.WeatherDayInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.days.fifteen.day.view.AirQualityView;
import com.smart.app.jijia.weather.days.fifteen.day.view.AllDayIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.HourlyWeatherView;
import com.smart.app.jijia.weather.days.fifteen.day.view.LifeIndexView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherInterpretationView;
import com.smart.app.jijia.weather.days.fifteen.day.view.WeatherView;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.ArrayList;
import java.util.List;

import homecard.HomeCardItem;
import homecard.ItemActionListener;
import air.AirQuality;
import app.ad.place.AdPlaceBean;

public class TodayWeatherViewAdapter extends BaseMultiItemAdapter {
    /**
     * Backing list for the count, view-type and bind lookups. replaceItems replaces its contents.
     */
    private final List<Object> items2 = new ArrayList<>();
    /**
     * Listener given to each bound AirQualityView so its clicks reach the activity's onChildClick.
     */
    private ItemActionListener itemEventListener;
    /**
     * One ad store shared by every AdPlateViewHolder this adapter creates.
     */
    private WeatherAdAdapter adPlateStore = new WeatherAdAdapter();

    public TodayWeatherViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each branch below requires both the holder class and the item class to match. A holder
        // paired with an unexpected item binds nothing.
        Object itemData = items2.get(position);

        if (holder instanceof WeatherViewHolder && itemData instanceof WeatherDayInfo) {
            ((WeatherViewHolder) holder).weatherView.setWeather((WeatherDayInfo) itemData);
        }

        if (holder instanceof AllDayIndexViewHolder && itemData instanceof AllDayIndexInfo) {
            ((AllDayIndexViewHolder) holder).indexView.setIndex((AllDayIndexInfo) itemData);
        }

        if (holder instanceof WeatherInterpretationViewHolder && itemData instanceof HomeCardItem) {
            ((WeatherInterpretationViewHolder) holder).interpretationView.bindWeather((HomeCardItem) itemData);
            ((WeatherInterpretationViewHolder) holder).interpretationView.setHostFragment(2);
        }

        if (holder instanceof AirQualityViewHolder && itemData instanceof AirQuality) {
            ((AirQualityViewHolder) holder).airQualityView.setAirQuality((AirQuality) itemData);
            ((AirQualityViewHolder) holder).airQualityView.setOnRvItemEventListener(itemEventListener);
        }

        if (holder instanceof HourlyWeatherViewHolder && itemData instanceof HourlyWeatherInfo) {
            ((HourlyWeatherViewHolder) holder).hourlyView.setWeather((HourlyWeatherInfo) itemData);
        }

        if (holder instanceof LifeIndexViewHolder && itemData instanceof LifeIndexInfo) {
            ((LifeIndexViewHolder) holder).lifeIndexView.setLifeCondition((LifeIndexInfo) itemData);
        }


        // The ad holder receives this adapter before it binds its AdPlaceBean.
        if (holder instanceof AdPlateViewHolder && itemData instanceof AdPlaceBean) {
            ((AdPlateViewHolder) holder).setAdapter(this);
            ((AdPlateViewHolder) holder).onBindViewHolder((AdPlaceBean) itemData, position);
        }
        // This branch checks only the holder type and treats the item as the SunupInfo that the
        // activity places at that position.
        if (holder instanceof WeatherSunupSetHolder) {
            ((WeatherSunupSetHolder) holder).setAdapter(this);
            ((WeatherSunupSetHolder) holder).onBindViewHolder((SunupInfo) itemData, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // With an empty payload list, the two-argument bind runs a full rebind. Otherwise, the
        // holder applies the payloads to the current item itself.
        super.onBindViewHolder(holder, position, payloads);

        if (payloads.isEmpty()) {
            //如果有的子项不支持局部刷新,那么要手动去绑定,否则会刷新不到
            this.onBindViewHolder(holder, position);
        } else {

            holder.bindWithPayloads(items2.get(position), position, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every created card fills the list width and wraps its content height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // These cases must match the values from getItemViewType. Case 6 is the fixed ad type, and
        // the other cases come from the models' type fields.
        switch (viewType) {
            case 1: {
                WeatherView weatherView = new WeatherView(parent.getContext());
                weatherView.setLayoutParams(layoutParams);
                return new WeatherViewHolder(context, weatherView, viewType);
            }

            case 2: {
                AllDayIndexView allDayIndexView = new AllDayIndexView(parent.getContext());
                allDayIndexView.setLayoutParams(layoutParams);
                return new AllDayIndexViewHolder(context, allDayIndexView, viewType);
            }

            case 4: {
                HourlyWeatherView hourlyWeatherView = new HourlyWeatherView(parent.getContext());
                // Hourly and air-quality views are created with setShowAd(true).
                hourlyWeatherView.setShowAd(true);
                hourlyWeatherView.setLayoutParams(layoutParams);
                return new HourlyWeatherViewHolder(context, hourlyWeatherView, viewType);
            }

            case 3: {
                AirQualityView airQualityView = new AirQualityView(parent.getContext());
                airQualityView.setShowAd(true);
                airQualityView.setLayoutParams(layoutParams);
                return new AirQualityViewHolder(context, airQualityView, viewType);
            }


            case 6: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_plate_ad_container, parent, false);
                // Ad holders are inflated from a layout and receive the shared adPlateStore.
                return new AdPlateViewHolder(parent.getContext(), inflate, viewType, adPlateStore);
            }

            case 8: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_sunup_set_item, parent, false);
                return new WeatherSunupSetHolder(parent.getContext(), inflate, viewType);
            }
        }

        // A type with no case gets a holder wrapping an empty View, so that row shows nothing.
        return new DefaultViewHolder(context, new View(parent.getContext()), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching class decides the type. An object of none of these classes falls
        // through to the base adapter.
        Object resouceItem = items2.get(position);

        if (resouceItem instanceof WeatherDayInfo) {
            return ((WeatherDayInfo) resouceItem).type;
        } else if (resouceItem instanceof AllDayIndexInfo) {
            return ((AllDayIndexInfo) resouceItem).type;
        } else if (resouceItem instanceof AirQuality) {
            return ((AirQuality) resouceItem).type;
        } else if (resouceItem instanceof HourlyWeatherInfo) {
            return ((HourlyWeatherInfo) resouceItem).type;
        } else if (resouceItem instanceof LifeIndexInfo) {
            return ((LifeIndexInfo) resouceItem).type;
        } else if (resouceItem instanceof AdPlaceBean) {
            return 6;
        } else if (resouceItem instanceof SunupInfo) {
            return ((SunupInfo) resouceItem).type;
        } else if (resouceItem instanceof HomeCardItem) {
            return ((HomeCardItem) resouceItem).getItemType();
        }

        return super.getItemViewType(position);
    }

    /**
     * Copies the caller's elements in, so later changes to the caller's list do not affect the
     * adapter. notifyDataSetChanged then rebinds every row.
     */
    public void replaceItems(List<Object> data) {
        items2.clear();
        items2.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }

    @Override
    public void setItemActionListener(ItemActionListener listener) {
        itemEventListener = listener;
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        public DefaultViewHolder(Context context, @NonNull View itemView, int type) {
            super(context, itemView, type);
        }
    }

    /**
     * The view is held with its concrete type so the adapter can call setWeather. The holder's own
     * bind only delegates to the base class.
     */
    public static class WeatherViewHolder extends BaseViewHolder<EmptyItem> {
        private final WeatherView weatherView;

        public WeatherViewHolder(Context context, @NonNull WeatherView itemView, int type) {
            super(context, itemView, type);
            weatherView = itemView;
        }

        @Override
        public void onBindViewHolder(EmptyItem itemData, int position) {
            super.onBindViewHolder(itemData, position);
        }
    }

    /**
     * Like WeatherViewHolder, this holder carries only the view, and the adapter performs the
     * binding.
     */
    public static class AllDayIndexViewHolder extends BaseViewHolder<EmptyItem> {
        private final AllDayIndexView indexView;

        public AllDayIndexViewHolder(Context context, @NonNull AllDayIndexView itemView, int type) {
            super(context, itemView, type);
            indexView = itemView;
        }

        @Override
        public void onBindViewHolder(EmptyItem itemData, int position) {
            super.onBindViewHolder(itemData, position);
        }
    }

    public static class WeatherInterpretationViewHolder extends BaseViewHolder {
        private WeatherInterpretationView interpretationView;

        protected WeatherInterpretationViewHolder() {
            super(null, null, 0);
        }

    }


    public static class LifeIndexViewHolder extends BaseViewHolder {
        private LifeIndexView lifeIndexView;

        protected LifeIndexViewHolder() {
            super(null, null, 0);
        }

    }


    public static class HourlyWeatherViewHolder extends BaseViewHolder {
        private final HourlyWeatherView hourlyView;

        public HourlyWeatherViewHolder(Context context, @NonNull HourlyWeatherView itemView, int type) {
            super(context, itemView, type);
            hourlyView = itemView;
        }

    }

    public static class AirQualityViewHolder extends BaseViewHolder {
        private final AirQualityView airQualityView;

        public AirQualityViewHolder(Context context, @NonNull AirQualityView itemView, int type) {
            super(context, itemView, type);
            airQualityView = itemView;
        }

    }

    /**
     * Empty type argument for holders whose data is pushed by the adapter rather than by the
     * holder.
     */
    public static final class EmptyItem {
    }
}
