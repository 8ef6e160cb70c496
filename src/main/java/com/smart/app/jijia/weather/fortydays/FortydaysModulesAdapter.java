/*
 * Maps the forty-days page items to view holders by a numeric view type. WeatherState items use
 * their page type both as view type and as item id, while AdPlaceBean items map to 11 when hidden
 * and 6 otherwise; any other item falls back to the base adapter. onCreateViewHolder builds the
 * matching holder for each known type and passes unknown types to the base class, and both ad
 * types share one WeatherAdAdapter created with the adapter.
 */
package com.smart.app.jijia.weather.fortydays;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarView;
import com.smart.app.jijia.weather.days.forty.chinese.calendar.ChineseCalendarViewHolder;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermView;
import com.smart.app.jijia.weather.days.forty.festival.solar.term.FestivalSolarTermViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.CalenderViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.FortydaysTrendViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.HighTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.InDecreaseTemViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.LineChartViewHolder;
import com.smart.app.jijia.weather.fortydays.adapter.viewholder.RainChartViewHolder;
import com.smart.app.jijia.weather.homeweather.WeatherAdAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.BaseMultiItemAdapter;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.AdPlateViewHolder;
import com.smart.app.jijia.weather.homeweather.adapter.ViewHolder.BaseViewHolder;
import com.smart.app.zhangtu.largeFontWeather.R;

import java.util.List;

import app.ad.place.AdPlaceBean;
import weather.WeatherState;

public class FortydaysModulesAdapter extends BaseMultiItemAdapter {
    /**
     * Created once in the constructor and handed to every ad holder, so all ad slots on the page
     * share this single instance.
     */
    private WeatherAdAdapter adPlateConfig;

    public FortydaysModulesAdapter(Context context) {
        super(context);
        adPlateConfig = new WeatherAdAdapter();
    }

    /**
     * An empty payload list means a full bind through the two-argument overload; otherwise the
     * holder gets a partial update with the item at that position and the payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.bindWithPayloads(items.get(position), position, payloads);
        }
    }

    @Override
    public @NonNull
    BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DebugLogUtil.debug("FortydaysModulesAdapter", "onCreateViewHolder.." + viewType);
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.holder_fortydays_calendar, parent, false);
            return new CalenderViewHolder(context, view, viewType);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.fortydays_view_trend_item, parent, false);
            return new FortydaysTrendViewHolder(context, view, viewType);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.holder_linechart_item, parent, false);
            return new LineChartViewHolder(context, view, viewType);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.holder_rainchart_item, parent, false);
            return new RainChartViewHolder(context, view, viewType);
        } else if (viewType == 6) {
            View view = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, view, viewType, adPlateConfig, false);
        } else if (viewType == 11) {
            View view = inflater.inflate(R.layout.home_plate_ad_container, parent, false);
            return new AdPlateViewHolder(context, view, viewType, adPlateConfig, true);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.holder_fortydays_high_low_tem_item, parent, false);
            return new HighTemViewHolder(context, view, viewType);
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.holder_fortydays_in_decrease_tem_item, parent, false);
            return new InDecreaseTemViewHolder(context, view, viewType);
        } else if (viewType == 9) {
            ChineseCalendarView view = new ChineseCalendarView(context);
            return new ChineseCalendarViewHolder(context, view, viewType);
        } else if (viewType == 10) {
            FestivalSolarTermView view = new FestivalSolarTermView(context);
            return new FestivalSolarTermViewHolder(context, view, viewType);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Uses the same mapping as getItemViewType, so the id equals the view type: a hidden ad gets
     * 11 and a WeatherState with page type 3 gets 3, and two items of the same page type share an
     * id.
     */
    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        if (item instanceof WeatherState) {
            return ((WeatherState) item).getPageType();
        } else if (item instanceof AdPlaceBean) {
            if (((AdPlaceBean) item).hidden) {
                return 11L;
            } else {
                return 6L;
            }
        }
        return super.getItemId(position);
    }

    /**
     * The value returned here must match a branch in onCreateViewHolder; for example a
     * WeatherState with page type 4 becomes a RainChartViewHolder, and a visible ad becomes type
     * 6.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof WeatherState) {
            return ((WeatherState) item).getPageType();
        } else if (item instanceof AdPlaceBean) {
            if (((AdPlaceBean) item).hidden) {
                return 11;
            } else {
                return 6;
            }
        }
        return super.getItemViewType(position);
    }
}
