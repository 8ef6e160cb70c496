/*
 * A LinearLayout row for one saved region in the city list, inflated through data binding, that
 * switches between a normal layout and an edit layout. The adapter pushes the region, edit flag,
 * position and click listener in through setters, and each setter that affects layout calls
 * updateVisibility, which does nothing until a region is set. setRegion parses the region's stored
 * current-weather JSON with Gson to fill the temperature range and weather icon. Row taps reach
 * the listener only outside edit mode, and deleteRegion hands deletion to the hosting
 * ManageCitiesActivity.
 */
package com.smart.app.jijia.weather.city.management;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.databinding.CityViewInterestedRegionListItemBinding;
import com.smart.app.zhangtu.largeFontWeather.R;

import analytics.EventTracker;

import icon.WeatherIconMapper;

import homecard.ItemActionListener;

public class InterestedRegionListItemView extends LinearLayout {
    private AddedRegion region;
    /**
     * Starts false, so a freshly created row shows the normal layout until setInEdit or
     * enterEditMode runs.
     */
    private boolean inEdit = false;
    /**
     * Public so the adapter can show this title and attach its click handler only for the located
     * region.
     */
    public TextView titleView;
    private CityViewInterestedRegionListItemBinding binding;
    private ItemActionListener listener;
    /**
     * Set on each bind and passed back to the listener on a row tap.
     */
    private int position;

    public InterestedRegionListItemView(Context context) {
        super(context);
        init(context);
    }

    private void updateVisibility() {
        // init calls this before any region exists, and the located check below needs a region, so
        // the call returns and waits for setRegion.
        if (region == null) return;

        if (inEdit) {
            binding.normalModeView.setVisibility(GONE);
            binding.editModeView.setVisibility(VISIBLE);

            // 默认地址不可拖拽
            if(region.isLocated()){
                binding.orderView.setVisibility(GONE);
            } else {
                binding.orderView.setVisibility(VISIBLE);
            }

        } else {
            binding.normalModeView.setVisibility(VISIBLE);
            binding.editModeView.setVisibility(GONE);

            // Hiding the handle outside edit mode keeps its touch listener from starting a drag.
            binding.orderView.setVisibility(GONE);
        }
    }

    private void init(Context context) {

        // attachToParent is true, so the layout is added straight into this LinearLayout instead
        // of being returned detached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.city_view_interested_region_list_item, this, true);
        // Exposes this view to the layout's binding expressions so they can call its public
        // methods.
        binding.setItemView(this);
        titleView = binding.titleView;

        updateVisibility();

        // In edit mode the tap is ignored so editing actions are not mixed with opening a region;
        // the listener gets false as its flag.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!inEdit && listener != null) {
                    listener.onItemClick(false, region, position);
                }
            }
        });
    }

    public void exitEditMode() {
        inEdit = false;
        updateVisibility();
    }

    /**
     * The cast requires the row to have been created with ManageCitiesActivity as its context; any
     * other context throws ClassCastException.
     */
    public void deleteRegion() {
        EventTracker.onEvent("citylist_edit_delete_click");
        ManageCitiesActivity activity = (ManageCitiesActivity) this.getContext();
        activity.deleteRegion(region);
    }

    public void enterEditMode() {
        inEdit = true;
        updateVisibility();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        updateVisibility();
    }

    /**
     * Must run before setInEdit, since updateVisibility reads the region to decide whether the
     * order handle is shown.
     */
    public void setRegion(AddedRegion region) {
        this.region = region;
        binding.setRegion(region);

        // The mark is set on every bind because recycled rows may still show it from an earlier
        // located region.
        binding.locationMark.setVisibility(region.isLocated() ? VISIBLE : GONE);

        String nowWeatherJson = region.nowWeatherJson;
        // Without stored weather JSON, only the name and location mark are bound here; the
        // temperature and icon are cleared.
        if (TextUtils.isEmpty(nowWeatherJson)) {
            binding.temperatureView.setText("");
            binding.weatherIcon.setImageDrawable(null);
            return;
        }
        Gson gson = new GsonBuilder().create();
        // The JSON is parsed again on every bind; only today's entry is read.
        NowWeather nowWeather = gson.fromJson(nowWeatherJson, NowWeather.class);
        NowWeather.TodayWeather today = nowWeather.getToday();
        String miniTem = today.getNightTemperature();
        String maxTem = today.getDayTemperature();

        // The night temperature is the first format argument and the day temperature the second,
        // so the lower value comes first.
        String tem = getContext().getString(R.string.temperature_range, miniTem, maxTem);
        binding.temperatureView.setText(tem);

        // The icon follows the day weather code, not the night one.
        int weatherRes = WeatherIconMapper.getIconRes(today.getDayWeatherCode());
        binding.weatherIcon.setImageResource(weatherRes);
        binding.regionNameView.setSelected(true);
    }

    /**
     * The adapter attaches the drag-starting touch listener to this handle.
     */
    public ImageView getOrderView() {
        return binding.orderView;
    }

    public void setOnRvItemEventListener(ItemActionListener listener) {
        this.listener = listener;

    }

    public void setPosition(int position) {
        this.position = position;
    }
}
